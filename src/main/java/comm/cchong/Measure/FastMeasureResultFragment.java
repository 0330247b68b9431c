/*
 * Shows the results of a quick multi-item check, turns them into share text and lets the user
 * claim coins for items not yet claimed today. The setters fill the eleven result strings, which
 * must happen before the view is created, because initView builds the share text only once. Each
 * onStart copies the strings into the text views and caps mCoinNum at what today's unclaimed items
 * are worth. It then redraws the per-item indicators and the coin line. Claims are tracked per
 * item key through DataWriter. hasCheckToday reads that record, while storeCoinState, takeCoin and
 * the share listeners act on it.
 */
package comm.cchong.Measure;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.TextView;

import comm.cchong.BBS.BBSTextUtils;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseFragment.CCCheckFragment;
import comm.cchong.Common.Utility.SNSUtils.QZoneShare;
import comm.cchong.Common.Utility.SNSUtils.ShareBase;
import comm.cchong.Common.Utility.SNSUtils.SinaWeiboShare;
import comm.cchong.Common.Utility.SNSUtils.WeiboShareCallback;
import comm.cchong.Common.Utility.SNSUtils.WeixinSharePlatform;
import comm.cchong.PersonCenter.api.AddCoinRequest;
import comm.cchong.account.AccountInfo;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;

public class FastMeasureResultFragment extends CCCheckFragment {
    private TextView mVisonValueTxt;
    private TextView mVisonSemangTxt;
    private TextView mVisonSeruoTxt;
    private TextView mListenTxt;
    private TextView mBloodPressureTxt;
    private TextView mHeartRateTxt;
    private TextView mLungsBreathTxt;
    private TextView mOxygenTxt;
    private TextView mXinliKangyaTxt;
    private TextView mXinliYiyuTxt;
    private TextView mXinliZibiTxt;

    private String mVisonValueStr = "";
    private String mVisonSemangStr = "";
    private String mVisonSeruoStr = "";
    private String mListenStr = "";
    private String mBloodPressureStr = "";
    private String mHeartRateStr = "";
    private String mLungsBreathStr = "";
    private String mOxygenStr = "";
    private String mXinliKangyaStr = "";
    private String mXinliYiyuStr = "";
    private String mXinliZibiStr = "";

    private CheckBox mCheckView1;
    private CheckBox mCheckView2;
    private CheckBox mCheckView3;
    private CheckBox mCheckView4;
    private CheckBox mCheckView5;
    private CheckBox mCheckView6;
    private CheckBox mCheckView7;
    private CheckBox mCheckView8;
    private CheckBox mCheckView9;
    private CheckBox mCheckView10;
    private CheckBox mCheckView11;

    private CheckedTextView mCheckTextView1;
    private CheckedTextView mCheckTextView2;
    private CheckedTextView mCheckTextView3;
    private CheckedTextView mCheckTextView4;
    private CheckedTextView mCheckTextView5;
    private CheckedTextView mCheckTextView6;
    private CheckedTextView mCheckTextView7;
    private CheckedTextView mCheckTextView8;
    private CheckedTextView mCheckTextView9;
    private CheckedTextView mCheckTextView10;
    private CheckedTextView mCheckTextView11;

    private View mTakeBtn;
    private TextView mCoinTxt;
    private TextView mCoinDone;

    private View mWeixinView;
    private View mFriendView;
    private View mWeiboView;
    private View mQZoneView;

    /**
     * When true, updateCoinState shows the claimed label and hides the take button. It is
     * package-visible and nothing in this class sets it.
     */
    boolean mbHadTake = false;
    /**
     * Coin count offered for claiming, given by setCoinNum and sent by takeCoin. onStart never
     * raises it, only lowers it to the unclaimed total.
     */
    private int mCoinNum = 0;

    protected WeixinSharePlatform mWeixinPlatform;
    protected WeixinSharePlatform mFriendsPlatform;
    protected SinaWeiboShare mWeiboPlatform;
    protected QZoneShare mQZonePlatform;

    /**
     * Created at field initialisation so it exists before initView attaches it to the Weibo
     * platform.
     */
    private WeiboShareCallback callback = new ShareResultListener(this);

    /**
     * A null platform, for example one used before initView has built it, gives a failure toast
     * instead of a NullPointerException.
     */
    final void checkAndShare(final ShareBase WeixinPlatform) {
        if (null == WeixinPlatform) {
            showToast(getString(R.string.share_failed));
            return;
        }
        WeixinPlatform.share();
    }

    /**
     * Builds today's day key, such as "2024-03-05" in the yyyy-MM-dd pattern, using the default
     * time zone. hasCheckToday looks up claims by this key, so a claim only counts as done until
     * local midnight.
     */
    private String getCurrentDate() {
        java.util.Date currentTime = new java.util.Date();
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd");
        return formatter.format(currentTime);

    }

    /**
     * Lists only the measured items, one "label：value" line each, in a fixed order that starts
     * with blood pressure. If nothing is set, the result is an empty string and the share text
     * holds only its fixed lines.
     */
    private String getRstString() {
        String str = "";
        if (!TextUtils.isEmpty(mBloodPressureStr)) {
            str += "血压：" + mBloodPressureStr + '\n';
        }
        if (!TextUtils.isEmpty(mVisonValueStr)) {
            str += "视力值：" + mVisonValueStr + '\n';
        }
        if (!TextUtils.isEmpty(mVisonSemangStr)) {
            str += "血盲：" + mVisonSemangStr + '\n';
        }
        if (!TextUtils.isEmpty(mVisonSeruoStr)) {
            str += "色弱：" + mVisonSeruoStr + '\n';
        }
        if (!TextUtils.isEmpty(mListenStr)) {
            str += "听力范围：" + mListenStr + '\n';
        }

        if (!TextUtils.isEmpty(mHeartRateStr)) {
            str += "心率：" + mHeartRateStr + '\n';
        }
        if (!TextUtils.isEmpty(mLungsBreathStr)) {
            str += "肺活量：" + mLungsBreathStr + '\n';
        }
        if (!TextUtils.isEmpty(mOxygenStr)) {
            str += "血氧：" + mOxygenStr + '\n';
        }
        if (!TextUtils.isEmpty(mXinliKangyaStr)) {
            str += "抗压指数：" + mXinliKangyaStr + '\n';
        }

        if (!TextUtils.isEmpty(mXinliYiyuStr)) {
            str += "抑郁症：" + mXinliYiyuStr + '\n';
        }
        if (!TextUtils.isEmpty(mXinliZibiStr)) {
            str += "自闭症：" + mXinliZibiStr + '\n';
        }

        return str;
    }

    /**
     * Adds up the coins for items that have a value but whose key has no claim today. Blood
     * pressure is worth 5, the vision item under visonSeruoCoin is worth 1, and every other item
     * is worth 3, so the most is 33. Example: blood pressure 5 plus heart rate 3, neither claimed,
     * gives 8. If heart rate was already claimed today, the result is 5.
     */
    private int getmCoinNumCheck() {
        int tmpCoinNum = 0;
        // The key strings here must match those in storeCoinState and updateIndicator exactly,
        // including "visonSeruoCoin", or claims would not be seen.
        if (!TextUtils.isEmpty(mVisonValueStr) && !hasCheckToday("visionValueCoin")) {
            tmpCoinNum += 3;
        }
        if (!TextUtils.isEmpty(mVisonSemangStr) && !hasCheckToday("visionSemangCoin")) {
            tmpCoinNum += 3;
        }
        if (!TextUtils.isEmpty(mVisonSeruoStr) && !hasCheckToday("visonSeruoCoin")) {
            tmpCoinNum += 1;
        }
        if (!TextUtils.isEmpty(mListenStr) && !hasCheckToday("listenCoin")) {
            tmpCoinNum += 3;
        }
        if (!TextUtils.isEmpty(mBloodPressureStr) && !hasCheckToday("bloodPressureCoin")) {
            tmpCoinNum += 5;
        }
        if (!TextUtils.isEmpty(mHeartRateStr) && !hasCheckToday("heartRateCoin")) {
            tmpCoinNum += 3;
        }
        if (!TextUtils.isEmpty(mLungsBreathStr) && !hasCheckToday("lungsBreathCoin")) {
            tmpCoinNum += 3;
        }
        if (!TextUtils.isEmpty(mOxygenStr) && !hasCheckToday("oxygenCoin")) {
            tmpCoinNum += 3;
        }
        if (!TextUtils.isEmpty(mXinliKangyaStr) && !hasCheckToday("xinliKangyaCoin")) {
            tmpCoinNum += 3;
        }

        if (!TextUtils.isEmpty(mXinliYiyuStr) && !hasCheckToday("xinliYiyuCoin")) {
            tmpCoinNum += 3;
        }
        if (!TextUtils.isEmpty(mXinliZibiStr) && !hasCheckToday("xinliZibiCoin")) {
            tmpCoinNum += 3;
        }
        return tmpCoinNum;
    }

    /**
     * True when DataWriter returns a non-empty value for the key under today's date. The item
     * object is dereferenced straight away, so the lookup must not return null.
     */
    private boolean hasCheckToday(String string) {
        String valueStr = DataWriter.getInstance(getActivity()).getTijianItemByDay(getCurrentDate(), string).getValue();
        return !TextUtils.isEmpty(valueStr);
    }

    /**
     * Writes the marker "1" under each measured item's key that hasCheckToday does not yet report.
     * It uses the same conditions as getmCoinNumCheck, so the same items that were counted are
     * marked.
     */
    final void storeCoinState() {
        if (!TextUtils.isEmpty(mVisonValueStr) && !hasCheckToday("visionValueCoin")) {
            DataWriter.writeData(getActivity(), "visionValueCoin", "1");
        }
        if (!TextUtils.isEmpty(mVisonSemangStr) && !hasCheckToday("visionSemangCoin")) {
            DataWriter.writeData(getActivity(), "visionSemangCoin", "1");
        }
        if (!TextUtils.isEmpty(mVisonSeruoStr) && !hasCheckToday("visonSeruoCoin")) {
            DataWriter.writeData(getActivity(), "visonSeruoCoin", "1");
        }
        if (!TextUtils.isEmpty(mListenStr) && !hasCheckToday("listenCoin")) {
            DataWriter.writeData(getActivity(), "listenCoin", "1");
        }
        if (!TextUtils.isEmpty(mBloodPressureStr) && !hasCheckToday("bloodPressureCoin")) {
            DataWriter.writeData(getActivity(), "bloodPressureCoin", "1");
        }
        if (!TextUtils.isEmpty(mHeartRateStr) && !hasCheckToday("heartRateCoin")) {
            DataWriter.writeData(getActivity(), "heartRateCoin", "1");
        }
        if (!TextUtils.isEmpty(mLungsBreathStr) && !hasCheckToday("lungsBreathCoin")) {
            DataWriter.writeData(getActivity(), "lungsBreathCoin", "1");
        }
        if (!TextUtils.isEmpty(mOxygenStr) && !hasCheckToday("oxygenCoin")) {
            DataWriter.writeData(getActivity(), "oxygenCoin", "1");
        }
        if (!TextUtils.isEmpty(mXinliKangyaStr) && !hasCheckToday("xinliKangyaCoin")) {
            DataWriter.writeData(getActivity(), "xinliKangyaCoin", "1");
        }
        if (!TextUtils.isEmpty(mXinliYiyuStr) && !hasCheckToday("xinliYiyuCoin")) {
            DataWriter.writeData(getActivity(), "xinliYiyuCoin", "1");
        }
        if (!TextUtils.isEmpty(mXinliZibiStr) && !hasCheckToday("xinliZibiCoin")) {
            DataWriter.writeData(getActivity(), "xinliZibiCoin", "1");
        }
    }

    /**
     * Sends the coin amount as text along with the current user's name, password and coin balance,
     * tagged "fast_check". The request goes through RequestScheduler as a blocking operation that
     * shows the taking-coin message, and TakeCoinCallback handles the reply.
     */
    final void takeCoin() {
        TakeCoinCallback callback = new TakeCoinCallback(this, getActivity());
        AccountInfo user = BloodApp.getInstance().getCCUser();
        // The user returned by BloodApp is dereferenced without a check, so a signed-in account is
        // assumed here.
        AddCoinRequest request = new AddCoinRequest(user.Username, user.Password, mCoinNum + "", user.Coin, "fast_check", callback);
        RequestScheduler api = new RequestScheduler(getActivity());
        api.sendBlockOperation(getActivity(), request, getString(R.string.stepcounter_taking_coin));
    }

    /**
     * Always shows mCoinNum. The claimed label and the hidden button appear only once mbHadTake is
     * true, and nothing here puts them back.
     */
    final void updateCoinState() {
        mCoinTxt.setText(mCoinNum + "");
        if (mbHadTake) {
            mCoinDone.setText("您已经领取了");
            mTakeBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Two passes. The first unchecks and labels "未测量" each item with an empty value, and leaves
     * measured items as the layout set them. The second sets "已领取" for each key claimed today.
     * Because the second pass comes later, the claimed label wins even for an item left empty in
     * this session.
     */
    final void updateIndicator() {
        if (TextUtils.isEmpty(mVisonValueStr)) {
            mCheckView1.setChecked(false);
            mCheckTextView1.setText("未测量");
        }
        if (TextUtils.isEmpty(mVisonSemangStr)) {
            mCheckView2.setChecked(false);
            mCheckTextView2.setText("未测量");
        }
        if (TextUtils.isEmpty(mVisonSeruoStr)) {
            mCheckView3.setChecked(false);
            mCheckTextView3.setText("未测量");
        }
        if (TextUtils.isEmpty(mListenStr)) {
            mCheckView4.setChecked(false);
            mCheckTextView4.setText("未测量");
        }
        if (TextUtils.isEmpty(mBloodPressureStr)) {
            mCheckView5.setChecked(false);
            mCheckTextView5.setText("未测量");
        }
        if (TextUtils.isEmpty(mHeartRateStr)) {
            mCheckView6.setChecked(false);
            mCheckTextView6.setText("未测量");
        }
        if (TextUtils.isEmpty(mLungsBreathStr)) {
            mCheckView7.setChecked(false);
            mCheckTextView7.setText("未测量");
        }
        if (TextUtils.isEmpty(mOxygenStr)) {
            mCheckView8.setChecked(false);
            mCheckTextView8.setText("未测量");
        }
        if (TextUtils.isEmpty(mXinliKangyaStr)) {
            mCheckView9.setChecked(false);
            mCheckTextView9.setText("未测量");
        }
        if (TextUtils.isEmpty(mXinliYiyuStr)) {
            mCheckView10.setChecked(false);
            mCheckTextView10.setText("未测量");
        }
        if (TextUtils.isEmpty(mXinliZibiStr)) {
            mCheckView11.setChecked(false);
            mCheckTextView11.setText("未测量");
        }
        if (hasCheckToday("visionValueCoin")) {
            mCheckTextView1.setText("已领取");
        }
        if (hasCheckToday("visionSemangCoin")) {
            mCheckTextView2.setText("已领取");
        }
        if (hasCheckToday("visonSeruoCoin")) {
            mCheckTextView3.setText("已领取");
        }
        if (hasCheckToday("listenCoin")) {
            mCheckTextView4.setText("已领取");
        }
        if (hasCheckToday("bloodPressureCoin")) {
            mCheckTextView5.setText("已领取");
        }
        if (hasCheckToday("heartRateCoin")) {
            mCheckTextView6.setText("已领取");
        }
        if (hasCheckToday("lungsBreathCoin")) {
            mCheckTextView7.setText("已领取");
        }
        if (hasCheckToday("oxygenCoin")) {
            mCheckTextView8.setText("已领取");
        }
        if (hasCheckToday("xinliKangyaCoin")) {
            mCheckTextView9.setText("已领取");
        }
        if (hasCheckToday("xinliYiyuCoin")) {
            mCheckTextView10.setText("已领取");
        }
        if (hasCheckToday("xinliZibiCoin")) {
            mCheckTextView11.setText("已领取");
        }
    }

    /**
     * Binds the result, indicator, coin and share views and attaches the click listeners. It then
     * builds the share text and platforms from the field values at this moment, so results set
     * later appear on screen in onStart but not in anything shared.
     */
    @Override
    protected void initView(View view) {
        mVisonValueTxt = (TextView) findViewById(R.id.eyes_value_txt);
        mVisonSemangTxt = (TextView) findViewById(R.id.eyes_semang_txt);
        mVisonSeruoTxt = (TextView) findViewById(R.id.eyes_seruo_txt);
        mListenTxt = (TextView) findViewById(R.id.listen_value_txt_2);
        mBloodPressureTxt = (TextView) findViewById(R.id.icon_blood_measure_value_txt_2);
        mHeartRateTxt = (TextView) findViewById(R.id.icon_heart_rate_value_txt_2);
        mLungsBreathTxt = (TextView) findViewById(R.id.icon_lungs_breathe_value_txt_2);
        mOxygenTxt = (TextView) findViewById(R.id.icon_oxygen_value_txt_2);
        mXinliKangyaTxt = (TextView) findViewById(R.id.icon_kangya_value_txt_2);
        mXinliYiyuTxt = (TextView) findViewById(R.id.xinli_yiyu_txt);
        mXinliZibiTxt = (TextView) findViewById(R.id.xinli_zibi_txt);
        mCheckView1 = (CheckBox) findViewById(R.id.cc_head_1);
        mCheckView2 = (CheckBox) findViewById(R.id.cc_head_2);
        mCheckView3 = (CheckBox) findViewById(R.id.cc_head_3);
        mCheckView4 = (CheckBox) findViewById(R.id.cc_head_4);
        mCheckView5 = (CheckBox) findViewById(R.id.cc_head_5);
        mCheckView6 = (CheckBox) findViewById(R.id.cc_head_6);
        mCheckView7 = (CheckBox) findViewById(R.id.cc_head_7);
        mCheckView8 = (CheckBox) findViewById(R.id.cc_head_8);
        mCheckView9 = (CheckBox) findViewById(R.id.cc_head_9);
        mCheckView10 = (CheckBox) findViewById(R.id.cc_head_10);
        mCheckView11 = (CheckBox) findViewById(R.id.cc_head_11);

        mCheckTextView1 = (CheckedTextView) findViewById(R.id.cc_tail_1);
        mCheckTextView2 = (CheckedTextView) findViewById(R.id.cc_tail_2);
        mCheckTextView3 = (CheckedTextView) findViewById(R.id.cc_tail_3);
        mCheckTextView4 = (CheckedTextView) findViewById(R.id.cc_tail_4);
        mCheckTextView5 = (CheckedTextView) findViewById(R.id.cc_tail_5);
        mCheckTextView6 = (CheckedTextView) findViewById(R.id.cc_tail_6);
        mCheckTextView7 = (CheckedTextView) findViewById(R.id.cc_tail_7);
        mCheckTextView8 = (CheckedTextView) findViewById(R.id.cc_tail_8);
        mCheckTextView9 = (CheckedTextView) findViewById(R.id.cc_tail_9);
        mCheckTextView10 = (CheckedTextView) findViewById(R.id.cc_tail_10);
        mCheckTextView11 = (CheckedTextView) findViewById(R.id.cc_tail_11);

        mTakeBtn = findViewById(R.id.coin_gain);
        mCoinTxt = (TextView) findViewById(R.id.coin_info);
        mCoinDone = (TextView) findViewById(R.id.coin_info_done);

        mWeixinView = findViewById(R.id.dialog_dau_share_wx);
        mFriendView = findViewById(R.id.dialog_dau_share_wx_timeline);
        mWeiboView = findViewById(R.id.dialog_dau_share_weibo);
        mQZoneView = findViewById(R.id.dialog_dau_share_qq);

        mTakeBtn.setOnClickListener(new TakeCoinClickListener(this));

        mWeixinView.setOnClickListener(new WeixinClickListener(this));
        mFriendView.setOnClickListener(new FriendsClickListener(this));
        mWeiboView.setOnClickListener(new WeiboClickListener(this));
        mQZoneView.setOnClickListener(new QZoneClickListener(this));

        // Fixed opening and closing lines wrap the lines from getRstString.
        final String rstContent = "我的体检数据是 \n"
                + getRstString()
                + "小伙伴们也用手机测测吧\n"
                + " #体检宝-用手机做体检#";

        // Each query value (content, username, userphoto) is URL-encoded separately so that
        // newlines and non-ASCII text survive in the link.
        String url = "http://www.health-share.example/share.php?" + "content=" + URLEncoder.encode(rstContent);

        AccountInfo user = BloodApp.getInstance().getCCUser();

        url = url + "&username=" + URLEncoder.encode(BBSTextUtils.getDisplayName(user.Username, user.Nickname));
        url = url + "&userphoto=" + URLEncoder.encode(AccountInfo.getUsablePhoto(user.Photo));
        // Both Weixin platforms take the same title, text, image and link, and differ only in the
        // final int argument.
        mWeixinPlatform = new WeixinSharePlatform(getActivity(), "手机能为你做体检了, 小伙伴们也用手机测测吧", rstContent, getResources().getString(
                R.string.cc_share_default_image), url, 0);
        mFriendsPlatform = new WeixinSharePlatform(getActivity(), "手机能为你做体检了, 小伙伴们也用手机测测吧", rstContent, getResources().getString(
                R.string.cc_share_default_image), url, 1);
        // QZone uses the default share URL resource rather than the link built above, and an empty
        // last argument.
        mQZonePlatform = new QZoneShare(
                getActivity(),
                "手机能为你做体检了, 小伙伴们也用手机测测吧",
                rstContent,
                getResources().getString(R.string.cc_share_default_image),
                getResources().getString(R.string.cc_share_default_url),
                "");

        // Weibo gets only the share text, and its result goes to the ShareResultListener in
        // callback.
        mWeiboPlatform = new SinaWeiboShare(getActivity(), rstContent, "");
        mWeiboPlatform.setCallback(callback);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_fast_measure, null);
    }

    /**
     * Runs on every start, so the coin cap and indicators reflect claims made since the last time.
     * Example: mCoinNum 8 with heart rate claimed elsewhere gives a cap of 5, so mCoinNum becomes
     * 5. A smaller mCoinNum is left as it is.
     */
    @Override
    public void onStart() {
        super.onStart();
        int tmpCoinNum = getmCoinNumCheck();
        // The value is only lowered, never raised to the computed total.
        if (mCoinNum > tmpCoinNum) {
            mCoinNum = tmpCoinNum;
        }

        this.mVisonValueTxt.setText(mVisonValueStr);
        this.mVisonSemangTxt.setText(mVisonSemangStr);
        this.mVisonSeruoTxt.setText(mVisonSeruoStr);
        this.mListenTxt.setText(mListenStr);

        this.mBloodPressureTxt.setText(mBloodPressureStr);
        this.mHeartRateTxt.setText(mHeartRateStr);
        this.mLungsBreathTxt.setText(mLungsBreathStr);
        this.mOxygenTxt.setText(mOxygenStr);

        this.mXinliKangyaTxt.setText(mXinliKangyaStr);
        this.mXinliYiyuTxt.setText(mXinliYiyuStr);
        this.mXinliZibiTxt.setText(mXinliZibiStr);

        // The indicators come before the coin line. Both read the fields and claim records as they
        // stand at this start.
        updateIndicator();
        updateCoinState();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView looks views up through findViewById, so it waits until the inflated view exists
        // and must run before onStart touches the text views.
        initView(view);
        view.invalidate();
    }

    public void setBloodPressureStr(String mBloodPressureStr) {
        this.mBloodPressureStr = mBloodPressureStr;
    }

    public void setCoinNum(int mCoinNum) {
        this.mCoinNum = mCoinNum;
    }

    public void setHeartRateStr(String mHeartRateStr) {
        this.mHeartRateStr = mHeartRateStr;
    }

    public void setListenStr(String mListenStr) {
        this.mListenStr = mListenStr;
    }

    public void setLungsBreathStr(String mLungsBreathStr) {
        this.mLungsBreathStr = mLungsBreathStr;
    }

    public void setOxygenStr(String mOxygenStr) {
        this.mOxygenStr = mOxygenStr;
    }

    public void setVisonSemangStr(String mVisonSemangStr) {
        this.mVisonSemangStr = mVisonSemangStr;
    }

    public void setVisonSeruoStr(String mVisonSeruoStr) {
        this.mVisonSeruoStr = mVisonSeruoStr;
    }

    public void setVisonValueStr(String mVisonValueStr) {
        this.mVisonValueStr = mVisonValueStr;
    }

    public void setXinliKangyaStr(String mXinliKangyaStr) {
        this.mXinliKangyaStr = mXinliKangyaStr;
    }

    public void setXinliYiyuStr(String mXinliYiyuStr) {
        this.mXinliYiyuStr = mXinliYiyuStr;
    }

    public void setXinliZibiStr(String mXinliZibiStr) {
        this.mXinliZibiStr = mXinliZibiStr;
    }

}

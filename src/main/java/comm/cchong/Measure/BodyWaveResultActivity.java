/*
 * Shows the results of one measurement received as intent extras: blood pressure, heart rate, a
 * "k" value, oxygen, a list of wave samples and an integer list sent on for emotion analysis.
 * onContinueCreate reads the extras, binds the views, writes values and level texts, and counts
 * the coins still available from today's stored records. It then prepares share targets, shows the
 * coin state and starts two background requests, one for emotion data and one for a banner. Clicks
 * go to helper listener objects built with this activity. gotoShareApp and checkAndShare start
 * sharing, and takeCoin asks the server to credit mCoinNum.
 */
package comm.cchong.Measure;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.fennonex.cardioface.camera.views.WaveView;

import comm.cchong.BBS.BBSTextUtils;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.Utility.SNSUtils.CChongShareDialog;
import comm.cchong.Common.Utility.SNSUtils.QZoneShare;
import comm.cchong.Common.Utility.SNSUtils.ShareBase;
import comm.cchong.Common.Utility.SNSUtils.SinaWeiboShare;
import comm.cchong.Common.Utility.SNSUtils.WeiboShareCallback;
import comm.cchong.Common.Utility.SNSUtils.WeixinSharePlatform;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.DataRecorder.request.DataRecorderUtils;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.MainPage.HuodongRequest;
import comm.cchong.Measure.bloodpressure.BloodPressureEvaluator;
import comm.cchong.PersonCenter.api.AddCoinRequest;
import comm.cchong.account.AccountInfo;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BodyWaveResultActivity extends CCSupportNetworkActivity {

    private TextView mBloodPressValue;
    private TextView mHeartRateValue;
    private TextView mKKKValue;
    private TextView mOxygenValue;

    private TextView mBloodPressContent;
    private TextView mHeartRateContent;
    private TextView mKKKContent;
    private TextView mOxygenContent;
    private CheckedTextView mBloodPressCoin;
    private CheckedTextView mHeartRateCoin;
    private CheckedTextView mKKKCoin;
    private CheckedTextView mOxygenCoin;
    private CheckedTextView mWaveCoin;
    private CheckedTextView mEmoCoin;
    private WaveView mWaveView;
    private TextView mEmoValue;
    TextView mEmoContent;

    /**
     * These defaults hold only until onContinueCreate overwrites them from the extras, where a
     * missing extra becomes 0.
     */
    int nHighBloodPressure = 110;
    int nLowBloodPressure = 70;
    int nHeartReate = 70;
    int nOxygen = 97;
    float nK = (float) 0.43;
    /**
     * Wave samples from the "wave" extra, handed unchanged to the WaveView.
     */
    private ArrayList<String> nWave;

    /**
     * Integers from the "emokit" extra, flattened to a comma-separated string by getEmoData.
     */
    ArrayList<Integer> mHr;

    /**
     * When true, updateCoinState replaces the take button with the already-gained text.
     */
    boolean mbHadTake = false;

    private View mTakeBtn;
    private TextView mCoinTxt;
    private TextView mCoinDone;

    /**
     * Coins still open today, as summed by getmCoinNumCheck: between 0 and 20.
     */
    private int mCoinNum = 0;

    private View mWeixinView;
    private View mFriendView;
    private View mWeiboView;
    private View mQZoneView;

    /**
     * Built when the activity is constructed, before any view exists; they are attached to the
     * views' parents in onContinueCreate.
     */
    private View.OnClickListener mBloodPressureClick = new BodyWaveBloodPressureHistoryListener(this);
    private View.OnClickListener mHeartRateClick = new BodyWaveHeartRateHistoryListener(this);
    private View.OnClickListener mOxygenClick = new BodyWaveOxygenHistoryListener(this);
    private View.OnClickListener mKKKClick = new BodyWaveKkkHistoryListener(this);
    private View.OnClickListener mWaveClick = new BodyWaveWaveListListener(this);
    private View.OnClickListener mEmoClick = new BodyWaveEmoListListener(this);

    protected WeixinSharePlatform      mWeixinPlatform;
    protected WeixinSharePlatform      mFriendsPlatform;
    protected QZoneShare               mQZonePlatform;
    protected SinaWeiboShare           mWeiboPlatform;
    private View mFixBtn;
    private TextView mFixInfo;
    WebImageView mWebImage;

    /**
     * One instance serves both the dialog's weibo entry and mWeiboPlatform.
     */
    private WeiboShareCallback callback = new BodyWaveShareCallback(this);

    /**
     * A null share target only shows the share-failed toast.
     */
    final
    void checkAndShare(ShareBase mShareBase)
    {
        if (mShareBase == null) {
            showToast(getString(R.string.share_failed));
        } else {
            mShareBase.share();
        }
    }

    /**
     * The request is queued without blocking, and its result goes to BodyWaveBannerCallback;
     * mWebImage starts hidden in onContinueCreate.
     */
    private void getADInfo() {
        String strRequestURL = "";
        if (BloodApp.getInstance().isChinaUser()) {
            strRequestURL = "http://www.measure-app.example/api/do_banner.php?" + "type=" + "fastcheck" + "&Action=" + "getCheckAd_pro";
        } else {
            strRequestURL = "http://www.measure-app.example/api/do_banner.php?" + "type=" + "fastcheck" + "&Action=" + "getCheckAd_pro";
        }

        HuodongRequest req = new HuodongRequest(strRequestURL, new BodyWaveBannerCallback(this));
        final RequestScheduler worker = new RequestScheduler(this);
        worker.sendOperation(req);
    }

    /**
     * Builds the day key in yyyy-MM-dd form that hasCheckToday uses, from the device's default
     * time zone.
     */
    private String getCurrentDate() {
        Date now = new Date();
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dataFormat.format(now);
    }

    /**
     * mHr.toString() gives a list such as "[70, 72, 71]", and stripping the brackets leaves "70,
     * 72, 71" for the request.
     */
    private void getEmoData()
    {
        BodyWaveResultEmoTask task = new BodyWaveResultEmoTask(this, this);

        String s = mHr.toString();
        s = s.replace("[", "");
        s = s.replace("]", "");
        DataRecorderUtils req = new DataRecorderUtils(s, task);
        final RequestScheduler worker = new RequestScheduler(this);
        worker.sendOperation(req);
    }

    /**
     * Maps the evaluator's level to a long description: levels 1 to 6 and 11 have a string, and
     * any other level, 0 included, returns -1.
     */
    private int getLongResourceIDByLevel(int level) {
        int ID = -1;
        switch (level) {
            case 0:
                break;
            case 1:
                ID = R.string.long_result_blood_one;
                break;
            case 2:
                ID = R.string.long_result_blood_two;
                break;
            case 3:
                ID = R.string.long_result_blood_three;
                break;
            case 4:
                ID = R.string.long_result_blood_four;
                break;
            case 5:
                ID = R.string.long_result_blood_five;
                break;
            case 6:
                ID = R.string.long_result_blood_six;
                break;
            case 11:
                ID = R.string.long_result_blood_seven;
                break;
            default:
                break;
        }
        return ID;
    }

    /**
     * Each of the six items with no record for today adds its coins: 5 for blood pressure and 3
     * for each of the rest. For example, nothing recorded gives 5 + 5×3 = 20, and only blood
     * pressure recorded gives 15. Each recorded item's coin view is switched to the had-gain text
     * instead, so the six CheckedTextViews must be bound before this runs.
     */
    private int getmCoinNumCheck() {
        //check have earn the coin today
        int number = 0;

        if (!hasCheckToday("bloodPressureCoin")) {
            number += 5;
        } else {
            mBloodPressCoin.setText(getResources().getText(R.string.cc_coin_had_gain));
        }

        if (!hasCheckToday("heartRateCoin")) {
            number += 3;
        } else {
            mHeartRateCoin.setText(getResources().getString(R.string.cc_coin_had_gain));
        }

        if (!hasCheckToday("oxygenCoin")) {
            number += 3;
        } else {
            mOxygenCoin.setText(getResources().getString(R.string.cc_coin_had_gain));
        }

        if (!hasCheckToday("kkkCoin")) {
            number += 3;
        } else {
            mKKKCoin.setText(getResources().getString(R.string.cc_coin_had_gain));
        }

        if (!hasCheckToday("waveCoin")) {
            number += 3;
        } else {
            mWaveCoin.setText(getResources().getString(R.string.cc_coin_had_gain));
        }

        if (!hasCheckToday("emoCoin")) {
            number += 3;
        } else {
            mEmoCoin.setText(getResources().getString(R.string.cc_coin_had_gain));
        }

        return number;
    }

    /**
     * An item counts as done today when its stored value for today's date is non-empty;
     * TextUtils.isEmpty treats null as empty too.
     */
    private boolean hasCheckToday(String itemName) {
        boolean has = true;
        String itemValue = DataWriter.getInstance(this).getTijianItemByDay(getCurrentDate(), itemName).getValue();
        if (TextUtils.isEmpty(itemValue)) {
            has = false;
        }
        return has;
    }

    /**
     * Sends the account name, password, current coin balance, the amount as text and the
     * "fast_check" tag as one blocking operation that shows the taking-coin message while it runs.
     */
    final
    void takeCoin()
    {
        if(mCoinNum < 0)
        {
            showToast(getResources().getString(R.string.cc_no_health_coin));
        }
        else
        {
            BodyWaveCoinTask  task = new BodyWaveCoinTask(this, this);
            AccountInfo user = BloodApp.getInstance().getCCUser();
            AddCoinRequest req = new AddCoinRequest(user.Username, user.Password, "" + mCoinNum, user.Coin, "fast_check", task);
            final RequestScheduler worker = new RequestScheduler(this);
            worker.sendBlockOperation(this, req, getString(R.string.stepcounter_taking_coin));
        }
    }

    /**
     * Always refreshes the coin count text; the take button is hidden only once mbHadTake is true.
     */
    final
    void updateCoinState() {
        mCoinTxt.setText("" + mCoinNum);
        if(mbHadTake)
        {
            mCoinDone.setText(getResources().getString(R.string.cc_coin_you_had_gain));
            mTakeBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Below 50 is slow, 50 to 94 is normal, and 95 or more is fast; for example 94 reads normal
     * and 95 reads fast.
     */
    String getHeartRateContent(int hr) {
        return hr < 50 ? getResources().getString(R.string.cc_bodywave_heart_rate_slow)
                : ((hr < 95) ? getResources().getString(R.string.cc_bodywave_heart_rate_normal) : getResources().getString(R.string.cc_bodywave_heart_rate_fast));
    }

    /**
     * Below 0.49 reads normal, otherwise high; the 0.43 default reads normal and exactly 0.49
     * reads high.
     */
    String getKKKContent(float kkk) {
        return kkk < 0.49 ? getResources().getString(R.string.cc_bodywave_kkk_normal) : getResources().getString(R.string.cc_bodywave_kkk_high);
    }

    /**
     * Below 94 reads low, otherwise normal; for example 93 reads low and 94 reads normal.
     */
    String getOxygenContent(int oxygen) {
        return oxygen < 94 ? getResources().getString(R.string.cc_bodywave_oxygen_slow) : getResources().getString(R.string.cc_bodywave_oxygen_normal);
    }

    /**
     * When isChinaUser() is true, builds a share dialog holding all four targets. Otherwise it
     * hands an English plain-text summary to the system share chooser.
     */
    protected void gotoShareApp(View view) {

        if(BloodApp.getInstance().isChinaUser()) {
            CChongShareDialog dlg = new CChongShareDialog();

            dlg.setData(this);

            String title;
            String context;
            title = "手机能为你做体检了, 小伙伴们也用手机测测吧";
            context = "我的血压是 " + nHighBloodPressure + "/" + "" + nLowBloodPressure + "\n" + "心率是" + nHeartReate + "\n" +
                    getKKKContent(nK) + "\n" +
                    "血氧是" + nOxygen + "\n" + "小伙伴们快点击下载测测吧~" + "\n ";

            String image = getResources().getString(R.string.cc_share_default_image);
            String url = "";
            // The content is URL-encoded so its newlines and non-ASCII text survive in the query
            // string; the one-argument encode uses the platform default charset.
            url = "http://www.measure-app.example/share.php?content=" + URLEncoder.encode(context);
            url += "&username=";

            AccountInfo user = BloodApp.getInstance().getCCUser();
            String username = BBSTextUtils.getDisplayName(user.Username, user.Nickname);

            url += URLEncoder.encode(username);
            url += "&userphoto=";
            url += URLEncoder.encode(AccountInfo.getUsablePhoto(user.Photo));

            dlg.setWeixinPlatform(title, context, image, url);
            dlg.setFriendsPlatform(title, context, image, url);
            // The weibo entry gets only the text with a hashtag appended and no link.
            dlg.setWeiboPlatform(context + "#体检宝-用手机做体检#", image, callback);
            dlg.setQZonePlatform(title, context, image, url, image);
            showDialog(dlg, "DAUshare");
        }
        else
        {
            String context = "My blood pressure is " + nHighBloodPressure + "/" + "" + nLowBloodPressure + ",\n" + "My heartrate is " + nHeartReate + ",\n" +
                    getKKKContent(nK) + ",\n" +
                    "My oxygen is " + nOxygen + ",\n" + "Try it, please~\n " + "#"  + "iCare Health Monitor" + "# ";

            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET drops the chooser's target from this task when
            // the task is reset.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

            // The subject is the bare summary, and the body adds a download link after it.
            intent.putExtra(Intent.EXTRA_SUBJECT, context);
            intent.putExtra(Intent.EXTRA_TEXT, context + "\r\n Download link: http://www.fit-app.example/share_en.php");

            startActivity(Intent.createChooser(intent, "share my health info ..."));

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);

        // Unlike BodyWaveActivity, the layout is set here in code rather than through the
        // ContentView annotation.
        setContentView(R.layout.activity_body_wave_result);
        setTitle(getString(R.string.cc_bodywave_result));
        getCCSupportActionBar().setNaviBtn(getString(R.string.share) + " " + getString(R.string.cc_bodywave_result), new BodyWaveResultShareListener(this));

        nHighBloodPressure = getIntent().getIntExtra("high", 0);
        nLowBloodPressure = getIntent().getIntExtra("low", 0);
        nHeartReate = getIntent().getIntExtra("hr", 0);
        nOxygen = getIntent().getIntExtra("oxygen", 0);
        nK = getIntent().getFloatExtra("k", 0);
        // This is null when the "wave" extra is absent, and it is passed to the WaveView as is.
        nWave = getIntent().getStringArrayListExtra("wave");

        mHr = getIntent().getIntegerArrayListExtra("emokit");


        mBloodPressValue = (TextView) findViewById(R.id.blood_pressure_value);
        mHeartRateValue = (TextView) findViewById(R.id.heartrate_value);
        mKKKValue = (TextView) findViewById(R.id.kkk_value);
        mOxygenValue = (TextView) findViewById(R.id.oxygen_value);

        mBloodPressContent = (TextView) findViewById(R.id.blood_pressure_content);
        mHeartRateContent = (TextView) findViewById(R.id.heartrate_content);
        mKKKContent = (TextView) findViewById(R.id.kkk_content);
        mOxygenContent = (TextView) findViewById(R.id.oxygen_content);

        mWaveView = (WaveView)findViewById(R.id.wave_view);

        mEmoValue =(TextView) findViewById(R.id.emokit_value);
        mEmoContent =(TextView) findViewById(R.id.emokit_content);

        mBloodPressCoin = (CheckedTextView) findViewById(R.id.blood_pressure_coin);
        mHeartRateCoin = (CheckedTextView) findViewById(R.id.heartrate_coin);
        mKKKCoin = (CheckedTextView) findViewById(R.id.kkk_coin);
        mOxygenCoin = (CheckedTextView) findViewById(R.id.oxygen_coin);
        mWaveCoin =  (CheckedTextView) findViewById(R.id.wave_coin);
        mEmoCoin = (CheckedTextView) findViewById(R.id.emokit_coin);

        mWebImage = (WebImageView) findViewById(R.id.check_body_ad);
        mWebImage.setVisibility(View.GONE);

        mFixBtn = findViewById(R.id.btn_fix);
        mFixInfo = (TextView)findViewById(R.id.fix_info);

        // "cc3" holds the calibration data, "cc4" the time it was taken
        if(TextUtils.isEmpty(PreferenceUtils.get(this, "cc3", "")))
        {
            // Without a stored calibration the notice stays hidden, and "cc4" is not read.
            mFixInfo.setVisibility(View.GONE);
        }
        else
        {
            AccountInfo user = BloodApp.getInstance().getCCUser();
            String name = BBSTextUtils.getDisplayName(user.Username, user.Nickname);
            String time = PreferenceUtils.get(this, "cc4", "");

            // An empty display name is replaced with a fixed placeholder before it goes into the
            // notice text.
            if(TextUtils.isEmpty(name))
            {
                name = " 未登陆用户 ";
            }

            mFixInfo.setText("该测量结果基于" + name + "于" + time + "的校准数据 " + " 进行了优化，如果您不是" + name + ", 您可以为自己校准血压");
        }

        mFixBtn.setOnClickListener(new BodyWaveFixGuideListener(this));
        // The calibration button is created and wired for everyone, but hidden when isChinaUser()
        // is false.
        if(!BloodApp.getInstance().isChinaUser()) {
            mFixBtn.setVisibility(View.GONE);
        }

        // Must run after the coin views are bound just above, because getmCoinNumCheck writes into
        // them.
        mCoinNum = getmCoinNumCheck();

        // The level chosen here picks the long description set further down through
        // getLongResourceIDByLevel.
        int bloodPressLevel = BloodPressureEvaluator.getBloodPressLevel(nHighBloodPressure, nLowBloodPressure);
        mBloodPressValue.setText(nHighBloodPressure + "/" + nLowBloodPressure);
        mHeartRateValue.setText("" + nHeartReate);
        mKKKValue.setText("" + nK);
        mOxygenValue.setText("" + nOxygen);


        ((View)mBloodPressContent.getParent()).setOnClickListener(mBloodPressureClick);
        ((View)mHeartRateContent.getParent()).setOnClickListener(mHeartRateClick);
        ((View)mOxygenContent.getParent()).setOnClickListener(mOxygenClick);
        ((View)mKKKContent.getParent()).setOnClickListener(mKKKClick);

        ((View)mWaveView.getParent()).setOnClickListener(mWaveClick);
        ((View)mEmoContent.getParent()).setOnClickListener(mEmoClick);

        // getText is called on whatever ID the level maps to, including -1 for unmapped levels.
        mBloodPressContent.setText(getResources().getText(getLongResourceIDByLevel(bloodPressLevel)));
        mHeartRateContent.setText(getHeartRateContent(nHeartReate));
        mOxygenContent.setText(getOxygenContent(nOxygen));
        mKKKContent.setText(getKKKContent(nK));

        mWaveView.updateVisualizer(nWave);

        mTakeBtn = findViewById(R.id.coin_gain);
        mCoinTxt = (TextView) findViewById(R.id.coin_info);
        mCoinDone = (TextView) findViewById(R.id.coin_info_done);

        mWeixinView = findViewById(R.id.dialog_dau_share_wx);
        mFriendView = findViewById(R.id.dialog_dau_share_wx_timeline);
        mWeiboView = findViewById(R.id.dialog_dau_share_weibo);
        mQZoneView = findViewById(R.id.dialog_dau_share_qq);


        mTakeBtn.setOnClickListener(new BodyWaveTakeCoinListener(this));
        mWeixinView.setOnClickListener(new BodyWaveWeixinShareListener(this));
        mFriendView.setOnClickListener(new BodyWaveFriendsShareListener(this));
        mWeiboView.setOnClickListener(new BodyWaveWeiboShareListener(this));
        mQZoneView.setOnClickListener(new BodyWaveQZoneShareListener(this));

        // The share text is rebuilt here with the hashtag folded in; gotoShareApp builds its own
        // copy when the dialog is opened.
        String title;
        String context;
        title = "手机能为你做体检了, 小伙伴们也用手机测测吧";
        context = "我的血压是 " + nHighBloodPressure + "/" + "" + nLowBloodPressure + "\n" + "心率是" + nHeartReate + "\n" +
                getKKKContent(nK) + "\n" +
                "血氧是" + nOxygen + "\n" + "小伙伴们快点击下载测测吧~" + "\n #体检宝-用手机做体检#";

        String image = getResources().getString(R.string.cc_share_default_image);
        String url = "";
        url = "http://www.measure-app.example/share.php?content=" + URLEncoder.encode(context);
        url += "&username=";

        AccountInfo user = BloodApp.getInstance().getCCUser();
        String username = BBSTextUtils.getDisplayName(user.Username, user.Nickname);

        url += URLEncoder.encode(username);
        url += "&userphoto=";
        url += URLEncoder.encode(AccountInfo.getUsablePhoto(user.Photo));

        // The two WeixinSharePlatform objects differ only in their final argument, 0 or 1.
        mWeixinPlatform = new WeixinSharePlatform(this, title, context, image, url, 0);
        mFriendsPlatform = new WeixinSharePlatform(this, title, context, image, url, 1);
        // This target links to the default share URL resource, not the per-user URL built above.
        mQZonePlatform = new QZoneShare(this, title, context, image,
                this.getResources().getString(R.string.cc_share_default_url), "");
        mWeiboPlatform = new SinaWeiboShare(this, context, "");
        mWeiboPlatform.setCallback(callback);

        // For users outside China, the share-choice buttons are hidden and the title view starts
        // the text share instead. Any exception is swallowed, so a missing view does not stop the
        // rest of setup.
        if(!BloodApp.getInstance().isChinaUser())
        {
            try {
                View viewGroup = findViewById(R.id.dialog_dau_choice_buttons);
                viewGroup.setVisibility(View.GONE);

                View view = findViewById(R.id.dialog_dau_title);
                view.setOnClickListener(new BodyWaveTextShareListener(this));
            }
            catch (Exception e)
            {

            }

        }
        // Shows the coin count first; the emotion and banner requests that follow complete later,
        // through their callbacks.
        updateCoinState();
        getEmoData();
        getADInfo();
    }
}

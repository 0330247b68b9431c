/*
 * Shows the result of a colour-vision check, passed in the launching Intent's "value" extra, as a
 * long and a short localized message. It also sets up sharing, a daily coin reward and a banner
 * request. onContinueCreate reads the extra, binds the views and builds one share text and link
 * that the two Weixin platforms reuse; QZone and Weibo get variants of them. Each onResume posts a
 * deferred layout runnable and requests the banner again. resetLayoutProc sizes the spacer mLyIdle
 * so the result and share blocks fill the screen below the status and action bars.
 */
package comm.cchong.Measure.vision;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import comm.cchong.BBS.BBSTextUtils;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.Utility.DeviceInfo;
import comm.cchong.Common.Utility.SNSUtils.QZoneShare;
import comm.cchong.Common.Utility.SNSUtils.ShareBase;
import comm.cchong.Common.Utility.SNSUtils.SinaWeiboShare;
import comm.cchong.Common.Utility.SNSUtils.WeiboShareCallback;
import comm.cchong.Common.Utility.SNSUtils.WeixinSharePlatform;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.MainPage.HuodongRequest;
import comm.cchong.PersonCenter.api.AddCoinRequest;
import comm.cchong.account.AccountInfo;

import java.net.URLEncoder;

public class VisionSeruoResultActivity extends CCSupportNetworkActivity
{
    /**
     * Raw result string from the "value" extra, or null if the extra is absent. Both message
     * lookups compare it with the cc_data_normal and cc_data_disnormal strings, so any other
     * value, null included, gives empty messages.
     */
    String mScore = "";
    private View mLyResult, mLyIdle, mLyShare;
    private View mWeixinView;
    private View mFriendView;
    private View mWeiboView;
    private View mQZoneView;
    protected WeixinSharePlatform mWeixinPlatform;
    protected WeixinSharePlatform mFriendsPlatform;
    protected SinaWeiboShare mWeiboPlatform;
    protected QZoneShare mQZonePlatform;

    /**
     * Guards the share click path: a platform field that is still null shows the share_failed
     * toast instead of throwing.
     */
    final void checkAndShare(ShareBase shareBase)
    {
        if (shareBase != null)
        {
            shareBase.share();
        }
        else
        {
            showToast(getString(R.string.share_failed));
        }
    }

    private TextView mBpmText;
    private TextView mResultTxt;
    private View mTakeBtn;
    private TextView mCoinTxt;

    /**
     * Appends the action name to a fixed banner query, then sends a HuodongRequest through a fresh
     * RequestScheduler; VisionBannerLoadCallback, which holds this activity, handles the reply.
     */
    private void getADInfo(){
        String url = "http://www.measure-app.example/api/do_banner.php?type=visonSeruo&Action=";
        if(BloodApp.getInstance().isChinaUser()){
            url += "getCheckAd_pro";
        }else{
            url += "getCheckAd_pro";
        }
        HuodongRequest request = new HuodongRequest(url, new VisionBannerLoadCallback(this));
        RequestScheduler scheduler = new RequestScheduler(this);
        scheduler.sendOperation(request);
    }

    /**
     * Short result text for the share message: returns the _sns variant that matches the status
     * string, or an empty string otherwise, in which case the share text begins with its newline.
     */
    final String getShortResultTxt(String result)
    {
        if (getResources().getString(R.string.cc_data_disnormal).equals(result))
        {
            return getResources().getString(R.string.cc_measure_check_seruo_result_disnormal_sns);
        }
        else if (getResources().getString(R.string.cc_data_normal).equals(result))
        {
            return getResources().getString(R.string.cc_measure_check_seruo_result_normal_sns);
        }

        return "";
    }

    /**
     * Long result text shown in mResultTxt, chosen by the same two-way match as getShortResultTxt;
     * unmatched input gives an empty string.
     */
    private String getStrByScore(String str)
    {
        if (getResources().getString(R.string.cc_data_disnormal).equals(str))
        {
            return getResources().getString(R.string.cc_measure_check_seruo_result_disnormal);
        }
        else if (getResources().getString(R.string.cc_data_normal).equals(str))
        {
            return getResources().getString(R.string.cc_measure_check_seruo_result_normal);
        }

        return "";
    }

    /**
     * Posts LayoutRunnable2 10 ms later on a Handler bound to the calling thread's looper instead
     * of measuring at once; from onResume the views are usually not laid out yet, so getHeight
     * would still return 0.
     */
    final void resetLayout()
    {
        Handler t = new Handler();
        t.postDelayed(new LayoutRunnable2(this), 10);
    }

    /**
     * Reads the current heights of the result and share blocks, so it gives meaningful sizes only
     * after layout has run.
     */
    final void resetLayoutProc()
    {
        int actionbarHeight = getResources().getDimensionPixelSize(R.dimen.actionbar_height);
        int margin10 = getResources().getDimensionPixelSize(R.dimen.margin10);

        // A width of 0 means DeviceInfo has no cached display size yet, so it is filled from the
        // default display, height before width, along with the density; any exception stores 0 by
        // 0 instead.
        if (DeviceInfo.getInstance(this).getScreenWidth() == 0)
        {
            try
            {
                Display display = this.getWindowManager().getDefaultDisplay();
                int h = display.getHeight();
                int w = display.getWidth();

                DisplayMetrics dm = new DisplayMetrics();
                this.getWindowManager().getDefaultDisplay().getMetrics(dm);
                DeviceInfo.getInstance(this.getApplicationContext()).setScreenResolution(h, w);
                DeviceInfo.getInstance(this.getApplicationContext()).setScreenDensity(dm.density);
            }
            catch (Exception ex)
            {
                DeviceInfo.getInstance(this.getApplicationContext()).setScreenResolution(0, 0);
            }
        }

        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top; // 获取状态栏高度
        int contentHeight = DeviceInfo.getInstance(this).getScreenHeight();

        // The comparison is strict, so free space of zero or below falls to margin10. Example:
        // 1920 − 112 − 72 = 1736 px available and blocks of 900 + 400 = 1300 px, so the spacer
        // gets 436 px.
        if ((contentHeight - actionbarHeight - statusBarHeight) > (mLyResult.getHeight() + mLyShare.getHeight()))
        {
            ViewGroup.LayoutParams param1 = mLyIdle.getLayoutParams();
            param1.height = contentHeight - actionbarHeight - statusBarHeight - mLyResult.getHeight() - mLyShare.getHeight();
            mLyIdle.setLayoutParams(param1);
        }
        else
        {
            ViewGroup.LayoutParams param1 = mLyIdle.getLayoutParams();
            param1.height = margin10;
            mLyIdle.setLayoutParams(param1);
        }
    }

    /**
     * Asks the server to add one coin for the "visonSeruoCoin" task, sending the signed-in user's
     * name, password and current coin count. CoinRewardTask receives the outcome, and the request
     * goes out as a blocking operation with the stepcounter_taking_coin message.
     */
    final void takeCoin()
    {
        CoinRewardTask task = new CoinRewardTask(this, this);
        AccountInfo info = BloodApp.getInstance().getCCUser();
        AddCoinRequest request = new AddCoinRequest(info.Username, info.Password, "1", info.Coin, "visonSeruoCoin", task);

        RequestScheduler scheduler = new RequestScheduler(this);
        scheduler.sendBlockOperation(this, request, getString(R.string.stepcounter_taking_coin));
    }

    /**
     * Uses the same "visonSeruoCoin" key as takeCoin. Once DataWriter records that reward for
     * today, the take button is hidden and the already-gained text replaces the task-done text.
     */
    final void updateCoinState()
    {
        if (DataWriter.hasGainCoinToday(this, "visonSeruoCoin"))
        {
            mTakeBtn.setVisibility(View.GONE);
            mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_you_had_gained_today));
        }
        else
        {
            mTakeBtn.setVisibility(View.VISIBLE);
            mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_task_had_done));
        }
    }

    WebImageView mWebImage;

    @Override
    protected void onContinueCreate(Bundle savedInstanceState)
    {
        super.onContinueCreate(savedInstanceState);
        setContentView(R.layout.activity_result_vision_seruo);
        setTitle(getResources().getString(R.string.cc_measure_check_seruo_result_title));
        // 查看历史记录按钮
        getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.cc_bodywave_history), new NaviClickListener(this));

        Intent i = getIntent();
        mScore = (String) i.getStringExtra("value");

        mBpmText = (TextView) findViewById(R.id.bmp_info);
        mResultTxt = (TextView) findViewById(R.id.result_txt);
        mTakeBtn = findViewById(R.id.coin_gain);
        mCoinTxt = (TextView) findViewById(R.id.coin_info);
        mWeixinView = findViewById(R.id.dialog_dau_share_wx);
        mFriendView = findViewById(R.id.dialog_dau_share_wx_timeline);
        mWeiboView = findViewById(R.id.dialog_dau_share_weibo);
        mQZoneView = findViewById(R.id.dialog_dau_share_qq);

        mLyResult = (View) findViewById(R.id.ly_result);
        mLyIdle = (View) findViewById(R.id.ly_idle);
        mLyShare = (View) findViewById(R.id.ly_share);
        mWebImage = (WebImageView)findViewById(R.id.image_ad);
        mWebImage.setVisibility(View.GONE);
        mBpmText.setText(mScore);
        mResultTxt.setText(getStrByScore(mScore));

        mTakeBtn.setOnClickListener(new VisionCoinLoginClickListener(this));
        mWeixinView.setOnClickListener(new VisionWeixinShareClickListener(this));
        mFriendView.setOnClickListener(new VisionFriendsShareClickListener(this));
        mWeiboView.setOnClickListener(new VisionWeiboShareClickListener(this));
        mQZoneView.setOnClickListener(new VisionQZoneShareClickListener(this));

        // The share body is the short result followed by fixed promotional lines. It is built
        // once, so every share carries the result this activity was started with.
        String shareString = getShortResultTxt(mScore) + "\n小伙伴们快点击下载测测吧~\n #体检宝-用手机做体检#";
        String shareImageUrl = getResources().getString(R.string.cc_share_default_image);

        // Each query value (text, display name, photo URL) is encoded separately so that newlines,
        // '#', '&' and non-ASCII characters cannot break the query; the one-argument
        // URLEncoder.encode uses the platform default charset.
        String shareUrl = "http://www.measure-app.example/share.php?content=" + URLEncoder.encode(shareString);
        shareUrl += "&username=";
        AccountInfo user = BloodApp.getInstance().getCCUser();
        String name = BBSTextUtils.getDisplayName(user.Username, user.Nickname);
        shareUrl += URLEncoder.encode(name);
        String PhotoUrl = user.Photo;
        PhotoUrl = AccountInfo.getUsablePhoto(PhotoUrl);
        shareUrl += "&userphoto=";
        shareUrl += URLEncoder.encode(PhotoUrl);
        mWeixinPlatform = new WeixinSharePlatform(this, "手机可以量色弱了, 小伙伴们快点击下载测测吧", shareString, shareImageUrl, shareUrl, 0);
        mFriendsPlatform = new WeixinSharePlatform(this, "手机可以量色弱了, 小伙伴们快点击下载测测吧", shareString, shareImageUrl, shareUrl, 1);
        // QZone links to the cc_share_default_url resource, not to the personalised shareUrl, and
        // gets an empty final argument.
        mQZonePlatform = new QZoneShare(this, "手机可以量色弱了, 小伙伴们快点击下载测测吧", shareString, shareImageUrl, getResources().getString(R.string.cc_share_default_url), "");
        // Weibo receives only the text. Its result goes to callback, which is already set because
        // field initialisers run before onContinueCreate.
        mWeiboPlatform = new SinaWeiboShare(this, shareString, "");
        mWeiboPlatform.setCallback(callback);

        findViewById(R.id.goto_doex).setOnClickListener(new VisionTrainClickListener(this));

        // Outside China the share button row is hidden and the title gets its own click handler;
        // the catch leaves the screen unchanged if either view is absent from this layout.
        if (!BloodApp.getInstance().isChinaUser())
        {
            try
            {
                View view = findViewById(R.id.dialog_dau_choice_buttons);
                view.setVisibility(View.GONE);
                View title = findViewById(R.id.dialog_dau_title);
                title.setOnClickListener(new DialogTitleClickListener(this));
            }
            catch (Exception ex)
            {
            }
        }

        updateCoinState();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        resetLayout();
        getADInfo();
    }

    private WeiboShareCallback callback = new ShareCallbackImpl(this);
}

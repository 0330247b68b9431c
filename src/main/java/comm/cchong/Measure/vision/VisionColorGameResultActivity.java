/*
 * Shows the result screen for the colour vision game. The score comes from the launching intent;
 * it is shown as a number and as a sentence built by getStrByScore, and that same sentence starts
 * the share text. onContinueCreate finds the views, gives clicks to listener classes constructed
 * with this activity, and sets up the coin row and the inline share row. takeCoin and
 * updateCoinState both use the key 'visonColorGameCoin'. On each resume, a short delayed pass
 * resizes a blank spacer so the page fills the screen height.
 */
package comm.cchong.Measure.vision;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.Utility.SNSUtils.CChongShareDialogEn;
import comm.cchong.Common.Widget.RoundedImageView;
import comm.cchong.DataRecorder.MPChart.HistoryBarChartActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VisionColorGameResultActivity extends CCSupportNetworkActivity {

	/**
	 * Read once from the intent extra 'value', defaulting to 0 when the extra is missing, and used
	 * for both the numeric label and the result sentence.
	 */
	private int mScore = 0;
	private TextView mBpmText;
	private TextView mResultTxt;
	private TextView mCoinTxt;
	private View mTakeBtn;
	private View mLyResult;
	private View mLyIdle;
	private View mLyShare;

	/**
	 * Formats today in the default time zone as yyyy-MM-dd; hasCheckToday passes it as the day to
	 * look up.
	 */
	private String getCurrentDate() {
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(date);
	}

	/**
	 * 生成分享的短文本
	 */
	private String getShortResultTxt(int score) {
		// Reuses the on-screen result sentence, so the share subject matches what the user sees.
		return getStrByScore(score);
	}

	/**
	 * Filled by initShareData. Starting as empty strings means gotoShareApp still passes non-null
	 * values if initShareData threw before assigning them.
	 */
	String mTitle = "";
	String mSubject = "";
	String mContent = "";

	@Override
	protected void onContinueCreate(Bundle bundle) {
		super.onContinueCreate(bundle);
		setContentView(R.layout.activity_result_vision_color_game);
		setTitle(getResources().getString(R.string.cc_measure_vision_tab_5));

		getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.share), new ShareNaviListener(this));
		getCCSupportActionBar().setNaviImgBtn(R.drawable.titlebar_line, new NaviLineListener(this));
		getCCSupportActionBar().setNaviImgBtn2(R.drawable.titlebar_bar, new NaviBarListener(this));

		findViewById(R.id.result_history).setOnClickListener(new ResultHistoryListener(this));
		findViewById(R.id.result_trend).setOnClickListener(new ResultTrendListener(this));

		// A missing extra gives score 0, which getStrByScore turns into a factor of 50 * 0.8^25,
		// about 0.19.
		mScore = getIntent().getIntExtra("value", 0);
		// 连连变的分数
		mBpmText = (TextView) findViewById(R.id.bmp_info);
		// 视力的分数
		mResultTxt = (TextView)findViewById(R.id.result_txt);
		mTakeBtn = findViewById(R.id.coin_gain);
		mCoinTxt = (TextView)findViewById(R.id.coin_info);
		mLyResult = findViewById(R.id.ly_result);
		mLyIdle = findViewById(R.id.ly_idle);
		mLyShare = findViewById(R.id.ly_share);
		mBpmText.setText(mScore + "");
		mResultTxt.setText(getStrByScore(mScore));

		mTakeBtn.setOnClickListener(new ColorGameTakeCoinListener(VisionColorGameResultActivity.this));

		findViewById(R.id.goto_doex).setOnClickListener(new GotoDoexListener(VisionColorGameResultActivity.this));

		// Needs mTakeBtn and mCoinTxt to have been found above; calling it earlier would hit null
		// fields.
		updateCoinState();

		initShareData();

        new Handler(getMainLooper()).postDelayed(new DelayedStartRunnable(VisionColorGameResultActivity.this), 1500);
	}

	final void gotoResultHistory() {
		comm.cchong.G7Annotation.Navigator.NV.o(VisionColorGameResultActivity.this, HistoryBarChartActivity.class, "type", "visonColorGame", "type_name", getString(R.string.cc_measure_vision_tab_5));
	}

	final void gotoResultTrend() {
		comm.cchong.G7Annotation.Navigator.NV.o(VisionColorGameResultActivity.this, comm.cchong.DataRecorder.DataGrapActivity.class);
	}

	/**
	 * Returns true only when the coin DataWriter holds a non-empty value for today under the given
	 * key; a null value counts as not done, the same as an empty one.
	 */
	private boolean hasCheckToday(String isdoneString) {
		if (TextUtils.isEmpty(comm.cchong.BloodAssistant.coin.DataWriter.getInstance(VisionColorGameResultActivity.this)
				.getTijianItemByDay(getCurrentDate(), isdoneString).getValue())) {
			return false;
		} else {
			return true;
		}
	}

    /**
     * Pivots at 25. At or below 25 the factor is 50 * 0.8^(25 - score), so 25 gives 50 and 20
     * gives about 16.4. Above 25 it is 100 * (0.5 + 0.5 * (1 - 0.85^(score - 25))), so 26 gives
     * 57.5 and 30 about 77.8.
     */
    private String getStrByScore(int score) {
        float eyeFactor;
        if (score > 25) {
            eyeFactor = (0.5f + (1 - (float) Math.pow(0.85d, (score - 25))) * 0.5f) * 100;
            // The curve first exceeds 99.9 at score 64, where 0.85^39 is about 0.0018; from there
            // on the value is held at 99.9.
            if (eyeFactor > 99.9f) {
                eyeFactor = 99.9f;
            }
        } else {
            // Negative scores make the exponent larger, so the factor moves toward 0 without
            // reaching it.
            eyeFactor = (float) Math.pow(0.8d, 25 - score) * 0.5f * 100;
        }
        String resText;

        // If the localized pattern fails to format, the exception is swallowed and "" is returned,
        // which blanks both the result text and the share subject.
        try {
            resText = String.format(Locale.getDefault(), getString(R.string.cc_measure_vision_color_game_result), score, eyeFactor);
            return resText;
        } catch (Exception e) {

        }

        return "";
    }


    /**
     * Posts resetLayoutProc 10 ms later so it runs after the current message, giving layout a
     * chance to measure mLyResult and mLyShare; before they are measured their heights read as 0.
     */
    private void resetLayout() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                resetLayoutProc();
            }
        }, 10);
    }

    /**
     * Gives the spacer mLyIdle whatever screen height is left after the action bar, status bar,
     * result block and share block. Example: screen 1920, bar 144, status 72, result 900, share
     * 400 gives a spacer of 404. If nothing positive is left, the spacer drops to the margin10
     * size.
     */
    final void resetLayoutProc() {

        int titleheight = getResources().getDimensionPixelSize(
                R.dimen.actionbar_height);
        int min20 = getResources().getDimensionPixelSize(R.dimen.margin10);

        int statusbar;
        // When the shared DeviceInfo still reports width 0, its size is filled from the display.
        // If that throws, 0 by 0 is stored, so sr is 0 and the else branch uses the small margin.
        if (comm.cchong.Common.Utility.DeviceInfo.getInstance(VisionColorGameResultActivity.this).getScreenWidth() == 0) {
            // uninitialized
            try{
                Display display = getWindowManager().getDefaultDisplay();
                int mScreenHeight = display.getHeight();
                int mScreenWidth = display.getWidth();

                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);

                comm.cchong.Common.Utility.DeviceInfo.getInstance(getApplicationContext()).setScreenResolution(mScreenHeight, mScreenWidth);
                comm.cchong.Common.Utility.DeviceInfo.getInstance(getApplicationContext()).setScreenDensity(dm.density);
            } catch (Exception nme)
            {
                comm.cchong.Common.Utility.DeviceInfo.getInstance(getApplicationContext()).setScreenResolution(0, 0);
            }
        }
        Rect rectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        statusbar = rectangle.top;
        int sr = comm.cchong.Common.Utility.DeviceInfo.getInstance(VisionColorGameResultActivity.this).getScreenHeight();

        if (sr - titleheight - statusbar > mLyResult.getHeight() + mLyShare.getHeight()) {
            ViewGroup.LayoutParams param = mLyIdle.getLayoutParams();
            param.height = sr - titleheight - statusbar
                    - mLyResult.getHeight()
                    - mLyShare.getHeight();

            mLyIdle.setLayoutParams(param);
        } else {
            // 空白区域，去掉
            ViewGroup.LayoutParams param = mLyIdle.getLayoutParams();
            param.height = min20;
            mLyIdle.setLayoutParams(param);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resetLayout();
    }

    /**
     * Sends an add-coin request built from the cached user's name, password and coin balance, the
     * literal '1' and the key 'visonColorGameCoin', as a blocking operation with a taking-coin
     * message. TakeCoinCallback receives the reply.
     */
    final void takeCoin() {
        TakeCoinCallback callback = new TakeCoinCallback(VisionColorGameResultActivity.this, this);

        comm.cchong.account.AccountInfo userData = BloodApp.getInstance().getCCUser();
        comm.cchong.PersonCenter.api.AddCoinRequest taskReq = new comm.cchong.PersonCenter.api.AddCoinRequest(userData.Username, userData.Password, "1", userData.Coin, "visonColorGameCoin", callback);

        new comm.cchong.BloodAssistant.net.RequestScheduler(VisionColorGameResultActivity.this)
                .sendBlockOperation(VisionColorGameResultActivity.this, taskReq, getString(R.string.stepcounter_taking_coin));
    }

    /**
     * Hides the claim button when today's record for 'visonColorGameCoin' exists; this key must
     * stay equal to the one takeCoin sends.
     */
    final void updateCoinState() {
        if (comm.cchong.BloodAssistant.coin.DataWriter.hasGainCoinToday(VisionColorGameResultActivity.this, "visonColorGameCoin")) {
            mTakeBtn.setVisibility(View.GONE);
            mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_you_had_gained_today));
        } else {
            mTakeBtn.setVisibility(View.VISIBLE);
            mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_task_had_done));
        }
    }

    /**
     * Collects every activity that accepts a plain-text ACTION_SEND intent and shows them, with
     * the three share strings, in the dialog under the tag 'DAUshare'.
     */
    protected void gotoShareApp() {
        CChongShareDialogEn dialog = new CChongShareDialogEn();
        dialog.setData(VisionColorGameResultActivity.this);
        dialog.setDauInfo(mTitle, mSubject, mContent);

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        List<ResolveInfo> resolveInfo = getPackageManager().queryIntentActivities(sendIntent, 0);

        dialog.setResolveData(resolveInfo);

        showDialog(dialog, "DAUshare");
    }

    protected void initShareData() {
        // Any exception, such as a view missing from the layout, silently stops the remaining
        // steps, so later icons or the coin label may be left untouched.
        try {
            String shareText = getShortResultTxt(mScore);
            String title = shareText;
            shareText += "\n" + getString(R.string.cc_measure_result_share_try) + "\n";
            shareText += " @ExampleVitalsApp\n";
            shareText += "Google Play: http://play.google.com/store/apps/details?id=YOUR_APP_ID";
            shareText += "\n" + "App Store: http://itunes.apple.com/us/app/example-vitals-app/idYOUR_APP_ID";
            String content = shareText;

            mSubject = title;
            mContent = content;

            mTitle = this.getString(R.string.share);

            comm.cchong.Common.Widget.RoundedImageView[] imgviews = {
                    (comm.cchong.Common.Widget.RoundedImageView) findViewById(R.id.dialog_dau_share_img_1),
                    (comm.cchong.Common.Widget.RoundedImageView) findViewById(R.id.dialog_dau_share_img_2),
                    (comm.cchong.Common.Widget.RoundedImageView) findViewById(R.id.dialog_dau_share_img_3),
                    (comm.cchong.Common.Widget.RoundedImageView) findViewById(R.id.dialog_dau_share_img_4),
                    (comm.cchong.Common.Widget.RoundedImageView) findViewById(R.id.dialog_dau_share_img_5)
            };

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            List<ResolveInfo> resolveInfo = getPackageManager().queryIntentActivities(sendIntent, 0);
            List<ResolveInfo> lst = CChongShareDialogEn.getkeyFive(resolveInfo);
            // Index i selects the icon slot directly, so the list from getkeyFive must not be
            // longer than the five slots.
            for (int i = 0; i < lst.size(); ++i) {
                ResolveInfo ri = lst.get(i);
                RoundedImageView img = imgviews[i];
                img.setImageDrawable(ri.activityInfo.loadIcon(getPackageManager()));

                img.setOnClickListener(new ShareAppClickListener(VisionColorGameResultActivity.this, ri));
            }
            TextView coinTextView = (TextView) findViewById(R.id.dialog_add_coin_number);
            // Once 'shareCoin' is recorded for today the coin label is cleared; otherwise it gets
            // the scale animation.
            if (hasCheckToday("shareCoin")) {
                coinTextView.setText("");
            } else {
                Animation an = AnimationUtils.loadAnimation(VisionColorGameResultActivity.this, R.anim.scale);
                coinTextView.setAnimation(an);
            }
        } catch (Exception e) {
            // doNothing
        }
    }

    protected void showGuide() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the full share content, not just the subject, so the user can paste it into the
        // chosen app; the guide toasts sit 20 times margin1 above the bottom.
        cmb.setText(mContent);

        View clp = getLayoutInflater().inflate(R.layout.view_ad_guide, null);
        TextView adc = (TextView) clp.findViewById(R.id.ad_content);
        adc.setText(getString(R.string.facebook_guide));

        int min1 = getResources().getDimensionPixelSize(R.dimen.margin1);
        Toast toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, min1 * 20);
        toast.setView(clp);
        toast.show();
        // second toast with the same view keeps the guide on screen longer
        Toast toast2 = new Toast(getApplicationContext());
        toast2.setDuration(Toast.LENGTH_LONG);
        toast2.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, min1 * 20);
        toast2.setView(clp);
        toast2.show();
    }
}

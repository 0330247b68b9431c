/*
 * Dialog for a run of days that reach 5000 steps. It lights up day markers up to the current
 * streak, offers a coin claim on day 5, and shares a screenshot of its content to social targets.
 * setData supplies the streak day and the activity before showing. onCreateView binds views,
 * colours the streak and stamps today's date under w15 in StepCounterManager preferences. Claiming
 * goes through the login screen first when no user is logged in and resumes in onResume. The
 * request runs on a lazily made scheduler that onDestroy tears down.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Function.Dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import comm.cchong.BloodAssistant.Modules.CoinModule.CoinTask;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.util.DateUtils;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.FileUtil;
import comm.cchong.Common.Utility.UiUtils;
import comm.cchong.Common.Utility.SNSUtils.SNSSimpleDialogFragment;
import comm.cchong.Common.account.UserSession;
import comm.cchong.G7Annotation.Annotation.ClickResponder;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.G7Annotation.Utils.ClickUtils;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.G7Annotation.Utils.ViewBinder;
import comm.cchong.PersonCenter.Account.DAULoginActivity;

import java.util.Calendar;

public class StepCounter5000Dialog extends SNSSimpleDialogFragment {


    /**
     * Streak length, expected to be 1 to 5. The default of 1 leaves every marker unlit.
     */
    protected int mDayOf5000 = 1;
    protected RequestScheduler scheduler;

    @ViewBinding(id = R.id.step_counter_record_relativelayout_content)
    protected View mContentLayout;
    @ViewBinding(id = R.id.stepcounter_record_layout_share)
    private View mLayoutShare;
    @ViewBinding(id = R.id.step_counter_record_text_view_take)
    TextView mTextTake;
    @ViewBinding(id = R.id.step_counter_record_text_view_days)
    private TextView mDayText;
    @ViewBinding(id = R.id.step_counter_record_text_view_banner)
    private TextView mTextBanner;

    @ViewBinding(id = R.id.step_counter_record_text_view_day2)
    private TextView mTextDay2;
    @ViewBinding(id = R.id.step_counter_record_text_view_day3)
    private TextView mTextDay3;
    @ViewBinding(id = R.id.step_counter_record_text_view_day4)
    private TextView mTextDay4;
    @ViewBinding(id = R.id.step_counter_record_text_view_day5)
    private TextView mTextDay5;

    @ViewBinding(id = R.id.step_counter_record_image_view_23)
    private ImageView mImage23;
    @ViewBinding(id = R.id.step_counter_record_image_view_34)
    private ImageView mImage34;
    @ViewBinding(id = R.id.step_counter_record_image_view_45)
    private ImageView mImage45;

    @ClickResponder(idStr = "step_counter_record_image_view_close")
    public void close(View view) {
        dismiss();
    }

    /**
     * Set when the claim was sent to login, so onResume can run it once the user is back and
     * logged in.
     */
    private boolean mAutoTakeCoin = false;
    @ClickResponder(idStr = "step_counter_record_text_view_take")
    public void takeGold(View view) {
        if (!UserSession.getUser(getActivity()).isLoggedIn()) {
            // Opens the login activity with the z13 tag and a coins hint, so the claim is deferred
            // rather than dropped.
            NV.o(this, DAULoginActivity.class, "z13", getString(R.string.register_selection_get_coins));
            mAutoTakeCoin = true;
            return;
        }
        takeCoin();
    }

    private void takeCoin() {
        // Disabled before sending so repeated taps cannot queue more claims while the blocking
        // request runs. The listener receives the reply.
        mTextTake.setEnabled(false);
        Step5000Operation op = new Step5000Operation(this, "/api/gold/task/local/finish?name=steps_award", CoinTask.class, new Step5000OperationListener(this));
        getScheduler().sendBlockOperation(getActivity(), op, "正在领取健康币");
    }

    /**
     * Created on first use, so a dialog that never claims never builds one. onDestroy only
     * destroys it if it exists.
     */
    public RequestScheduler getScheduler() {
        if (scheduler == null) {
            scheduler = new RequestScheduler(getActivity());
        }
        return scheduler;
    }

    protected void initViews() {
        int colorOn = getResources().getColor(R.color.pedometer_theme_color);
        // Cases fall through, so each day lights itself and every lower day. Day 3 colours days 3
        // and 2 and sets the mImage34 and mImage23 arrows. Day 5 also hides the banner and shows
        // the take button. Values outside 1 to 5 reach default and change nothing.
        switch (mDayOf5000) {
            case 5:
                mTextBanner.setVisibility(View.INVISIBLE);
                mTextTake.setVisibility(View.VISIBLE);
                mTextDay5.setTextColor(colorOn);
                mTextDay5.setBackgroundResource(R.drawable.pedometer_circle_enable);
            case 4:
                mTextDay4.setTextColor(colorOn);
                mTextDay4.setBackgroundResource(R.drawable.pedometer_circle_enable);
                mImage45.setImageResource(R.drawable.pedometer_triangle_enable);
            case 3:
                mTextDay3.setTextColor(colorOn);
                mTextDay3.setBackgroundResource(R.drawable.pedometer_circle_enable);
                mImage34.setImageResource(R.drawable.pedometer_triangle_enable);
            case 2:
                mTextDay2.setTextColor(colorOn);
                mTextDay2.setBackgroundResource(R.drawable.pedometer_circle_enable);
                mImage23.setImageResource(R.drawable.pedometer_triangle_enable);
            case 1://not need set
            default:
                break;
        }
        mDayText.setText(String.valueOf(mDayOf5000));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setGravity(Gravity.CENTER);
        View view = inflater.inflate(R.layout.dialog_step_counter_5000_steps, container);

        ViewBinder.bindView(view, this);
        ClickUtils.p(view, this);
        initViews();
        // Stored each time the view is built, so the saved date marks the day the dialog was last
        // shown.
        PreferenceUtils.setTo(getActivity(), "StepCounterManager", "w15", DateUtils.getServerStrYMD(Calendar.getInstance()));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (scheduler != null) {
            scheduler.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAutoTakeCoin && UserSession.getUser(getActivity()).isLoggedIn()) {
            takeCoin();
        }
    }

    @ClickResponder(idStr = {"dialog_dau_share_wx", "dialog_dau_share_wx_timeline", "dialog_dau_share_weibo", "dialog_dau_share_qq"})
    public void share(View view) {
        // The share bar is hidden only for the screenshot. On day 5 the take button is also
        // swapped for a finished banner. Both are put back right after, so the live dialog looks
        // unchanged.
        mLayoutShare.setVisibility(View.GONE);
        if(mDayOf5000 == 5) {
            mTextTake.setVisibility(View.INVISIBLE);
            mTextBanner.setText("连续5天5000步达成");
            mTextBanner.setVisibility(View.VISIBLE);
        }
        Bitmap bm = UiUtils.takeScreenShot(mActivity, mContentLayout);
        mLayoutShare.setVisibility(View.VISIBLE);
        if(mDayOf5000 == 5) {
            mTextTake.setVisibility(View.VISIBLE);
            mTextBanner.setVisibility(View.INVISIBLE);
        }

        String picPath = FileUtil.savePic(bm);

        // Prefix example: day 1 gives the today form, and day 3 gives the consecutive-day form
        // with 3. A day below 1 leaves the prefix empty.
        String preStr = "";
        if(mDayOf5000 == 1) {
            preStr = "今天";
        } else if(mDayOf5000 > 1) {
            preStr = "连续第"+ mDayOf5000 +"天";
        }

        String desc = preStr + "达到每日行走5000步的目标了 #体检宝#";
        // WeChat and timeline get only the bitmap, Weibo gets the text and the bitmap, and QZone
        // gets the text with the saved file path.
        if (view.getId() == R.id.dialog_dau_share_wx) {
            setWeixinPlatform("", "", bm, "");
            shareToWeixin();
        } else if (view.getId() == R.id.dialog_dau_share_wx_timeline) {
            setFriendsPlatform("", "", bm, "");
            shareToFriends();
        } else if (view.getId() == R.id.dialog_dau_share_weibo) {
            setWeiboPlatform(desc, bm);
            shareToWeibo();
        } else if (view.getId() == R.id.dialog_dau_share_qq) {
            setQZonePlatform(desc, "", null, null, picPath);
            shareToQZone();
        }

    }

    /**
     * Must be called before showing. It sets the activity used for screenshots and sharing, and
     * the streak day read by initViews and share.
     */
    public void setData(int day, FragmentActivity activity) {
        setActivity(activity);
        mDayOf5000 = day;
    }
}

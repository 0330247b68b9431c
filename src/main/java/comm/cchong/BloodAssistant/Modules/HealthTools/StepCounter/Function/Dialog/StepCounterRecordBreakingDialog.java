/*
 * Dialog that celebrates a new daily step record. It shows today's step count with an arc and
 * shares a screenshot of its content. onCreateView binds views, fills them from today's stored
 * count and stamps today's date under w16 in StepCounterManager preferences. setData must supply
 * the activity before any share.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Function.Dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.util.DateUtils;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerManager;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.FileUtil;
import comm.cchong.Common.Utility.UiUtils;
import comm.cchong.Common.Utility.SNSUtils.SNSSimpleDialogFragment;
import comm.cchong.Common.Widget.PedometerArcView;
import comm.cchong.G7Annotation.Annotation.ClickResponder;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Utils.ClickUtils;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.G7Annotation.Utils.ViewBinder;

import java.util.Calendar;

public class StepCounterRecordBreakingDialog extends SNSSimpleDialogFragment {

    @ViewBinding(id = R.id.step_counter_record_relativelayout_content)
    protected View mContentLayout;

    @ViewBinding(id = R.id.stepcounter_record_layout_share)
    private View mLayoutShare;

    @ViewBinding(id = R.id.step_counter_record_dauarcview)
    protected PedometerArcView mArcView;

    @ViewBinding(id = R.id.step_counter_record_text_view_steps)
    protected TextView mStepText;

    @ClickResponder(idStr = "step_counter_record_image_view_close")
    public void close(View view) {
        dismiss();
    }


    protected void initViews() {
        String todayStr = DateUtils.getServerStrYMD(Calendar.getInstance());
        // Today's count is looked up by the server-format date string, the same format used for
        // the w16 stamp.
        int stepCount = PedometerManager.sharedInstance().getStep(todayStr);
        mStepText.setText(String.valueOf(stepCount));
        // Arc progress uses integer math: 0 steps gives 34*144/5000 = 0, 5000 steps gives
        // 5034*144/5000 = 144, and 10000 gives 288, so counts past 5000 go beyond 144.
        mArcView.setIndexProcess((stepCount + 34) * 144 / 5000);
        mArcView.invalidate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setGravity(Gravity.CENTER);
        View view = inflater.inflate(R.layout.dialog_step_counter_record_breaking, container);

        ViewBinder.bindView(view, this);
        ClickUtils.p(view, this);
        initViews();
        PreferenceUtils.setTo(getActivity(), "StepCounterManager", "w16", DateUtils.getServerStrYMD(Calendar.getInstance()));
        return view;
    }

    @ClickResponder(idStr = {"dialog_dau_share_wx", "dialog_dau_share_wx_timeline", "dialog_dau_share_weibo", "dialog_dau_share_qq"})
    public void share(View view) {
        // The share bar is hidden only while the screenshot is taken, so it does not appear in the
        // image.
        mLayoutShare.setVisibility(View.GONE);
        Bitmap bm = UiUtils.takeScreenShot(mActivity, mContentLayout);
        mLayoutShare.setVisibility(View.VISIBLE);

        // The saved path is used only for QZone; the other targets take the bitmap.
        String picPath = FileUtil.savePic(bm);

        String desc = "今天步行数创新高了 #体检宝# ";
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
     * Sets the activity used by the screenshot and share calls; call it before sharing.
     */
    public void setData(FragmentActivity activity) {
        setActivity(activity);
    }

}

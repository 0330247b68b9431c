/*
 * Shows step counts one date per page in a ViewPager whose page index maps to a date through
 * PedometerManager. It also keeps the previous/next arrows, a settings prompt or calorie summary,
 * history links and a share dialog in step with the selected page. The date field is the shared
 * state: updateDateViews writes the current page's date into it, reloadData uses it to land back
 * on the same page after a data change, and countCalories reads it. Broadcasts for dataset, step,
 * running-state and share-success events trigger partial refreshes, and manager data is saved on
 * every pause.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Function;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import comm.cchong.BloodAssistant.Modules.CoinModule.ShareRequest;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.util.DateUtils;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Function.Dialog.StepCounterUserInfoDialog;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.FoodCalorie;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerManager;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.view.PedometerStateView;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.SNSUtils.CChongShareDialog;
import comm.cchong.DataRecorder.MPChart.StepCounterHistoryBarChartActivity;
import comm.cchong.DataRecorder.MPChart.StepCounterHistoryGrapActivity;
import comm.cchong.G7Annotation.Annotation.BroadcastResponder;
import comm.cchong.G7Annotation.Annotation.ClickResponder;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Fragment.G7Fragment;

import java.util.Calendar;
import java.util.Locale;

@ContentView(id = R.layout.dau_activity_pedometer)
public class PedometerFunctionFragment extends G7Fragment implements ViewPager.OnPageChangeListener {

    public static final String TAG = "PedometerFunctionFragment";

    @ViewBinding(id = R.id.step_counter_viewpager)
    protected ViewPager mViewPager;
    /**
     * Created in initView; its page count is set only in reloadData.
     */
    protected StepDatePagerAdapter mAdapter;

    @ViewBinding(id = R.id.step_counter_linear_layout_content)
    protected View mContentLayout;

    @ViewBinding(id = R.id.step_counter_image_view_previous_date)
    protected View mPreviousDate;

    @ViewBinding(id = R.id.step_counter_image_view_next_date)
    protected View mNextDate;
    /**
     * Not view-bound; it is supplied through setStateComponent. Pager and reload callbacks
     * dereference it inside try blocks, so a missing component only prints a stack trace.
     */
    public PedometerStateView mStateComponent;

    /**
     * Starts as today's date in server Y-M-D format, can be replaced by the "h12" intent argument,
     * and is then overwritten with the selected page's date.
     */
    @IntentArgs(key = "h12")
    public String date = DateUtils.getServerStrYMD(Calendar.getInstance());

    @ViewBinding(id = R.id.stepcounter_btn_setting)
    private View mViewSettings;

    @ViewBinding(id = R.id.stepcounter_btn_calories)
    private LinearLayout mViewCalories;

    @ViewBinding(id = R.id.stepcounter_textview_calories)
    private TextView mTextCalories;

    @ViewBinding(id = R.id.stepcounter_imageview_food)
    private ImageView mImageFood;

    @Override
    protected void initView(View root) {
        super.initView(root);

        // The adapter is built with the hosting activity's fragment manager.
        mAdapter = new StepDatePagerAdapter(getActivity().getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // nothing to do
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        try {
            // Passes the page index and the fractional swipe offset, so the state view's angle
            // tracks the drag continuously instead of jumping page by page.
            this.mStateComponent.setStateAngle(position, positionOffset);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageSelected(int position) {
        updateDateViews();
        updateSettingBtn();
    }

    @ClickResponder(idStr = {"step_counter_image_view_previous_date", "step_counter_image_view_previous_date_top", "step_counter_image_view_next_date_top", "step_counter_image_view_next_date"})
    public void dateChanged(View btn) {
        // Both previous buttons (bottom and top) step back one page; any other bound id is one of
        // the two next buttons and steps forward.
        if (btn.getId() == R.id.step_counter_image_view_previous_date
                || btn.getId() == R.id.step_counter_image_view_previous_date_top) {
            // ViewPager clamps indices outside 0..count-1, so pressing past either end leaves the
            // page where it is.
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
        } else {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
        }
        updateDateViews();
        updateSettingBtn();
    }

    protected void updateDateViews() {
        PedometerManager manager = PedometerManager.sharedInstance();
        // Runs the manager's today check before mapping the page index to a date, the same order
        // reloadData uses.
        manager.checkDataToday(this.getActivity());

        date = manager.getStepRecordDate(mViewPager.getCurrentItem());

        // TextUtils.isEmpty treats null and "" alike, so an arrow is hidden whenever the manager
        // returns no neighbouring date.
        if (!TextUtils.isEmpty(manager.getPreviousDay(date))) {
            mPreviousDate.setVisibility(View.VISIBLE);
        } else {
            mPreviousDate.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(manager.getNextDay(date))) {
            mNextDate.setVisibility(View.VISIBLE);
        } else {
            mNextDate.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called directly with null context and intent; reloadData never reads either parameter.
        reloadData(null, null);
        this.updateSettingBtn();
        this.updateRunningBtn();
    }

    @Override
    public void onPause() {
        super.onPause();
        PedometerManager.sharedInstance().saveData();
    }

    @BroadcastResponder(action = "STEP_COUNTER_DATASET_CHANGED")
    public void reloadData(Context c, Intent intent) {
        try {
            PedometerManager manager = PedometerManager.sharedInstance(this.getActivity());
            manager.checkDataToday(this.getActivity());

            // The count must be set before notifyDataSetChanged so the pager picks up the new
            // number of pages.
            mAdapter.setCount(manager.getCurrentDateIndex() + 1);
            mAdapter.notifyDataSetChanged();

            mStateComponent.setTodayIndex(manager.getCurrentDateIndex());
            // Runs after the count update so the index for date falls inside the new page range.
            mViewPager.setCurrentItem(manager.getDateIndex(date));

            updateDateViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @BroadcastResponder(action = "STEP_COUNTER_STEPS_CHANGED")
    public void stepCountChanged(Context c, Intent intent) {
        this.updateSettingBtn();
    }

    @ClickResponder(idStr = {"stepcounter_btn_setting", "stepcounter_btn_calories"})
    public void setUserInfo(View btn) {
        // The settings and calorie buttons open the same dialog; its dismiss listener receives
        // this fragment.
        StepCounterUserInfoDialog dialog = new StepCounterUserInfoDialog();
        dialog.setListener(new SettingDismissListener(this));
        this.showDialog(dialog, "");
    }

    @ClickResponder(id = R.id.stepcounter_btn_to_log)
    public void gotoHistory(View btn) {
        startActivity(new Intent(this.getActivity(), StepCounterHistoryBarChartActivity.class));
    }

    @ClickResponder(id = R.id.stepcounter_btn_to_graph)
    public void gotoGrap(View btn) {
        startActivity(new Intent(this.getActivity(), StepCounterHistoryGrapActivity.class));
    }

    private void updateRunningBtn() {
    }

    @BroadcastResponder(action = "STEP_COUNTER_RUNNING_STATE_CHANGED")
    public void runningStateChanged(Context c, Intent intent) {
        this.updateRunningBtn();
    }

    protected void updateSettingBtn() {
        // When the user data is set, calorie text replaces the settings prompt; otherwise only the
        // prompt shows.
        if (PedometerManager.sharedInstance().isDataSet(this.getActivity())) {
            this.mViewSettings.setVisibility(View.GONE);
            this.mViewCalories.setVisibility(View.VISIBLE);
            countCalories();
        } else {
            this.mViewSettings.setVisibility(View.VISIBLE);
            this.mViewCalories.setVisibility(View.GONE);
        }
    }

    @ClickResponder(idStr = {"stepcounter_btn_share"})
    public void share(View btn) {
        PedometerManager manager = PedometerManager.sharedInstance();
        // This local shadows the field, so sharing reads the page's date without changing the
        // fragment's stored date.
        String date = manager.getStepRecordDate(mViewPager.getCurrentItem());

        mContentLayout.invalidate();
        // instantiateItem is used to obtain the fragment shown at the current index. It must be a
        // PedometerStaticFragment or the cast throws ClassCastException.
        Bitmap shareBitmap = ((PedometerStaticFragment) mAdapter.instantiateItem(mViewPager, mViewPager.getCurrentItem())).takeScreenShot();

        int step = manager.getStep(date);
        // Stays 0 when no user data is set. Any zero result, such as 5000 steps with no profile,
        // selects the title that mentions only the step count.
        int calories = 0;
        if (manager.isDataSet(getActivity())) {
            calories = manager.getCalories(step, getActivity());
        }
        String title;
        if (calories != 0) {
            title = String.format(
                    Locale.getDefault(),
                    "今天走了%d步，消耗了%d大卡热量 #体检宝#",
                    step,
                    calories);
        } else {
            title = String.format(
                    Locale.getDefault(),
                    "今天走了%d步，#体检宝#",
                    step);
        }

        CChongShareDialog diag = new CChongShareDialog();
        diag.setData(getActivity());
        // The first two setters get empty strings and only the bitmap; the Weibo and QZone setters
        // also receive the title.
        diag.setWeixinPlatform("", "", shareBitmap, "");
        diag.setFriendsPlatform("", "", shareBitmap, "");
        diag.setWeiboPlatform(title, shareBitmap);
        diag.setQZonePlatform(title, "", null, null, shareBitmap);
        showDialog(diag, "DAUshare");
    }

    @BroadcastResponder(action = "share_succeed")
    private void onShareSuccess(Context ctx, Intent data) {
        // Each "share_succeed" broadcast received here sends one ShareRequest tagged "passometer"
        // through a new scheduler.
        ShareRequest req = new ShareRequest("passometer", null);
        RequestScheduler scheduler = new RequestScheduler(getActivity());
        scheduler.sendOperation(req);
    }

    private void countCalories() {
        // Despite its name, steps holds calories for the field date, which updateDateViews has
        // already set when this runs from onPageSelected or dateChanged.
        int steps = PedometerManager.sharedInstance().getCalories(date, getActivity());
        FoodCalorie item = new FoodCalorie();
        item.setCalories(steps);
        // A positive doubled count means the calories equal some amount of food, so the text gets
        // the food comparison and the icon is shown. Otherwise the icon is made INVISIBLE, which
        // keeps its layout space.
        if (item.getDoubledCount() > 0) {
            mTextCalories.setText("消耗" + steps + "大卡 ≈ " + item.getChineseCount());
            mImageFood.setImageResource(item.getWhiteIcon());
            mImageFood.setVisibility(View.VISIBLE);
        } else {
            mTextCalories.setText("消耗" + steps + "大卡");
            mImageFood.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Must be called before the pager scrolls or reloadData runs. It injects the state view and
     * gives it running-toggle and empty-state click listeners that both hold this fragment.
     */
    public void setStateComponent(PedometerStateView stateComponent) {
        this.mStateComponent = stateComponent;

        FunctionEmptyClickListener emptyClickListener = new FunctionEmptyClickListener(this);
        ToggleRunningClickListener runningClickListener = new ToggleRunningClickListener(this);
        this.mStateComponent.setListeners(runningClickListener, emptyClickListener);
    }
}

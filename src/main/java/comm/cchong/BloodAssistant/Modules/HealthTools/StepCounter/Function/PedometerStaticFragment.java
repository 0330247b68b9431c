/*
 * Shows one day's step statistics for the date passed in the "date" argument: step count, an arc
 * gauge, a per-hour line chart, calorie, distance and coin figures, and a take-coin button.
 * onResume reads the date, decides whether it is today, loads that day's data from the
 * PedometerManager singleton, and then fills the record text, chart, step views and coin views.
 * For today's page, broadcast responders refresh these views as steps arrive and when detection
 * starts or stops. setUserVisibleHint starts or clears the AnimatorManager built in initView, and
 * the code that animates relies on initView having run first. Coins are claimed through an
 * AddCoinRequest after a login check, and the share button hands off to ShareClickListener.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Function;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.util.DateUtils;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.DailySteps;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.FoodCalorie;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerManager;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.Common.Utility.SNSUtils.WeiboShareCallback;
import comm.cchong.Common.Utility.UiUtils;
import comm.cchong.Common.Widget.AnimatorManager;
import comm.cchong.Common.Widget.ArcViewNew;
import comm.cchong.Common.Widget.CYLineChartView;
import comm.cchong.Common.Widget.CYNumberSwitcher;
import comm.cchong.Common.Widget.ChartPoint;
import comm.cchong.Common.account.UserSession;
import comm.cchong.DataRecorder.DataRecorderUtils;
import comm.cchong.G7Annotation.Annotation.BroadcastResponder;
import comm.cchong.G7Annotation.Annotation.ClickResponder;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Fragment.G7Fragment;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;
import comm.cchong.PersonCenter.api.AddCoinRequest;
import comm.cchong.account.AccountInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;

@ContentView(id = R.layout.dau_fragment_pedometer_statistic)
public class PedometerStaticFragment extends G7Fragment {
    @ViewBinding(id = R.id.pedometer_arcview_step)
    protected ArcViewNew mArcViewStep;
    @ViewBinding(id = R.id.pedometer_imageview_triangle)
    protected View mImageTriangle;
    @ViewBinding(id = R.id.pedometer_linearlayout_steps)
    protected View mStepsLayout;
    @ViewBinding(id = R.id.pedometer_linearlayout_whole)
    protected LinearLayout mLLWhole;
    @ViewBinding(id = R.id.bottom_logo)
    protected View mLogo;
    @ViewBinding(id = R.id.pedometer_textview_step)
    TextView mTextStep;
    @ViewBinding(id = R.id.pedometer_textview_steps)
    protected CYNumberSwitcher mNumberSwitcher;
    @ViewBinding(id = R.id.pedometer_textview_gold)
    private TextView mTextGold;
    @ViewBinding(id = R.id.pedometer_linegraphcontentview_chart)
    private CYLineChartView mGraphContentView;
    @ViewBinding(id = R.id.pedometer_textview_record)
    private TextView mTextRecord;
    @ViewBinding(id = R.id.step_counter_distance)
    private TextView mDistance;
    @ViewBinding(id = R.id.pedometer_tv_take_gold)
    private TextView mTextTakeGold;
    @ViewBinding(id = R.id.pedometer_relativelayout_past)
    private View mTextPast;
    @ViewBinding(id = R.id.pedometer_textview_date)
    private TextView mTextDate;
    @ViewBinding(id = R.id.step_counter_share_imageview_food)
    private ImageView mShareFood;
    @ViewBinding(id = R.id.step_counter_share_textview_calories)
    private TextView mShareCalories;
    @ViewBinding(id = R.id.pedometer_rl_info)
    private RelativeLayout mRLInfo;
    @ViewBinding(id = R.id.step_counter_share_textview_gold)
    private TextView mShareGold;
    @ViewBinding(id = R.id.pedometer_scrollview_whole)
    private ScrollView mScrollWhole;
    @ViewBinding(id = R.id.step_counter_share_calories)
    private View mShareLayoutCalories;

    @ViewBinding(id = R.id.cpe_distance)
    private TextView mCPdistance;
    @ViewBinding(id = R.id.cpe_calories)
    private TextView mCPcalories;
    @ViewBinding(id = R.id.cpe_coin)
    private TextView mCPcoin;

    /**
     * Day key in the form DateUtils' YMD helpers parse; onResume overwrites it from the arguments
     * each time.
     */
    protected String mDate;
    /**
     * Package-visible so ShareClickListener can reach it; null until onResume assigns the
     * singleton.
     */
    PedometerManager mPedometerManager;
    /**
     * For today this is the manager's live object; for any other day it is the record loaded for
     * mDate.
     */
    private DailySteps mDailyData;
    /**
     * Loops over stepArray start at index 1 and step by 2, so only odd entries are read; each is
     * treated as a running total, and step counts come from differences between successive odd
     * entries.
     */
    private static final int START_INDEX = 1;
    private boolean mIsToday;
    private AnimatorManager mAnimatorManager;
    private boolean mNeedAnimation = false;
    private boolean mResumed = false;
    private long mAnimationDuration = 1000;
    private static final int SINGLE_BITMAP_SIZE = 2500000;
    /**
     * Static, so it is one count shared by every instance of this fragment; resetLineChart sets it
     * back to 0.
     */
    private static int stepsChangedNum = 0;
    /**
     * Compared with Calendar.HOUR_OF_DAY, so isNotTime is true for hours 0 to 19.
     */
    private static final int GOLD_TAKEN_TIME = 20;//20点之后可以领取金豆
	/**
	 * When true, onResume claims coins automatically once the user is logged in; takeCoin clears
	 * it.
	 */
	private boolean mAutoTakeCoin = false;

    /**
     * Given to the Weibo share platform in ShareClickListener, which reports the result back as
     * toasts.
     */
    WeiboShareCallback callback = new ShareWeiboCallback(this);

    private void clearAnimation() {
        mAnimatorManager.clear();
    }

    /**
     * Fills the share and info texts for a step count. Step length is height * 0.4 / 100, so a
     * height of 170 gives 0.68, and 5000 steps give a distance of 3400 after int truncation. The
     * coin figure here is steps / 100 with no cap, unlike getGoldCount.
     */
    private void countCalories(int steps){
        int calories = mPedometerManager.getCalories(steps, getActivity());
        FoodCalorie foodCalorie =  new FoodCalorie();
        foodCalorie.setCalories(calories);
        mShareCalories.setText(getString(R.string.cc_calories) + " ≈ " + calories + getString(R.string.cc_calories_unit));
        mShareFood.setVisibility(View.INVISIBLE);

        float goldHeight = mPedometerManager.getHeight(getActivity());
        float stepLength = goldHeight * 0.4f / 100.0f;
        int distance = (int) (steps * stepLength);
        mDistance.setText(getString(R.string.cc_distance)+ " ≈ " + distance + getString(R.string.cc_distance_unit));
        
        int distanceInner = (int) (steps *  stepLength);   
        int coinInner = steps / 100;
        
        mCPdistance.setText(distanceInner + "");   
        mCPcalories.setText(String.valueOf(calories));
        mCPcoin.setText(coinInner + "");
    }

    /**
     * Pads the list in place up to size by repeating its last value, or 0 for an empty list, so
     * later differences are 0; for example [0,10,30] padded to 5 gives [0,10,30,30,30]. Because
     * mDailyData.stepArray is passed in, the day's own list is lengthened.
     */
    private void fillList(ArrayList<Integer> stepArray, int size) {
        int lastStep = stepArray.size() == 0 ? 0 : stepArray.get(stepArray.size() - 1);
        while (stepArray.size() < size) {
            stepArray.add(lastStep);
        }
    }

    /**
     * Maps 0 to 5000 steps onto -90 to 270 degrees, matching the -90 start set in showStepViews.
     * For example, 2500 gives 2500*360/5000 - 90 = 90. Counts at or above 5000 return 269, just
     * short of a full circle.
     */
    private int getAngle(int stepNumber) {
        int maxStepNum = 5000;
        if (stepNumber >= maxStepNum) {
            return 269;
        }
        return stepNumber * 360 / maxStepNum - 90;
    }

    /**
     * One coin per full 100 steps, truncated, so 12345 steps give 123. Above 50000 the value is
     * fixed at 500, which equals 50000 / 100, so the cap has no jump.
     */
    private int getGoldCount(int stepsNum) {
        if (stepsNum > 50000)
            return 500;
        else
            return stepsNum / 100;
    }

    /**
     * Largest rise between successive odd entries, starting from 0. For example, odd entries 100,
     * 400, 450 give rises of 100, 300 and 50, so the result is 300. The floor of 1 keeps the
     * 1/maxStep divider in getPedometerData from dividing by zero, and every odd index is scanned
     * even when the chart shows only part of the day.
     */
    private int getMaxStep(ArrayList<Integer> stepArray) {
        int previousStep = 0;
        int maxStep = 1;
        int delta;
        for (int i = START_INDEX; i < stepArray.size(); i += 2) {
            int currentStep = stepArray.get(i);
            delta = currentStep - previousStep;
            previousStep = currentStep;
            if (delta > maxStep) {
                maxStep = delta;
            }
        }
        return maxStep;
    }

    /**
     * Builds chart points whose x runs from 0 to 46/48 and whose y is each rise divided by the
     * largest rise. For today the points stop at the current hour: at 09:xx the index is 19, so i
     * runs 1, 3, ..., 19 and gives 10 points, the last at x = 18/48.
     */
    private ArrayList<ChartPoint> getPedometerData() {
        ArrayList<Integer> stepArray = mDailyData.stepArray;
        ArrayList<ChartPoint> data = new ArrayList<ChartPoint>();
        // One slot at index 0 plus two per hour, 49 in all, so odd indices 1 to 47 cover the 24
        // hours.
        int size = 1 + 24 * 2;
        fillList(stepArray, size);
        int maxStep = this.getMaxStep(stepArray);
        float divider = 1.0f / maxStep;
        int previousStep = 0;
        int delta;
        int indexRange = 48;
        if (mIsToday) {
            Calendar calendar = Calendar.getInstance();
            // Only shortens the range; at hour 23 the index is 47, which reads the same points as
            // a past day.
            int index = calendar.get(Calendar.HOUR_OF_DAY) * 2 + 1;
            if (index < indexRange) {
                indexRange = index;
            }
        }
        for (int i = START_INDEX; i <= indexRange; i += 2) {
            delta = stepArray.get(i) - previousStep;
            previousStep = stepArray.get(i);
            // (i - 1) / 48 places hour h at x = 2h/48.
            data.add(new ChartPoint((i - 1) / 48.0f, delta * divider));
        }

        // Past days end the line at the right edge of the chart.
        if (!mIsToday) {
            data.add(new ChartPoint(1, 0));
        }

        return data;
    }

    /**
     * Reads the manager's per-date flag for mDate.
     */
    private boolean hasTaken() {
        return PedometerManager.sharedInstance().getGoldTaken(mDate);
    }

    /**
     * The manager is created only once, so a repeated initView reuses it. The arc, the number
     * switcher and the chart are added to run together with the same duration.
     */
    private void initAnimatorManager() {
        if (mAnimatorManager == null) {
            mAnimatorManager = new AnimatorManager();
            mAnimatorManager.setDuration(mAnimationDuration);
            mAnimatorManager.setAfterDuration(mAnimationDuration);

            mAnimatorManager.addSyncAnimator(mArcViewStep);
            mAnimatorManager.addSyncAnimator(mNumberSwitcher);
            mAnimatorManager.addSyncAnimator(mNumberSwitcher);
            mAnimatorManager.addSyncAnimator(mGraphContentView);
        }
    }

    private boolean isNotTime() {
    	Calendar calendar = Calendar.getInstance();
    	if (calendar.get(Calendar.HOUR_OF_DAY) < GOLD_TAKEN_TIME)
    		return true;
    	return false;
    }

    /**
     * An empty Username is treated as not logged in and opens the login screen with a prompt;
     * otherwise coins are claimed right away.
     */
    @ClickResponder(idStr = "pedometer_tv_take_gold")
    private void onTakeCoinClicked(View view) {
 		if (TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username)) {
			NV.o(getActivity(), CChongLoginActivity40.class, "z13", getString(R.string.cc_coin_login_to_gain_coins));
		} else {
			takeCoin();
		}
    }

    /**
     * Needs mDailyData, so it must run after onResume has loaded it. Resetting the shared counter
     * restarts the 10-broadcast count in stepCounterChanged.
     */
    private void resetLineChart() {
        stepsChangedNum = 0;
        mGraphContentView.setDataList(getPedometerData());
        mGraphContentView.redraw();
    }

    private void setIsToday() {
        mIsToday = DateUtils.isTodayYMD(mDate);
    }

    /**
     * The share coin text is capped at "50" above 5000 steps: 4999 gives "49" and 5001 gives "50".
     */
    private void setShareStepView(int steps){
        mShareGold.setText(steps > 5000 ? "50" : String.valueOf(steps / 100));
        countCalories(steps);
    }

    /**
     * The best count is global, not per day; under 5000 the target text is shown instead of the
     * record.
     */
    private void setTextRecord() {
        int maxStep = mPedometerManager.getMaxStep(getActivity());
        if (maxStep < 5000) {
            mTextRecord.setText(getResources().getString(R.string.pedometer_target_5000_step));
        } else {
            mTextRecord.setText(getResources().getString(R.string.pedometer_top) + maxStep + getResources().getString(R.string.cc_data_stepcounter));
        }
    }

    private void showAnimation() {
        mAnimatorManager.start();
    }

    private void showPastGoldViews() {
        mTextTakeGold.setVisibility(View.GONE);
        mTextPast.setVisibility(View.VISIBLE);
    }

    /**
     * Today's count comes from the live counter and any other day's from its stored record. The
     * coins already claimed that day are read from the "coinGain" entry keyed by getSelectDate.
     * The switcher and the arc show the full count, while the text and the coin figure use what is
     * left: 3456 steps with 1200 taken give 2256 and 22 coins. A non-numeric stored value makes
     * Integer.parseInt throw.
     */
    final void showStepViews() {
        int step = 0;
        if (mIsToday) {
            step = mPedometerManager.getCurrentStep();
        } else {
            step = mDailyData.getStep();
        }
        String stepStr = DataWriter.getInstance(getActivity()).getTijianItemByDay(getSelectDate(DateUtils.getCalendarFromYMD(mDate)), "coinGain").getValue();
        int taken = 0;
        if (!TextUtils.isEmpty(stepStr)) {
        	taken = Integer.parseInt(stepStr);
        }
        
        // Steps already exchanged for coins that day are not counted again.
        int remaining = 0;
        if (step - taken >= 0) {
        	remaining = step - taken;
        }
        mTextStep.setText(String.valueOf(remaining));
        mNumberSwitcher.setNumber(step);
        mTextGold.setText(String.valueOf(getGoldCount(remaining)));
        mArcViewStep.setDegreeFrom(-90);
        mArcViewStep.setDegreeTo(getAngle(step));
        setShareStepView(step);
    }

    private void showTodayGoldViews() {
        mTextTakeGold.setVisibility(View.VISIBLE);
        mTextPast.setVisibility(View.GONE);
    }

    /**
     * Clears the auto flag first so a later onResume does not claim again. The 100-step minimum
     * checks the live current count whatever page this is. The amount sent is the text
     * showStepViews put in mTextGold, so that method must have run before this one.
     */
    private void takeCoin() {
   	 	mAutoTakeCoin = false;
        int step = mPedometerManager.getCurrentStep();
        if (step < 100) {
            showToast(getResources().getString(R.string.pedometer_more_100_could_take));
            return;
        }       
        
        String json = String.format("{\"steps\": %d}", step);
        try {
            URLEncoder.encode(json, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        CoinGainCallback callback = new CoinGainCallback(this, getActivity());
        AccountInfo user = BloodApp.getInstance().getCCUser();
        AddCoinRequest r = new AddCoinRequest(user.Username, user.Password, mTextGold.getText().toString(), user.Coin, "coinGain", callback);
        new RequestScheduler(getActivity()).sendBlockOperation(getActivity(), r, getString(R.string.stepcounter_taking_coin));
    }

    private void updateGoldViews() {
        if (mIsToday) {
            showTodayGoldViews();
        } else {
            showPastGoldViews();
        }
    }

    /**
     * Calendar.MONTH counts from 0, so 1 is added to get the calendar month; the result is
     * year-month-day joined by dashes.
     */
    public String getSelectDate(Calendar c) {
        return c.get(Calendar.YEAR) + "-" + DataRecorderUtils.LeftPad_Tow_Zero(c.get(Calendar.MONTH) + 1) + "-" + DataRecorderUtils.LeftPad_Tow_Zero(c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The cast requires the host activity to be a CCSupportActivity; any other host throws
     * ClassCastException.
     */
    @Override
    protected void initView(View contentView) {
        super.initView(contentView);

        initAnimatorManager();
        ((CCSupportActivity) getActivity()).getCCSupportActionBar().setNaviBtn(getString(R.string.share), new ShareClickListener(this));
    }

    /**
     * Redraws from the current mDate and mDailyData without reloading them, so onResume must have
     * run first.
     */
    public void invalidate() {
      setTextRecord();
        resetLineChart();
        showStepViews();
    }

    /**
     * The order matters: the date decides mIsToday, mIsToday picks the data source, and the views
     * read that data. mNeedAnimation, set by setUserVisibleHint, decides whether the first draw
     * animates. A non-null arguments bundle is required, as StepDatePagerAdapter supplies.
     */
    @Override
    public void onResume() {
        super.onResume();

        mDate = getArguments().getString("date");
        setIsToday();
        mPedometerManager = PedometerManager.sharedInstance();
        mDailyData = mIsToday ? mPedometerManager.getDataToday() : mPedometerManager.getDailyData(mDate, getActivity());

        setTextRecord();

        resetLineChart();

        updateViews(mNeedAnimation, getActivity());
        updateGoldViews();
        if (mAutoTakeCoin && UserSession.getUser(getActivity()).isLoggedIn()) {
        	takeCoin();
        }
        mTextDate.setText(DateUtils.isTodayYMD(mDate) ? getResources().getString(R.string.general_today) : DateUtils.convertCalendarYMD2MD(mDate));
        // Set last so setUserVisibleHint animates or clears only once the views hold data.
        mResumed = true;
    }

    /**
     * Only today's page reacts, and it always animates the change.
     */
    @BroadcastResponder(action = "STEP_COUNTER_RUNNING_STATE_CHANGED")
    public void runningStateChanged(Context context, Intent intent) {
        if (mIsToday) {
            updateViews(true, context);
        }
    }

    /**
     * onResume replaces this value with the "date" argument.
     */
    public void setDate(final String date) {
        mDate = date;
    }

    /**
     * Before the first resume, only mNeedAnimation is recorded, and onResume uses it. When the
     * page becomes visible it animates for a past day, or for today while detection runs. When
     * hidden it stops animations and scrolls to the top, so a return starts fresh.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mResumed && (!mIsToday || mPedometerManager.isRunning(getActivity()))) {
                showAnimation();
            }
            mNeedAnimation = true;
        } else {
            if (mResumed) {
                clearAnimation();
                mScrollWhole.scrollTo(0, 0);
            }
            mNeedAnimation = false;
        }
    }

    /**
     * Makes the arc clickable so toggleDetection can restart detection.
     */
    protected void showPausedViews() {
        mImageTriangle.setVisibility(View.VISIBLE);
        mStepsLayout.setVisibility(View.INVISIBLE);
        mArcViewStep.setClickable(true);
        clearAnimation();
    }

    /**
     * A page that is not visible has its animations cleared even when animate is true.
     */
    protected void showRunningViews(boolean animate) {
        mImageTriangle.setVisibility(View.INVISIBLE);
        mStepsLayout.setVisibility(View.VISIBLE);
        mArcViewStep.setClickable(false);
        if (!getUserVisibleHint()) {
            clearAnimation();
            return;
        }
        if (animate) {
            showAnimation();
        }
    }

    /**
     * The record text is updated on every page because the best count is global. Only today's page
     * redraws, and since each rebuild resets the shared counter to 0, the chart is rebuilt on
     * every 11th count.
     */
    @BroadcastResponder(action = "STEP_COUNTER_STEPS_CHANGED")
    public void stepCounterChanged(Context context, Intent intent) {
        setTextRecord();
        stepsChangedNum++;
        if (mIsToday) {
            updateViews(false, context);
            if (stepsChangedNum > 10) {
                resetLineChart();
            }
        }
    }

    /**
     * Hides the info layout, and the calorie layout too when the manager reports no data set, then
     * captures the whole layout and the logo. Both layouts are set back to VISIBLE before the two
     * images are joined.
     */
    public Bitmap takeScreenShot() {
        mRLInfo.setVisibility(View.GONE);
        if (!mPedometerManager.isDataSet(getActivity()))
            mShareLayoutCalories.setVisibility(View.GONE);
        Bitmap bitmap = UiUtils.takeScreenShotWithoutCrop(mLLWhole, SINGLE_BITMAP_SIZE);
        Bitmap logoBmp = UiUtils.takeScreenShotWithoutCrop(mLogo, SINGLE_BITMAP_SIZE);
        mRLInfo.setVisibility(View.VISIBLE);
        mShareLayoutCalories.setVisibility(View.VISIBLE);
        return UiUtils.spliceImages(bitmap, logoBmp);
    }

    @ClickResponder(idStr = "pedometer_arcview_step")
    public void toggleDetection(View v) {
        mPedometerManager.toggleRunning(getActivity());
    }

    /**
     * Past days always get the running layout; the paused layout appears only for today while
     * detection is off.
     */
    protected void updateViews(boolean animate, Context context) {
    	showStepViews();
        if (!mIsToday || mPedometerManager.isRunning(context)) {
            showRunningViews(animate);
        } else {
            showPausedViews();
        }
    }

}

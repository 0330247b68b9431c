/*
 * Keeps the single in-memory record of today's step count and its half-hour step slots, on top of
 * PedometerFileManager, which stores one DailySteps per day and maps dates to indexes.
 * sharedInstance(Context) builds the instance once and loads today's data. After that,
 * addRecordStep adds each detected step, rolls over to a new day, saves to file at most every ten
 * seconds, uploads on a step or time threshold and broadcasts a change. The rest reads those
 * records to answer history, calorie, streak, record and ranking questions for the UI and push
 * text. User profile values and flags live in the "StepCounterManager" preferences.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Pair;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.util.DateUtils;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.LocalPush.StepCounterLocalPushService;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.sync.UserAccount;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BloodAssistant.net.request.GenericRequest;
import comm.cchong.Common.Utility.FileUtil;
import comm.cchong.Common.Widget.AppWidget.PedometerWidget;
import comm.cchong.DataRecorder.item.RecordData;
import comm.cchong.G7Annotation.Network.Http.G7HttpMethod;
import comm.cchong.G7Annotation.Service.SV;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

public final class PedometerManager {
    /**
     * Names both the legacy single-file store read in initPedometerData and deleted in clearData;
     * the preference file name below has the same value.
     */
    public static final String STEP_COUNTER_FILE = "StepCounterManager";
    public static final String STEP_COUNTER_PREF_NAME = "StepCounterManager";
    /**
     * Milliseconds in 24 hours; isSameDay and hasNewBadge divide or shift by it.
     */
    protected static final long ONE_DAY = 86400000;
    /**
     * 10s的毫秒数
     */
    public static final int TEN_SECONDS_IN_MILLIS = 10000;
    // 每日目标步数
    public static final int STEP_COUNTER_GOAL_STEP = 5000;
    private static final long UPLOAD_INTERVAL = 5 * 60 * 1000; // 5 min
    /**
     * Set only by sharedInstance(Context); the no-argument sharedInstance returns null until that
     * has run once.
     */
    private static PedometerManager sInstance;
    public static final int MIDDLE_STEP = 2500;
    private DailySteps mDataToday;
    private int mIndexToday;
    private PedometerFileManager mManager;

    /**
     * Holds an EmptyOperationCallback, which ignores both the success and the failure of a
     * request.
     */
    OperationCallback callback = new EmptyOperationCallback(this);

    /**
     * Today's running total; checkDataToday reloads it from mDataToday, so the two must agree
     * before any rollover check.
     */
    protected int mCurrentStep = 0;
    protected int mLastRecordStep = 0;
    /**
     * Stays 0 until the first save, so the first addRecordStep always writes to file.
     */
    protected long mLastRecordTime = 0;

    //曲线坐标，轴上峰值
    private long mLastPeakNum = 0;

    /**
     * Both start at 0, so for a logged-in user the first step in a session triggers an upload.
     */
    private long mLastUploadTime = 0;
    private long mLastUploadStep = 0;

    /**
     * Builds and loads the instance on the first call only; a later Context argument is ignored.
     */
    public static PedometerManager sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PedometerManager();
            sInstance.initPedometerData(context);
        }
        return sInstance;
    }

    public static PedometerManager sharedInstance() {
        return sInstance;
    }

    /**
     * The cutoff is the value StepCounterLocalPushService gives for hour 21 today, and "wsc18" is
     * the last visit time written by activityShown. A visit after today's cutoff gives false, and
     * a visit at or before yesterday's cutoff gives true. A visit between the two gives true only
     * once the clock has passed today's cutoff.
     */
    public boolean hasNewBadge(Context context) {
        long badgeTS = Long.parseLong(PreferenceUtils.getFrom(context, PedometerManager.STEP_COUNTER_PREF_NAME, "wsc18", "0"));
        long todayStartTime = StepCounterLocalPushService.getTodayOClockTimeMillis(21); // 从21点开始算
        long currentTime = Calendar.getInstance().getTimeInMillis();

        if (badgeTS > todayStartTime) { // 更新时间已经是今天
            return false;
        }

        if (badgeTS <= todayStartTime - PedometerManager.ONE_DAY) {
            return true;
        }

        if (currentTime >= todayStartTime) {
            return true;
        }
        return false;
    }

    private File getMainAppFile() {
        return FileUtil.getDataFile(PedometerManager.STEP_COUNTER_FILE);
    }

    /**
     * When PedometerFileManager holds no files, the old single-file record is parsed and handed to
     * formatOldData. Data is then loaded for today's server-format date, and mCurrentStep is
     * seeded from it. If no file exists yet for today, it is written and the file names are
     * resorted.
     */
    public final void initPedometerData(Context context) {
        mManager = PedometerFileManager.getPedometerFileManager();
        if (mManager.getFileCount() == 0) {
            File mainAppFile = this.getMainAppFile();
            String contentString = FileUtil.getStringFromFile(mainAppFile);
            StepRecord tmpRecord = (StepRecord) new StepRecord().fromJSONString(contentString);
            if (tmpRecord != null) {
                mManager.formatOldData(context, tmpRecord);
            }
        }
        String today = DateUtils.getServerStrYMD(Calendar.getInstance());
        mDataToday = mManager.getDailySteps(today);
        mCurrentStep = mDataToday.getStep();
        if (!mManager.fileExist(today)) {
            saveData();
            mManager.resortFileNames();
        }
        mManager.exploreMaxStep(context);

        // the home-screen widget follows the step count and the running state
        IntentFilter widgetFilter = new IntentFilter("STEP_COUNTER_STEPS_CHANGED");
        widgetFilter.addAction("STEP_COUNTER_RUNNING_STATE_CHANGED");
        LocalBroadcastManager.getInstance(context).registerReceiver(new PedometerWidget(), widgetFilter);
    }

    /**
     * 保存今日的数据到本地
     */
    public final void saveData() {
        mManager.saveData2File(mDataToday);
    }

    /**
     * Reads the same "w14" flag as isRunning.
     */
    public final boolean needStart(Context context) {
        return isRunning(context);
    }

    /**
     * 用户是否设置过个人信息(性别)
     *
     * @param context
     * @return
     */
    public final boolean isDataSet(Context context) {
        // A gender of 3 is the default that getGender returns when "w11" was never written.
        int sex = getGender(context);
        if (sex == 3)
            return false;
        else
            return true;
    }

    public final boolean isRunning(Context context) {
        // "w14" defaults to true, so counting runs until the user toggles it off.
        return PreferenceUtils.getFrom(context, PedometerManager.STEP_COUNTER_PREF_NAME, "w14", true);
    }

    /**
     * Flips "w14", tells listeners that the running state changed with extra "hw27" set to true,
     * then asks SV to start the "pedometer" service whichever way the flag went.
     */
    public final void toggleRunning(Context context) {
        PreferenceUtils.setTo(context, PedometerManager.STEP_COUNTER_PREF_NAME, "w14", !isRunning(context));
        // 设置的时候，需要发布一个刷新背景的广播
        Intent updateIntent = new Intent();
        updateIntent.setAction("STEP_COUNTER_RUNNING_STATE_CHANGED");
        updateIntent.putExtra("hw27", true);
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        manager.sendBroadcast(updateIntent);

        SV.startService(context, "pedometer");
    }

    /**
     * Today's flag comes from memory, because it may not have been saved yet, and any other day's
     * flag is read through the file manager.
     */
    public final boolean getGoldTaken(String dayKey) {
        if (dayKey.equals(mDataToday.date)) {
            return mDataToday.goldTaken;
        } else {
            DailySteps dailyData = mManager.getDailySteps(dayKey);
            return dailyData.goldTaken;
        }
    }

    public final void setGoldTaken() {
        this.mDataToday.goldTaken = true;
    }

    public final void setWeight(int w, Context context) {
        PreferenceUtils.setTo(context, PedometerManager.STEP_COUNTER_PREF_NAME, "w13", w);
    }

    public final void setGender(int gender, Context context) {
        PreferenceUtils.setTo(context, PedometerManager.STEP_COUNTER_PREF_NAME, "w11", gender);
    }

    public final void setHeight(int height, Context context) {
        PreferenceUtils.setTo(context, PedometerManager.STEP_COUNTER_PREF_NAME, "w12", height);
    }

    /**
     * 取得当前用户的性别
     *
     * @param context
     */
    public final int getGender(Context context) {
        // 默认不设置为保密
        int defaultValue = 3;
        return PreferenceUtils.getFrom(context, PedometerManager.STEP_COUNTER_PREF_NAME, "w11", defaultValue);
    }

    /**
     * The preference "w12" (default 170) is used only when today's "stature" item from DataWriter
     * is empty. Otherwise the text is cut at its first dot, unless the dot is the first character,
     * and parsed, so "172.5" gives 172.
     */
    public final int getHeight(Context context) {
        int defaultValue = PreferenceUtils.getFrom(context, PedometerManager.STEP_COUNTER_PREF_NAME, "w12", 170);

        String height = DataWriter.getInstance(context).getTijianItemByDay(DataWriter.getCurrentDate(), "stature").getValue_multilang(context);
        if (!TextUtils.isEmpty(height)) {
            String cm = height;
            int dotIdx = cm.indexOf(".");
            if (dotIdx > 0) {
                cm = cm.substring(0, dotIdx);
            }
            defaultValue = Integer.parseInt(cm);
        }
        return defaultValue;
    }

    /**
     * Same rule as getHeight with preference "w13" (default 65) and today's "weight" item, so
     * "64.8" gives 64.
     */
    public final int getWeight(Context context) {
        int defaultValue = PreferenceUtils.getFrom(context, PedometerManager.STEP_COUNTER_PREF_NAME, "w13", 65);
        String weight = DataWriter.getInstance(context).getTijianItemByDay(DataWriter.getCurrentDate(), "weight").getValue_multilang(context);
        if (!TextUtils.isEmpty(weight)) {
            String g = weight;
            int dotIdx = g.indexOf(".");
            if (dotIdx > 0) {
                g = g.substring(0, dotIdx);
            }
            defaultValue = Integer.parseInt(g);
        }
        return defaultValue;
    }

    /**
     * Deletes the legacy file, empties the file manager and resets the in-memory counters.
     */
    public final void clearData() {
        this.getMainAppFile().delete();
        mCurrentStep = 0;
        mManager.clear();
        mLastRecordTime = 0;
        mLastRecordStep = 0;
    }

    public final int calculateCalories() {
        return 0;
    }

    @Deprecated
    public final float getCalorieRiceAmount(int step, Context context) {
        return getCalories(step, context) / 116.0F;
    }
    // 卡路里消耗=步数*体重*0.000003330416666666667*身高

    /**
     * 根据步数、体重和身高计算卡路里，女性再乘以0.85。
     *
     * @param step
     * @param context
     * @return
     */
    public final int getCalories(int step, Context context) {
        //计算calorie
        int userWeight = getWeight(context);
        double factor = 3.330416666666667E-6D;
        factor *= (double) userWeight;
        factor *= (double) step;
        factor *= (double) getHeight(context);
        // 根据性别做修改
        double calorie = factor;
        int sex = getGender(context);
        if (sex == 2) { //女性消耗的热量
            calorie *= 0.85D;
        }
        return (int) calorie;
    }

    /**
     * Same formula as getCalories(int, Context), with the steps taken from getStep(day), which is
     * the live count when day is today.
     */
    public final int getCalories(String day, Context context) {
        int step = getStep(day);
        int userWeight = getWeight(context);

        double factor = 3.330416666666667E-6D;
        factor *= (double) userWeight;
        factor *= (double) step;
        factor *= (double) getHeight(context);
        double calorie = factor;
        int sex = getGender(context);
        if (sex == 2) {
            calorie *= 0.85D;
        }
        return (int) calorie;
    }

    /**
     * Record-breaking text wins. Otherwise the streak length from getDayOf5000 (0 to 5) picks the
     * sentence. With no streak, the text shows calories and a food comparison only when a gender
     * has been set.
     */
    public final String getNewPushMessage(Context context) {
        // 当前视图的文字
        String showText = getNewRecordBreakingPushMessage(context);
        if (TextUtils.isEmpty(showText)) {
            int continuousDays = this.getDayOf5000(false, context);
            switch (continuousDays) {
                case 5:
                    showText = String.format("今天走了%d步，连续5天步行5000步目标达成！", mCurrentStep);
                    break;
                case 2:
                case 3:
                case 4:
                    showText = String.format("今天走了%d步，连续第%d天步行超过5000步了。", mCurrentStep, continuousDays);
                    break;
                case 1:
                    showText = String.format("今天走了%d步，每日5000步目标达成！", mCurrentStep);
                    break;
                default:
                    if (this.isDataSet(context)) {
                        showText = String.format("今天走了%d步，消耗了%d卡路里%s!", mCurrentStep, this.getCalories(mCurrentStep, context), this.countCalories(context));
                    } else {
                        showText = "今天走了多少步呢？看看消耗了多少热量，赢取了多少健康币吧";
                    }
                    break;
            }
        }
        return showText;
    }

    /**
     * Works like getNewPushMessage but with shorter texts. With no record and no streak, it gives
     * a plain prompt when no step was counted today, and shows calories only when a gender has
     * been set.
     */
    public final String getPushMessage(Context context) {
        // 当前视图的文字
        String showText = getRecordBreakingPushMessage(context);
        if (TextUtils.isEmpty(showText)) {
            int continuousDays = this.getDayOf5000(false, context);
            switch (continuousDays) {
                case 5:
                    showText = String.format(Locale.getDefault(), "今天走了%d步，连续5天步行5000步目标达成！", mCurrentStep);
                    break;
                case 2:
                case 3:
                case 4:
                    showText = String.format(Locale.getDefault(), "今天走了%d步，连续第%d天步行超过5000步了，持续5天有惊喜哦。", mCurrentStep, continuousDays);
                    break;
                case 1:
                    showText = String.format(Locale.getDefault(), "今天走了%d步，超过了5000步！", mCurrentStep);
                    break;
                default:
                    if (mCurrentStep == 0) {
                        showText = "今天走了多少步呢？快来看看吧！";
                    } else {
                        if (this.isDataSet(context)) {
                            showText = String.format(Locale.getDefault(), "今天走了%d步，消耗了%d卡路里！", mCurrentStep, this.getCalories(mCurrentStep, context));
                        } else {
                            showText = String.format(Locale.getDefault(), "今天走了%d步，快来看看吧！", mCurrentStep);
                        }
                    }
                    break;
            }
        }
        return showText;
    }

    /**
     * 推送的文字信息
     *
     * @return 没有刷新纪录返回空字符串
     */
    private String getRecordBreakingPushMessage(Context context) {
        // getPreviousRecordDate returns null in its no-record cases; TextUtils.isEmpty treats null
        // as empty, so this method returns "".
        String previousDay = getPreviousRecordDate(false, context);
        // 确定有没有新纪录
        if (!TextUtils.isEmpty(previousDay)) {
            return String.format(Locale.getDefault(), "今天走了%d步，创造了新纪录！", mCurrentStep);
        } else {
            return "";
        }
    }


    /**
     * 推送的文字信息
     *
     * @return 没有刷新纪录返回空字符串
     */
    private String getNewRecordBreakingPushMessage(Context context) {
        String previousDay = getPreviousRecordDate(false, context);
        // 确定有没有新纪录
        if (!TextUtils.isEmpty(previousDay)) {
            // 是否显示卡路里
            if (isDataSet(context)) {
                return String.format(Locale.getDefault(), "今天走了%d步，创造了新纪录！消耗了%d卡路里%s，打败了%.1f的用户！", mCurrentStep, getCalories(mCurrentStep, context), countCalories(context), getDefeat());
            } else {
                return String.format(Locale.getDefault(), "今天走了%d步，创造了新纪录！打败了%.1f的用户！", mCurrentStep, getDefeat());
            }
        } else {
            return "";
        }
    }

    @SuppressWarnings("deprecation")
    private String countCalories(Context context) {
        int calorieToday = this.getCalories(mCurrentStep, context);
        FoodCalorie calorie = new FoodCalorie();
        calorie.setCalories(calorieToday);
        if (calorie.getDoubledCount() > 0) {
            return String.format("，约等于%s", calorie.getChineseCount() + calorie.getChineseName());
        } else {
            return "";
        }
    }

    /**
     * 打败多少用户的百分比
     *
     * @return
     */
    public final float getDefeat() {
        float defeat = 0;
        int currentStep = mDataToday.getStep();
        if (currentStep > PedometerManager.MIDDLE_STEP) {
            defeat = 0.5F; // 保底
            currentStep -= PedometerManager.MIDDLE_STEP;
            final double E = 0.9995;
            double rate = Math.pow(E, currentStep);
            defeat = (1 - (float) rate) * 0.5F + defeat; // 值只能越来越大
            defeat *= 100; // 百分比
            defeat = defeat > 99.9F ? 99.9F : defeat; // 最大只显示99.9%
        } else if (currentStep < 20) {
            defeat = 0;
        } else {
            final double E = 0.995;
            double rate = Math.pow(E, (PedometerManager.MIDDLE_STEP - currentStep));
            defeat = (float) rate * 0.5F; // 值只能越来越大
            defeat *= 100; // 百分比
        }

        return defeat;
    }

    /**
     * Returns 0 when today is under 5000 steps, or when "w15" already holds today's date. The
     * earliest day checked is four days back, or the day after the "w17" date if that is later; an
     * unparsable "w17" falls back to four days back. The loop starts at today, because of the +1
     * and then −1. It returns i at the first day under 5000 steps and i + 1 on reaching the
     * earliest day. It returns 0 if a day falls before that bound. Example: with no "w17" and five
     * days all at 5000 or more, the fifth pass matches the bound and returns 5.
     */
    public final int getDayOf5000(boolean refresh, Context context) {
        int continuousDays = 0;
        if (this.mCurrentStep < 5000) {
            return 0;
        }
        String currentDay = DateUtils.getServerStrYMD(Calendar.getInstance());
        String record5000Day = (String) PreferenceUtils.getFrom(context, PedometerManager.STEP_COUNTER_PREF_NAME, "w15", "");
        if (currentDay.equals(record5000Day)) {
            return continuousDays;
        }
        String lastCheckedDate = PreferenceUtils.getFrom(context, PedometerManager.STEP_COUNTER_PREF_NAME, "w17", "");
        Calendar fourDaysBefore = null;
        if (TextUtils.isEmpty(lastCheckedDate)) { // 只检查四天以内的数据
            fourDaysBefore = Calendar.getInstance();
            fourDaysBefore.add(Calendar.DAY_OF_MONTH, -4);
        } else {
            // 最多检查四天,或者第五天时的数据
            fourDaysBefore = Calendar.getInstance();
            fourDaysBefore.add(Calendar.DAY_OF_MONTH, -4);
            Calendar lastCheckedDateCal = DateUtils.getCalendarFromYMD(lastCheckedDate);
            // 解析失败
            if (lastCheckedDateCal == null) {
                lastCheckedDateCal = fourDaysBefore;
            } else {
                lastCheckedDateCal.add(Calendar.DAY_OF_MONTH, 1);
            }
            if (lastCheckedDateCal.before(fourDaysBefore)) {
                lastCheckedDateCal = fourDaysBefore;
            }
            fourDaysBefore = lastCheckedDateCal;
        }
        // 从今天往前逐日检查
        Calendar yesterDay = Calendar.getInstance();
        yesterDay.add(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 5; i++) {
            yesterDay.add(Calendar.DAY_OF_MONTH, -1);
            String thatDay = DateUtils.getServerStrYMD(yesterDay);
            if (yesterDay.before(fourDaysBefore)) {
                return continuousDays;
            }
            int yesterdayStep = this.getStep(thatDay);
            //步数
            if (yesterdayStep < 5000) {
                return i;
            }
            // 是否已到检查的最早一天
            if (this.isSameDay(yesterDay, fourDaysBefore)) {
                return i + 1;
            }
        }
        return continuousDays;
    }

    /**
     * True whenever the two instants are less than 24 hours apart in either direction, because
     * integer division truncates toward zero. This is not a calendar-date comparison.
     */
    protected final boolean isSameDay(Calendar a, Calendar b) {
        return (a.getTimeInMillis() - b.getTimeInMillis()) / PedometerManager.ONE_DAY == 0;
    }

    /**
     * Today is answered from mCurrentStep, which can be ahead of what has been saved, and other
     * days come from the file manager.
     */
    public final int getStep(String day) {
        if (mDataToday.date.equals(day)) {
            return mCurrentStep;
        } else {
            return mManager.getDailyStep(day);
        }
    }

    /**
     * Uses the file manager's date index; index 0 has no earlier day and gives "".
     */
    public final String getPreviousDay(String day) {
        int todayStep = mManager.getIndexByDate(day);
        if (todayStep == 0) {
            return "";
        } else {
            String previousDate = mManager.getDateByIndex(todayStep - 1);
            return previousDate;
        }
    }

    /**
     * 获取创造纪录的前一天
     *
     * @param refresh 是否强制更新
     * @return 返回null代表没有刷新纪录
     */
    public final String getPreviousRecordDate(boolean refresh, Context context) {
        String today = DateUtils.getServerStrYMD(Calendar.getInstance());
        // 如果今天是新用户，没有前一天的数据则直接返回
        if (TextUtils.isEmpty(getPreviousDay(today))) {
            return null;
        }
        // 记录的刷新纪录的日期
        String recordDate = (String) PreferenceUtils.getFrom(context, PedometerManager.STEP_COUNTER_PREF_NAME, "w16", "");
        // 获取当前日期，如果刷新过就不再执行比较了
        if (today.equals(recordDate)) {
            return null;
        }
        mManager.checkMaxStep(context);
        Pair<String, Integer> maxStepRecord = mManager.getPreviousMaxSteps(context);
        if (maxStepRecord != null && maxStepRecord.second < mCurrentStep) {
            return maxStepRecord.first;
        } else {
            return null;
        }
    }

    /**
     * The rollover check comes first so that a step taken after midnight is counted into the new
     * day. Debug builds add 10 per call instead of 1.
     */
    public final void addRecordStep(Context context) {
        checkDataToday(context);
        if (BloodApp.DEBUG) {
            mCurrentStep += 10;
        } else {
            mCurrentStep += 1;
        }
        // Half-hour slot from 0 to 47, for example 14:45 gives 14 × 2 + 45 / 30 = 29. The slot
        // stores the running total, not the steps within that half hour.
        int dateIndex = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 2 + Calendar.getInstance().get(Calendar.MINUTE) / 30;
        mDataToday.setStep(dateIndex, mCurrentStep);
        long currentMills = Calendar.getInstance().getTimeInMillis();

        // Uploads when logged in and either 100 steps have been taken or 5 minutes have passed
        // since the last upload.
        if (UserAccount.getUser(context).isLogin() && (mCurrentStep - mLastUploadStep >= 100 || currentMills - mLastUploadTime >= UPLOAD_INTERVAL)) {
            // 数据上传服务器
            mLastUploadTime = currentMills;
            mLastUploadStep = mCurrentStep;
            this.uploadData(context);
        }

        // 每10秒才记录一次
        if (currentMills - mLastRecordTime > TEN_SECONDS_IN_MILLIS) {
            this.saveData();
            mLastRecordStep = mCurrentStep;
            mLastRecordTime = Calendar.getInstance().getTimeInMillis();
        }
        // 发送广播，通知步数有变化了
        Intent intent = new Intent();
        intent.setAction("STEP_COUNTER_STEPS_CHANGED");
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        manager.sendBroadcast(intent);
    }

    public final String getStepRecordDate(int idx) {
        String date = mManager.getDateByIndex(idx);
        return date;
    }

    /**
     * One more than today's index, which is the number of days through today.
     */
    public final int getRecordStepCount() {
        return this.getCurrentDateIndex() + 1;
    }

    public final int getDateIndex(String date) {
        return mManager.getIndexByDate(date);
    }

    /**
     * On a date change, it saves the old day, schedules its server store and raises the stored
     * maximum if the old day beat it. It then loads or creates today's record, saves it and
     * resorts the file names. mLastRecordTime is reset so the next save waits ten seconds.
     */
    public final void checkDataToday(Context context) {
        String today = DateUtils.getServerStrYMD(Calendar.getInstance());
        if (!today.equals(mDataToday.date)) {
            mManager.saveData2File(mDataToday);
            this.storeData2Server(context, mDataToday);
            // 查看当前最大步数
            int maxStep = mManager.getPreviousMaxStep(context);
            if (mDataToday.getStep() > maxStep) {
                mManager.setPreviousMaxStep(context, mDataToday.getStep());
            }
            mDataToday = mManager.getDailySteps(today);
            mManager.saveData2File(mDataToday);
            mManager.resortFileNames();
            mLastRecordTime = Calendar.getInstance().getTimeInMillis();
        }
        mCurrentStep = mDataToday.getStep();
    }

    /**
     * Saves and resorts without checking the date, then reloads mCurrentStep from the in-memory
     * record.
     */
    public final void forceCheckDataToday(Context context) {
        mManager.saveData2File(mDataToday);
        mManager.resortFileNames();
        mLastRecordTime = Calendar.getInstance().getTimeInMillis();
        mCurrentStep = mDataToday.getStep();
    }

    public final DailySteps getDataToday() {
        return mDataToday;
    }

    /**
     * Runs the rollover check first, so "today" here is the date after any rollover.
     */
    public final DailySteps getDailyData(String day, Context context) {
        checkDataToday(context);
        if (day.equals(mDataToday.date)) {
            return mDataToday;
        } else {
            return mManager.getDailySteps(day);
        }
    }

    public final void activityShown(Context context) {
        PreferenceUtils.setTo(context, PedometerManager.STEP_COUNTER_PREF_NAME, "wsc18", Calendar.getInstance().getTimeInMillis());
        Intent updateIntent = new Intent();
        updateIntent.setAction("STEP_COUNTER_STEPS_VISITED");
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        manager.sendBroadcast(updateIntent);
    }

    public final int getCurrentStep() {
        return mCurrentStep;
    }

    public final int getCurrentDateIndex() {
        return mManager.getTodayIndex();
    }

    public final long getLastPeakNum() {
        return mLastPeakNum;
    }

    public final void increaseLastPeakNum() {
        mLastPeakNum += 1;
    }

    /**
     * The larger of the stored previous maximum and today's live count.
     */
    public final int getMaxStep(Context context) {
        int maxStep = mManager.getPreviousMaxStep(context);
        if (mCurrentStep > maxStep) {
            maxStep = mCurrentStep;
        }
        return maxStep;
    }

    /**
     * Gives "" when day's index is at or past today's index, which covers today itself.
     */
    public final String getNextDay(String day) {
        int todayStep = mManager.getIndexByDate(day);
        if (todayStep >= this.getCurrentDateIndex()) {
            return "";
        } else {
            String previousDate = mManager.getDateByIndex(todayStep + 1);
            return previousDate;
        }
    }

    public final ArrayList<Integer> getHourRecord(String day) {
        DailySteps dailySteps = mManager.getDailySteps(day);
        return dailySteps.stepArray;
    }

    /**
     * Skipped when the day has no steps. The value is "1" or "0" for the gold flag, followed by
     * each slot value after a comma. The upload is posted through a Handler, which needs a Looper
     * on the calling thread, after a random delay of 0 to 3599 seconds.
     */
    public final void storeData2Server(Context context, DailySteps steps) {
        final int MAX_DELAY_SEC = 3600;
        int maxStep = steps.getStep();
        if (maxStep > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(steps.goldTaken ? "1" : "0");
            for (Integer integer : steps.stepArray) {
                sb.append(",");
                sb.append(integer);
            }
            RecordData data = new RecordData();
            data.setValue(sb.toString());
            data.setUserName(BloodApp.getInstance().getCCUser().Username);
            data.setDay(mDataToday.date);
            int delaySec = new Random().nextInt(MAX_DELAY_SEC);
            Handler handler = new Handler();
            Runnable runnable = new StepUploadTask(this, data, context);
            handler.postDelayed(runnable, delaySec * 1000);
        }
    }

    /**
     * Always emits 49 comma-separated numbers (indexes 0 to 48) when the list is non-empty.
     * Missing slots repeat the last real value, and entries past index 48 are dropped. Example:
     * [0, 10, 25] gives "0,10,25" followed by 46 more ",25". A null or empty list gives "".
     */
    private String transformData(ArrayList<Integer> list) {
        String result = "";

        if (list != null && list.size() != 0) {
            StringBuilder sb = new StringBuilder(String.valueOf(list.get(0)));
            int preValue = list.get(0);
            for(int i = 1; i < 24*2+1; ++i) {
                if(i >= list.size()) {
                    sb.append(",");
                    sb.append(preValue);
                } else {
                    preValue = list.get(i);
                    sb.append(",");
                    sb.append(list.get(i));
                }
            }
            result = sb.toString();
        }

        return result;
    }

    /**
     * Sends nothing unless the user is logged in and has a non-empty union id; the POST carries
     * today's slots padded by transformData and is handed to RequestScheduler.
     */
    public final void uploadData(Context context) {
        if (UserAccount.getUser(context).isLogin()) {
            String unionId = UserAccount.getUser(context).getUnionId();
            if (!TextUtils.isEmpty(unionId)) {
                String[] params = {"union_id", unionId, "steps", this.transformData(mDataToday.stepArray)};
                GenericRequest req = new GenericRequest("/api/pedometer/step_count/upload/", null, params, G7HttpMethod.POST, new StepUploadListener(this,context));
                RequestScheduler scheduler = new RequestScheduler(context);
                scheduler.sendOperation(req);
            }
        }
    }
}

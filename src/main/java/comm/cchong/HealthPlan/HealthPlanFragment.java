/*
 * Shows a daily health plan: counts how many of today's training tasks in five categories are
 * done, shows each as "n/total" text plus an arc, and animates today's step count. onCreateView
 * inflates the layout, onViewCreated runs initView to bind views and click listeners, and each
 * onResume reloads today's pedometer data, recomputes the counts and posts StepDisplayUpdater.
 * Task completion comes from records in HealthDataHelper keyed by today's date and a task title,
 * and reaching 5000 steps counts as one task in three categories. A step-change broadcast redraws
 * the step arc.
 */
package comm.cchong.HealthPlan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennonex.cardioface.camera.views.ArcView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.DailySteps;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerManager;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BloodAssistant.coin.HealthDataHelper;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseFragment.CCCheckFragment;
import comm.cchong.Common.Utility.SNSUtils.CChongShareDialog;
import comm.cchong.Common.Utility.SNSUtils.SinaWeiboShare;
import comm.cchong.Common.Utility.SNSUtils.WeiboShareCallback;
import comm.cchong.Common.Widget.ArcViewNew;
import comm.cchong.Common.Widget.CYNumberSwitcher;
import comm.cchong.G7Annotation.Annotation.BroadcastResponder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HealthPlanFragment extends CCCheckFragment {
	/**
	 * Store of per-day records read by hasDoneToday; it is set in initView, so the counts need the
	 * view to have been created first.
	 */
	private HealthDataHelper helper;
	@Override
	protected void initView(View view) {
		super.initView(view);
		helper = DataWriter.getInstance(getActivity());
		
		// Any exception while wiring the message view and the share entry is swallowed, so the
		// views below still get bound.
		try {
            if(BloodApp.getInstance().isChinaUser()) {
                findViewById(R.id.msg).setOnClickListener(new OpenWebClickListener(this, "http://www.store-site.example/store/index_zh.php"));
            } else {
                findViewById(R.id.msg).setVisibility(View.GONE);
            }
            findViewById(R.id.chunjie).setOnClickListener(new ShareClickListener(this));
        } catch(Exception e) {}
		
		mVisionTxt = (TextView)findViewById(R.id.vision_train_value);
		mListenTxt = (TextView)findViewById(R.id.listen_train_value);
		mBloodPressTxt = (TextView)findViewById(R.id.bloodpress_train_value);
		mWeightTxt = (TextView)findViewById(R.id.weight_train_value);
		mXinliTxt = (TextView)findViewById(R.id.xinli_train_value);
		
		mNumberSwitcher = (CYNumberSwitcher)findViewById(R.id.pedometer_textview_steps);
        mArcViewStep = (ArcViewNew)findViewById(R.id.pedometer_arcview_step);
        
        mVisionArc = (ArcView)findViewById(R.id.arcview_vision);
        mListenArc = (ArcView)findViewById(R.id.arcview_listen);
        mBloodPressArc = (ArcView)findViewById(R.id.arcview_bloodpress);
        mWeightArc = (ArcView)findViewById(R.id.arcview_weight);
        mXinliArc = (ArcView)findViewById(R.id.arcview_xinli);
        
        findViewById(R.id.home_layout_sports).setOnClickListener(new PedometerClickListener(this));
        findViewById(R.id.home_vison).setOnClickListener(new VisionTrainClickListener(this));
        findViewById(R.id.home_listen).setOnClickListener(new ListenTrainClickListener(this));
        findViewById(R.id.home_bloodpress).setOnClickListener(new BloodPressureTrainClickListener(this));
        findViewById(R.id.home_weight).setOnClickListener(new LoseWeightTrainClickListener(this));
        findViewById(R.id.home_xinli).setOnClickListener(new XinliTrainClickListener(this));
	}
	private boolean mInited = false;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Inflated with no parent, so the container's layout params are not applied to the root
		// view.
		return inflater.inflate(R.layout.fragment_health_plan, null);
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Today's data must be loaded before the counts below, since three categories and the step
		// display read mDailyData.
		mPedometerManager = PedometerManager.sharedInstance();
		mDailyData = mPedometerManager.getDataToday();
		int degree = 0;
		// vision
		int taskNum = 0;
		taskNum = getVisionTaskNum();
		// The sweep starts at -90 and grows 40 degrees per task; e.g. 3 tasks give 3*360/9 - 90 =
		// 30, and all 9 give 270.
		degree = taskNum * 360 / 9 - 90;
		// With no tasks the angle would equal the -90 start, so it is set to -89 instead; the same
		// clamp follows each category below.
		if (degree <= -90) {
			degree = -89;
		}
		mVisionTxt.setText(taskNum + "/9");
		mVisionArc.setDegreeTo(degree);
		// listen
		taskNum = getListenTaskNum();
		degree = taskNum * 360 / 5 - 90;
		if (degree <= -90) {
			degree = -89;
		}
		mListenTxt.setText(taskNum + "/5");
		mListenArc.setDegreeTo(degree);
		// blood press
		taskNum = getBloodPressTaskNum();
		degree = taskNum * 360 / 3 - 90;
		if (degree <= -90) {
			degree = -89;
		}
		mBloodPressTxt.setText(taskNum + "/3");
		mBloodPressArc.setDegreeTo(degree);
		// weight
		taskNum = getWeightTaskNum();
		degree = taskNum * 360 / 3 - 90;
		if (degree <= -90) {
			degree = -89;
		}
		mWeightTxt.setText(taskNum + "/3");
		mWeightArc.setDegreeTo(degree);
		// xinli
		taskNum = getXinliTaskNum();
		// A single possible task: 1 gives 1*360 - 90 = 270, while 0 gives -90, clamped to -89.
		degree = taskNum * 360 - 90;
		if (degree <= -90) {
			degree = -89;
		}
		mXinliTxt.setText(taskNum + "/1");
		mXinliArc.setDegreeTo(degree);
		
		showFlash();
	}

	public void showFlash() {
		// Posts StepDisplayUpdater to the main thread after 10 ms; this needs an attached activity
		// for its looper.
		Handler handler = new Handler(getActivity().getMainLooper());
        handler.postDelayed(new StepDisplayUpdater(this), 10);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Binds views and listeners as soon as the inflated view exists, before onResume reads
		// them.
		initView(view);
		view.invalidate();
	}
	
	@BroadcastResponder(action="STEP_COUNTER_STEPS_CHANGED")
	public void stepCounterChanged(Context con, Intent i) {
		// Relies on mDailyData having been set by onResume; unlike StepDisplayUpdater, it sets the
		// arc target without calling start on either widget.
		int stepNum = mDailyData.getStep();
    	mNumberSwitcher.setNumber(stepNum);
		mArcViewStep.setDegreeFrom(-90);
		mArcViewStep.setDegreeTo(getAngle(stepNum));
	}
	final int getAngle(int stepNum) {
		// A full circle is 5000 steps: e.g. 2500 gives 2500*360/5000 - 90 = 90; 5000 or more
		// returns 269 without multiplying; 0 gives -90, with no clamp here.
		int degree = stepNum >= 5000 ? 269 : (int)(stepNum * 360 / 5000) - 90;
		return degree;
	}
	/**
	 * Sums nine stored task titles for today, so the result runs from 0 to 9, matching the "/9"
	 * label.
	 */
	private int getVisionTaskNum() {
		int taskNum = 0;
		taskNum += hasDoneToday("visionTrain1");
		taskNum += hasDoneToday("visionTrain2");
		taskNum += hasDoneToday("visionTrain3");
		taskNum += hasDoneToday("visionTrain4");
		taskNum += hasDoneToday("visionTrain5");
		taskNum += hasDoneToday("visionTrain6");
		taskNum += hasDoneToday("visionTrain7");
		taskNum += hasDoneToday("visionTrain8");
		taskNum += hasDoneToday("visionTrain9");
		return taskNum;
	}
	
	private int getListenTaskNum() {
		int taskNum = 0;
		taskNum += hasDoneToday("listenTrain1");
		taskNum += hasDoneToday("listenTrain2");
		taskNum += hasDoneToday("listenTrain3");
		taskNum += hasDoneToday("listenTrain4");
		taskNum += hasDoneToday("listenTrain5");
		return taskNum;
	}
	
	/**
	 * Two stored tasks plus one for at least 5000 steps today, giving 0 to 3.
	 */
	private int getBloodPressTaskNum() {
		int taskNum = 0;
		taskNum += hasDoneToday("bloodPressTrain1");
		taskNum += hasDoneToday("bloodPressTrain2");
		if(mDailyData.getStep() >= 5000) {
			taskNum++;
		}
		return taskNum;
	}
	
	/**
	 * Same shape as the blood pressure count: two stored weight tasks plus the 5000-step goal.
	 */
	private int getWeightTaskNum() {
		int taskNum = 0;
		taskNum += hasDoneToday("weightTrain1");
		taskNum += hasDoneToday("weightTrain2");
		if(mDailyData.getStep() >= 5000) {
			taskNum++;
		}
		return taskNum;
	}
	
	/**
	 * Only the 5000-step goal counts, so the result is 0 or 1.
	 */
	private int getXinliTaskNum() {
		int taskNum = 0;
		if(mDailyData.getStep() >= 5000) {
			taskNum++;
		}
		return taskNum;
	}
	/**
	 * Formats the current time as year-month-day in the default time zone, the day key for stored
	 * records; a new formatter is built on each call.
	 */
	private String getCurrentDate() {
		Date date=new Date();
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(date);
	}
	/**
	 * Returns 1 when today's record for the title holds a positive integer, else 0; null or empty
	 * counts as 0, and non-numeric text makes parseInt throw NumberFormatException.
	 */
	private int hasDoneToday(String title) {
		String done = helper.getTijianItemByDay(getCurrentDate(),title).getValue();
		int ret = 0;
		if(!TextUtils.isEmpty(done) && Integer.parseInt(done) > 0) {
			ret++;
		}
		return ret;
	}
	/**
	 * China users get a share dialog set up for four platforms with one shared text and image;
	 * other users get the system chooser for a plain-text ACTION_SEND.
	 */
	protected void gotoShareApp(View view) {
		if(BloodApp.getInstance().isChinaUser()){
			CChongShareDialog dialog = new CChongShareDialog();
			dialog.setData(getActivity());
		    final String content = "我发现了一个很有用的手机App「体检宝」，无需外设，直接用手机测量血压、心率、血氧、视力、情绪，快来试一下吧。";

		    dialog.setWeixinPlatform("",
		    		content, getResources().getString(R.string.cc_share_default_image), 
                    getResources().getString(R.string.cc_share_default_url_share_cn));
		    dialog.setFriendsPlatform(content,
		    		"", getResources().getString(R.string.cc_share_default_image), 
                    getResources().getString(R.string.cc_share_default_url_share_cn));
		    // Only the Weibo entry takes the callback, so its success or failure toasts come from
		    // HealthShareListener.
		    dialog.setWeiboPlatform(content + "#体检宝-用手机做体检#", "",
		    		callback);
		    dialog.setQZonePlatform(content, "", getResources().getString(R.string.cc_share_default_image), 
                    getResources().getString(R.string.cc_share_default_url),
                    getResources().getString(R.string.cc_share_default_image));
		    showDialog(dialog, "DAUshare");
		} else {
		    Intent it = new Intent(Intent.ACTION_SEND);
		    it.setType("text/plain");
		    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		    String contentShare = "Suggest an application [iCare Health Monitor], without peripherals, direct measurement of blood pressure, heart rate, blood oxygen, vision using a mobile phone, please try it. #iCare Health Monitor# \r\n"
		                                + "Download link: http://www.share-site.example/share_en.php";

		    it.putExtra(Intent.EXTRA_SUBJECT, "share iCare Health Monitor");
		    it.putExtra(Intent.EXTRA_TEXT, contentShare);
		    String title = "share iCare Health Monitor";
		    // Wrapping the intent in a chooser asks the user for the target app each time instead
		    // of using a saved default.
		    Intent pickIntent = Intent.createChooser(it, title);
		    startActivity(pickIntent);
		}
	  }
	private TextView mVisionTxt;
	private TextView mListenTxt;
	private TextView mBloodPressTxt;
	private TextView mWeightTxt;
	private TextView mXinliTxt;
	/**
	 * The step arc and the number widget are visible to the package, so StepDisplayUpdater can set
	 * them and start their animations.
	 */
	protected ArcViewNew mArcViewStep;
	private ArcView mVisionArc;
	private ArcView mListenArc;
	private ArcView mBloodPressArc;
	private ArcView mWeightArc;
	private ArcView mXinliArc;
	
	private PedometerManager mPedometerManager;
	/**
	 * Package-visible so StepDisplayUpdater can read today's step count; it stays null until the
	 * first onResume.
	 */
	DailySteps mDailyData;
	protected CYNumberSwitcher mNumberSwitcher;
	protected SinaWeiboShare mWeiboPlatform;
	/**
	 * Created along with the fragment, so the Weibo callback exists before gotoShareApp can run.
	 */
	private WeiboShareCallback callback = new HealthShareListener(this);
}

/*
 * Shows a daily health-plan screen of exercise entries, food and video links, and a step-count
 * panel. The layout depends on whether the app language is Chinese. onViewCreated calls initView,
 * which binds every marker view and step widget into fields and wires click listeners that launch
 * exercise activities or hand link items to AdAction. Each onResume then reads the fields: it
 * hides the marker of any exercise whose key has a positive value stored for today's date,
 * refreshes the step figures, and starts their number animation. A step-change broadcast also
 * refreshes the step figures between resumes.
 */
package comm.cchong.HealthPlan;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Database.TijianDatabase;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.DailyStepData;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerManager;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.StepCounterActivity;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseFragment.CCCheckFragment;
import comm.cchong.Common.Utility.SNSUtils.CChongShareDialogEn;
import comm.cchong.Common.Widget.CYNumberSwitcherRed;
import comm.cchong.Common.Widget.CYNumberSwitcherRedSmall;
import comm.cchong.Common.Widget.SpringProgressView;
import comm.cchong.G7Annotation.Annotation.BroadcastResponder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Marker fields are bound in initView and read in onResume, which Android calls after
 * onViewCreated, so the order of those two methods must stay as it is.
 */
public class HealthPlanFragment3 extends CCCheckFragment {

	/**
	 * Markers for the nine vision exercises; onResume shows each one while its matching
	 * "visionTrainN" key is not yet done today.
	 */
	private View mVisionFlgView1, mVisionFlgView2, mVisionFlgView3, mVisionFlgView4, mVisionFlgView5,
			mVisionFlgView6, mVisionFlgView7, mVisionFlgView8, mVisionFlgView9;

	private View mListenFlgView1, mListenFlgView2, mListenFlgView3, mListenFlgView4, mListenFlgView5;

	/**
	 * The two workout markers share keys with mHotFlgView1 and mHotFlgView3, so one finished
	 * workout hides two markers.
	 */
	private View mWeightFlgView1, mWeightFlgView2, mWorkoutFastFlgView, mWorkoutAbsFlgView;

	private View mBPFlgView1, mBPFlgView2;

	/**
	 * Markers on the three highlighted entries, driven by keys that other sections also use.
	 */
	private View mHotFlgView1, mHotFlgView2, mHotFlgView3;

	// step
	private PedometerManager mPedometerManager;
	/**
	 * Fetched once in initView and reused; updateStepInfo reads its current step count on every
	 * refresh.
	 */
	private DailyStepData mDailyData;
	private CYNumberSwitcherRed mStepNum;
	private CYNumberSwitcherRedSmall mCalariesNum, mDistanceNum;
	/**
	 * Progress bar measured against a fixed 5000-step ceiling set in updateStepInfo.
	 */
	SpringProgressView mStepBar;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view returned by the base class is discarded and replaced by the layout chosen
		// below.
		super.onCreateView(inflater, container, savedInstanceState);
		int rootView = R.layout.fragment_health_plan3;
		// Any language other than Chinese gets the English layout, so both layouts must define
		// every id that initView and onResume look up.
		if (!BloodApp.getInstance().isLanguageCN()) {
			rootView = R.layout.fragment_health_plan_en;
		}
		// A null parent means the root element's layout_* attributes are not applied here; the
		// fragment framework attaches the returned view itself.
		View view = inflater.inflate(rootView, null);
		return view;
	}
	
	/**
	 * Formats the current time as a zero-padded year-month-day string, using the device's default
	 * time zone. That string keys the per-day database entries. A new formatter is built on each
	 * call.
	 */
	private String getCurrentDate() {
		Date dt = new Date();
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
		String todayStr = sdf1.format(dt);
		return todayStr;
	}
	
	/**
	 * True only when the stored value for today and this key is non-empty and parses to a positive
	 * integer. "0" or empty counts as not done. A non-numeric value makes Integer.parseInt throw,
	 * which the caller's catch absorbs.
	 */
	private boolean hasDoneToday(String subName) {
		// check whether done today
		String todayStr = getCurrentDate();
		String dateDone = TijianDatabase.getInstance(getActivity()).getTijianItemByDay(todayStr, subName).getValue();
		if (!TextUtils.isEmpty(dateDone) && Integer.parseInt(dateDone) > 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * Runs on every return to the screen, so markers and step figures pick up exercises finished
	 * in the launched activities.
	 */
	@Override
	public void onResume() {
		super.onResume();
		
		// Any exception here, such as a null field left by a failed initView, silently skips all
		// later steps, including the step refresh and the animation.
		try {
			
			// vision item
			mVisionFlgView1.setVisibility(hasDoneToday("visionTrain1") ? (View.INVISIBLE) : (View.VISIBLE));
			mVisionFlgView2.setVisibility(hasDoneToday("visionTrain2") ? (View.INVISIBLE) : (View.VISIBLE));
			mVisionFlgView3.setVisibility(hasDoneToday("visionTrain3") ? (View.INVISIBLE) : (View.VISIBLE));
			mVisionFlgView4.setVisibility(hasDoneToday("visionTrain4") ? (View.INVISIBLE) : (View.VISIBLE));
			mVisionFlgView5.setVisibility(hasDoneToday("visionTrain5") ? (View.INVISIBLE) : (View.VISIBLE));
			mVisionFlgView6.setVisibility(hasDoneToday("visionTrain6") ? (View.INVISIBLE) : (View.VISIBLE));
			mVisionFlgView7.setVisibility(hasDoneToday("visionTrain7") ? (View.INVISIBLE) : (View.VISIBLE));
			mVisionFlgView8.setVisibility(hasDoneToday("visionTrain8") ? (View.INVISIBLE) : (View.VISIBLE));
			mVisionFlgView9.setVisibility(hasDoneToday("visionTrain9") ? (View.INVISIBLE) : (View.VISIBLE));
			
			// listen item
			mListenFlgView1.setVisibility(hasDoneToday("listenTrain1") ? (View.INVISIBLE) : (View.VISIBLE));
			mListenFlgView2.setVisibility(hasDoneToday("listenTrain2") ? (View.INVISIBLE) : (View.VISIBLE));
			mListenFlgView3.setVisibility(hasDoneToday("listenTrain3") ? (View.INVISIBLE) : (View.VISIBLE));
			mListenFlgView4.setVisibility(hasDoneToday("listenTrain4") ? (View.INVISIBLE) : (View.VISIBLE));
			mListenFlgView5.setVisibility(hasDoneToday("listenTrain5") ? (View.INVISIBLE) : (View.VISIBLE));
			
			// weight
			mWeightFlgView1.setVisibility(hasDoneToday("weightTrain1") ? (View.INVISIBLE) : (View.VISIBLE));
			mWeightFlgView2.setVisibility(hasDoneToday("weightTrain2") ? (View.INVISIBLE) : (View.VISIBLE));
			
			// blood press
			mBPFlgView1.setVisibility(hasDoneToday("bloodPressTrain1") ? (View.INVISIBLE) : (View.VISIBLE));
			mBPFlgView2.setVisibility(hasDoneToday("bloodPressTrain2") ? (View.INVISIBLE) : (View.VISIBLE));

			// The three highlighted entries reuse keys from other sections: the fast workout,
			// vision exercise 7 and the abs workout.
			mHotFlgView1.setVisibility(hasDoneToday("fastTrain") ? (View.INVISIBLE) : (View.VISIBLE));
			mHotFlgView2.setVisibility(hasDoneToday("visionTrain7") ? (View.INVISIBLE) : (View.VISIBLE));
			mHotFlgView3.setVisibility(hasDoneToday("sixPackTrain") ? (View.INVISIBLE) : (View.VISIBLE));

			// These repeat the keys checked for mHotFlgView1 and mHotFlgView3, so the two sections
			// always agree.
			mWorkoutFastFlgView.setVisibility(hasDoneToday("fastTrain") ? (View.INVISIBLE) : (View.VISIBLE));
			mWorkoutAbsFlgView.setVisibility(hasDoneToday("sixPackTrain") ? (View.INVISIBLE) : (View.VISIBLE));

			// The step refresh runs before showFlash because the animation's end value is read
			// back from mStepNum.
			updateStepInfo();
			
			showFlash();
		}
		catch (Exception ex) {
			
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// initView must run here, after onCreateView has returned the view, because findViewById
		// searches that inflated view.
		super.onViewCreated(view, savedInstanceState);
		initView(view);
		view.invalidate();
	}

	@Override
	protected void initView(View v) {
		// The whole body sits in one try block, so a missing id stops all later bindings and
		// leaves those fields null.
		super.initView(v);
		try {
			
			// 收起buy
			findViewById(R.id.cc_title_buy).setVisibility(View.GONE);
			// The share button opens the chooser dialog built in gotoShareApp.
			findViewById(R.id.cc_title_share).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					gotoShareApp(v);
				}
			});
			
			
			// vision item
			mVisionFlgView1 = findViewById(R.id.train_flg_vision_1);
			mVisionFlgView2 = findViewById(R.id.train_flg_vision_2);
			mVisionFlgView3 = findViewById(R.id.train_flg_vision_3);
			mVisionFlgView4 = findViewById(R.id.train_flg_vision_4);
			mVisionFlgView5 = findViewById(R.id.train_flg_vision_5);
			mVisionFlgView6 = findViewById(R.id.train_flg_vision_6);
			mVisionFlgView7 = findViewById(R.id.train_flg_vision_7);
			mVisionFlgView8 = findViewById(R.id.train_flg_vision_8);
			mVisionFlgView9 = findViewById(R.id.train_flg_vision_9);
			// Each exercise row launches its own activity; those activities are where "done today"
			// is recorded for onResume to read.
			findViewById(R.id.random_move).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					VisionTrain1Activity.launch(getActivity());
				}
			});
			
			findViewById(R.id.up_down).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					VisionTrain2Activity.launch(getActivity());
				}
			});
			
			findViewById(R.id.left_right).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					VisionTrain3Activity.launch(getActivity());
				}
			});
			
			findViewById(R.id.two_object).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					VisionTrain4Activity.launch(getActivity());
				}
			});
			
			findViewById(R.id.circle_focus).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					VisionTrain5Activity.launch(getActivity());
				}
			});
			
			findViewById(R.id.blind_move).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					VisionTrain6Activity.launch(getActivity());
				}
			});
			
			findViewById(R.id.zayan).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					VisionTrain7Activity.launch(getActivity());
				}
			});
			
			findViewById(R.id.close_two_eye).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					VisionTrain8Activity.launch(getActivity());
				}
			});
			
			findViewById(R.id.yanbaojiancao).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					VisionTrain9Activity.launch(getActivity());
				}
			});
			
			// Each section's analysis entry opens vision exercise 7, the same target as several
			// other entries.
			findViewById(R.id.vision_fenxi).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					VisionTrain7Activity.launch(getActivity());
				}
			});
			
			// Link entries build an item with action "browser", a URL, a caption and an empty
			// image URL, then pass it to AdAction.parse with the host activity.
			findViewById(R.id.vision_food).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					AdItem item = new AdItem();
					item.mUrl = "http://m.xiaoshijie.com/2015/04/youhuashicai-2.html";
					item.mInfo = getString(R.string.cc_suggest_food);
					item.mImageUrl = "";
					item.action = "browser";
					AdAction.parse(getActivity(), item);
				}
			});
			
			findViewById(R.id.vision_video).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					AdItem item = new AdItem();
					item.mUrl = "http://www.youku.com/playlist_show/id_26221467.html";
					item.mInfo = getString(R.string.cc_suggest_video);
					item.mImageUrl = "";
					item.action = "browser";
					AdAction.parse(getActivity(), item);
				}
			});
			
			
			
			// listen item
			mListenFlgView1 = findViewById(R.id.train_flg_listen_1);
			mListenFlgView2 = findViewById(R.id.train_flg_listen_2);
			mListenFlgView3 = findViewById(R.id.train_flg_listen_3);
			mListenFlgView4 = findViewById(R.id.train_flg_listen_4);
			mListenFlgView5 = findViewById(R.id.train_flg_listen_5);
			// Row ids and activity numbers are paired out of order here: the first row opens
			// listen exercise 3, and "laerlang" opens exercise 1.
			findViewById(R.id.nieerlang).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					ListenTrain3Activity.launch(getActivity());
				}
			});
			findViewById(R.id.nieerping).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					ListenTrain2Activity.launch(getActivity());
				}
			});
			findViewById(R.id.songerlang).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					ListenTrain5Activity.launch(getActivity());
				}
			});
			findViewById(R.id.ningertuo).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					ListenTrain4Activity.launch(getActivity());
				}
			});
			
			findViewById(R.id.laerlang).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					ListenTrain1Activity.launch(getActivity());
				}
			});
			
			findViewById(R.id.listen_fenxi).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					VisionTrain7Activity.launch(getActivity());
				}
			});
			
			findViewById(R.id.listen_food).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					AdItem item = new AdItem();
					item.mUrl = "http://www.jiankang24.com/shareJsonData/stArticle/jianzhi/125886-1394956908920.json";
					item.mInfo = "护听金瓜：金瓜里含有丰富的锌元素，缺少这种元素，可引起味觉、视觉、听觉发生障碍。";
					item.mImageUrl = "";
					item.action = "browser";
					AdAction.parse(getActivity(), item);
				}
			});
			
			findViewById(R.id.listen_video).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					AdItem item = new AdItem();
					item.mUrl = "http://v.youku.com/v_show/id_XODg3NDM2Mjg.html";
					item.mInfo = getString(R.string.cc_suggest_video);
					item.mImageUrl = "";
					item.action = "browser";
					AdAction.parse(getActivity(), item);
				}
			});
			
			// weight
			mWeightFlgView1 = findViewById(R.id.train_flg_weight_1);
			mWeightFlgView2 = findViewById(R.id.train_flg_weight_2);
			mWorkoutFastFlgView = findViewById(R.id.train_flg_workout_fast);
			mWorkoutAbsFlgView = findViewById(R.id.train_flg_workout_abs);
			
			findViewById(R.id.workout_fast).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					WorkoutFastTrainActivity.launch(getActivity());
				}
			});
			
			findViewById(R.id.workout_abs).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					WorkoutAbsTrainActivity.launch(getActivity());
				}
			});
			
			findViewById(R.id.kuaisujianfei).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					WeightTrain1Activity.launch(getActivity());
				}
			});
			findViewById(R.id.shuiqianjianfei).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					WeightTrain2Activity.launch(getActivity());
				}
			});
			findViewById(R.id.fengmijianfei).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					AdItem item = new AdItem();
					item.mUrl = "http://www.jiankang24.com/shareJsonData/stArticle/bianmi/125886-1403763240149.json";
					item.mInfo = getString(R.string.cc_honey_is_good_food_for_looseweight);
					item.mImageUrl = "";
					item.action = "browser";
					AdAction.parse(getActivity(), item);
				}
			});
			findViewById(R.id.weight_fenxi).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					VisionTrain7Activity.launch(getActivity());
				}
			});
			
			findViewById(R.id.weight_food).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					AdItem item = new AdItem();
					item.mUrl = "http://m.xiaoshijie.com/2014/03/keqijianfei-2.html";
					item.mInfo = getString(R.string.cc_suggest_food);
					item.mImageUrl = "";
					item.action = "browser";
					AdAction.parse(getActivity(), item);
				}
			});
			
			findViewById(R.id.weight_video).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					AdItem item = new AdItem();
					item.mUrl = "http://www.youku.com/playlist_show/id_27223947.html";
					item.mInfo = getString(R.string.cc_suggest_video);
					item.mImageUrl = "";
					item.action = "browser";
					AdAction.parse(getActivity(), item);
				}
			});
			
			// blood press
			mBPFlgView1 = findViewById(R.id.train_flg_bp_1);
			mBPFlgView2 = findViewById(R.id.train_flg_bp_2);
			
			// Only the first pressure exercise has a launch row here; mBPFlgView2 is refreshed in
			// onResume but no listener for it is set in this method.
			findViewById(R.id.jiangyacao).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					BloodPressTrain1Activity.launch(getActivity());
				}
			});
			findViewById(R.id.zhuyu).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					AdItem item = new AdItem();
					item.mUrl = "http://www.jiankang24.com/shareJsonData/stArticle/bianmi/125886-1393488527969.json";
					item.mInfo = getString(R.string.cc_zhuyu_is_good_food_for_lowbp);
					item.mImageUrl = "";
					item.action = "browser";
					AdAction.parse(getActivity(), item);
				}
			});
			findViewById(R.id.tea).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					AdItem item = new AdItem();
					item.mUrl = "http://www.jiankang24.com/shareJsonData/stArticle/jianzhi/125886-1395112021876.json";
					item.mInfo = "茶: 美国癌症营养协会指出，茶叶属天然的碱性食品，对人体有调节神经及助消化的作用。一般来说，绿茶、乌龙茶含钠（盐）量较高，而红茶、人参茶则较低。";
					item.mImageUrl = "";
					item.action = "browser";
					AdAction.parse(getActivity(), item);
				}
			});
			
			findViewById(R.id.bp_fenxi).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					VisionTrain7Activity.launch(getActivity());
				}
			});
			
			findViewById(R.id.bp_food).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					AdItem item = new AdItem();
					item.mUrl = "http://weekly.blog.youdao.com/post/6102384529291947815";
					item.mInfo = getString(R.string.cc_suggest_food);
					item.mImageUrl = "";
					item.action = "browser";
					AdAction.parse(getActivity(), item);
				}
			});
			
			findViewById(R.id.bp_video).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					AdItem item = new AdItem();
					item.mUrl = "http://www.youku.com/playlist_show/id_27731349.html";
					item.mInfo = getString(R.string.cc_suggest_video);
					item.mImageUrl = "";
					item.action = "browser";
					AdAction.parse(getActivity(), item);
				}
			});
			
			// mind health
			findViewById(R.id.yiyuzheng).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					AdItem item = new AdItem();
					item.mUrl = "http://www.jiankang24.com/shareJsonData/stArticle/jianzhi/125886-1393555609548.json";
					item.mInfo = getString(R.string.cc_plam_is_good_food_for_diabetics);
					item.mImageUrl = "";
					item.action = "browser";
					AdAction.parse(getActivity(), item);
				}
			});
			
			findViewById(R.id.zibizheng).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					AdItem item = new AdItem();
					item.mUrl = "http://www.jiankang24.com/shareJsonData/stArticle/bianmi/125886-1393555705968.json";
					item.mInfo = getString(R.string.cc_black_tiger_is_good_food_for_diabetics);
					item.mImageUrl = "";
					item.action = "browser";
					AdAction.parse(getActivity(), item);
				}
			});
			
			findViewById(R.id.kangya).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					AdItem item = new AdItem();
					item.mUrl = "http://www.jiankang24.com/shareJsonData/stArticle/jianzhi/125886-1393555505182.json";
					item.mInfo = getString(R.string.cc_lotus_is_good_food_for_diabetics);
					item.mImageUrl = "";
					item.action = "browser";
					AdAction.parse(getActivity(), item);
				}
			});
			
			findViewById(R.id.xinli_fenxi).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					VisionTrain7Activity.launch(getActivity());
				}
			});
			
			findViewById(R.id.xinli_food).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					AdItem item = new AdItem();
					item.mUrl = "http://m.xiaoshijie.com/2015/05/jianshuanzhongyi-2.html";
					item.mInfo = getString(R.string.cc_suggest_food);
					item.mImageUrl = "";
					item.action = "browser";
					AdAction.parse(getActivity(), item);
				}
			});
			
			findViewById(R.id.xinli_video).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					AdItem item = new AdItem();
					item.mUrl = "http://www.youku.com/playlist_show/id_20270214.html";
					item.mInfo = getString(R.string.cc_suggest_video);
					item.mImageUrl = "";
					item.action = "browser";
					AdAction.parse(getActivity(), item);
				}
			});
			
			// hot items
			mHotFlgView1 = findViewById(R.id.train_flg_hot_1);
			mHotFlgView2 = findViewById(R.id.train_flg_hot_2);
			mHotFlgView3 = findViewById(R.id.train_flg_hot_3);
			
			findViewById(R.id.hot_plan_1).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					WorkoutFastTrainActivity.launch(getActivity());
				}
			});
			
			findViewById(R.id.hot_plan_2).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					VisionTrain7Activity.launch(getActivity());
				}
			});
			
			findViewById(R.id.hot_plan_3).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					WorkoutAbsTrainActivity.launch(getActivity());
				}
			});
			
			// Opens the reminder screen.
			findViewById(R.id.remider).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					ReminderActivity.launch(getActivity());
				}
			});
			
			
			// step
			mPedometerManager = PedometerManager.sharedInstance();
			mDailyData = mPedometerManager.getDataToday();
			
			// Casts assume the layout declares these widget types under these ids; a mismatch
			// throws and is absorbed by the catch.
			mStepNum = (CYNumberSwitcherRed)findViewById(R.id.step_numbers);
			mCalariesNum = (CYNumberSwitcherRedSmall)findViewById(R.id.step_calories);
			mDistanceNum = (CYNumberSwitcherRedSmall)findViewById(R.id.step_meter);
			mStepBar = (SpringProgressView)findViewById(R.id.step_bar);
			
			// Tapping the step panel opens the full step-counter screen.
			findViewById(R.id.step_ly).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					StepCounterActivity.launch(getActivity());
				}
			});
		}
		catch (Exception ex) {
			
		}
	}
	
	/**
	 * Builds the share text from two string resources plus fixed tag and store lines, separated by
	 * newlines. It then lists every activity that can take a plain-text ACTION_SEND intent and
	 * passes both the text and that list to the share dialog. The dialog is shown under the tag
	 * "DAUshare".
	 */
	protected void gotoShareApp(View v) {
    	String appShareShort = getString(R.string.cc_measure_result_share_content);
		String shareContent = appShareShort + "\n" + getString(R.string.cc_measure_result_share_try) + "\n @SampleHealthApp\n" ;
		shareContent += "Google Play: http://play.google.com/store/apps/details?id=comm.cchong.BloodAssistant\n";
		shareContent += "App Store: http://itunes.apple.com/us/app/icare-health-monitor-mobile/idYOUR_APP_STORE_ID";
		String shareTitle = getString(R.string.share);

		CChongShareDialogEn dialog = new CChongShareDialogEn();
		dialog.setData(getActivity());
		dialog.setDauInfo(shareTitle, appShareShort, shareContent);
		// This intent is only a query template for queryIntentActivities and is never started
		// here.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		PackageManager pm = getActivity().getPackageManager();
		List<ResolveInfo> resolveInfo = pm.queryIntentActivities(intent, 0);
		dialog.setResolveData(resolveInfo);
		showDialog (dialog, "DAUshare");
    }

    /**
     * Shows the given text in a custom long toast near the bottom of the screen. Null or empty
     * text returns at once.
     */
    protected void showAdWhenGoto(String strAd) {
		if (TextUtils.isEmpty(strAd)) {
			return;
		}
		
		View layout = getActivity().getLayoutInflater().inflate(R.layout.view_ad_guide, null);

		TextView adContent = (TextView) layout.findViewById(R.id.ad_content);
		adContent.setText(strAd);
		
		// The offset is twenty times the margin1 dimension, in pixels; with margin1 at 4 px the
		// toast sits 80 px above the bottom edge.
		int nMarginTop = getResources().getDimensionPixelSize(R.dimen.margin1) * 20;
		// The application context keeps the toast independent of this activity's lifecycle.
		Toast toast = new Toast(getActivity().getApplicationContext());
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, nMarginTop);
		toast.setView(layout);
		toast.show();
		
		toast = new Toast(getActivity().getApplicationContext());
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, nMarginTop);
		toast.setView(layout);
		toast.show();
	}
    
    /**
     * The annotation ties this method to broadcasts with this action, so the figures update while
     * the screen is shown and not only on resume.
     */
    @BroadcastResponder(action = "STEP_COUNTER_STEPS_CHANGED")
	public void stepCounterChanged(Context context, Intent intent) {
		updateStepInfo();
	}
    
    /**
     * Shows the step count, then derives distance and calories from it and updates the progress
     * bar. It reads mDailyData, mPedometerManager and the widgets, so it needs initView to have
     * completed.
     */
    private void updateStepInfo() {
    	int numberStep = mDailyData.getStep();
		mStepNum.setNumber(numberStep);
		
		// Stride is height × 0.4 / 100. Height 170 gives 0.68 per step, and 1234 steps give
		// 839.12, which the int cast truncates to 839.
		float distanceOneStep = mPedometerManager.getHeight(getActivity()) *0.4f / 100;
		int distanceAll = (int) (distanceOneStep * numberStep);
		mDistanceNum.setNumber(distanceAll);
		
		// Calories come from the pedometer manager, given the step count and the activity.
		int calores = mPedometerManager.getCalories(numberStep, getActivity());
		mCalariesNum.setNumber(calores);
		
		// The ceiling is set again on every refresh; counts above 5000 exceed it.
		mStepBar.setMaxCount(5000.0f);
		mStepBar.setCurrentCount(numberStep);
    }
    
    /**
     * Runs a one-second animator from 0 to the step figure now shown, then starts the count-up
     * animation of each of the three number widgets. Exceptions, for example from an unbound
     * widget, are absorbed.
     */
    public void showFlash() {
    	try {
			// mStepNum must already hold today's count, so updateStepInfo has to run first;
			// otherwise the range ends at the old value.
			ValueAnimator va = ValueAnimator.ofInt(0, mStepNum.getNumber());
			va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

				public void onAnimationUpdate(ValueAnimator animation) {
					
				}
			});
			va.setDuration(1000);
			va.start();
			
			// Each switcher animates toward the number last given to setNumber in updateStepInfo.
			mStepNum.start();
			mCalariesNum.start();
			mDistanceNum.start();
		}
		catch(Exception ex) {
			
		}
	}
}

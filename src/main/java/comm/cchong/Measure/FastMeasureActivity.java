/*
 * Runs a fixed sequence of health checks in one screen. For each step it swaps a fragment into
 * R.id.fragment and moves a progress arc to match. initView resets the score and step counter and
 * shows the first check. From then on gotoStep picks each fragment, attaching a callback object
 * built with this activity, and the step-11 branch hands the collected result strings and score to
 * a summary fragment. saveData writes each measured value through DataWriter and keeps the built
 * record in the field for its kind key. hasCheckToday asks DataWriter whether a value of a kind is
 * already stored under today's day key.
 */
package comm.cchong.Measure;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.fennonex.cardioface.BloodPressureFragment;
import com.fennonex.cardioface.HeartRateFragment;
import com.fennonex.cardioface.OxygenFragment;
import com.fennonex.cardioface.WidgetHeartrateFaceFragment;
import com.fennonex.cardioface.camera.views.ArcView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCDoctorNetworkActivity40;
import comm.cchong.DataRecorder.item.RecordData;
import comm.cchong.Measure.listening.ListenMeasureFragment;
import comm.cchong.Measure.lungsbreathe.LungsBreatheFragment;
import comm.cchong.Measure.vision.VisionSemangFragment;
import comm.cchong.Measure.vision.VisionSeruoFragment;
import comm.cchong.Measure.vision.VisionValueFragment;
import comm.cchong.Measure.xinli.XinliYiyuzhengFragment;
import comm.cchong.Measure.xinli.XinliZibizhengFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FastMeasureActivity extends CCDoctorNetworkActivity40 {

	/**
	 * Coin count handed to the summary fragment at step 11; initView resets it to 0.
	 */
	int mScoreValue = 0;
	/**
	 * Index of the current step. gotoStep reads it for steps 0, 1 and 6 to 11 and for the arc
	 * angle, and initView resets it to 0.
	 */
	int mStep = 0;
	/**
	 * Last record built by saveData for each kind of check; each stays null until saveData runs
	 * with that kind's key.
	 */
	private RecordData mItmVisionValue = null;
	private RecordData mItmVisionSemang = null;
	private RecordData mItmVisionSeruo = null;
	private RecordData mItmListen = null;
	private RecordData mItmBloodPressure = null;
	private RecordData mItmHeartRate = null;
	private RecordData mItmOxygen = null;
	private RecordData mItmLungsBreathe = null;
	private RecordData mItmXinliKangya = null;
	private RecordData mItmXinliYiyu = null;
	private RecordData mItmXinliZibi = null;

	private View mCancelView;
	private View mCancelText;
	private Button mSkipView;
	private TextView mTitleView;
	TextView mScoreView;
	private ArcView mArcview;
	/**
	 * Returns today's date in yyyy-MM-dd form, the day key that hasCheckToday looks records up by.
	 */
	private String getCurrentDate() {
		Date day = new Date();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		return df.format(day);
	}

	/**
	 * Counts today as checked only when the record returned for today's key has a value that is
	 * neither null nor empty, since TextUtils.isEmpty treats both alike.
	 */
	final boolean hasCheckToday(String type) {
		DataWriter writer = DataWriter.getInstance(this);
		String sdt = getCurrentDate();
		RecordData data = writer.getTijianItemByDay(sdt, type);
		String ret = data.getValue();
		if (TextUtils.isEmpty(ret)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Persists one measured value under the kind key given in extra, tagged type:mobile;, and
	 * keeps a matching RecordData in memory.
	 */
	final void saveData(String data, String extra) {
		DataWriter writer = DataWriter.getInstance(this);
		// This record is filled with the value, source tag, current user and current time, but it
		// is never passed to the writer; the stored copy comes from writeDataWithExtra below.
		RecordData ret = new RecordData();

		ret.setValue(data);
		ret.setExtra("type:mobile;");
		ret.setUserName(BloodApp.getInstance().getCCUser().Username);
		ret.setAllDateInfo(Calendar.getInstance());

		DataWriter.writeDataWithExtra(FastMeasureActivity.this, extra, data, "type:mobile;");

		// Keys are compared exactly, so only these eleven spellings, including visonSeruo, select
		// a field. Any other key is still written but leaves every field unchanged.
		if ("visionValue".equals(extra)) {
			mItmVisionValue = ret;
		} else if ("visionSemang".equals(extra)) {
			mItmVisionSemang = ret;
		} else if ("visonSeruo".equals(extra)) {
			mItmVisionSeruo = ret;
		} else if ("listen".equals(extra)) {
			mItmListen = ret;
		} else if ("bloodPressure".equals(extra)) {
			mItmBloodPressure = ret;
		} else if ("heartRate".equals(extra)) {
			mItmHeartRate = ret;
		} else if ("lungsBreath".equals(extra)) {
			mItmLungsBreathe = ret;
		} else if ("oxygen".equals(extra)) {
			mItmOxygen = ret;
		} else if ("xinliKangya".equals(extra)) {
			mItmXinliKangya = ret;
		} else if ("xinliYiyu".equals(extra)) {
			mItmXinliYiyu = ret;
		} else if ("xinliZibi".equals(extra)) {
			mItmXinliZibi = ret;
		}
		// The toast shows after every call, whatever key was given.
		Toast.makeText(this, "测试结果已保存",
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * Summary fragment, assigned only when the step-11 branch runs.
	 */
	FastMeasureResultFragment fragmentResult = null;

	// Steps 2-5 are chosen by the argument, the others by the current mStep field
	public void gotoStep(int step) {
		// Each branch sets the title, builds that check's fragment, wires a callback created with
		// this activity, and replaces the container content with a slide animation. The branches
		// that call the fragment's result-display setter turn it off.
		if (step == 2) {
			mTitleView.setText("视力");
			VisionValueFragment fragment = new VisionValueFragment();
			fragment.setCb(new VisionValueCallback(this));
			fragment.setMbShowResult(false);
			FragmentTransaction transction = getSupportFragmentManager()
					.beginTransaction();
			transction.setCustomAnimations(
					R.anim.slide_fragment_horizontal_left_in,
					R.anim.slide_fragment_horizontal_right_out);
			transction.replace(R.id.fragment, fragment);
			transction.commit();
		} else if (step == 3) {
			mTitleView.setText("色盲");
			VisionSemangFragment fragment = new VisionSemangFragment();
			fragment.setCb(new VisionSemangCallback(this));
			FragmentTransaction transction = getSupportFragmentManager()
					.beginTransaction();
			transction.setCustomAnimations(
					R.anim.slide_fragment_horizontal_left_in,
					R.anim.slide_fragment_horizontal_right_out);
			transction.replace(R.id.fragment, fragment);
			transction.commit();
		} else if (step == 4) {
			mTitleView.setText("色弱");
			VisionSeruoFragment fragment = new VisionSeruoFragment();
			fragment.setCb(new VisionSeruoCallback(this));
			fragment.setMbShowResult(false);
			FragmentTransaction transction = getSupportFragmentManager()
					.beginTransaction();
			transction.setCustomAnimations(
					R.anim.slide_fragment_horizontal_left_in,
					R.anim.slide_fragment_horizontal_right_out);
			transction.replace(R.id.fragment, fragment);
			transction.commit();
		} else if (step == 5) {
			mTitleView.setText("听力");
			ListenMeasureFragment fragment = new ListenMeasureFragment();
			fragment.setCb(new ListenCallback(this));
			fragment.setMbShowResult(false);
			FragmentTransaction transction = getSupportFragmentManager()
					.beginTransaction();
			transction.setCustomAnimations(
					R.anim.slide_fragment_horizontal_left_in,
					R.anim.slide_fragment_horizontal_right_out);
			transction.replace(R.id.fragment, fragment);
			transction.commit();
		} else if (mStep == 0) {
			mTitleView.setText("血压");
			BloodPressureFragment fragment = new BloodPressureFragment();
			fragment.setCb(new BloodPressureCallback(this));
			fragment.setShowResult(false);
			FragmentTransaction transction = getSupportFragmentManager()
					.beginTransaction();
			transction.replace(R.id.fragment, fragment);
			transction.commit();
		} else if (mStep == 1) {
			mTitleView.setText("心率");
			HeartRateFragment fragment = new HeartRateFragment();
			fragment.setCb(new HeartRateCallback(this));
			fragment.setMbShowResult(false);
			FragmentTransaction transction = getSupportFragmentManager()
					.beginTransaction();
			transction.setCustomAnimations(
					R.anim.slide_fragment_horizontal_left_in,
					R.anim.slide_fragment_horizontal_right_out);
			transction.replace(R.id.fragment, fragment);
			transction.commit();
		} else if (mStep == 6) {
			mTitleView.setText("血氧");
			OxygenFragment fragment = new OxygenFragment();
			fragment.setCb(new OxygenCallback(this));
			fragment.setMbShowResult(false);
			FragmentTransaction transction = getSupportFragmentManager()
					.beginTransaction();
			transction.setCustomAnimations(
					R.anim.slide_fragment_horizontal_left_in,
					R.anim.slide_fragment_horizontal_right_out);
			transction.replace(R.id.fragment, fragment);
			transction.commit();
		} else if (mStep == 7) {
			mTitleView.setText("心理抗压");
			WidgetHeartrateFaceFragment fragment = new WidgetHeartrateFaceFragment();
			fragment.setCb(new StressCallback(this));
			fragment.setMbShowResult(false);
			FragmentTransaction transction = getSupportFragmentManager()
					.beginTransaction();
			transction.setCustomAnimations(
					R.anim.slide_fragment_horizontal_left_in,
					R.anim.slide_fragment_horizontal_right_out);
			transction.replace(R.id.fragment, fragment);
			transction.commit();
		} else if (mStep == 8) {
			mTitleView.setText("抑郁症");
			XinliYiyuzhengFragment fragment = new XinliYiyuzhengFragment();
			fragment.setCb(new DepressionCallback(this));
			fragment.setMbShowResult(false);
			FragmentTransaction transction = getSupportFragmentManager()
					.beginTransaction();
			transction.setCustomAnimations(
					R.anim.slide_fragment_horizontal_left_in,
					R.anim.slide_fragment_horizontal_right_out);
			transction.replace(R.id.fragment, fragment);
			transction.commit();
		} else if (mStep == 9) {
			mTitleView.setText("自闭症");
			XinliZibizhengFragment fragment = new XinliZibizhengFragment();
			fragment.setCb(new AutismCallback(this));
			fragment.setMbShowResult(false);
			FragmentTransaction transction = getSupportFragmentManager()
					.beginTransaction();
			transction.setCustomAnimations(
					R.anim.slide_fragment_horizontal_left_in,
					R.anim.slide_fragment_horizontal_right_out);
			transction.replace(R.id.fragment, fragment);
			transction.commit();
		} else if (mStep == 10) {
			mTitleView.setText("肺活量");
			LungsBreatheFragment fragment = new LungsBreatheFragment();
			fragment.setCb(new LungsBreatheCallback(this));
			fragment.setMbShowResult(false);
			FragmentTransaction transction = getSupportFragmentManager()
					.beginTransaction();
			transction.setCustomAnimations(
					R.anim.slide_fragment_horizontal_left_in,
					R.anim.slide_fragment_horizontal_right_out);
			transction.replace(R.id.fragment, fragment);
			transction.commit();
		} else if (mStep == 11) {
			mTitleView.setText("测试结果");
			mSkipView.setText("数据统计");
			mSkipView.setOnClickListener(new ResultStatsClickListener(this));
			fragmentResult = new FastMeasureResultFragment();
			fragmentResult.setVisonValueStr(mVisonValueStr);
			fragmentResult.setVisonSemangStr(mVisonSemangStr);
			fragmentResult.setVisonSeruoStr(mVisonSeruoStr);
			fragmentResult.setListenStr(mListenStr);
			fragmentResult.setBloodPressureStr(mBloodPressureStr);
			fragmentResult.setHeartRateStr(mHeartRateStr);
			fragmentResult.setLungsBreathStr(mLungsBreathStr);
			fragmentResult.setOxygenStr(mOxygenStr);
			fragmentResult.setXinliKangyaStr(mXinliKangyaStr);
			fragmentResult.setXinliYiyuStr(mXinliYiyuStr);
			fragmentResult.setXinliZibiStr(mXinliZibiStr);
			fragmentResult.setCoinNum(mScoreValue);
			FragmentTransaction transction = getSupportFragmentManager()
					.beginTransaction();
			transction.setCustomAnimations(
					R.anim.slide_fragment_horizontal_left_in,
					R.anim.slide_fragment_horizontal_right_out);
			transction.replace(R.id.fragment, fragmentResult);
			transction.commit();
		}
		// The arc always starts at -90, and its end follows mStep rather than the argument, using
		// integer math. For example, mStep 0 gives -89, mStep 5 gives 1800/11 = 163 and so 74, and
		// mStep 10 gives 3600/11 = 327 and so 238.
		mArcview.setDegreeFrom(-90);
		mArcview.setDegreeTo((mStep * 360 / 11) - 89);
		// At step 11 the formula would give 271, so the end is set to 270, exactly one full turn
		// from -90.
		if (mStep == 11) {
			mArcview.setDegreeTo(270);
		}
		// Redraws the arc so the new angles show at once.
		mArcview.invalidate();
	}

	/**
	 * Must run after setContentView, because every lookup here reads that layout. It starts the
	 * sequence at step 0 before attaching the click listeners.
	 */
	public void initView() {
		mCancelView = findViewById(R.id.cancel);
		mSkipView = (Button) findViewById(R.id.skip);
		mTitleView = (TextView) findViewById(R.id.action_title_2);
		mScoreView = (TextView) findViewById(R.id.score);
		mArcview = (ArcView) findViewById(R.id.arcview_setp);
		mCancelText = findViewById(R.id.action_title);

		mScoreValue = 0;
		mStep = 0;
		gotoStep(mStep);
		mCancelView.setOnClickListener(new CancelClickListener(this));
		mCancelText.setOnClickListener(new TitleClickListener(this));
		mSkipView.setOnClickListener(new SkipClickListener(this));
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		// The layout is set before initView because all of initView's findViewById calls and its
		// first fragment transaction depend on it.
		super.onContinueCreate(savedInstanceState);
		setContentView(R.layout.activity_fast_measure);

		initView();
	}

	/**
	 * Result text for each check, read only when step 11 builds the summary. These start empty, so
	 * a check whose string was never set passes an empty string.
	 */
	String mVisonValueStr = "";
	String mVisonSemangStr = "";
	String mVisonSeruoStr = "";

	String mListenStr = "";

	String mBloodPressureStr = "";
	String mHeartRateStr = "";
	String mLungsBreathStr = "";
	private String mCardiogramStr = "";
	String mOxygenStr = "";

	String mXinliKangyaStr = "";
	String mXinliYiyuStr = "";
	String mXinliZibiStr = "";
}

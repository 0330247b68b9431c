/*
 * Shows a scrollable stack of history line charts for one or more measurement types, each passed
 * in as a string key in the "type" intent extra, over a date range chosen by four range buttons.
 * onResume and every range change call reloadData. reloadData clears the container, shows the
 * loading view, locks the buttons, then posts addCharts. addCharts walks a fixed sequence of type
 * checks, builds a header card and chart for each key present, and may append a record list. When
 * exactly one type is shown, addCharts also sets up the action-bar buttons that start a
 * measurement, open a data-entry dialog or switch to a bar-style chart. The static open and get
 * methods at the bottom build the type lists and extras this screen reads back through its
 * IntentArgs fields.
 */
package comm.cchong.DataRecorder.MPChart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.c.l;
import com.github.mikephil.charting.charts.LineChart;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.View.swipelistview.SwipeListView;
import comm.cchong.DataRecorder.ct;
import comm.cchong.DataRecorder.m;
import comm.cchong.DataRecorder.n;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.Measure.BodyWaveActivity;
import comm.cchong.Measure.bloodpressure.BloodPressureDirectMeasureActivity;
import comm.cchong.Measure.breatheRate.BreathRateDirectMeasureActivity;
import comm.cchong.Measure.heartrate.HeartRateDirectMeasureActivity;
import comm.cchong.Measure.listening.ListenDirectMeasureActivity;
import comm.cchong.Measure.lungsbreathe.LungsBreathDirectMeasureActivity;
import comm.cchong.Measure.oxygen.OxygenDirectMeasureActivity;
import comm.cchong.Measure.vision.VisionColorGameActivity;
import comm.cchong.Measure.vision.VisionSemangActivity;
import comm.cchong.Measure.vision.VisionSeruoActivity;
import comm.cchong.Measure.vision.VisionValueActivity;
import comm.cchong.Measure.xinli.XinliYiyuDirectMeasureActivity;
import comm.cchong.Measure.xinli.XinliZibiDirectMeasureActivity;
import comm.cchong.PersonCenter.Account.BmiCalActivity;

import view.Y5SwipeListview.BaseAdapterMenuListener;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The layout must contain the range buttons, the measure and input views, the loading view and the
 * fragment_ehr_datacards_container group that addCharts fills; every ViewBinding id below is
 * looked up in it.
 */
@ContentView(id = R.layout.activity_data_grap)
public class HistoryGrapActivity extends CCSupportNetworkActivity {
	/**
	 * The four range buttons share one scheme: restoreBtns disables and highlights only the button
	 * for mMode, so the current range cannot be picked again while the others stay clickable.
	 */
	@ViewBinding(id = R.id.btn_day)
	protected TextView mBtnDay;
	@ViewBinding(id = R.id.btn_week)
	protected TextView mBtnWeek;
	@ViewBinding(id = R.id.btn_month)
	protected TextView mBtnMonth;
	@ViewBinding(id = R.id.btn_year)
	protected TextView mBtnYear;
	/**
	 * mMeasure and mInput are hidden or shown by addCharts only when a single type is listed; with
	 * several types their visibility is left as the layout sets it.
	 */
	@ViewBinding(id = R.id.measure)
	protected TextView mMeasure;
	@ViewBinding(id = R.id.input)
	protected TextView mInput;

	/**
	 * Shown by reloadData before the delayed chart build and hidden again once addCharts returns.
	 */
	@ViewBinding(id = R.id.loading)
	protected View mLoading;

	/**
	 * Range codes compared against mMode; getBeginDateByMode turns each into a start date, and any
	 * other value is treated like DAY_MODE.
	 */
	final private int DAY_MODE = 1;
	final private int WEEK_MODE = 2;
	final private int MONTH_MODE = 3;
	final private int YEAR_MODE = 4;

	/**
	 * Starts at MONTH_MODE, so the first load from onResume covers the last month until the user
	 * picks another range.
	 */
	int mMode = MONTH_MODE;

	/**
	 * Type keys read from the "type" extra; every method below decides what to draw and which
	 * buttons to show with contains and size checks on this list. Its order does not affect the
	 * order of the charts, which follows the fixed sequence in addCharts.
	 */
	@IntentArgs(key = "type")
	private ArrayList<String> mTypeList = new ArrayList<String>();

	/**
	 * Read from the "d5" extra; when empty, onContinueCreate falls back to the cc_trend string as
	 * the title.
	 */
	@IntentArgs(key = "d5")
	private String mTitle = "";

	/**
	 * Read from the "showList" extra; initDataList adds a record list under a chart only when this
	 * is true. The single-type openers set it, the plan openers leave it out.
	 */
	@IntentArgs(key = "showList")
	private boolean mShowList = false; // EnableListView

	/**
	 * Sets the title and attaches the range button listeners; it draws nothing itself, because the
	 * first reloadData comes from onResume, which runs after this.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		// An empty or null title extra means no caller-supplied title, so the shared trend string
		// is used.
		if (TextUtils.isEmpty(mTitle)) {
			setTitle(getString(R.string.cc_trend));
		} else {
			setTitle(mTitle);
		}

		// Each range listener reloads only when the range really changes, so tapping the active
		// range does not rebuild every chart.
		mBtnDay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (mMode != DAY_MODE) {
					mMode = DAY_MODE;
					reloadData();
				}
			}
		});

		mBtnWeek.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mMode != WEEK_MODE) {
					mMode = WEEK_MODE;
					reloadData();
				}
			}
		});

		mBtnMonth.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mMode != MONTH_MODE) {
					mMode = MONTH_MODE;
					reloadData();
				}
			}
		});

		mBtnYear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mMode != YEAR_MODE) {
					mMode = YEAR_MODE;
					reloadData();
				}
			}
		});
	}

	/**
	 * Builds the start date for data queries by moving a Calendar at the current time back by the
	 * range's span. The result is year, month and day joined with hyphens, in that order.
	 */
	private String getBeginDateByMode(int mode) {
		Calendar calendar = Calendar.getInstance();

		// WEEK_MODE steps back seven days, MONTH_MODE one calendar month and YEAR_MODE one year,
		// while DAY_MODE keeps today as the start. Calendar.add clamps the day of month, so
		// stepping back one month from day 31 into a 30-day month lands on day 30.
		if (mode == WEEK_MODE) {
			calendar.add(Calendar.DATE, -7);
		} else if (mode == MONTH_MODE) {
			calendar.add(Calendar.MONTH, -1);
		} else if (mode == YEAR_MODE) {
			calendar.add(Calendar.YEAR, -1);
		}

		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from zero, so one is added to get the month number people expect.
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DATE);

		// Month and day go through ct.LeftPad_Tow_Zero before joining; every query in addCharts,
		// initHeaderData and initDataList receives this same string.
		return year + "-" + ct.LeftPad_Tow_Zero(month) + "-" + ct.LeftPad_Tow_Zero(day);
	}

	/**
	 * Passed to each DataRecordAdapter that initDataList builds: swipe is enabled at every
	 * position in all three checks, no front view is given for clicks, and onDownOrUpItem always
	 * returns 0.
	 */
	private BaseAdapterMenuListener mAdapterMenuListener = new BaseAdapterMenuListener() {

		@Override
		public View getFrontViewToClick(int position) {
			return null;
		}

		@Override
		public boolean getSwipeEnableByPosition(int position) {
			return true;
		}

		@Override
		public boolean getSwipeEnableByPositionForelink(int position) {
			return true;
		}

		@Override
		public boolean getSwipeEnableByPositionToxin(int position) {
			return true;
		}

		@Override
		public int onDownOrUpItem(int position, View convertView) {
			return 0;
		}
	};

	/**
	 * Clears every card from the container first, so repeated calls from onResume or a range
	 * change never stack duplicate charts. The container, the loading view and the buttons must
	 * all exist before the first call.
	 */
	final void reloadData() {
		((ViewGroup) findViewById(R.id.fragment_ehr_datacards_container)).removeAllViews();
		// Buttons stay disabled until the posted task finishes, so a second range change cannot
		// start while a rebuild is still pending.
		mLoading.setVisibility(View.VISIBLE);
		disableBtns();

		// build the charts shortly after, so the loading view gets shown first
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// The task runs later on the main thread; if the activity is finishing by then, it
				// skips building views and leaves the loading view and buttons as they are.
				if (!isFinishing()) {
					addCharts();

					// Hidden only after addCharts returns, so the loading view stays up for the
					// whole synchronous build.
					mLoading.setVisibility(View.GONE);
					// Re-enables the buttons and marks the one matching mMode, then
					// invalidateOptionsMenu asks the system to rebuild the options menu.
					restoreBtns();
					invalidateOptionsMenu();
				}
			}

		}, 10L);
	}

	/**
	 * Builds one card per recognised type key in a fixed order. A card is the inflated curve
	 * header, a LineChart sized by initChart and, when mShowList is set, a record list added after
	 * it. Measurement types get summary figures from initHeaderData and series from
	 * generateDataLine, while the training types use generateExeLine. A type key not tested here
	 * draws nothing, and an empty list leaves the container blank.
	 */
	final void addCharts() {
		// Pixel size of the bkg_stroke dimension; every limit object below gets it as a width and
		// as multiples of it for its dash pattern.
		int strokeWidht = getResources().getDimensionPixelSize(R.dimen.bkg_stroke);
		ViewGroup graphHolder = (ViewGroup) findViewById(R.id.fragment_ehr_datacards_container);
		// Computed once so every chart, header and list in this pass uses the same start date.
		String beginDate = getBeginDateByMode(mMode);

		// The blood-pressure card passes separate high and low series labels to generateDataLine
		// and adds two limit objects to the left axis.
		if (mTypeList.contains("bloodPressure")) {

			LinearLayout chartHeader = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_header, null);

			// The icon, title and click-through to the single-type screen only show on multi-type
			// screens, where each card needs its own heading. On a single-type screen the activity
			// title already names the data.
			if (mTypeList.size() > 1) {
				((ImageView) chartHeader.findViewById(R.id.header_icon)).setImageResource(R.drawable.bloodpressure);
				((TextView) chartHeader.findViewById(R.id.header_title)).setText(getResources().getString(
						R.string.cc_data_bloodpress));
				chartHeader.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						openHistoryGrapActivity_BloodPressure(HistoryGrapActivity.this);
					}
				});

			} else {
				// With one type the header_header part is hidden, but the summary figures and the
				// chart still go into the same card.
				chartHeader.findViewById(R.id.header_header).setVisibility(View.GONE);
			}

			// Fills the card's current, average, max and min texts for this type and range, or
			// hides that row when no result comes back.
			initHeaderData(chartHeader, "bloodPressure", beginDate);

			LineChart bpChart = new LineChart(this);
			initChart(bpChart, true);
			// Arguments are the type key, the series label, then the high and low labels, and the
			// begin date; the returned object becomes the chart's data just below.
			com.github.mikephil.charting.d.p dataLine = m.getInstance(this).generateDataLine(this, "bloodPressure",
					getResources().getString(R.string.cc_data_bloodpress),
					getResources().getString(R.string.cc_data_bloodpress_high),
					getResources().getString(R.string.cc_data_bloodpress_low), beginDate);
			bpChart.setData(dataLine);

			l leftAxis = bpChart.getAxisLeft();

			// Limit object at 140 with an empty label; the calls below give it strokeWidht as a
			// width, a pattern of three strokes on, three off and 0 phase, the joined high and
			// cordon strings, and white. With strokeWidht 2 the pattern call gets 6, 6 and 0.
			com.github.mikephil.charting.c.g limitUpper = new com.github.mikephil.charting.c.g(140.f, "");
			limitUpper.a((float) strokeWidht);
			limitUpper.a(strokeWidht * 3, strokeWidht * 3, 0.0f);
			limitUpper.a(getResources().getString(R.string.cc_high) + "-"
					+ getResources().getString(R.string.cc_cordon));
			limitUpper.b(Color.WHITE);

			// Same setup at 90 with the low and cordon strings, so the two objects differ only in
			// value and label.
			com.github.mikephil.charting.c.g limitLower = new com.github.mikephil.charting.c.g(90.f, "");
			limitLower.a((float) strokeWidht);
			limitLower.a(strokeWidht * 3, strokeWidht * 3, 0.0f);
			limitLower.a(getResources().getString(R.string.cc_low) + "-"
					+ getResources().getString(R.string.cc_cordon));
			limitLower.b(Color.WHITE);

			// Only the left axis receives the limit objects; the right axis gets the same range
			// values and colours but no limits.
			leftAxis.a(limitUpper);
			leftAxis.a(limitLower);
			// Both axes get the data's i() minus 5 and j() plus 5, so, for example, i() at 70 and
			// j() at 130 pass 65 and 135. The same pair goes to the right axis so the two sides
			// match.
			leftAxis.f(dataLine.i() - 5);
			leftAxis.g(dataLine.j() + 5);
			leftAxis.i(false);
			leftAxis.a(Color.WHITE);
			leftAxis.c(Color.WHITE);

			l rightAxis = bpChart.getAxisRight();
			rightAxis.f(dataLine.i() - 5);
			rightAxis.g(dataLine.j() + 5);
			rightAxis.i(false);
			rightAxis.a(Color.WHITE);
			rightAxis.c(Color.WHITE);

			// The chart is added into the header card before the card joins the container, so the
			// chart sits under the card's own text rows.
			chartHeader.addView(bpChart);

			initHeaderBottom(chartHeader);

			// The card is added before initDataList, so the record list always appears directly
			// below its chart and above the next type's card.
			graphHolder.addView(chartHeader);
			initDataList(graphHolder, "bloodPressure", beginDate);
		}

		// The glucose card passes the glucose label twice and an empty string as the third label,
		// as each single-series type below does.
		if (mTypeList.contains("glucose")) {

			LinearLayout chartHeader = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_header, null);

			if (mTypeList.size() > 1) {
				((ImageView) chartHeader.findViewById(R.id.header_icon)).setImageResource(R.drawable.xueyeniand);
				((TextView) chartHeader.findViewById(R.id.header_title)).setText(getResources().getString(
						R.string.cc_data_xuezhi));
				chartHeader.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						openHistoryGrapActivity_Glucose(HistoryGrapActivity.this);
					}
				});

			} else {
				chartHeader.findViewById(R.id.header_header).setVisibility(View.GONE);
			}

			initHeaderData(chartHeader, "glucose", beginDate);

			LineChart glucoseChart = new LineChart(this);
			initChart(glucoseChart, true);
			com.github.mikephil.charting.d.p dataLine = m.getInstance(this).generateDataLine(this, "glucose",
					getResources().getString(R.string.cc_data_glucose),
					getResources().getString(R.string.cc_data_glucose), "", beginDate);
			glucoseChart.setData(dataLine);

			l leftAxis = glucoseChart.getAxisLeft();
			// Glucose axes use a 0.2 margin instead of 5: i() at 4.8 and j() at 6.0 pass 4.6 and
			// 6.2.
			leftAxis.f(dataLine.i() - 0.2f);
			leftAxis.g(dataLine.j() + 0.2f);
			leftAxis.i(false);
			leftAxis.a(Color.WHITE);
			leftAxis.c(Color.WHITE);

			l rightAxis = glucoseChart.getAxisRight();
			rightAxis.f(dataLine.i() - 0.2f);
			rightAxis.g(dataLine.j() + 0.2f);
			rightAxis.i(false);
			rightAxis.a(Color.WHITE);
			rightAxis.c(Color.WHITE);

			chartHeader.addView(glucoseChart);

			initHeaderBottom(chartHeader);

			graphHolder.addView(chartHeader);

			initDataList(graphHolder, "glucose", beginDate);
		}

		// The BMI card follows the glucose pattern but adds two limit objects to the left axis.
		if (mTypeList.contains("bmi")) {

			LinearLayout chartHeader = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_header, null);

			if (mTypeList.size() > 1) {
				((ImageView) chartHeader.findViewById(R.id.header_icon)).setImageResource(R.drawable.tizhizhshu);
				((TextView) chartHeader.findViewById(R.id.header_title)).setText(getResources().getString(
						R.string.cc_data_bmi));
				chartHeader.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						openHistoryGrapActivity_Bmi(HistoryGrapActivity.this);
					}
				});

			} else {
				chartHeader.findViewById(R.id.header_header).setVisibility(View.GONE);
			}

			initHeaderData(chartHeader, "bmi", beginDate);

			LineChart bmiChart = new LineChart(this);
			initChart(bmiChart, true);
			com.github.mikephil.charting.d.p dataLine = m.getInstance(this).generateDataLine(this, "bmi",
					getResources().getString(R.string.cc_data_bmi), getResources().getString(R.string.cc_data_bmi), "",
					beginDate);
			bmiChart.setData(dataLine);

			l leftAxis = bmiChart.getAxisLeft();

			// Limit values are 24 and 18.5, each labelled with the high or low cordon string. The
			// dash pattern uses two strokes on and two off, not the three used for blood pressure.
			com.github.mikephil.charting.c.g limitUpper = new com.github.mikephil.charting.c.g(24f, "");
			limitUpper.a((float) strokeWidht);
			limitUpper.a(strokeWidht * 2, strokeWidht * 2, 0.0f);
			limitUpper.a(getResources().getString(R.string.cc_high) + "-"
					+ getResources().getString(R.string.cc_cordon));
			limitUpper.b(Color.WHITE);

			com.github.mikephil.charting.c.g limitLower = new com.github.mikephil.charting.c.g(18.5f, "");
			limitLower.a((float) strokeWidht);
			limitLower.a(strokeWidht * 2, strokeWidht * 2, 0.0f);
			limitLower.a(getResources().getString(R.string.cc_low) + "-"
					+ getResources().getString(R.string.cc_cordon));
			limitLower.b(Color.WHITE);

			leftAxis.a(limitUpper);
			leftAxis.a(limitLower);
			// With i() at 20.1 and j() at 23.4 the axes get 19.9 and 23.6.
			leftAxis.f(dataLine.i() - 0.2f);
			leftAxis.g(dataLine.j() + 0.2f);
			leftAxis.i(false);
			leftAxis.a(Color.WHITE);
			leftAxis.c(Color.WHITE);

			l rightAxis = bmiChart.getAxisRight();
			rightAxis.f(dataLine.i() - 0.2f);
			rightAxis.g(dataLine.j() + 0.2f);
			rightAxis.i(false);
			rightAxis.a(Color.WHITE);
			rightAxis.c(Color.WHITE);

			chartHeader.addView(bmiChart);

			initHeaderBottom(chartHeader);

			graphHolder.addView(chartHeader);

			initDataList(graphHolder, "bmi", beginDate);
		}

		// The temperature card has limit objects at 37.2 and 36.3 with high and low cordon labels,
		// a two-stroke dash and a 0.2 margin on both axes.
		if (mTypeList.contains("temperature")) {

			LinearLayout chartHeader = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_header, null);

			if (mTypeList.size() > 1) {
				((ImageView) chartHeader.findViewById(R.id.header_icon)).setImageResource(R.drawable.tiwen);
				((TextView) chartHeader.findViewById(R.id.header_title)).setText(getResources().getString(
						R.string.cc_data_temperature));
				chartHeader.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						openHistoryGrapActivity_Temperature(HistoryGrapActivity.this);
					}
				});

			} else {
				chartHeader.findViewById(R.id.header_header).setVisibility(View.GONE);
			}

			initHeaderData(chartHeader, "temperature", beginDate);

			LineChart chart = new LineChart(this);
			initChart(chart, true);
			com.github.mikephil.charting.d.p dataLine = m.getInstance(this).generateDataLine(this, "temperature",
					getResources().getString(R.string.cc_data_temperature),
					getResources().getString(R.string.cc_data_temperature), "", beginDate);
			chart.setData(dataLine);

			l leftAxis = chart.getAxisLeft();

			com.github.mikephil.charting.c.g limitUpper = new com.github.mikephil.charting.c.g(37.2f, "");
			limitUpper.a((float) strokeWidht);
			limitUpper.a(strokeWidht * 2, strokeWidht * 2, 0.0f);
			limitUpper.a(getResources().getString(R.string.cc_high) + "-"
					+ getResources().getString(R.string.cc_cordon));
			limitUpper.b(Color.WHITE);

			com.github.mikephil.charting.c.g lowerLimit = new com.github.mikephil.charting.c.g(36.3f, "");
			lowerLimit.a((float) strokeWidht);
			lowerLimit.a(strokeWidht * 2, strokeWidht * 2, 0.0f);
			lowerLimit.a(getResources().getString(R.string.cc_low) + "-"
					+ getResources().getString(R.string.cc_cordon));
			lowerLimit.b(Color.WHITE);

			leftAxis.a(limitUpper);
			leftAxis.a(lowerLimit);
			leftAxis.f(dataLine.i() - 0.2f);
			leftAxis.g(dataLine.j() + 0.2f);
			leftAxis.i(false);
			leftAxis.a(Color.WHITE);
			leftAxis.c(Color.WHITE);

			l rightAxis = chart.getAxisRight();
			rightAxis.f(dataLine.i() - 0.2f);
			rightAxis.g(dataLine.j() + 0.2f);
			rightAxis.i(false);
			rightAxis.a(Color.WHITE);
			rightAxis.c(Color.WHITE);

			chartHeader.addView(chart);

			initHeaderBottom(chartHeader);

			graphHolder.addView(chartHeader);

			initDataList(graphHolder, "temperature", beginDate);
		}

		// The heart-rate card has limit objects at 95 and 55 with a three-stroke dash, and axes
		// get the margin of 5.
		if (mTypeList.contains("heartRate")) {

			LinearLayout chartHeader = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_header, null);
			if (mTypeList.size() > 1) {
				((ImageView) chartHeader.findViewById(R.id.header_icon)).setImageResource(R.drawable.heartrate);
				((TextView) chartHeader.findViewById(R.id.header_title)).setText(getResources().getString(
						R.string.cc_data_heartrate));
				chartHeader.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						openHistoryGrapActivity_HeartRate(HistoryGrapActivity.this);
					}
				});

			} else {
				chartHeader.findViewById(R.id.header_header).setVisibility(View.GONE);
			}

			initHeaderData(chartHeader, "heartRate", beginDate);

			LineChart heartRateChart = new LineChart(this);
			initChart(heartRateChart, true);
			com.github.mikephil.charting.d.p dataLine = m.getInstance(this).generateDataLine(this, "heartRate",
					getResources().getString(R.string.cc_data_heartrate),
					getResources().getString(R.string.cc_data_heartrate), "", beginDate);
			heartRateChart.setData(dataLine);

			l leftAxis = heartRateChart.getAxisLeft();

			com.github.mikephil.charting.c.g limitUpper = new com.github.mikephil.charting.c.g(95.f, "");
			limitUpper.a((float) strokeWidht);
			limitUpper.a(strokeWidht * 3, strokeWidht * 3, 0.0f);
			limitUpper.a(getResources().getString(R.string.cc_high) + "-"
					+ getResources().getString(R.string.cc_cordon));
			limitUpper.b(Color.WHITE);

			com.github.mikephil.charting.c.g lowerLimit = new com.github.mikephil.charting.c.g(55.f, "");
			lowerLimit.a((float) strokeWidht);
			lowerLimit.a(strokeWidht * 3, strokeWidht * 3, 0.0f);
			lowerLimit.a(getResources().getString(R.string.cc_low) + "-"
					+ getResources().getString(R.string.cc_cordon));
			lowerLimit.b(Color.WHITE);

			leftAxis.a(limitUpper);
			leftAxis.a(lowerLimit);
			leftAxis.f(dataLine.i() - 5);
			leftAxis.g(dataLine.j() + 5);
			leftAxis.i(false);
			leftAxis.a(Color.WHITE);
			leftAxis.c(Color.WHITE);

			l rightAxis = heartRateChart.getAxisRight();
			rightAxis.f(dataLine.i() - 5);
			rightAxis.g(dataLine.j() + 5);
			rightAxis.i(false);
			rightAxis.a(Color.WHITE);
			rightAxis.c(Color.WHITE);

			chartHeader.addView(heartRateChart);

			initHeaderBottom(chartHeader);

			graphHolder.addView(chartHeader);
			initDataList(graphHolder, "heartRate", beginDate);
		}

		// The vision value card adds limit objects at 1.5 and 0.8 with no text label set, and uses
		// the 0.2 margin.
		if (mTypeList.contains("visionValue")) {

			LinearLayout chartHeader = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_header, null);
			if (mTypeList.size() > 1) {
				((ImageView) chartHeader.findViewById(R.id.header_icon)).setImageResource(R.drawable.shilizhi);
				((TextView) chartHeader.findViewById(R.id.header_title)).setText(getResources().getString(
						R.string.cc_data_vision_value));
				chartHeader.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						openHistoryGrapActivity_VisionValue(HistoryGrapActivity.this);
					}
				});

			} else {
				chartHeader.findViewById(R.id.header_header).setVisibility(View.GONE);
			}

			initHeaderData(chartHeader, "visionValue", beginDate);

			LineChart visionValueChart = new LineChart(this);
			initChart(visionValueChart, true);
			com.github.mikephil.charting.d.p dataLine = m.getInstance(this).generateDataLine(this, "visionValue",
					getResources().getString(R.string.cc_data_vision_value),
					getResources().getString(R.string.cc_data_vision_value), "", beginDate);
			visionValueChart.setData(dataLine);

			l leftAxis = visionValueChart.getAxisLeft();

			com.github.mikephil.charting.c.g limitUpper = new com.github.mikephil.charting.c.g(1.5f, "");
			limitUpper.a((float) strokeWidht);
			limitUpper.a(strokeWidht * 3, strokeWidht * 3, 0.0f);
			limitUpper.b(Color.WHITE);

			com.github.mikephil.charting.c.g lowerLimit = new com.github.mikephil.charting.c.g(0.8f, "");
			lowerLimit.a((float) strokeWidht);
			lowerLimit.a(strokeWidht * 3, strokeWidht * 3, 0.0f);
			lowerLimit.b(Color.WHITE);

			leftAxis.a(limitUpper);
			leftAxis.a(lowerLimit);
			leftAxis.f(dataLine.i() - 0.2f);
			leftAxis.g(dataLine.j() + 0.2f);
			leftAxis.i(false);
			leftAxis.a(Color.WHITE);
			leftAxis.c(Color.WHITE);

			l rightAxis = visionValueChart.getAxisRight();
			rightAxis.f(dataLine.i() - 0.2f);
			rightAxis.g(dataLine.j() + 0.2f);
			rightAxis.i(false);
			rightAxis.a(Color.WHITE);
			rightAxis.c(Color.WHITE);

			chartHeader.addView(visionValueChart);

			initHeaderBottom(chartHeader);

			graphHolder.addView(chartHeader);
			initDataList(graphHolder, "visionValue", beginDate);
		}

		// visionSemang, visonSeruo, visonColorGame, xinliYiyu and xinliZibi get no limit objects
		// or margins. initBooleanChartAxis_Data passes their axes the normal and abnormal strings
		// instead.
		if (mTypeList.contains("visionSemang")) {

			LinearLayout chartHeader = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_header, null);
			if (mTypeList.size() > 1) {
				((ImageView) chartHeader.findViewById(R.id.header_icon)).setImageResource(R.drawable.semang);
				((TextView) chartHeader.findViewById(R.id.header_title)).setText(getResources().getString(
						R.string.cc_data_vision_semang));
				chartHeader.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						openHistoryGrapActivity_VisionSemang(HistoryGrapActivity.this);
					}
				});

			} else {
				chartHeader.findViewById(R.id.header_header).setVisibility(View.GONE);
			}

			initHeaderData(chartHeader, "visionSemang", beginDate);

			LineChart visionSemangChart = new LineChart(this);
			initChart(visionSemangChart, true);
			com.github.mikephil.charting.d.p dataLine = m.getInstance(this).generateDataLine(this, "visionSemang",
					getResources().getString(R.string.cc_data_vision_semang),
					getResources().getString(R.string.cc_data_vision_semang), "", beginDate);
			visionSemangChart.setData(dataLine);

			// Replaces the numeric axis setup with the two-string setup on both axes; see
			// initBooleanChartAxis_Data.
			initBooleanChartAxis_Data(visionSemangChart);

			chartHeader.addView(visionSemangChart);

			initHeaderBottom(chartHeader);

			graphHolder.addView(chartHeader);
			initDataList(graphHolder, "visionSemang", beginDate);
		}

		// The key is spelled "visonSeruo" here and everywhere else in this file; any new caller
		// must use that exact spelling or no card appears.
		if (mTypeList.contains("visonSeruo")) {

			LinearLayout chartHeader = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_header, null);
			if (mTypeList.size() > 1) {
				((ImageView) chartHeader.findViewById(R.id.header_icon)).setImageResource(R.drawable.seruo);
				((TextView) chartHeader.findViewById(R.id.header_title)).setText(getResources().getString(
						R.string.cc_data_vision_seruo));
				chartHeader.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						openHistoryGrapActivity_VisionSeruo(HistoryGrapActivity.this);
					}
				});

			} else {
				chartHeader.findViewById(R.id.header_header).setVisibility(View.GONE);
			}

			initHeaderData(chartHeader, "visonSeruo", beginDate);

			LineChart visionSeruoChart = new LineChart(this);
			initChart(visionSeruoChart, true);
			com.github.mikephil.charting.d.p dataLine = m.getInstance(this).generateDataLine(this, "visonSeruo",
					getResources().getString(R.string.cc_data_vision_seruo),
					getResources().getString(R.string.cc_data_vision_seruo), "", beginDate);
			visionSeruoChart.setData(dataLine);

			initBooleanChartAxis_Data(visionSeruoChart);

			chartHeader.addView(visionSeruoChart);

			initHeaderBottom(chartHeader);

			graphHolder.addView(chartHeader);
			initDataList(graphHolder, "visonSeruo", beginDate);
		}

		// The colour-game card reuses the vision value icon and the vision tab string for its
		// title and series label.
		if (mTypeList.contains("visonColorGame")) {

			LinearLayout chartHeader = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_header, null);
			if (mTypeList.size() > 1) {
				((ImageView) chartHeader.findViewById(R.id.header_icon)).setImageResource(R.drawable.shilizhi);
				((TextView) chartHeader.findViewById(R.id.header_title)).setText(getResources().getString(
						R.string.cc_measure_vision_tab_5));
				chartHeader.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						openHistoryGrapActivity_ColorGame(HistoryGrapActivity.this);
					}
				});

			} else {
				chartHeader.findViewById(R.id.header_header).setVisibility(View.GONE);
			}

			initHeaderData(chartHeader, "visonColorGame", beginDate);

			LineChart visionSeruoChart = new LineChart(this);
			initChart(visionSeruoChart, true);
			com.github.mikephil.charting.d.p dataLine = m.getInstance(this).generateDataLine(this, "visonColorGame",
					getResources().getString(R.string.cc_measure_vision_tab_5),
					getResources().getString(R.string.cc_measure_vision_tab_5), "", beginDate);
			visionSeruoChart.setData(dataLine);

			initBooleanChartAxis_Data(visionSeruoChart);

			chartHeader.addView(visionSeruoChart);

			initHeaderBottom(chartHeader);

			graphHolder.addView(chartHeader);
			initDataList(graphHolder, "visonColorGame", beginDate);
		}

		// The hearing card passes cc_low and cc_high as its third and fourth labels, the reverse
		// of the blood-pressure order.
		if (mTypeList.contains("listen")) {

			LinearLayout chartHeader = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_header, null);
			if (mTypeList.size() > 1) {
				((ImageView) chartHeader.findViewById(R.id.header_icon)).setImageResource(R.drawable.hearing);
				((TextView) chartHeader.findViewById(R.id.header_title)).setText(getResources().getString(
						R.string.cc_data_listen));
				chartHeader.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						openHistoryGrapActivity_Listen(HistoryGrapActivity.this);
					}
				});

			} else {
				chartHeader.findViewById(R.id.header_header).setVisibility(View.GONE);
			}

			initHeaderData(chartHeader, "listen", beginDate);

			LineChart listenChart = new LineChart(this);
			initChart(listenChart, true);
			com.github.mikephil.charting.d.p dataLine = m.getInstance(this).generateDataLine(this, "listen",
					getResources().getString(R.string.cc_data_listen),
					getResources().getString(R.string.cc_low),
					getResources().getString(R.string.cc_high), beginDate);
			listenChart.setData(dataLine);

			l leftAxis = listenChart.getAxisLeft();
			// Hearing values use the widest margin, 100: i() at 250 and j() at 8000 pass 150 and
			// 8100.
			leftAxis.f(dataLine.i() - 100);
			leftAxis.g(dataLine.j() + 100);
			leftAxis.i(false);
			leftAxis.a(Color.WHITE);
			leftAxis.c(Color.WHITE);

			l rightAxis = listenChart.getAxisRight();
			rightAxis.f(dataLine.i() - 100);
			rightAxis.g(dataLine.j() + 100);
			rightAxis.i(false);
			rightAxis.a(Color.WHITE);
			rightAxis.c(Color.WHITE);

			chartHeader.addView(listenChart);

			initHeaderBottom(chartHeader);

			graphHolder.addView(chartHeader);
			initDataList(graphHolder, "listen", beginDate);
		}

		// The breathing rate card has no limit objects and uses the margin of 5 on both axes.
		if (mTypeList.contains("breathRate")) {
			LinearLayout chartHeader = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_header, null);
			if (mTypeList.size() > 1) {
				((ImageView) chartHeader.findViewById(R.id.header_icon)).setImageResource(R.drawable.fvc);
				((TextView) chartHeader.findViewById(R.id.header_title)).setText(getResources().getString(
						R.string.cc_data_breathrate));
				chartHeader.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						openHistoryGrapActivity_BreathRate(HistoryGrapActivity.this);
					}
				});

			} else {
				chartHeader.findViewById(R.id.header_header).setVisibility(View.GONE);
			}

			initHeaderData(chartHeader, "breathRate", beginDate);

			LineChart breathRateChart = new LineChart(this);
			initChart(breathRateChart, true);
			com.github.mikephil.charting.d.p dataLine = m.getInstance(this).generateDataLine(this, "breathRate",
					getResources().getString(R.string.cc_data_breathrate),
					getResources().getString(R.string.cc_data_breathrate), "", beginDate);
			breathRateChart.setData(dataLine);

			l leftAxis = breathRateChart.getAxisLeft();
			leftAxis.f(dataLine.i() - 5);
			leftAxis.g(dataLine.j() + 5);
			leftAxis.i(false);
			leftAxis.a(Color.WHITE);
			leftAxis.c(Color.WHITE);

			l rightAxis = breathRateChart.getAxisRight();
			rightAxis.f(dataLine.i() - 5);
			rightAxis.g(dataLine.j() + 5);
			rightAxis.i(false);
			rightAxis.a(Color.WHITE);
			rightAxis.c(Color.WHITE);

			chartHeader.addView(breathRateChart);

			initHeaderBottom(chartHeader);

			graphHolder.addView(chartHeader);
			initDataList(graphHolder, "breathRate", beginDate);
		}

		// The lung card also uses the 100 margin, the same as the hearing card.
		if (mTypeList.contains("lungsBreath")) {

			LinearLayout chartHeader = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_header, null);
			if (mTypeList.size() > 1) {
				((ImageView) chartHeader.findViewById(R.id.header_icon)).setImageResource(R.drawable.feihuoliang);
				((TextView) chartHeader.findViewById(R.id.header_title)).setText(getResources().getString(
						R.string.cc_data_lungsbreath));
				chartHeader.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						openHistoryGrapActivity_LungsBreath(HistoryGrapActivity.this);
					}
				});

			} else {
				chartHeader.findViewById(R.id.header_header).setVisibility(View.GONE);
			}

			initHeaderData(chartHeader, "lungsBreath", beginDate);

			LineChart lungsBreathChart = new LineChart(this);
			initChart(lungsBreathChart, true);
			com.github.mikephil.charting.d.p dataLine = m.getInstance(this).generateDataLine(this, "lungsBreath",
					getResources().getString(R.string.cc_data_lungsbreath),
					getResources().getString(R.string.cc_data_lungsbreath), "", beginDate);
			lungsBreathChart.setData(dataLine);

			l leftAxis = lungsBreathChart.getAxisLeft();
			leftAxis.f(dataLine.i() - 100);
			leftAxis.g(dataLine.j() + 100);
			leftAxis.i(false);
			leftAxis.a(Color.WHITE);
			leftAxis.c(Color.WHITE);

			l rightAxis = lungsBreathChart.getAxisRight();
			rightAxis.f(dataLine.i() - 100);
			rightAxis.g(dataLine.j() + 100);
			rightAxis.i(false);
			rightAxis.a(Color.WHITE);
			rightAxis.c(Color.WHITE);

			chartHeader.addView(lungsBreathChart);

			initHeaderBottom(chartHeader);

			graphHolder.addView(chartHeader);
			initDataList(graphHolder, "lungsBreath", beginDate);
		}

		// The oxygen card adds a single limit object at 90 without a text label, with the margin
		// of 5 on both axes.
		if (mTypeList.contains("oxygen")) {
			LinearLayout chartHeader = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_header, null);
			if (mTypeList.size() > 1) {
				((ImageView) chartHeader.findViewById(R.id.header_icon)).setImageResource(R.drawable.oxygen);
				((TextView) chartHeader.findViewById(R.id.header_title)).setText(getResources().getString(
						R.string.cc_data_oxygen));
				chartHeader.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						openHistoryGrapActivity_Oxygen(HistoryGrapActivity.this);
					}
				});

			} else {
				chartHeader.findViewById(R.id.header_header).setVisibility(View.GONE);
			}

			initHeaderData(chartHeader, "oxygen", beginDate);

			LineChart oxygenChart = new LineChart(this);
			initChart(oxygenChart, true);
			com.github.mikephil.charting.d.p dataLine = m.getInstance(this).generateDataLine(this, "oxygen",
					getResources().getString(R.string.cc_data_oxygen),
					getResources().getString(R.string.cc_data_oxygen), "", beginDate);
			oxygenChart.setData(dataLine);

			l leftAxis = oxygenChart.getAxisLeft();

			com.github.mikephil.charting.c.g limitLower = new com.github.mikephil.charting.c.g(90f, "");
			limitLower.a((float) strokeWidht);
			limitLower.a(strokeWidht * 3, strokeWidht * 3, 0.0f);
			limitLower.b(Color.WHITE);

			leftAxis.a(limitLower);
			leftAxis.f(dataLine.i() - 5);
			leftAxis.g(dataLine.j() + 5);
			leftAxis.i(false);
			leftAxis.a(Color.WHITE);
			leftAxis.c(Color.WHITE);

			l rightAxis = oxygenChart.getAxisRight();
			rightAxis.f(dataLine.i() - 5);
			rightAxis.g(dataLine.j() + 5);
			rightAxis.i(false);
			rightAxis.a(Color.WHITE);
			rightAxis.c(Color.WHITE);

			chartHeader.addView(oxygenChart);

			initHeaderBottom(chartHeader);

			graphHolder.addView(chartHeader);
			initDataList(graphHolder, "oxygen", beginDate);
		}

		// The xinliKangya card is numeric with the margin of 5 and no limit objects.
		if (mTypeList.contains("xinliKangya")) {
			LinearLayout chartHeader = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_header, null);
			if (mTypeList.size() > 1) {
				((ImageView) chartHeader.findViewById(R.id.header_icon)).setImageResource(R.drawable.psychology);
				((TextView) chartHeader.findViewById(R.id.header_title)).setText(getResources().getString(
						R.string.cc_data_xinli_kangya));
				chartHeader.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						openHistoryGrapActivity_XinliKangya(HistoryGrapActivity.this);
					}
				});

			} else {
				chartHeader.findViewById(R.id.header_header).setVisibility(View.GONE);
			}

			initHeaderData(chartHeader, "xinliKangya", beginDate);

			LineChart xinliKangyaChart = new LineChart(this);
			initChart(xinliKangyaChart, true);
			com.github.mikephil.charting.d.p dataLine = m.getInstance(this).generateDataLine(this, "xinliKangya",
					getResources().getString(R.string.cc_data_xinli_kangya),
					getResources().getString(R.string.cc_data_xinli_kangya), "", beginDate);
			xinliKangyaChart.setData(dataLine);

			l leftAxis = xinliKangyaChart.getAxisLeft();
			leftAxis.f(dataLine.i() - 5);
			leftAxis.g(dataLine.j() + 5);
			leftAxis.i(false);
			leftAxis.a(Color.WHITE);
			leftAxis.c(Color.WHITE);

			l rightAxis = xinliKangyaChart.getAxisRight();
			rightAxis.f(dataLine.i() - 5);
			rightAxis.g(dataLine.j() + 5);
			rightAxis.i(false);
			rightAxis.a(Color.WHITE);
			rightAxis.c(Color.WHITE);

			chartHeader.addView(xinliKangyaChart);

			initHeaderBottom(chartHeader);

			graphHolder.addView(chartHeader);
			initDataList(graphHolder, "xinliKangya", beginDate);
		}

		// xinliYiyu and xinliZibi cards both take the two-string axis setup.
		if (mTypeList.contains("xinliYiyu")) {

			LinearLayout chartHeader = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_header, null);
			if (mTypeList.size() > 1) {
				((ImageView) chartHeader.findViewById(R.id.header_icon)).setImageResource(R.drawable.yiyuzheng);
				((TextView) chartHeader.findViewById(R.id.header_title)).setText(getResources().getString(
						R.string.cc_data_xinli_yiyu));
				chartHeader.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						openHistoryGrapActivity_Xinliyiyu(HistoryGrapActivity.this);
					}
				});

			} else {
				chartHeader.findViewById(R.id.header_header).setVisibility(View.GONE);
			}

			initHeaderData(chartHeader, "xinliYiyu", beginDate);

			LineChart xinliYiyuChart = new LineChart(this);
			initChart(xinliYiyuChart, true);
			com.github.mikephil.charting.d.p dataLine = m.getInstance(this).generateDataLine(this, "xinliYiyu",
					getResources().getString(R.string.cc_data_xinli_yiyu),
					getResources().getString(R.string.cc_data_xinli_yiyu), "", beginDate);
			xinliYiyuChart.setData(dataLine);

			initBooleanChartAxis_Data(xinliYiyuChart);

			chartHeader.addView(xinliYiyuChart);

			initHeaderBottom(chartHeader);

			graphHolder.addView(chartHeader);
			initDataList(graphHolder, "xinliYiyu", beginDate);
		}

		if (mTypeList.contains("xinliZibi")) {

			LinearLayout chartHeader = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_header, null);
			if (mTypeList.size() > 1) {
				((ImageView) chartHeader.findViewById(R.id.header_icon)).setImageResource(R.drawable.zibizheng);
				((TextView) chartHeader.findViewById(R.id.header_title)).setText(getResources().getString(
						R.string.cc_data_xinli_zibi));
				chartHeader.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						openHistoryGrapActivity_Xinlizibi(HistoryGrapActivity.this);
					}
				});

			} else {
				chartHeader.findViewById(R.id.header_header).setVisibility(View.GONE);
			}

			initHeaderData(chartHeader, "xinliZibi", beginDate);

			LineChart xinliZibiChart = new LineChart(this);
			initChart(xinliZibiChart, true);
			com.github.mikephil.charting.d.p dataLine = m.getInstance(this).generateDataLine(this, "xinliZibi",
					getResources().getString(R.string.cc_data_xinli_zibi),
					getResources().getString(R.string.cc_data_xinli_zibi), "", beginDate);
			xinliZibiChart.setData(dataLine);

			initBooleanChartAxis_Data(xinliZibiChart);

			chartHeader.addView(xinliZibiChart);

			initHeaderBottom(chartHeader);

			graphHolder.addView(chartHeader);
			initDataList(graphHolder, "xinliZibi", beginDate);
		}

		// Height and weight cards are numeric with the margin of 5 and no limit objects.
		if (mTypeList.contains("stature")) {

			LinearLayout chartHeader = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_header, null);
			if (mTypeList.size() > 1) {
				((ImageView) chartHeader.findViewById(R.id.header_icon)).setImageResource(R.drawable.icon_stature);
				((TextView) chartHeader.findViewById(R.id.header_title)).setText(getResources().getString(
						R.string.cc_data_height));
				chartHeader.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						openHistoryGrapActivity_Height(HistoryGrapActivity.this);
					}
				});

			} else {
				chartHeader.findViewById(R.id.header_header).setVisibility(View.GONE);
			}

			initHeaderData(chartHeader, "stature", beginDate);

			LineChart staturechart = new LineChart(this);
			initChart(staturechart, true);
			com.github.mikephil.charting.d.p dataLine = m.getInstance(this).generateDataLine(this, "stature",
					getResources().getString(R.string.cc_data_height),
					getResources().getString(R.string.cc_data_height), "", beginDate);
			staturechart.setData(dataLine);

			l leftAxis = staturechart.getAxisLeft();
			leftAxis.f(dataLine.i() - 5);
			leftAxis.g(dataLine.j() + 5);
			leftAxis.i(false);
			leftAxis.a(Color.WHITE);
			leftAxis.c(Color.WHITE);

			l rightAxis = staturechart.getAxisRight();
			rightAxis.f(dataLine.i() - 5);
			rightAxis.g(dataLine.j() + 5);
			rightAxis.i(false);
			rightAxis.a(Color.WHITE);
			rightAxis.c(Color.WHITE);

			chartHeader.addView(staturechart);

			initHeaderBottom(chartHeader);

			graphHolder.addView(chartHeader);
			initDataList(graphHolder, "stature", beginDate);
		}

		if (mTypeList.contains("weight")) {

			LinearLayout chartHeader = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_header, null);
			if (mTypeList.size() > 1) {
				((ImageView) chartHeader.findViewById(R.id.header_icon)).setImageResource(R.drawable.icon_weight);
				((TextView) chartHeader.findViewById(R.id.header_title)).setText(getResources().getString(
						R.string.cc_data_weight));
				chartHeader.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						openHistoryGrapActivity_Weight(HistoryGrapActivity.this);
					}
				});

			} else {
				chartHeader.findViewById(R.id.header_header).setVisibility(View.GONE);
			}

			initHeaderData(chartHeader, "weight", beginDate);

			LineChart weightChart = new LineChart(this);
			initChart(weightChart, true);
			com.github.mikephil.charting.d.p dataLine = m.getInstance(this).generateDataLine(this, "weight",
					getResources().getString(R.string.cc_data_weight),
					getResources().getString(R.string.cc_data_weight), "", beginDate);
			weightChart.setData(dataLine);

			l leftAxis = weightChart.getAxisLeft();
			leftAxis.f(dataLine.i() - 5);
			leftAxis.g(dataLine.j() + 5);
			leftAxis.i(false);
			leftAxis.a(Color.WHITE);
			leftAxis.c(Color.WHITE);

			l rightAxis = weightChart.getAxisRight();
			rightAxis.f(dataLine.i() - 5);
			rightAxis.g(dataLine.j() + 5);
			rightAxis.i(false);
			rightAxis.a(Color.WHITE);
			rightAxis.c(Color.WHITE);

			chartHeader.addView(weightChart);

			initHeaderBottom(chartHeader);

			graphHolder.addView(chartHeader);
			initDataList(graphHolder, "weight", beginDate);
		}

		// The "kkk" card reuses the glucose icon and cc_data_xuezhi for title and series label. It
		// adds one unlabelled limit object at 0.47 with a two-stroke dash and the 0.2 margin.
		if (mTypeList.contains("kkk")) {

			LinearLayout chartHeader = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_header, null);
			if (mTypeList.size() > 1) {
				((ImageView) chartHeader.findViewById(R.id.header_icon)).setImageResource(R.drawable.xueyeniand);
				((TextView) chartHeader.findViewById(R.id.header_title)).setText(getResources().getString(
						R.string.cc_data_xuezhi));
				chartHeader.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						openHistoryGrapActivity_KKK(HistoryGrapActivity.this);
					}
				});

			} else {
				chartHeader.findViewById(R.id.header_header).setVisibility(View.GONE);
			}

			initHeaderData(chartHeader, "kkk", beginDate);

			LineChart bmiChart = new LineChart(this);
			initChart(bmiChart, true);
			com.github.mikephil.charting.d.p dataLine = m.getInstance(this).generateDataLine(this, "kkk",
					getResources().getString(R.string.cc_data_xuezhi),
					getResources().getString(R.string.cc_data_xuezhi), "", beginDate);
			bmiChart.setData(dataLine);

			l leftAxis = bmiChart.getAxisLeft();

			com.github.mikephil.charting.c.g limitUpper = new com.github.mikephil.charting.c.g(0.47f, "");
			limitUpper.a((float) strokeWidht);
			limitUpper.a(strokeWidht * 2, strokeWidht * 2, 0.0f);
			limitUpper.b(Color.WHITE);

			leftAxis.a(limitUpper);
			leftAxis.f(dataLine.i() - 0.2f);
			leftAxis.g(dataLine.j() + 0.2f);
			leftAxis.i(false);
			leftAxis.a(Color.WHITE);
			leftAxis.c(Color.WHITE);

			l rightAxis = bmiChart.getAxisRight();
			rightAxis.f(dataLine.i() - 0.2f);
			rightAxis.g(dataLine.j() + 0.2f);
			rightAxis.i(false);
			rightAxis.a(Color.WHITE);
			rightAxis.c(Color.WHITE);

			chartHeader.addView(bmiChart);

			initHeaderBottom(chartHeader);

			graphHolder.addView(chartHeader);

			initDataList(graphHolder, "kkk", beginDate);
		}

		// The step count card has one unlabelled limit object at 5000 and a margin of only 0.2, so
		// the axis range hugs the data: i() at 3000 and j() at 9000 pass 2999.8 and 9000.2.
		if (mTypeList.contains("stepCounterValue")) {

			LinearLayout chartHeader = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_header, null);
			if (mTypeList.size() > 1) {
				((ImageView) chartHeader.findViewById(R.id.header_icon)).setImageResource(R.drawable.yundongbushu);
				((TextView) chartHeader.findViewById(R.id.header_title)).setText(getResources().getString(
						R.string.cc_data_stepcounter));
				chartHeader.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						openHistoryGrapActivity_StepNumer(HistoryGrapActivity.this);
					}
				});

			} else {
				chartHeader.findViewById(R.id.header_header).setVisibility(View.GONE);
			}

			initHeaderData(chartHeader, "stepCounterValue", beginDate);

			LineChart bmiChart = new LineChart(this);
			initChart(bmiChart, true);
			com.github.mikephil.charting.d.p dataLine = m.getInstance(this).generateDataLine(this, "stepCounterValue",
					getResources().getString(R.string.cc_data_stepcounter),
					getResources().getString(R.string.cc_data_stepcounter), "", beginDate);
			bmiChart.setData(dataLine);

			l leftAxis = bmiChart.getAxisLeft();

			com.github.mikephil.charting.c.g limitUpper = new com.github.mikephil.charting.c.g(5000f, "");
			limitUpper.a((float) strokeWidht);
			limitUpper.a(strokeWidht * 2, strokeWidht * 2, 0.0f);
			limitUpper.b(Color.WHITE);

			leftAxis.a(limitUpper);
			leftAxis.f(dataLine.i() - 0.2f);
			leftAxis.g(dataLine.j() + 0.2f);
			leftAxis.i(false);
			leftAxis.a(Color.WHITE);
			leftAxis.c(Color.WHITE);

			l rightAxis = bmiChart.getAxisRight();
			rightAxis.f(dataLine.i() - 0.2f);
			rightAxis.g(dataLine.j() + 0.2f);
			rightAxis.i(false);
			rightAxis.a(Color.WHITE);
			rightAxis.c(Color.WHITE);

			chartHeader.addView(bmiChart);

			initHeaderBottom(chartHeader);

			graphHolder.addView(chartHeader);

			initDataList(graphHolder, "stepCounterValue", beginDate);
		}
		// Training cards differ from measurement cards: the header gets no click-through, the
		// summary row is always hidden, the series comes from generateExeLine and no record list
		// is added.
		if (mTypeList.contains("bloodPressTrain1")) {

			LinearLayout chartHeader = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_header, null);
			if (mTypeList.size() > 1) {
				((ImageView) chartHeader.findViewById(R.id.header_icon)).setImageResource(R.drawable.bloodpressure);
				((TextView) chartHeader.findViewById(R.id.header_title)).setText(getString(R.string.cc_train_bloodpress_jiangyacao));
			} else {
				chartHeader.findViewById(R.id.header_header).setVisibility(View.GONE);
			}

			// Hidden unconditionally, because initHeaderData is never called for training keys and
			// the row would otherwise show the layout's own text.
			chartHeader.findViewById(R.id.data_result).setVisibility(View.GONE);

			LineChart bpExeChart = new LineChart(this);
			initChart(bpExeChart, true);
			// Only the key and begin date are passed; initBooleanChartAxis_EXE then labels both
			// axes with the done and none strings.
			com.github.mikephil.charting.d.p dataLine = m.getInstance(this).generateExeLine(this, "bloodPressTrain1", beginDate);
			bpExeChart.setData(dataLine);

			initBooleanChartAxis_EXE(bpExeChart);
			chartHeader.addView(bpExeChart);

			initHeaderBottom(chartHeader);

			graphHolder.addView(chartHeader);
		}

		// The five listening training keys share the hearing icon and differ only in key and title
		// string.
		if (mTypeList.contains("listenTrain1")) {

			LinearLayout chartHeader = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_header, null);
			if (mTypeList.size() > 1) {
				((ImageView) chartHeader.findViewById(R.id.header_icon)).setImageResource(R.drawable.hearing);
				((TextView) chartHeader.findViewById(R.id.header_title)).setText(getString(R.string.cc_train_listen_1));
			} else {
				chartHeader.findViewById(R.id.header_header).setVisibility(View.GONE);
			}

			chartHeader.findViewById(R.id.data_result).setVisibility(View.GONE);

			LineChart exeChart = new LineChart(this);
			initChart(exeChart, true);
			com.github.mikephil.charting.d.p dataLine = m.getInstance(this).generateExeLine(this, "listenTrain1", beginDate);
			exeChart.setData(dataLine);

			initBooleanChartAxis_EXE(exeChart);
			chartHeader.addView(exeChart);

			initHeaderBottom(chartHeader);

			graphHolder.addView(chartHeader);
		}

		if (mTypeList.contains("listenTrain2")) {

			LinearLayout chartHeader = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_header, null);
			if (mTypeList.size() > 1) {
				((ImageView) chartHeader.findViewById(R.id.header_icon)).setImageResource(R.drawable.hearing);
				((TextView) chartHeader.findViewById(R.id.header_title)).setText(getString(R.string.cc_train_listen_2));
			} else {
				chartHeader.findViewById(R.id.header_header).setVisibility(View.GONE);
			}

			chartHeader.findViewById(R.id.data_result).setVisibility(View.GONE);

			LineChart exeChart = new LineChart(this);
			initChart(exeChart, true);
			com.github.mikephil.charting.d.p dataLine = m.getInstance(this).generateExeLine(this, "listenTrain2", beginDate);
			exeChart.setData(dataLine);

			initBooleanChartAxis_EXE(exeChart);
			chartHeader.addView(exeChart);

			initHeaderBottom(chartHeader);

			graphHolder.addView(chartHeader);
		}

		if (mTypeList.contains("listenTrain3")) {

			LinearLayout chartHeader = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_header, null);
			if (mTypeList.size() > 1) {
				((ImageView) chartHeader.findViewById(R.id.header_icon)).setImageResource(R.drawable.hearing);
				((TextView) chartHeader.findViewById(R.id.header_title)).setText(getString(R.string.cc_train_listen_3));
			} else {
				chartHeader.findViewById(R.id.header_header).setVisibility(View.GONE);
			}

			chartHeader.findViewById(R.id.data_result).setVisibility(View.GONE);

			LineChart exeChart = new LineChart(this);
			initChart(exeChart, true);
			com.github.mikephil.charting.d.p dataLine = m.getInstance(this).generateExeLine(this, "listenTrain3", beginDate);
			exeChart.setData(dataLine);

			initBooleanChartAxis_EXE(exeChart);
			chartHeader.addView(exeChart);

			initHeaderBottom(chartHeader);

			graphHolder.addView(chartHeader);
		}
		if (mTypeList.contains("listenTrain4")) {

			LinearLayout chartHeader = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_header, null);
			if (mTypeList.size() > 1) {
				((ImageView) chartHeader.findViewById(R.id.header_icon)).setImageResource(R.drawable.hearing);
				((TextView) chartHeader.findViewById(R.id.header_title)).setText(getString(R.string.cc_train_listen_4));
			} else {
				chartHeader.findViewById(R.id.header_header).setVisibility(View.GONE);
			}

			chartHeader.findViewById(R.id.data_result).setVisibility(View.GONE);

			LineChart exeChart = new LineChart(this);
			initChart(exeChart, true);
			com.github.mikephil.charting.d.p dataLine = m.getInstance(this).generateExeLine(this, "listenTrain4", beginDate);
			exeChart.setData(dataLine);

			initBooleanChartAxis_EXE(exeChart);
			chartHeader.addView(exeChart);

			initHeaderBottom(chartHeader);

			graphHolder.addView(chartHeader);
		}
		if (mTypeList.contains("listenTrain5")) {

			LinearLayout chartHeader = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_header, null);
			if (mTypeList.size() > 1) {
				((ImageView) chartHeader.findViewById(R.id.header_icon)).setImageResource(R.drawable.hearing);
				((TextView) chartHeader.findViewById(R.id.header_title)).setText(getString(R.string.cc_train_listen_5));
			} else {
				chartHeader.findViewById(R.id.header_header).setVisibility(View.GONE);
			}

			chartHeader.findViewById(R.id.data_result).setVisibility(View.GONE);

			LineChart exeChart = new LineChart(this);
			initChart(exeChart, true);
			com.github.mikephil.charting.d.p dataLine = m.getInstance(this).generateExeLine(this, "listenTrain5", beginDate);
			exeChart.setData(dataLine);

			initBooleanChartAxis_EXE(exeChart);
			chartHeader.addView(exeChart);

			initHeaderBottom(chartHeader);

			graphHolder.addView(chartHeader);
		}
		// The two weight training keys use the weight icon and their own title strings.
		if (mTypeList.contains("weightTrain1")) {

			LinearLayout chartHeader = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_header, null);
			if (mTypeList.size() > 1) {
				((ImageView) chartHeader.findViewById(R.id.header_icon)).setImageResource(R.drawable.icon_weight);
				((TextView) chartHeader.findViewById(R.id.header_title)).setText(getString(R.string.cc_train_weight_kuaisujianfei));
			} else {
				chartHeader.findViewById(R.id.header_header).setVisibility(View.GONE);
			}

			chartHeader.findViewById(R.id.data_result).setVisibility(View.GONE);

			LineChart exeChart = new LineChart(this);
			initChart(exeChart, true);
			com.github.mikephil.charting.d.p dataLine = m.getInstance(this).generateExeLine(this, "weightTrain1", beginDate);
			exeChart.setData(dataLine);

			initBooleanChartAxis_EXE(exeChart);
			chartHeader.addView(exeChart);

			initHeaderBottom(chartHeader);

			graphHolder.addView(chartHeader);
		}
		if (mTypeList.contains("weightTrain2")) {

			LinearLayout chartHeader = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_header, null);
			if (mTypeList.size() > 1) {
				((ImageView) chartHeader.findViewById(R.id.header_icon)).setImageResource(R.drawable.icon_weight);
				((TextView) chartHeader.findViewById(R.id.header_title)).setText(getString(R.string.cc_train_weight_shuiqianjianfei));
			} else {
				chartHeader.findViewById(R.id.header_header).setVisibility(View.GONE);
			}

			chartHeader.findViewById(R.id.data_result).setVisibility(View.GONE);

			LineChart exeChart = new LineChart(this);
			initChart(exeChart, true);
			com.github.mikephil.charting.d.p dataLine = m.getInstance(this).generateExeLine(this, "weightTrain2", beginDate);
			exeChart.setData(dataLine);

			initBooleanChartAxis_EXE(exeChart);
			chartHeader.addView(exeChart);

			initHeaderBottom(chartHeader);

			graphHolder.addView(chartHeader);
		}
		// The nine vision training keys use the vision value icon and each has its own title
		// string.
		if (mTypeList.contains("visionTrain1")) {

			LinearLayout chartHeader = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_header, null);
			if (mTypeList.size() > 1) {
				((ImageView) chartHeader.findViewById(R.id.header_icon)).setImageResource(R.drawable.shilizhi);
				((TextView) chartHeader.findViewById(R.id.header_title)).setText(getString(R.string.cc_train_vision_yanbaojiancao));
			} else {
				chartHeader.findViewById(R.id.header_header).setVisibility(View.GONE);
			}

			chartHeader.findViewById(R.id.data_result).setVisibility(View.GONE);

			LineChart exeChart = new LineChart(this);
			initChart(exeChart, true);
			com.github.mikephil.charting.d.p dataLine = m.getInstance(this).generateExeLine(this, "visionTrain1", beginDate);
			exeChart.setData(dataLine);

			initBooleanChartAxis_EXE(exeChart);
			chartHeader.addView(exeChart);

			initHeaderBottom(chartHeader);

			graphHolder.addView(chartHeader);
		}
		if (mTypeList.contains("visionTrain2")) {

			LinearLayout chartHeader = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_header, null);
			if (mTypeList.size() > 1) {
				((ImageView) chartHeader.findViewById(R.id.header_icon)).setImageResource(R.drawable.shilizhi);
				((TextView) chartHeader.findViewById(R.id.header_title)).setText(getString(R.string.cc_train_vision_close_two_eye));
			} else {
				chartHeader.findViewById(R.id.header_header).setVisibility(View.GONE);
			}

			chartHeader.findViewById(R.id.data_result).setVisibility(View.GONE);

			LineChart exeChart = new LineChart(this);
			initChart(exeChart, true);
			com.github.mikephil.charting.d.p dataLine = m.getInstance(this).generateExeLine(this, "visionTrain2", beginDate);
			exeChart.setData(dataLine);

			initBooleanChartAxis_EXE(exeChart);
			chartHeader.addView(exeChart);

			initHeaderBottom(chartHeader);

			graphHolder.addView(chartHeader);
		}
		if (mTypeList.contains("visionTrain3")) {

			LinearLayout chartHeader = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_header, null);
			if (mTypeList.size() > 1) {
				((ImageView) chartHeader.findViewById(R.id.header_icon)).setImageResource(R.drawable.shilizhi);
				((TextView) chartHeader.findViewById(R.id.header_title)).setText(getString(R.string.cc_train_vision_blind_move));
			} else {
				chartHeader.findViewById(R.id.header_header).setVisibility(View.GONE);
			}

			chartHeader.findViewById(R.id.data_result).setVisibility(View.GONE);

			LineChart exeChart = new LineChart(this);
			initChart(exeChart, true);
			com.github.mikephil.charting.d.p dataLine = m.getInstance(this).generateExeLine(this, "visionTrain3", beginDate);
			exeChart.setData(dataLine);

			initBooleanChartAxis_EXE(exeChart);
			chartHeader.addView(exeChart);

			initHeaderBottom(chartHeader);

			graphHolder.addView(chartHeader);
		}
		if (mTypeList.contains("visionTrain4")) {

			LinearLayout chartHeader = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_header, null);
			if (mTypeList.size() > 1) {
				((ImageView) chartHeader.findViewById(R.id.header_icon)).setImageResource(R.drawable.shilizhi);
				((TextView) chartHeader.findViewById(R.id.header_title)).setText(getString(R.string.cc_train_vision_random_move));
			} else {
				chartHeader.findViewById(R.id.header_header).setVisibility(View.GONE);
			}

			chartHeader.findViewById(R.id.data_result).setVisibility(View.GONE);

			LineChart exeChart = new LineChart(this);
			initChart(exeChart, true);
			com.github.mikephil.charting.d.p dataLine = m.getInstance(this).generateExeLine(this, "visionTrain4", beginDate);
			exeChart.setData(dataLine);

			initBooleanChartAxis_EXE(exeChart);
			chartHeader.addView(exeChart);

			initHeaderBottom(chartHeader);

			graphHolder.addView(chartHeader);
		}
		if (mTypeList.contains("visionTrain5")) {

			LinearLayout chartHeader = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_header, null);
			if (mTypeList.size() > 1) {
				((ImageView) chartHeader.findViewById(R.id.header_icon)).setImageResource(R.drawable.shilizhi);
				((TextView) chartHeader.findViewById(R.id.header_title)).setText(getString(R.string.cc_train_vision_left_right));
			} else {
				chartHeader.findViewById(R.id.header_header).setVisibility(View.GONE);
			}

			chartHeader.findViewById(R.id.data_result).setVisibility(View.GONE);

			LineChart exeChart = new LineChart(this);
			initChart(exeChart, true);
			com.github.mikephil.charting.d.p dataLine = m.getInstance(this).generateExeLine(this, "visionTrain5", beginDate);
			exeChart.setData(dataLine);

			initBooleanChartAxis_EXE(exeChart);
			chartHeader.addView(exeChart);

			initHeaderBottom(chartHeader);

			graphHolder.addView(chartHeader);
		}
		if (mTypeList.contains("visionTrain6")) {

			LinearLayout chartHeader = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_header, null);
			if (mTypeList.size() > 1) {
				((ImageView) chartHeader.findViewById(R.id.header_icon)).setImageResource(R.drawable.shilizhi);
				((TextView) chartHeader.findViewById(R.id.header_title)).setText(getString(R.string.cc_train_vision_up_down));
			} else {
				chartHeader.findViewById(R.id.header_header).setVisibility(View.GONE);
			}

			chartHeader.findViewById(R.id.data_result).setVisibility(View.GONE);

			LineChart exeChart = new LineChart(this);
			initChart(exeChart, true);
			com.github.mikephil.charting.d.p dataLine = m.getInstance(this).generateExeLine(this, "visionTrain6", beginDate);
			exeChart.setData(dataLine);

			initBooleanChartAxis_EXE(exeChart);
			chartHeader.addView(exeChart);

			initHeaderBottom(chartHeader);

			graphHolder.addView(chartHeader);
		}
		if (mTypeList.contains("visionTrain7")) {

			LinearLayout chartHeader = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_header, null);
			if (mTypeList.size() > 1) {
				((ImageView) chartHeader.findViewById(R.id.header_icon)).setImageResource(R.drawable.shilizhi);
				((TextView) chartHeader.findViewById(R.id.header_title)).setText(getString(R.string.cc_train_vision_circle_focus));
			} else {
				chartHeader.findViewById(R.id.header_header).setVisibility(View.GONE);
			}

			chartHeader.findViewById(R.id.data_result).setVisibility(View.GONE);

			LineChart exeChart = new LineChart(this);
			initChart(exeChart, true);
			com.github.mikephil.charting.d.p dataLine = m.getInstance(this).generateExeLine(this, "visionTrain7", beginDate);
			exeChart.setData(dataLine);

			initBooleanChartAxis_EXE(exeChart);
			chartHeader.addView(exeChart);

			initHeaderBottom(chartHeader);

			graphHolder.addView(chartHeader);
		}
		if (mTypeList.contains("visionTrain8")) {

			LinearLayout chartHeader = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_header, null);
			if (mTypeList.size() > 1) {
				((ImageView) chartHeader.findViewById(R.id.header_icon)).setImageResource(R.drawable.shilizhi);
				((TextView) chartHeader.findViewById(R.id.header_title)).setText(getString(R.string.cc_train_vision_zayan));
			} else {
				chartHeader.findViewById(R.id.header_header).setVisibility(View.GONE);
			}

			chartHeader.findViewById(R.id.data_result).setVisibility(View.GONE);

			LineChart exeChart = new LineChart(this);
			initChart(exeChart, true);
			com.github.mikephil.charting.d.p dataLine = m.getInstance(this).generateExeLine(this, "visionTrain8", beginDate);
			exeChart.setData(dataLine);

			initBooleanChartAxis_EXE(exeChart);
			chartHeader.addView(exeChart);

			initHeaderBottom(chartHeader);

			graphHolder.addView(chartHeader);
		}
		if (mTypeList.contains("visionTrain9")) {

			LinearLayout chartHeader = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_header, null);
			if (mTypeList.size() > 1) {
				((ImageView) chartHeader.findViewById(R.id.header_icon)).setImageResource(R.drawable.shilizhi);
				((TextView) chartHeader.findViewById(R.id.header_title)).setText(getString(R.string.cc_train_vision_two_object));
			} else {
				chartHeader.findViewById(R.id.header_header).setVisibility(View.GONE);
			}

			chartHeader.findViewById(R.id.data_result).setVisibility(View.GONE);

			LineChart exeChart = new LineChart(this);
			initChart(exeChart, true);
			com.github.mikephil.charting.d.p dataLine = m.getInstance(this).generateExeLine(this, "visionTrain9", beginDate);
			exeChart.setData(dataLine);

			initBooleanChartAxis_EXE(exeChart);
			chartHeader.addView(exeChart);

			initHeaderBottom(chartHeader);

			graphHolder.addView(chartHeader);
		}


		// Action-bar buttons and the measure and input views are set up only for single-type
		// screens; with several types none of this runs.
		if (mTypeList.size() == 1) {

			// Types outside this set have no measurement screen, so the first action-bar button
			// and mMeasure are disabled and hidden. The set includes "emo", which addCharts never
			// draws.
			if (!mTypeList.contains("bloodPressure") && !mTypeList.contains("visionValue")
					&& !mTypeList.contains("visionSemang") && !mTypeList.contains("visonSeruo") &&!mTypeList.contains("visonColorGame")
					&& !mTypeList.contains("listen") && !mTypeList.contains("heartRate")
					&& !mTypeList.contains("breathRate") && !mTypeList.contains("lungsBreath")
					&& !mTypeList.contains("oxygen") && !mTypeList.contains("xinliKangya")
					&& !mTypeList.contains("xinliYiyu") && !mTypeList.contains("xinliZibi")
					&& !mTypeList.contains("kkk") && !mTypeList.contains("emo")) {
				getCCSupportActionBar().setNaviImgBtnEnable(false);
				getCCSupportActionBar().showNaviImgBtn(false);
				mMeasure.setVisibility(View.GONE);
			} else {
				// Both the action-bar button and mMeasure ask getAddMeasureIntent each time they
				// are tapped. A null result starts nothing, because the intent may not exist for
				// every type in the set above.
				getCCSupportActionBar().setNaviImgBtn(R.drawable.titlebar_add_check, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = getAddMeasureIntent();
						if (intent != null) {
							startActivity(intent);
						}
					}
				});
				mMeasure.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						Intent intent = getAddMeasureIntent();
						if (intent != null) {
							startActivity(intent);
						}
					}
				});
				// Enabled and shown only after its listener is set, so a tap always finds a
				// handler.
				getCCSupportActionBar().setNaviImgBtnEnable(true);
				getCCSupportActionBar().showNaviImgBtn(true);
				mMeasure.setVisibility(View.VISIBLE);
			}

			// Types in this set get the second action-bar button and mInput, both routed to
			// addEditData. Any other single type has both hidden.
			if (!mTypeList.contains("heartRate") && !mTypeList.contains("bloodPressure") && !mTypeList.contains("visionValue")
					&& !mTypeList.contains("visionSemang") && !mTypeList.contains("visonSeruo") &&!mTypeList.contains("breathRate")
					&& !mTypeList.contains("listen") && !mTypeList.contains("heartRate") && !mTypeList.contains("breathRate")
					&& !mTypeList.contains("lungsBreath")
					&& !mTypeList.contains("oxygen") && !mTypeList.contains("xinliKangya")
					&& !mTypeList.contains("xinliYiyu") && !mTypeList.contains("xinliZibi")
					&& !mTypeList.contains("bmi") && !mTypeList.contains("stature")
					&& !mTypeList.contains("weight") && !mTypeList.contains("temperature") && !mTypeList.contains("glucose")) {

				getCCSupportActionBar().setNaviImgBtn2Enable(false);
				getCCSupportActionBar().showNaviImgBtn2(false);
				mInput.setVisibility(View.GONE);
			} else {
				getCCSupportActionBar().setNaviImgBtn2(R.drawable.titlebar_add_data, new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						addEditData();

					}
				});
				mInput.setVisibility(View.VISIBLE);
				mInput.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						addEditData();

					}
				});
				getCCSupportActionBar().setNaviImgBtn2Enable(true);
				getCCSupportActionBar().showNaviImgBtn2(true);
			}
			// The bar-chart switch is set up for every single type, including ones with no
			// gotoBarGrapth branch, where a tap does nothing.
			getCCSupportActionBar().setHistoryBtnRes(R.drawable.titlebar_bar);

			getCCSupportActionBar().setHistoryBtnClicker(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					gotoBarGrapth();
				}
			});
			getCCSupportActionBar().showHistoryBtn(true);

		}

	}

	/**
	 * Gives both axes of a training chart the done and none strings through b, plus the text_white
	 * colour through a.
	 */
	private void initBooleanChartAxis_EXE(LineChart bpExeChart) {
		l leftAxis = bpExeChart.getAxisLeft();
		leftAxis.b(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
		leftAxis.a(getResources().getColor(R.color.text_white));

		l rightAxis = bpExeChart.getAxisRight();
		rightAxis.b(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
		rightAxis.a(getResources().getColor(R.color.text_white));
	}

	/**
	 * Gives both axes of a yes/no data chart the normal and abnormal strings, then the text_white
	 * colour; both calls use the overloads of a.
	 */
	private void initBooleanChartAxis_Data(LineChart visionSeruo) {
		l leftAxis = visionSeruo.getAxisLeft();
		leftAxis.a(getString(R.string.cc_data_normal), getString(R.string.cc_data_disnormal));

		leftAxis.a(getResources().getColor(R.color.text_white));

		l rightAxis = visionSeruo.getAxisRight();
		rightAxis.a(getString(R.string.cc_data_normal), getString(R.string.cc_data_disnormal));
		rightAxis.a(getResources().getColor(R.color.text_white));
	}

	/**
	 * Adds nothing unless mShowList is true. Otherwise it inflates a SwipeListView, gives it a
	 * DataRecordAdapter for the type and begin date with mAdapterMenuListener, and appends it to
	 * the container after the card.
	 */
	private void initDataList(ViewGroup graphHolder, String type, String beginDate) {
		if (mShowList) {
			BaseAdapterMenuListener listener = mAdapterMenuListener;
			SwipeListView listView = (SwipeListView) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_list, null);
			DataRecordAdapter adapter = new DataRecordAdapter(this, type, beginDate, listener);
			listView.setAdapter(adapter);
			listView.setDivider(null);
			LinearLayout.LayoutParams paramsListView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// The height comes from the adapter's getListHeightHint instead of staying
			// wrap_content, so each list takes exactly the height the adapter reports.
			paramsListView.height = adapter.getListHeightHint();
			listView.setLayoutParams(paramsListView);
			// The swipe offset is set to the adapter's button width.
			listView.setOffsetLeft(adapter.getListButtonWidth());
			graphHolder.addView(listView);
		}
	}

	/**
	 * Only multi-type screens get the bottom margin that separates stacked cards. On a single-type
	 * screen the card keeps no explicit layout params.
	 */
	private void initHeaderBottom(View chartHeader) {
		if (mTypeList.size() > 1) {
			LinearLayout.LayoutParams paramsChart = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Three times margin3; with margin3 at 10 pixels cards are 30 pixels apart. The card
			// was inflated without a parent, so these params are the first it receives.
			paramsChart.bottomMargin = getResources().getDimensionPixelSize(R.dimen.margin3) * 3;
			chartHeader.setLayoutParams(paramsChart);
		}
	}

	/**
	 * Asks m.getInstance(this).getDataRst for a summary of this type since beginDate. The four
	 * fields mCurrent, mAverage, mMax and mMin fill the matching TextViews.
	 */
	private void initHeaderData(View chartHeader, String dataType, String beginDate) {
		n dataResult = m.getInstance(this).getDataRst(this, dataType, beginDate);
		// A null result, such as when there is nothing to summarise, hides the whole data_result
		// row rather than showing empty texts.
		if (dataResult == null) {
			chartHeader.findViewById(R.id.data_result).setVisibility(View.GONE);
		} else {
			((TextView) chartHeader.findViewById(R.id.data_current)).setText(dataResult.mCurrent);

			((TextView) chartHeader.findViewById(R.id.data_average)).setText(dataResult.mAverage);
			((TextView) chartHeader.findViewById(R.id.data_max)).setText(dataResult.mMax);
			((TextView) chartHeader.findViewById(R.id.data_min)).setText(dataResult.mMin);
		}
	}

	/**
	 * Sizes and styles every chart the same way: width is the screen width minus three margin3,
	 * height is a third of the screen height, centred horizontally. On a 1080 by 1920 display with
	 * margin3 at 10 pixels that is 1050 by 640.
	 */
	private void initChart(LineChart chart, boolean centerLayout) {

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;

		LinearLayout.LayoutParams paramsChart = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		paramsChart.gravity = Gravity.CENTER_HORIZONTAL;
		paramsChart.height = height / 3;
		paramsChart.width = width - getResources().getDimensionPixelSize(R.dimen.margin3) * 3;

		chart.setLayoutParams(paramsChart);

		// View.setBackground exists only from API 16, so older devices get a flat text_red_2
		// colour instead of the gradient drawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			chart.setBackground(getResources().getDrawable(R.drawable.rect_red_gradient_corner));
		} else {
			chart.setBackgroundColor(getResources().getColor(R.color.text_red_2));
		}
		chart.setDrawGridBackground(false);
		// An empty description string keeps any description text off the chart.
		chart.setDescription("");

		// Highlight, touch, drag, scale and pinch zoom are all turned on, so each chart can be
		// panned and zoomed on its own.
		chart.setHighlightEnabled(true);

		chart.setTouchEnabled(true);

		chart.setDragEnabled(true);
		chart.setScaleEnabled(true);

		chart.setPinchZoom(true);

		chart.setLayoutParams(paramsChart);

		chart.setBorderColor(getResources().getColor(R.color.text_white));
		chart.setDescriptionColor(getResources().getColor(R.color.text_white));
		chart.setDescriptionTextSize(getResources().getDimension(R.dimen.text_large));
		chart.b(1500);
	}

	/**
	 * Reloads on every resume so records added on a measurement screen or in an edit dialog show
	 * up on return; the first draw of the screen also comes from here.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		reloadData();
	}

	/**
	 * Disables all four range buttons and paints them alike, so no button looks selected while a
	 * reload is pending.
	 */
	private void disableBtns() {
		mBtnDay.setEnabled(false);
		mBtnWeek.setEnabled(false);
		mBtnMonth.setEnabled(false);
		mBtnYear.setEnabled(false);

		mBtnDay.setBackgroundColor(Color.WHITE);
		mBtnWeek.setBackgroundColor(Color.WHITE);
		mBtnMonth.setBackgroundColor(Color.WHITE);
		mBtnYear.setBackgroundColor(Color.WHITE);

		mBtnDay.setTextColor(getResources().getColor(R.color.text_red));
		mBtnWeek.setTextColor(getResources().getColor(R.color.text_red));
		mBtnMonth.setTextColor(getResources().getColor(R.color.text_red));
		mBtnYear.setTextColor(getResources().getColor(R.color.text_red));
	}

	/**
	 * Re-enables all buttons with the plain style, then disables and inverts the colours of the
	 * one matching mMode, so the active range reads as selected and cannot be tapped.
	 */
	final void restoreBtns() {
		mBtnDay.setEnabled(true);
		mBtnWeek.setEnabled(true);
		mBtnMonth.setEnabled(true);
		mBtnYear.setEnabled(true);

		mBtnDay.setBackgroundColor(Color.WHITE);
		mBtnWeek.setBackgroundColor(Color.WHITE);
		mBtnMonth.setBackgroundColor(Color.WHITE);
		mBtnYear.setBackgroundColor(Color.WHITE);

		mBtnDay.setTextColor(getResources().getColor(R.color.text_red));
		mBtnWeek.setTextColor(getResources().getColor(R.color.text_red));
		mBtnMonth.setTextColor(getResources().getColor(R.color.text_red));
		mBtnYear.setTextColor(getResources().getColor(R.color.text_red));

		if (mMode == DAY_MODE) {
			mBtnDay.setEnabled(false);
			mBtnDay.setBackgroundColor(getResources().getColor(R.color.text_red));
			mBtnDay.setTextColor(Color.WHITE);
		} else if (mMode == WEEK_MODE) {
			mBtnWeek.setEnabled(false);
			mBtnWeek.setBackgroundColor(getResources().getColor(R.color.text_red));
			mBtnWeek.setTextColor(Color.WHITE);
		} else if (mMode == MONTH_MODE) {
			mBtnMonth.setEnabled(false);
			mBtnMonth.setBackgroundColor(getResources().getColor(R.color.text_red));
			mBtnMonth.setTextColor(Color.WHITE);
		} else if (mMode == YEAR_MODE) {
			mBtnYear.setEnabled(false);
			mBtnYear.setBackgroundColor(getResources().getColor(R.color.text_red));
			mBtnYear.setTextColor(Color.WHITE);
		}
	}

	/**
	 * Returns the screen that starts a new measurement for the first key matched in this fixed
	 * order, or null if none matches. Its callers run only on single-type screens, so at most one
	 * key is present.
	 */
	final Intent getAddMeasureIntent() {
		Intent res = null;

		if (mTypeList.contains("heartRate")) {
			res = NV.buildIntent(HistoryGrapActivity.this, HeartRateDirectMeasureActivity.class);
		} else if (mTypeList.contains("visionValue")) {
			res = NV.buildIntent(HistoryGrapActivity.this, VisionValueActivity.class);
		} else if (mTypeList.contains("breathRate")) {
			res = NV.buildIntent(HistoryGrapActivity.this, BreathRateDirectMeasureActivity.class);
		} else if (mTypeList.contains("lungsBreath")) {
			res = NV.buildIntent(HistoryGrapActivity.this, LungsBreathDirectMeasureActivity.class);
		} else if (mTypeList.contains("oxygen")) {
			res = NV.buildIntent(HistoryGrapActivity.this, OxygenDirectMeasureActivity.class);
		} else if (mTypeList.contains("xinliKangya")) {
			res = NV.buildIntent(HistoryGrapActivity.this, OxygenDirectMeasureActivity.class);
		} else if (mTypeList.contains("emo")) {
			// "emo" and "kkk" both open BodyWaveActivity with showResult false and a title extra,
			// differing only in the title string.
			res = NV.buildIntent(HistoryGrapActivity.this, BodyWaveActivity.class, "showResult", false, "title",
					getString(R.string.cc_data_emo));
		} else if (mTypeList.contains("kkk")) {
			res = NV.buildIntent(HistoryGrapActivity.this, BodyWaveActivity.class, "showResult", false, "title",
					getString(R.string.cc_data_xuezhi));
		} else if (mTypeList.contains("bloodPressure")) {
			res = NV.buildIntent(HistoryGrapActivity.this, BloodPressureDirectMeasureActivity.class);
		} else if (mTypeList.contains("listen")) {
			res = NV.buildIntent(HistoryGrapActivity.this, ListenDirectMeasureActivity.class);
		} else if (mTypeList.contains("visionSemang")) {
			res = NV.buildIntent(HistoryGrapActivity.this, VisionSemangActivity.class);
		} else if (mTypeList.contains("visonSeruo")) {
			res = NV.buildIntent(HistoryGrapActivity.this, VisionSeruoActivity.class);
		} else if (mTypeList.contains("visonColorGame")) {
			res = NV.buildIntent(HistoryGrapActivity.this, VisionColorGameActivity.class);
		} else if (mTypeList.contains("xinliYiyu")) {
			res = NV.buildIntent(HistoryGrapActivity.this, XinliYiyuDirectMeasureActivity.class);
		} else if (mTypeList.contains("xinliZibi")) {
			res = NV.buildIntent(HistoryGrapActivity.this, XinliZibiDirectMeasureActivity.class);
		}

		return res;
	}

	/**
	 * Opens the matching bar, two-bar or bubble chart screen and finishes this one, so going back
	 * from there does not return to the line view. Checks run in order and the first matching key
	 * wins; a key with no branch leaves the user here.
	 */
	final void gotoBarGrapth() {
		if (mTypeList.contains("heartRate")) {
			HistoryBarChartActivity.openHistoryBarActivity_HeartRate(HistoryGrapActivity.this);
			finish();
		} else if (mTypeList.contains("visionValue")) {
			HistoryBarChartActivity.openHistoryBarActivity_VisionValue(HistoryGrapActivity.this);
			finish();
		} else if (mTypeList.contains("breathRate")) {
			HistoryBarChartActivity.openHistoryBarActivity_BreathRate(HistoryGrapActivity.this);
			finish();
		} else if (mTypeList.contains("lungsBreath")) {
			HistoryBarChartActivity.openHistoryBarActivity_LungsBreath(HistoryGrapActivity.this);
			finish();
		} else if (mTypeList.contains("oxygen")) {
			HistoryBarChartActivity.openHistoryBarActivity_Oxygen(HistoryGrapActivity.this);
			finish();
		} else if (mTypeList.contains("xinliKangya")) {
			HistoryBarChartActivity.openHistoryBarActivity_XinliKangya(HistoryGrapActivity.this);
			finish();
		} else if (mTypeList.contains("stature")) {
			HistoryBarChartActivity.openHistoryBarActivity_Height(HistoryGrapActivity.this);
			finish();
		} else if (mTypeList.contains("weight")) {
			HistoryBarChartActivity.openHistoryBarActivity_Weight(HistoryGrapActivity.this);
			finish();
		} else if (mTypeList.contains("temperature")) {
			HistoryBarChartActivity.openHistoryBarActivity_Temperature(HistoryGrapActivity.this);
			finish();
		} else if (mTypeList.contains("bmi")) {
			HistoryBarChartActivity.openHistoryBarActivity_Bmi(HistoryGrapActivity.this);
			finish();
		} else if (mTypeList.contains("bloodPressure")) {
			HistoryTwoBarChartActivity.openHistoryBarActivity_BloodPressure(HistoryGrapActivity.this);
			finish();
		} else if (mTypeList.contains("listen")) {
			HistoryTwoBarChartActivity.openHistoryBarActivity_Listen(HistoryGrapActivity.this);
			finish();
		} else if (mTypeList.contains("visionSemang")) {
			HistoryBubbleChartActivity.openHistoryBarActivity_VisionSemang(HistoryGrapActivity.this);
			finish();
		} else if (mTypeList.contains("visonSeruo")) {
			HistoryBubbleChartActivity.openHistoryBarActivity_VisionSeruo(HistoryGrapActivity.this);
			finish();
		} else if (mTypeList.contains("xinliYiyu")) {
			HistoryBubbleChartActivity.openHistoryBarActivity_XinliYiyu(HistoryGrapActivity.this);
			finish();
		} else if (mTypeList.contains("xinliZibi")) {
			HistoryBubbleChartActivity.openHistoryBarActivity_XinliZibi(HistoryGrapActivity.this);
			finish();
		} else if (mTypeList.contains("listen")) {
			HistoryTwoBarChartActivity.openHistoryBarActivity_Listen(HistoryGrapActivity.this);
			finish();
		} else if (mTypeList.contains("glucose")) {
			HistoryBarChartActivity.openHistoryBarActivity_Glucose(HistoryGrapActivity.this);
			finish();
		} else if (mTypeList.contains("kkk")) {
			HistoryBarChartActivity.openHistoryBarActivity_KKK(HistoryGrapActivity.this);
			finish();
		} else if (mTypeList.contains("stepCounterValue")) {
			HistoryBarChartActivity.openHistoryBarActivity_StepCounter(HistoryGrapActivity.this);
			finish();
		}
	}

	/**
	 * Handles both the second action-bar button and mInput. It opens the entry dialog for the
	 * first matching key, except BMI, which starts BmiCalActivity. The bmi branch comes before
	 * bloodPressure, so order matters only if several keys are present.
	 */
	final void addEditData() {
		if (mTypeList.contains("heartRate")) {
			addHeartRateData();
		} else if (mTypeList.contains("visionValue")) {
			addVisonValueData();
		} else if (mTypeList.contains("breathRate")) {
			addBreathRateData();
		} else if (mTypeList.contains("lungsBreath")) {
			addLungsBreathData();
		} else if (mTypeList.contains("oxygen")) {
			addOxygenData();
		} else if (mTypeList.contains("xinliKangya")) {
			addXinliKangyaData();
		} else if (mTypeList.contains("stature")) {
			addStatureData();
		} else if (mTypeList.contains("weight")) {
			addWeightData();
		} else if (mTypeList.contains("temperature")) {
			addTemperatureData();

		} else if (mTypeList.contains("bmi")) {
			startActivity(NV.buildIntent(this, BmiCalActivity.class));

		} else if (mTypeList.contains("bloodPressure")) {
			addBloodPressureData();
		} else if (mTypeList.contains("listen")) {
			addListenData();

		} else if (mTypeList.contains("visionSemang")) {
			// Yes/no types share one dialog, told apart only by the title and the type key handed
			// to addBooleanEditData.
			addBooleanEditData(getResources().getString(R.string.cc_data_vision_semang), "visionSemang");
		} else if (mTypeList.contains("visonSeruo")) {
			addBooleanEditData(getResources().getString(R.string.cc_data_vision_seruo), "visonSeruo");
		} else if (mTypeList.contains("xinliYiyu")) {
			addBooleanEditData(getResources().getString(R.string.cc_data_xinli_yiyu), "xinliYiyu");
		} else if (mTypeList.contains("xinliZibi")) {
			addBooleanEditData(getResources().getString(R.string.cc_data_xinli_zibi), "xinliZibi");
		} else if (mTypeList.contains("listen")) {
			addListenData();
		} else if (mTypeList.contains("glucose")) {
			addGlucoseData();
		}
	}

	/**
	 * Each title helper joins the type's label with its getUnit result in parentheses; a label "X"
	 * and unit "Y" give "X(Y)".
	 */
	private String getBloodPressTitle() {
		String header = getString(R.string.cc_data_bloodpress) + "("
				+ comm.cchong.DataRecorder.b.a_2.getUnit(HistoryGrapActivity.this, "bloodPressure") + ")";
		return header;
	}

	private String getHeartRateTitle() {
		String header = getString(R.string.cc_data_heartrate) + "("
				+ comm.cchong.DataRecorder.b.a_2.getUnit(HistoryGrapActivity.this, "heartRate") + ")";
		return header;
	}

	private String getAddBreathTitle() {
		String header = getString(R.string.cc_data_breathrate) + "("
				+ comm.cchong.DataRecorder.b.a_2.getUnit(HistoryGrapActivity.this, "breathRate") + ")";
		return header;
	}

	private String getOxygenTitle() {
		String header = getString(R.string.cc_data_oxygen) + "("
				+ comm.cchong.DataRecorder.b.a_2.getUnit(HistoryGrapActivity.this, "oxygen") + ")";
		return header;
	}

	private String getListenTitle() {
		String header = getString(R.string.cc_data_listen) + "("
				+ comm.cchong.DataRecorder.b.a_2.getUnit(HistoryGrapActivity.this, "listen") + ")";
		return header;
	}

	private String getAddTemperatureTitle() {
		String header = getString(R.string.cc_data_temperature) + "("
				+ comm.cchong.DataRecorder.b.a_2.getUnit(HistoryGrapActivity.this, "temperature") + ")";
		return header;
	}

	private String getAddWeightTitle() {
		String header = getString(R.string.cc_data_weight) + "("
				+ comm.cchong.DataRecorder.b.a_2.getUnit(HistoryGrapActivity.this, "weight") + ")";
		return header;
	}

	private String getAddStatureTitle() {
		String header = getString(R.string.cc_data_height) + "("
				+ comm.cchong.DataRecorder.b.a_2.getUnit(HistoryGrapActivity.this, "stature") + ")";
		return header;
	}

	/**
	 * The glucose dialog gets string limits and a title with a fixed mmol/L unit instead of a
	 * getUnit lookup. This activity is passed twice, as context and as a second argument.
	 */
	private void addGlucoseData() {
		new glucoseEditDialog(HistoryGrapActivity.this, HistoryGrapActivity.this, "39.9", "00.0", "05.0",
				getAddGlucoseTitle()).show();
	}

	/**
	 * Hearing and blood pressure dialogs take float and int arguments instead of the string
	 * triples the other dialogs use.
	 */
	private void addListenData() {
		new listenEditDialog(HistoryGrapActivity.this, HistoryGrapActivity.this, 20.0f, 20000.0f, 20, 20000, getListenTitle())
				.show();

	}

	/**
	 * 显示添加数据
	 */
	private void addHeartRateData() {
		// The three strings follow the max, min, current order named in addTemperatureData, so
		// "299", "000" and "75" give a range up to 299 starting at 75. The max and min strings
		// have the same digit count.
		new heartRateEditDialog(HistoryGrapActivity.this, HistoryGrapActivity.this, "299", "000", "75",
				getHeartRateTitle()).show();
	}

	private void addBreathRateData() {
		new breathRateEditDialog(HistoryGrapActivity.this, HistoryGrapActivity.this, "99", "00", "16",
				getAddBreathTitle()).show();
	}

	private void addVisonValueData() {
		new visonValueEditDialog(HistoryGrapActivity.this, HistoryGrapActivity.this, "2.99", "0.00", "1.50",
				getString(R.string.cc_data_vision_value)).show();
	}

	private void addXinliKangyaData() {
		new xinliKangyaEditDialog(HistoryGrapActivity.this, HistoryGrapActivity.this, "199", "000", "80",
				getString(R.string.cc_data_xinli_kangya)).show();
	}

	private void addOxygenData() {
		new oxygeneEditDialog(HistoryGrapActivity.this, HistoryGrapActivity.this, "199", "000", "94",
				getOxygenTitle()).show();
	}

	private void addLungsBreathData() {
		// The lung dialog takes four-digit strings and the breathing rate title string.
		new lungsEditDialog(HistoryGrapActivity.this, HistoryGrapActivity.this, "9999", "0000", "2000",
				getString(R.string.cc_data_breathrate)).show();
	}

	private void addBloodPressureData() {
		new bloodEditDialog(HistoryGrapActivity.this, HistoryGrapActivity.this, 30.0f, 250.0f, 75, 115, getBloodPressTitle())
				.show();
	}

	/**
	 * Defaults cover the metric case; when BloodApp reports US units all three strings are
	 * replaced by the US set before the dialog opens.
	 */
	private void addTemperatureData() {
		String max = "49.9";
		String min = "00.0";
		String cur = "37.2";
		if (BloodApp.getInstance().isUSUnit()) {
			max = "199.9";
			min = "000.0";
			// The current value keeps a leading zero, so it has the same digit count as "199.9"
			// and "000.0".
			cur = "098.9";
		}

		new temperatureEditDialog(HistoryGrapActivity.this, HistoryGrapActivity.this, max, min, cur,
				getAddTemperatureTitle()).show();

	}

	private String getAddGlucoseTitle() {
		String header = getString(R.string.cc_data_glucose) + "(mmol/L)";
		return header;
	}

	/**
	 * Passes the normal and abnormal strings as the two choices, plus the title and the type key
	 * the dialog works with.
	 */
	private void addBooleanEditData(String title, String type) {
		new ehrDataBoolEditDialog(HistoryGrapActivity.this, HistoryGrapActivity.this,
				getString(R.string.cc_data_normal), getString(R.string.cc_data_disnormal), title, type).show();

	}

	/**
	 * Height and weight follow the same pattern as temperature: metric defaults, swapped for the
	 * US set when BloodApp reports US units.
	 */
	private void addStatureData() {
		String cur = "170.0";
		String max = "299.9";
		String min = "000.0";
		if (BloodApp.getInstance().isUSUnit()) {
			max = "199.9";
			min = "000.0";
			cur = "67.0";
		}
		new statureEditDialog(HistoryGrapActivity.this, HistoryGrapActivity.this, max, min, cur,
				getAddStatureTitle()).show();
	}

	private void addWeightData() {
		String cur = "050.0";
		String max = "299.9";
		String min = "000.0";
		if (BloodApp.getInstance().isUSUnit()) {
			max = "599.9";
			min = "000.0";
			cur = "110.0";
		}
		new weightEditDialog(HistoryGrapActivity.this, HistoryGrapActivity.this, max, min, cur, getAddWeightTitle())
				.show();
	}

	/**
	 * Returns an intent for the full measurement overview without starting it. The extras carry
	 * only "type", so the title falls back to cc_trend and no record lists are shown.
	 */
	public static Intent getHistoryGrapActivity_MeasureData(Context context) {
		ArrayList<String> typelist = new ArrayList<String>();
		typelist.add("bloodPressure");
		typelist.add("bmi");
		typelist.add("temperature");
		typelist.add("heartRate");
		typelist.add("visionValue");
		typelist.add("visionSemang");
		typelist.add("visonSeruo");
		typelist.add("visonColorGame");
		typelist.add("listen");
		typelist.add("breathRate");
		typelist.add("lungsBreath");
		typelist.add("oxygen");
		typelist.add("xinliKangya");
		typelist.add("xinliYiyu");
		typelist.add("xinliZibi");
		typelist.add("stature");
		typelist.add("weight");
		typelist.add("kkk");
		typelist.add("stepCounterValue");
		// The key "type" must match the IntentArgs key on mTypeList, or the screen opens with an
		// empty list and draws nothing.
		return NV.buildIntent(context, HistoryGrapActivity.class, "type", typelist);
	}

	/**
	 * Starts the same overview directly through NV.o. Its list has the same nineteen keys as
	 * getHistoryGrapActivity_MeasureData, so the two must be edited together.
	 */
	public static void openHistoryGrapActivity_MeasureData(Context context) {
		ArrayList<String> typelist = new ArrayList<String>();
		typelist.add("bloodPressure");
		typelist.add("bmi");
		typelist.add("temperature");
		typelist.add("heartRate");
		typelist.add("visionValue");
		typelist.add("visionSemang");
		typelist.add("visonSeruo");
		typelist.add("visonColorGame");
		typelist.add("listen");
		typelist.add("breathRate");
		typelist.add("lungsBreath");
		typelist.add("oxygen");
		typelist.add("xinliKangya");
		typelist.add("xinliYiyu");
		typelist.add("xinliZibi");
		typelist.add("stature");
		typelist.add("weight");
		typelist.add("kkk");
		typelist.add("stepCounterValue");
		NV.o(context, HistoryGrapActivity.class, "type", typelist);
	}

	/**
	 * Single-type openers pass a one-key list, a "d5" title of the type label joined to the
	 * statistics string with " - ", and "showList" true. They open a screen with no header bar, a
	 * record list and the single-type action-bar buttons.
	 */
	public static void openHistoryGrapActivity_BloodPressure(Context context) {
		ArrayList<String> typelist = new ArrayList<String>();
		typelist.add("bloodPressure");
		NV.o(context, HistoryGrapActivity.class, "type", typelist, "d5", context
				.getString(R.string.cc_data_bloodpress)
				+ " - " + context.getString(R.string.cc_train_data_tongji), "showList", true);
	}

	public static void openHistoryGrapActivity_Bmi(Context context) {
		ArrayList<String> typelist = new ArrayList<String>();
		typelist.add("bmi");
		NV.o(context, HistoryGrapActivity.class, "type", typelist, "d5", context.getString(R.string.cc_data_bmi)
				+ " - " + context.getString(R.string.cc_train_data_tongji), "showList", true);
	}

	public static void openHistoryGrapActivity_BreathRate(Context context) {
		ArrayList<String> typelist = new ArrayList<String>();
		typelist.add("breathRate");
		NV.o(context, HistoryGrapActivity.class, "type", typelist, "d5", context
				.getString(R.string.cc_data_breathrate)
				+ " - " + context.getString(R.string.cc_train_data_tongji), "showList", true);
	}
	/**
	 * Opens the colour-game view with the vision tab string as the label, the same string used for
	 * its card in addCharts.
	 */
	public static void openHistoryGrapActivity_ColorGame(Context context) {
		ArrayList<String> typelist = new ArrayList<String>();
		typelist.add("visonColorGame");
		NV.o(context, HistoryGrapActivity.class, "type", typelist, "d5", context
				.getString(R.string.cc_measure_vision_tab_5)
				+ " - " + context.getString(R.string.cc_train_data_tongji), "showList", true);
	}

	public static void openHistoryGrapActivity_Glucose(Context context) {
		ArrayList<String> typelist = new ArrayList<String>();
		typelist.add("glucose");
		NV.o(context, HistoryGrapActivity.class, "type", typelist, "d5", context
				.getString(R.string.cc_data_glucose)
				+ " - " + context.getString(R.string.cc_train_data_tongji), "showList", true);

	}

	public static void openHistoryGrapActivity_HeartRate(Context context) {
		ArrayList<String> typelist = new ArrayList<String>();
		typelist.add("heartRate");
		NV.o(context, HistoryGrapActivity.class, "type", typelist, "d5", context
				.getString(R.string.cc_data_heartrate)
				+ " - " + context.getString(R.string.cc_train_data_tongji), "showList", true);
	}

	public static void openHistoryGrapActivity_Height(Context context) {
		ArrayList<String> typelist = new ArrayList<String>();
		typelist.add("stature");
		NV.o(context, HistoryGrapActivity.class, "type", typelist, "d5", context.getString(R.string.cc_data_height)
				+ " - " + context.getString(R.string.cc_train_data_tongji), "showList", true);
	}

	/**
	 * Uses the same cc_data_xuezhi label as the glucose-style header in the "kkk" card.
	 */
	public static void openHistoryGrapActivity_KKK(Context context) {
		ArrayList<String> typelist = new ArrayList<String>();
		typelist.add("kkk");
		NV.o(context, HistoryGrapActivity.class, "type", typelist, "d5", context.getString(R.string.cc_data_xuezhi)
				+ " - " + context.getString(R.string.cc_train_data_tongji), "showList", true);
	}

	public static void openHistoryGrapActivity_Listen(Context context) {
		ArrayList<String> typelist = new ArrayList<String>();
		typelist.add("listen");
		NV.o(context, HistoryGrapActivity.class, "type", typelist, "d5", context.getString(R.string.cc_data_listen)
				+ " - " + context.getString(R.string.cc_train_data_tongji), "showList", true);
	}

	public static void openHistoryGrapActivity_LungsBreath(Context context) {
		ArrayList<String> typelist = new ArrayList<String>();
		typelist.add("lungsBreath");
		NV.o(context, HistoryGrapActivity.class, "type", typelist, "d5", context
				.getString(R.string.cc_data_lungsbreath)
				+ " - " + context.getString(R.string.cc_train_data_tongji), "showList", true);
	}

	public static void openHistoryGrapActivity_VisionValue(Context context) {
		ArrayList<String> typelist = new ArrayList<String>();
		typelist.add("visionValue");
		NV.o(context, HistoryGrapActivity.class, "type", typelist, "d5", context
				.getString(R.string.cc_data_vision_value)
				+ " - " + context.getString(R.string.cc_train_data_tongji), "showList", true);
	}

	public static void openHistoryGrapActivity_Weight(Context context) {
		ArrayList<String> typelist = new ArrayList<String>();
		typelist.add("weight");
		NV.o(context, HistoryGrapActivity.class, "type", typelist, "d5", context.getString(R.string.cc_data_weight)
				+ " - " + context.getString(R.string.cc_train_data_tongji), "showList", true);
	}

	public static void openHistoryGrapActivity_Oxygen(Context context) {
		ArrayList<String> typelist = new ArrayList<String>();
		typelist.add("oxygen");
		NV.o(context, HistoryGrapActivity.class, "type", typelist, "d5", context.getString(R.string.cc_data_oxygen)
				+ " - " + context.getString(R.string.cc_train_data_tongji), "showList", true);

	}

	public static void openHistoryGrapActivity_StepNumer(Context context) {
		ArrayList<String> typelist = new ArrayList<String>();
		typelist.add("stepCounterValue");
		NV.o(context, HistoryGrapActivity.class, "type", typelist, "d5", context
				.getString(R.string.cc_data_stepcounter)
				+ " - " + context.getString(R.string.cc_train_data_tongji), "showList", true);

	}

	public static void openHistoryGrapActivity_Temperature(Context context) {
		ArrayList<String> typelist = new ArrayList<String>();
		typelist.add("temperature");
		NV.o(context, HistoryGrapActivity.class, "type", typelist, "d5", context
				.getString(R.string.cc_data_temperature)
				+ " - " + context.getString(R.string.cc_train_data_tongji), "showList", true);

	}

	public static void openHistoryGrapActivity_XinliKangya(Context context) {
		ArrayList<String> typelist = new ArrayList<String>();
		typelist.add("xinliKangya");
		NV.o(context, HistoryGrapActivity.class, "type", typelist, "d5", context
				.getString(R.string.cc_data_xinli_kangya)
				+ " - " + context.getString(R.string.cc_train_data_tongji), "showList", true);

	}

	public static void openHistoryGrapActivity_Xinlizibi(Context context) {
		ArrayList<String> typelist = new ArrayList<String>();
		typelist.add("xinliZibi");
		NV.o(context, HistoryGrapActivity.class, "type", typelist, "d5", context.getString(R.string.cc_data_xinli_zibi)
				+ " - " + context.getString(R.string.cc_train_data_tongji), "showList", true);

	}

	public static void openHistoryGrapActivity_Xinliyiyu(Context context) {
		ArrayList<String> typelist = new ArrayList<String>();
		typelist.add("xinliYiyu");
		NV.o(context, HistoryGrapActivity.class, "type", typelist, "d5", context.getString(R.string.cc_data_xinli_yiyu)
				+ " - " + context.getString(R.string.cc_train_data_tongji), "showList", true);

	}

	public static void openHistoryGrapActivity_VisionSemang(Context context) {
		ArrayList<String> typelist = new ArrayList<String>();
		typelist.add("visionSemang");
		NV.o(context, HistoryGrapActivity.class, "type", typelist, "d5", context
				.getString(R.string.cc_data_vision_semang)
				+ " - " + context.getString(R.string.cc_train_data_tongji), "showList", true);
	}

	public static void openHistoryGrapActivity_VisionSeruo(Context context) {
		ArrayList<String> typelist = new ArrayList<String>();
		typelist.add("visonSeruo");
		NV.o(context, HistoryGrapActivity.class, "type", typelist, "d5", context
				.getString(R.string.cc_data_vision_seruo)
				+ " - " + context.getString(R.string.cc_train_data_tongji), "showList", true);
	}

	/**
	 * Plan openers pass several keys and no "showList", so each card gets a header with a
	 * click-through and no record list, and no action-bar buttons are set up.
	 */
	public static void openHistoryGrapActivity_ListenPlan(Context context) {
		ArrayList<String> typelist = new ArrayList<String>();
		typelist.add("listen");
		typelist.add("listenTrain1");
		typelist.add("listenTrain2");
		typelist.add("listenTrain3");
		typelist.add("listenTrain4");
		typelist.add("listenTrain5");
		NV.o(context, HistoryGrapActivity.class, "type", typelist, "d5", context.getString(R.string.cc_data_listen)
				+ " - " + context.getString(R.string.cc_train_data_tongji));
	}

	/**
	 * The weight plan's title joins cc_statistics and the plan string with a bare hyphen instead
	 * of " - ".
	 */
	public static void openHistoryGrapActivity_LoseweightPlan(Context context) {
		ArrayList<String> typelist = new ArrayList<String>();
		typelist.add("bmi");
		typelist.add("stature");
		typelist.add("weight");
		typelist.add("weightTrain1");
		typelist.add("weightTrain2");
		typelist.add("stepCounterValue");
		NV.o(context, HistoryGrapActivity.class, "type", typelist, "d5", context.getString(R.string.cc_statistics)
				+ "-" + context.getString(R.string.cc_health_plan_weight));

	}

	/**
	 * Mixes the four vision measurement keys, all drawn as data cards, with the nine vision
	 * training keys, drawn as training cards.
	 */
	public static void openHistoryGrapActivity_VisionPlan(Context context) {
		ArrayList<String> typelist = new ArrayList<String>();
		typelist.add("visionValue");
		typelist.add("visionSemang");
		typelist.add("visonSeruo");
		typelist.add("visonColorGame");
		typelist.add("visionTrain1");
		typelist.add("visionTrain2");
		typelist.add("visionTrain3");
		typelist.add("visionTrain4");
		typelist.add("visionTrain5");
		typelist.add("visionTrain6");
		typelist.add("visionTrain7");
		typelist.add("visionTrain8");
		typelist.add("visionTrain9");
		NV.o(context, HistoryGrapActivity.class, "type", typelist, "d5", context.getString(R.string.cc_measure_vision)
				+ " - " + context.getString(R.string.cc_train_data_tongji));
	}

	/**
	 * Combines the blood-pressure data card, its one training card and the step count card on one
	 * screen.
	 */
	public static void openHistoryGrapActivity_BPPlan(Context context) {
		ArrayList<String> typelist = new ArrayList<String>();
		typelist.add("bloodPressure");
		typelist.add("bloodPressTrain1");
		typelist.add("stepCounterValue");
		NV.o(context, HistoryGrapActivity.class, "type", typelist, "d5", context.getString(R.string.cc_measure_bloodpress)
				+ " - " + context.getString(R.string.cc_train_data_tongji));
	}

	/**
	 * Ends its title with cc_trend, not the statistics string used by the other plan openers.
	 */
	public static void openHistoryGrapActivity_XinliPlan(Context context) {
		ArrayList<String> typelist = new ArrayList<String>();
		typelist.add("xinliKangya");
		typelist.add("xinliYiyu");
		typelist.add("xinliZibi");
		typelist.add("stepCounterValue");
		NV.o(context, HistoryGrapActivity.class, "type", typelist, "d5", context.getString(R.string.cc_measure_xinli)
				+ " - " + context.getString(R.string.cc_trend));
	}

}

/*
 * Shows the stored history of one measurement type as a bar chart above a list of the same
 * records. The type key and the display name arrive as intent arguments, and mType chooses the
 * direct-measure screen, the manual-entry dialog and the reference lines. onCreate sets the title,
 * the two action-bar buttons, the chart and axis styling, and the limit lines, once. onStart then
 * calls refreshData, which reloads every record into the chart and rebuilds the list adapter, so
 * both views are redone each time the screen becomes visible. The button listeners and the save
 * dialogs are each handed this activity.
 */
package comm.cchong.DataRecorder.MPChart;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ListView;

import com.github.mikephil.charting.charts.BarChart;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.DataRecorder.DataRecorderUtils;
import comm.cchong.DataRecorder.item.RecordData;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.Measure.BodyWaveActivity;
import comm.cchong.Measure.breatheRate.BreathRateDirectMeasureActivity;
import comm.cchong.Measure.heartrate.HeartRateDirectMeasureActivity;
import comm.cchong.Measure.lungsbreathe.LungsBreathDirectMeasureActivity;
import comm.cchong.Measure.oxygen.OxygenDirectMeasureActivity;
import comm.cchong.Measure.vision.VisionValueActivity;
import comm.cchong.PersonCenter.Account.BmiCalActivity;

import java.util.ArrayList;
import java.util.Calendar;

@ContentView(id = R.layout.activity_barchart)
public class HistoryBarChartActivity extends CCSupportNetworkActivity implements com.github.mikephil.charting.i.d {
	
	@ViewBinding(id = R.id.chart1)
	protected BarChart mChart;

	private Typeface mTf;
	
	/**
	 * Type key that every dispatch method compares against fixed strings. It must be non-null,
	 * because each branch calls mType.equals first.
	 */
	@IntentArgs(key = "type")
	String mType;
	
	@IntentArgs(key = "type_name")
	private String mTypeName;

	/**
	 * Starts as true. onCreate reads it once to decide whether the first action-bar button is set
	 * up and shown, or disabled and hidden.
	 */
	@IntentArgs(key = "data_add_measure")
	private boolean mbAddMeasure = true;
	
	/**
	 * Plays the same role as mbAddMeasure for the second action-bar button, the one that carries
	 * HistoryBarEditListener.
	 */
	@IntentArgs(key = "data_add_edit")
	private boolean mbAddEdit = true;

	@ViewBinding(id = R.id.listView)
	private ListView mListView;

	public HistoryBarChartActivity() {
		
		
	}

	/**
	 * Maps the type to the screen that measures it directly; only "kkk" also passes extras,
	 * "showResult" false and a title. Any other type, such as "stature", "weight", "temperature"
	 * or "bmi", gets null, so a caller must check for null before starting the intent.
	 */
	final Intent getAddMeasureIntent() {
		if (mType.equals("heartRate")) {
			return NV.buildIntent(this, HeartRateDirectMeasureActivity.class);
		} else if (mType.equals("visionValue")) {
			return NV.buildIntent(this, VisionValueActivity.class);
		} else if (mType.equals("breathRate")) {
			return NV.buildIntent(this, BreathRateDirectMeasureActivity.class);
		} else if (mType.equals("lungsBreath")) {
			return NV.buildIntent(this, LungsBreathDirectMeasureActivity.class);
		} else if (mType.equals("oxygen")) {
			return NV.buildIntent(this, OxygenDirectMeasureActivity.class);
		} else if (mType.equals("xinliKangya")) {
			return NV.buildIntent(this, OxygenDirectMeasureActivity.class);
		} else if (mType.equals("kkk")) {
			return NV.buildIntent(this, BodyWaveActivity.class, "showResult", false, "title", this.getString(R.string.cc_data_xuezhi));
		}
		else
			return null;
	}

	/**
	 * Opens the manual-entry dialog for the type, except that "bmi" starts BmiCalActivity instead
	 * of a dialog. A type with no branch here does nothing.
	 */
	final void addEditData() {
		if (mType.equals("heartRate")) {
			addHeartRateData();
		} else if (mType.equals("visionValue")) {
			addVisonValueData();
		} else if (mType.equals("breathRate")) {
			addBreathRateData();
		} else if (mType.equals("lungsBreath")) {
			addLungsBreathData();
		} else if (mType.equals("oxygen")) {
			addOxygenData();
		} else if (mType.equals("xinliKangya")) {
			addXinliKangyaData();
		} else if (mType.equals("stature")) {
			addStatureData();
		} else if (mType.equals("weight")) {
			addWeightData();
		} else if (mType.equals("temperature")) {
			addTemperatureData();
		} else if (mType.equals("bmi")) {
			startActivity(NV.buildIntent(this, BmiCalActivity.class));
		}
	}

	/**
	 * The title is the localized name followed by the unit in parentheses. The unit comes from
	 * RecordData.getUnit using the same type key the records are stored under.
	 */
	private String getHeartRateTitle() {
		return this.getString(R.string.cc_data_heartrate) + "(" + RecordData.getUnit(this, "heartRate") + ")";
	}

	private void addHeartRateData() {

		// Passes three numeric strings and the title. In every add method the third string lies
		// between the other two, for example "75" between "000" and "299".
		new HeartRateSaveListener(this, this, "299", "000", "75", getHeartRateTitle()).show();
	}

	private String getAddBreathTitle() {
		return this.getString(R.string.cc_data_breathrate) + "(" + RecordData.getUnit(this, "breathRate") + ")";
	}
	
	private void addBreathRateData() {

		new BreathRateSaveListener(this, this, "99", "00", "16", getAddBreathTitle()).show();
	}
	
	private String getAddWeightTitle() {
		return this.getString(R.string.cc_data_weight) + "(" + RecordData.getUnit(this, "weight") + ")";
	}
	
	private void addWeightData() {

		new WeightSaveListener(this, this, "299.9", "000.0", "050.0", getAddWeightTitle()).show();
	}
	
	private String getAddStatureTitle() {
		return this.getString(R.string.cc_data_height) + "(" + RecordData.getUnit(this, "stature") + ")";
	}
	
	private void addStatureData() {

		new StatureSaveListener(this, this, "299.9", "000.0", "170.0", getAddStatureTitle()).show();
	}
	
	private String getAddTemperatureTitle() {
		return this.getString(R.string.cc_data_temperature) + "(" + RecordData.getUnit(this, "temperature") + ")";
	}
	
	private void addTemperatureData() {

		new TemperatureSaveListener(this, this, "49.9", "00.0", "37.2", getAddTemperatureTitle()).show();
	}
	
	private String getOxygenTitle() {
		return this.getString(R.string.cc_data_oxygen) + "(" + RecordData.getUnit(this, "oxygen") + ")";
	}
	
	private void addOxygenData() {
		
		new OxygenSaveListener(this, this, "199", "000", "94", this.getOxygenTitle()).show();
	}

	/**
	 * This method and the two after it pass a bare localized name with no unit suffix as the
	 * title.
	 */
	private void addLungsBreathData() {
		new LungsBreathSaveListener(this, this, "9999", "0000", "2000", this.getString(R.string.cc_data_breathrate)).show();
	}

	private void addXinliKangyaData() {
		new XinliKangyaSaveListener(this, this, "199", "000", "80", this.getString(R.string.cc_data_xinli_kangya)).show();
	}

	private void addVisonValueData() {
		new VisionValueSaveListener(this, this, "2.99", "0.00", "1.50", this.getString(R.string.cc_data_vision_value)).show();
	}

	/**
	 * Formats the date as year-month-day, passing month and day through LeftPad_Tow_Zero.
	 * Calendar.MONTH is zero-based, so month index 2 becomes 3 before padding.
	 */
	public String getCalendarDate(Calendar calendar) {
		return calendar.get(Calendar.YEAR) + "-" + DataRecorderUtils.LeftPad_Tow_Zero(calendar.get(Calendar.MONTH) + 1) + "-"
				+ DataRecorderUtils.LeftPad_Tow_Zero(calendar.get(Calendar.DATE));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// onCreate runs before onStart, so everything configured here, mTf included, is ready
		// before the first refreshData.
		this.setTitle(mTypeName + " - " + this.getString(R.string.cc_bodywave_history));
		
		// 右上角按钮
		if (mbAddMeasure) {
			this.getCCSupportActionBar().setNaviImgBtn(R.drawable.datarecorder_add_check, new HistoryBarAddListener(this));
			this.getCCSupportActionBar().setNaviImgBtnEnable(true);
			this.getCCSupportActionBar().showNaviImgBtn(true);
		} else {
			// When the flag is false, the button is disabled as well as hidden.
			this.getCCSupportActionBar().setNaviImgBtnEnable(false);
			this.getCCSupportActionBar().showNaviImgBtn(false);
		}

		if (mbAddEdit) {
			this.getCCSupportActionBar().setNaviImgBtn2(R.drawable.datarecorder_add_data, new HistoryBarEditListener(this));
			this.getCCSupportActionBar().setNaviImgBtn2Enable(true);
			this.getCCSupportActionBar().showNaviImgBtn2(true);
		} else {
			this.getCCSupportActionBar().setNaviImgBtn2Enable(false);
			this.getCCSupportActionBar().showNaviImgBtn2(false);
		}

		mChart.a(this);

		mChart.f();
		mChart.d();

		mChart.a("");

		mChart.b(60);

		// scaling can now only be done on x- and y-axis separately
		mChart.a(false);

		mChart.x();

		// mTf is loaded here because the axis calls below and setAllData both pass it to the
		// chart; loading it later would hand them null.
		mTf = Typeface.createFromAsset(getAssets(), "fonts/digital.ttf");

		com.github.mikephil.charting.c.j xAxis = mChart.B();
		xAxis.a(com.github.mikephil.charting.c.k.b);
		xAxis.a(mTf);
		xAxis.a();
		xAxis.b(2);

		// The left and right axes share this one formatter instance.
		DecimalValueFormatter custom = new DecimalValueFormatter();

		com.github.mikephil.charting.c.l leftAxis = mChart.z();
		leftAxis.a(mTf);
		leftAxis.x();
		leftAxis.a(custom);
		leftAxis.a(com.github.mikephil.charting.c.n.a);
		leftAxis.c(15f);

		com.github.mikephil.charting.c.l rightAxis = mChart.A();
		rightAxis.a();
		rightAxis.a(mTf);
		rightAxis.x();
		rightAxis.a(custom);
		rightAxis.c(15f);

		com.github.mikephil.charting.c.c_2 l = mChart.ab();
		l.a(com.github.mikephil.charting.c.f.g);
		l.b(com.github.mikephil.charting.c.e.a);

		l.i();
		l.p();
		l.l();
		
		// Limit lines are added only here, once per activity instance, while refreshData runs on
		// every onStart, so returning to the screen does not repeat this step.
		this.setLimiteLine(this.mType);
	}
	
	/**
	 * Adds fixed reference lines to the left axis for five types, each built from the bkg_stroke
	 * dimension in pixels. Any other type gets none.
	 */
	private void setLimiteLine(String type) {
		
		int width = this.getResources().getDimensionPixelSize(R.dimen.bkg_stroke);
		if (type.equals("bmi")) {
			com.github.mikephil.charting.c.l leftAxis = mChart.z();
			
			com.github.mikephil.charting.c.g upper_limit = new com.github.mikephil.charting.c.g(24, "");
			upper_limit.a(width);
			// In the bmi and temperature branches the second call receives twice the stroke width
			// for both arguments; in the heartRate, visionValue and oxygen branches it receives
			// three times. With a 2 px stroke that is 4 or 6.
			upper_limit.a(width * 2, width * 2);
			// The label joins the localized high (or low) word and the cordon word with "-". Only
			// the bmi, temperature and heartRate lines get a label.
			upper_limit.a(this.getResources().getString(R.string.cc_high) + 
					"-" + this.getResources().getString(R.string.cc_cordon));
			com.github.mikephil.charting.c.g lower_limit = new com.github.mikephil.charting.c.g((float)18.5, "");
			lower_limit.a(width);
			lower_limit.a(width * 2, width * 2);
			lower_limit.a(this.getResources().getString(R.string.cc_low) + 
					"-" + this.getResources().getString(R.string.cc_cordon));

			leftAxis.a(upper_limit);
			leftAxis.a(lower_limit);
		} else if (type.equals("temperature")) {
			float max = (float) 37.2; // 体温高线
			float min = (float) 36.3; // 体温低线
			com.github.mikephil.charting.c.l leftAxis = mChart.z();
			
			com.github.mikephil.charting.c.g upper_limit = new com.github.mikephil.charting.c.g(max, "");
			upper_limit.a(width);
			upper_limit.a(width * 2, width * 2);
			upper_limit.a(this.getResources().getString(R.string.cc_high) + 
					"-" + this.getResources().getString(R.string.cc_cordon));
			com.github.mikephil.charting.c.g lower_limit = new com.github.mikephil.charting.c.g(min, "");
			lower_limit.a(width);
			lower_limit.a(width * 2, width * 2);
			lower_limit.a(this.getResources().getString(R.string.cc_low) + 
					"-" + this.getResources().getString(R.string.cc_cordon));
			
			leftAxis.a(upper_limit);
			leftAxis.a(lower_limit);
		} else if (type.equals("heartRate")) {
			int max = 95; // 心率偏高
			int min = 55; // 心率偏低
			com.github.mikephil.charting.c.l leftAxis = mChart.z();
			
			com.github.mikephil.charting.c.g upper_limit = new com.github.mikephil.charting.c.g(max, "");
			upper_limit.a(width);
			upper_limit.a(width * 3, width * 3);
			upper_limit.a(this.getResources().getString(R.string.cc_high) + 
					"-" + this.getResources().getString(R.string.cc_cordon));
			com.github.mikephil.charting.c.g lower_limit = new com.github.mikephil.charting.c.g(min, "");
			lower_limit.a(width);
			lower_limit.a(width * 3, width * 3);
			lower_limit.a(this.getResources().getString(R.string.cc_low) + 
					"-" + this.getResources().getString(R.string.cc_cordon));
			
			leftAxis.a(upper_limit);
			leftAxis.a(lower_limit);
		} else if (type.equals("visionValue")) {
			// The vision bounds keep only the empty text given to the constructor.
			float max = (float) 1.5;
			float min = (float) 0.8;
			com.github.mikephil.charting.c.l leftAxis = mChart.z();
			
			com.github.mikephil.charting.c.g upper_limit = new com.github.mikephil.charting.c.g(max, "");
			upper_limit.a(width);
			upper_limit.a(width * 3, width * 3);

			com.github.mikephil.charting.c.g lower_limit = new com.github.mikephil.charting.c.g(min, "");
			lower_limit.a(width);
			lower_limit.a(width * 3, width * 3);

			leftAxis.a(upper_limit);
			leftAxis.a(lower_limit);
		} else if (type.equals("oxygen")) {
			// Oxygen gets a single line at 90 and no lower bound.
			float max = 90;
			com.github.mikephil.charting.c.l leftAxis = mChart.z();
			
			com.github.mikephil.charting.c.g upper_limit = new com.github.mikephil.charting.c.g(max, "");
			upper_limit.a(width);
			upper_limit.a(width * 3, width * 3);
			leftAxis.a(upper_limit);
		}
	}

	/**
	 * Rebuilds both views on each call: first the chart data, then a new DataRecordAdapter for the
	 * same type, whose sync listener holds this activity.
	 */
	final void refreshData() {
		this.setAllData(mType);
		mChart.M();

		HistoryBarSyncListener ltr = new HistoryBarSyncListener(this);
		DataRecordAdapter adapter = new DataRecordAdapter(this, mType, ltr);
		mListView.setAdapter(adapter);
		mListView.setDivider(null);
	}
	
	final void setAllData(String whatType) {		
		
		// Every record of the type is read. Bar i and x label i both come from record i, so the
		// order of this list is the order along the x axis.
		ArrayList<RecordData> mResult = DataWriter.getInstance(this).getTijianItemAll(whatType);

		final ArrayList<String> xVals = new ArrayList<String>();
		
		ArrayList<com.github.mikephil.charting.d.c_2> yVals1 = new ArrayList<com.github.mikephil.charting.d.c_2>();

		for (int i = 0; i < mResult.size(); i++) {
			final RecordData rd = mResult.get(i);
			String resultData = rd.getValue_multilang(this);
			// Strips the unit words for centimetres, kilograms and degrees Celsius before parsing,
			// so "170.5厘米" becomes 170.5f. Any other leftover text makes Float.parseFloat throw
			// NumberFormatException, which propagates out through refreshData and onStart. An
			// empty result yields empty x and y lists.
			resultData = resultData.replace("厘米", "").replace("公斤", "").replace("摄氏度", "");
			float val = Float.parseFloat(resultData);
			yVals1.add(new com.github.mikephil.charting.d.c_2(val, i));
			xVals.add(mResult.get(i).getDay());
		}
		com.github.mikephil.charting.d.b_2 set1;
		set1 = new com.github.mikephil.charting.d.b_2(yVals1, mTypeName);
		set1.e();
		set1.e(this.getResources().getColor(
				R.color.wear_blue_button_normal_bkg));
		ArrayList<com.github.mikephil.charting.d.b_2> dataSets = new ArrayList<com.github.mikephil.charting.d.b_2>();
		dataSets.add(set1);

		com.github.mikephil.charting.d.a_2 data = new com.github.mikephil.charting.d.a_2(xVals, dataSets);
		data.a(10f);
		data.a(mTf);

		mChart.a(data);
	}

	@SuppressLint("NewApi")
	@Override
	public void onValueSelected(com.github.mikephil.charting.d.o e, int dataSetIndex, com.github.mikephil.charting.f.d h) {

		// Returns at once when no entry is given, before the cast to the bar entry type.
		if (e == null)
			return;

		RectF bounds = mChart.a((com.github.mikephil.charting.d.c_2) e);
		PointF position = mChart.a(e,
				com.github.mikephil.charting.c.m.a);

		bounds.toString();
		position.toString();

		new StringBuilder("low: ").append(mChart.i()).append(", high: ")
				.append(mChart.j());
	}

	@Override
	public void onNothingSelected() {
	}
	
	/**
	 * Refreshes on every start, not only the first, so the chart and list are rebuilt whenever the
	 * activity becomes visible again, including after returning from another activity.
	 */
	@Override
	protected void onStart() {
		super.onStart();

		this.refreshData();
	}

}

/*
 * Shows the history of a normal-or-not measurement as a bubble chart above a list of the same
 * records. Each record becomes one bubble, and its height and size depend only on whether its
 * value equals the localized normal text. onCreate configures the two action-bar buttons, which
 * are always shown, along with the chart, axes and legend. onStart then calls refreshData, which
 * reloads the chart data and rebuilds the list adapter each time the screen becomes visible.
 * mType, taken from the intent, chooses the measure screen, while the manual-entry dialog is the
 * same for every type.
 */
package comm.cchong.DataRecorder.MPChart;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ListView;

import com.github.mikephil.charting.charts.BubbleChart;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.DataRecorder.item.RecordData;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.Measure.vision.VisionSemangActivity;
import comm.cchong.Measure.vision.VisionSeruoActivity;
import comm.cchong.Measure.xinli.XinliYiyuDirectMeasureActivity;
import comm.cchong.Measure.xinli.XinliZibiDirectMeasureActivity;

import java.util.ArrayList;

@ContentView(id = R.layout.activity_bubblechart)
public class HistoryBubbleChartActivity extends CCSupportNetworkActivity implements com.github.mikephil.charting.i.d  {
		
	@ViewBinding(id = R.id.chart1)
	protected BubbleChart mChart;

	private Typeface mTf;
	
	@IntentArgs(key = "type")
	String mType;
	
	@IntentArgs(key = "type_name")
	private String mTypeName;

	@ViewBinding(id = R.id.listView)
	private ListView mListView;
	
	/**
	 * Five fixed colors; setAllData uses index 0 for the single series.
	 */
	public static final int[] COLORFUL_COLORS = new int[] {
		Color.rgb(193, 37, 82), Color.rgb(255, 102, 0), Color.rgb(245, 199, 0),
		Color.rgb(106, 150, 31), Color.rgb(179, 100, 53)
	};

	public HistoryBubbleChartActivity() {
	}

	/**
	 * Maps four type keys, spelled exactly as stored, to their measure screens; any other type
	 * returns null. mType must be non-null.
	 */
	final Intent getAddMeasureIntent() {
		if (mType.equals("visionSemang")) {
			return NV.buildIntent(this, VisionSemangActivity.class);
		} else if (mType.equals("visonSeruo")) {
			return NV.buildIntent(this, VisionSeruoActivity.class);
		} else if (mType.equals("xinliYiyu")) {
			return NV.buildIntent(this, XinliYiyuDirectMeasureActivity.class);
		} else if (mType.equals("xinliZibi")) {
			return NV.buildIntent(this, XinliZibiDirectMeasureActivity.class);
		}
		else
			return null;
	}

	/**
	 * Every type gets the same input dialog, given the localized normal and disnormal texts and
	 * the type name.
	 */
	final void addEditData() {
		BubbleChartInputDialog bcid = new BubbleChartInputDialog(this, this,
				this.getString(R.string.cc_data_normal), this.getString(R.string.cc_data_disnormal),
				this.mTypeName);
		bcid.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setTitle(mTypeName + " - " + this.getString(R.string.cc_bodywave_history));
		
		// Unlike the bar chart, both buttons are always enabled and shown, because this activity
		// reads no flags for them.
		this.getCCSupportActionBar().setNaviImgBtn(R.drawable.datarecorder_add_check, new HistoryBubbleAddListener(this));
		this.getCCSupportActionBar().setNaviImgBtnEnable(true);
		this.getCCSupportActionBar().showNaviImgBtn(true);

		this.getCCSupportActionBar().setNaviImgBtn2(R.drawable.datarecorder_add_data, new HistoryBubbleEditListener(this));
		this.getCCSupportActionBar().setNaviImgBtn2Enable(true);
		this.getCCSupportActionBar().showNaviImgBtn2(true);

        mChart.a("");

		// mTf is loaded before the legend, axis and setAllData calls that pass it on.
		mTf = Typeface.createFromAsset(getAssets(), "fonts/digital.ttf");
		mChart.a(this);

		mChart.x();

		mChart.aa();
		mChart.P();
		mChart.r();
		mChart.t();

		mChart.b(200);

		mChart.a(true);

		mChart.z().C();

		com.github.mikephil.charting.c.l rightAxis = mChart.A();
		rightAxis.C();

		com.github.mikephil.charting.c.c_2 l = mChart.ab();
		l.a(com.github.mikephil.charting.c.f.a);
		l.a(mTf);

		com.github.mikephil.charting.c.l leftAxis = mChart.z();
		leftAxis.a(mTf);
		leftAxis.c(30f);
		leftAxis.C();
		leftAxis.H();

        rightAxis = mChart.A();
		rightAxis.s();

	    com.github.mikephil.charting.c.j xAxis = mChart.B();
		xAxis.a(com.github.mikephil.charting.c.k.b);
		xAxis.a(mTf);

	    leftAxis = mChart.z();
		// Both y axes receive the same pair of localized texts that setAllData and the input
		// dialog use.
		leftAxis.a(this.getString(R.string.cc_data_normal), this.getString(R.string.cc_data_disnormal));

	    rightAxis = mChart.A();
		rightAxis.a(this.getString(R.string.cc_data_normal), this.getString(R.string.cc_data_disnormal));
	}

	final void refreshData() {
		this.setAllData(mType);
		mChart.M();
		
    	HistoryBubbleSyncListener ltr = new HistoryBubbleSyncListener(this);
    	DataRecordAdapter adapter = new DataRecordAdapter(this, mType, ltr);
    	mListView.setAdapter(adapter);
    	mListView.setDivider(null);
	}
	
	final void setAllData(String whatType) {
		
		ArrayList<RecordData> mResult = DataWriter.getInstance(this).getTijianItemAll(whatType);

		final ArrayList<String> xVals = new ArrayList<String>();
		
		ArrayList<com.github.mikephil.charting.d.h> yVals1 = new ArrayList<com.github.mikephil.charting.d.h>();

		for (int i = 0; i < mResult.size(); i++) {
			
			final RecordData rd = mResult.get(i);
			// These defaults apply to any value other than the normal text: y is 0 and size is
			// 0.99.
			float val = 0, size = 0.99f;
			
			final String normal_value = rd.getValue_multilang(this);
			
			// The match is an exact string comparison with the localized normal text, so any
			// difference in wording or spacing counts as not normal. For example, the normal text
			// gives a bubble at (i, 1) with size 1, and anything else gives (i, 0) with size 0.99.
			if ((normal_value.equals(this.getResources().getString(R.string.cc_data_normal)))) {
				size = 1;
				val = 1;
			}
			
			yVals1.add(new com.github.mikephil.charting.d.h(i, val, size));
			// X label i is the day of record i, kept in step with bubble index i.
			xVals.add(mResult.get(i).getDay());
		}

		com.github.mikephil.charting.d.g set1 = null;
		set1 = new com.github.mikephil.charting.d.g(yVals1, this.mTypeName);
		set1.b(COLORFUL_COLORS[0]);
		set1.a(true);
		
		ArrayList<com.github.mikephil.charting.d.g> dataSets = new ArrayList<com.github.mikephil.charting.d.g>();
		dataSets.add(set1);

		com.github.mikephil.charting.d.f data = new com.github.mikephil.charting.d.f(xVals, dataSets);
		data.a(mTf);
		data.a(8f);
		data.n();
		data.a();

		mChart.a(data);
		// Requests a redraw after the new data is attached.
		mChart.invalidate();
	}

	@Override
	public void onValueSelected(com.github.mikephil.charting.d.o e, int dataSetIndex, com.github.mikephil.charting.f.d h) {
		new StringBuilder("Value: ").append(e.c()).append(", xIndex: ").append(e.h())
				.append(", DataSet index: ").append(dataSetIndex);
	}

	@Override
	public void onNothingSelected() {
	}
	
	/**
	 * As in the bar chart, reloads the chart and list on every start, so they are rebuilt whenever
	 * the activity becomes visible again.
	 */
	@Override
	protected void onStart() {
		super.onStart();

		this.refreshData();
	}
}

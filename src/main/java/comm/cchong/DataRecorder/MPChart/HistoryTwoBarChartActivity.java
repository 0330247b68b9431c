/*
 * Shows history for record types stored as two numbers, blood pressure and listen, as a paired bar
 * chart above a list of the records. The type string drives every branch: which measure screen and
 * input dialog to open, and which separator splits stored values. onStart calls refreshData each
 * time the screen comes back, so records written by the measure or input screens show up.
 * refreshData rebuilds the chart data and installs a new list adapter.
 */
package comm.cchong.DataRecorder.MPChart;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;

import com.github.mikephil.charting.charts.BarChart;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.DataRecorder.item.RecordData;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.Measure.bloodpressure.BloodPressureDirectMeasureActivity;
import comm.cchong.Measure.listening.ListenDirectMeasureActivity;

import java.util.ArrayList;

/**
 * 两个数值的项目(血压"高压/低压"、听力"低频~高频")的历史：双柱状图和记录列表
 */
@ContentView(id = R.layout.activity_barchart)
public class HistoryTwoBarChartActivity extends CCSupportNetworkActivity {

    @ViewBinding(id = R.id.chart1)
    protected BarChart mChart;

    /**
     * The row listeners pass "bloodPressure" or "listen" under this key. Any other value makes
     * getAddMeasureIntent return null and addEditData open no dialog.
     */
    @IntentArgs(key = "type")
    String mType;

    @IntentArgs(key = "type_name")
    private String mTypeName;

    /**
     * Legend label of the left series, the part before the separator; mUnitRight labels the part
     * after.
     */
    @IntentArgs(key = "unit_left")
    private String mUnitLeft;

    @IntentArgs(key = "unit_right")
    private String mUnitRight;

    @ViewBinding(id = R.id.listView)
    private ListView mListView;

    final Intent getAddMeasureIntent() {
        if (mType.equals("bloodPressure")) {
            return NV.buildIntent(this, BloodPressureDirectMeasureActivity.class);
        } else if (mType.equals("listen")) {
            return NV.buildIntent(this, ListenDirectMeasureActivity.class);
        }
        return null;
    }

    final void addEditData() {
        // The title joins the type name with its unit in parentheses, in the form name(unit).
        String title = mTypeName + "(" + RecordData.getUnit(this, mType) + ")";
        if (mType.equals("bloodPressure")) {
            new BloodPressureInputDialog(this, this, title).show();
        } else if (mType.equals("listen")) {
            new ListenRangeInputDialog(this, this, title).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(mTypeName + " - " + getString(R.string.cc_bodywave_history));

        // The first action button gets AddMeasureClickListener and the second
        // AddEditDataClickListener, each holding this activity.
        getCCSupportActionBar().setNaviImgBtn(R.drawable.datarecorder_add_check, new AddMeasureClickListener(this));
        getCCSupportActionBar().setNaviImgBtnEnable(true);
        getCCSupportActionBar().showNaviImgBtn(true);
        getCCSupportActionBar().setNaviImgBtn2(R.drawable.datarecorder_add_data, new AddEditDataClickListener(this));
        getCCSupportActionBar().setNaviImgBtn2Enable(true);
        getCCSupportActionBar().showNaviImgBtn2(true);

        mChart.f();
        mChart.d();
        mChart.a("");
        mChart.b(60);
        mChart.a(false);
        mChart.x();
        mChart.B().a(com.github.mikephil.charting.c.k.b);
        mChart.z().a(new DecimalValueFormatter());
        mChart.A().a();
        mChart.ab().a(com.github.mikephil.charting.c.f.g);
    }

    final void refreshData() {
        setAllData(mType);
        mChart.M();

        // A new adapter is built on each refresh rather than reusing the old one;
        // ChartDataSyncListener is given this activity.
        DataRecordAdapter adapter = new DataRecordAdapter(this, mType, new ChartDataSyncListener(this));
        mListView.setAdapter(adapter);
        mListView.setDivider(null);
    }

    /** 每条记录拆成两个值("/"或"~"分隔)，各成一组柱；x轴为记录的日期 */
    final void setAllData(String whatType) {
        ArrayList<RecordData> result = DataWriter.getInstance(this).getTijianItemAll(whatType);
        // Listen values are written as "low~high" by ListenInputDialog; every other type is split
        // on "/".
        String separator = whatType.equals("listen") ? "~" : "/";

        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<com.github.mikephil.charting.d.c_2> left = new ArrayList<com.github.mikephil.charting.d.c_2>();
        ArrayList<com.github.mikephil.charting.d.c_2> right = new ArrayList<com.github.mikephil.charting.d.c_2>();
        for (int i = 0; i < result.size(); i++) {
            // Spaces are dropped first, so "120 / 80" splits into "120" and "80".
            String[] values = result.get(i).getValue_multilang(this).replace(" ", "").split(separator);
            if (values.length != 2) {
                continue; // 不是两个值的记录(如分耳的听力记录)不画
            }
            // Both entries take xVals.size() before the day label is added. If "120/80" is the
            // third drawn record, 120 and 80 get index 2 and its day lands at xVals index 2, and
            // skipped records leave no gap. A non-numeric part makes Float.parseFloat throw
            // NumberFormatException, which is not caught here.
            left.add(new com.github.mikephil.charting.d.c_2(Float.parseFloat(values[0]), xVals.size()));
            right.add(new com.github.mikephil.charting.d.c_2(Float.parseFloat(values[1]), xVals.size()));
            xVals.add(result.get(i).getDay());
        }

        com.github.mikephil.charting.d.b_2 set1 = new com.github.mikephil.charting.d.b_2(left, mUnitLeft);
        set1.e(getResources().getColor(R.color.wear_blue_button_normal_bkg));
        com.github.mikephil.charting.d.b_2 set2 = new com.github.mikephil.charting.d.b_2(right, mUnitRight);
        // The second series gets a fixed RGB color so it differs from the first series' resource
        // color.
        set2.e(Color.rgb(244, 117, 117));
        ArrayList<com.github.mikephil.charting.d.b_2> dataSets = new ArrayList<com.github.mikephil.charting.d.b_2>();
        dataSets.add(set1);
        dataSets.add(set2);

        com.github.mikephil.charting.d.a_2 data = new com.github.mikephil.charting.d.a_2(xVals, dataSets);
        data.a(10f);
        mChart.a(data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so new records appear after returning here.
        refreshData();
    }
}

/*
 * Draws one bar per day of pedometer data read through PedometerFileManager. onCreate configures
 * the chart once and adds to z() an object built from 5000, the same value
 * StepCounterHistoryGrapActivity uses. onStart calls setAllData on every start, so the bars
 * reflect the files as they are at that moment.
 */
package comm.cchong.DataRecorder.MPChart;

import android.os.Bundle;

import com.github.mikephil.charting.charts.BarChart;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerFileManager;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;

import java.util.ArrayList;

/**
 * 每天步数的柱状图，数据来自计步器每天的文件
 */
@ContentView(id = R.layout.activity_barchart)
public class StepCounterHistoryBarChartActivity extends CCSupportNetworkActivity {

    @ViewBinding(id = R.id.chart1)
    protected BarChart mChart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(getString(R.string.cc_data_stepcounter) + " - " + getString(R.string.cc_bodywave_history));

        mChart.f();
        mChart.d();
        mChart.a("");
        mChart.b(60);
        mChart.a(false);
        mChart.x();
        mChart.B().a(com.github.mikephil.charting.c.k.b);
        mChart.A().a();
        mChart.ab().a(com.github.mikephil.charting.c.f.g);

        // Built with 5000 and an empty label; its width comes from the bkg_stroke dimension in
        // pixels.
        com.github.mikephil.charting.c.g goal = new com.github.mikephil.charting.c.g(5000, "");
        goal.a(getResources().getDimensionPixelSize(R.dimen.bkg_stroke));
        mChart.z().a(goal);
    }

    /** 每个计步文件(按日期)一根柱 */
    final void setAllData() {
        PedometerFileManager manager = PedometerFileManager.getPedometerFileManager();
        // Bars follow the order of the names returned here; with no files the loop adds nothing
        // and the chart gets empty data.
        String[] days = manager.getFileNames();

        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<com.github.mikephil.charting.d.c_2> yVals = new ArrayList<com.github.mikephil.charting.d.c_2>();
        for (int i = 0; i < days.length; i++) {
            // Each bar's x index is its position i in days, and xVals index i holds the file name
            // itself as the label.
            yVals.add(new com.github.mikephil.charting.d.c_2(manager.getDailySteps(days[i]).getStep(), i));
            xVals.add(days[i]);
        }

        com.github.mikephil.charting.d.b_2 set = new com.github.mikephil.charting.d.b_2(yVals, getString(R.string.cc_data_stepcounter));
        set.e(getResources().getColor(R.color.wear_blue_button_normal_bkg));
        ArrayList<com.github.mikephil.charting.d.b_2> dataSets = new ArrayList<com.github.mikephil.charting.d.b_2>();
        dataSets.add(set);

        com.github.mikephil.charting.d.a_2 data = new com.github.mikephil.charting.d.a_2(xVals, dataSets);
        data.a(10f);
        mChart.a(data);
        mChart.M();
    }

    @Override
    protected void onStart() {
        super.onStart();
        setAllData();
    }
}

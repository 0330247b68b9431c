/*
 * Builds the step trend screen in code. addCharts2 adds a tappable header and then a line chart
 * into the data cards container, so the header sits above the chart. The line data comes from
 * ChartDataBuilder. onContinueCreate posts ChartLoadedRunnable on a new Handler with a 10 ms
 * delay.
 */
package comm.cchong.DataRecorder.MPChart;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.DataRecorder.ChartDataBuilder;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;

/**
 * 步数的趋势曲线(每天一个点)，点标题打开柱状图
 */
@ContentView(id = R.layout.activity_data_grap)
public class StepCounterHistoryGrapActivity extends CCSupportNetworkActivity {
    @ViewBinding(id = R.id.loading)
    protected View mLoading;

    final void addCharts2() {
        ViewGroup vg = (ViewGroup) findViewById(R.id.fragment_ehr_datacards_container);

        // Inflated with a null parent, so the XML root's layout params are not applied; addView
        // gives it default ones.
        View header = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
        ((ImageView) header.findViewById(R.id.header_icon)).setImageResource(R.drawable.yundongbushu);
        ((TextView) header.findViewById(R.id.header_title)).setText(getString(R.string.cc_data_stepcounter));
        header.setOnClickListener(new OpenBarChartClickListener(this));
        vg.addView(header);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        LineChart chart = new LineChart(this);
        // Full width and a third of the screen height, e.g. 640 px on a display 1920 px tall.
        chart.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dm.heightPixels / 3));
        chart.setBackgroundColor(getResources().getColor(R.color.text_white));
        chart.x();
        chart.a("");

        com.github.mikephil.charting.d.p data = ChartDataBuilder.getInstance().generateStepConterLine(this);
        chart.a(data);

        // Same 5000 value and stroke dimension as the bar chart screen.
        com.github.mikephil.charting.c.g goal = new com.github.mikephil.charting.c.g(5000, "");
        goal.a(getResources().getDimensionPixelSize(R.dimen.bkg_stroke));
        chart.z().a(goal);
        // Lowers data.f() by 0.2 and raises data.g() by 0.2 before passing them to z().
        chart.z().a(data.f() - 0.2f);
        chart.z().b(data.g() + 0.2f);
        chart.A().C();
        vg.addView(chart);
    }

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(getString(R.string.cc_data_stepcounter) + " - " + getString(R.string.cc_trend));

        // 延迟再加入图表
        new Handler().postDelayed(new ChartLoadedRunnable(this), 10);
    }
}

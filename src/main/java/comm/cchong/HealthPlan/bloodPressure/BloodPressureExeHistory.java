/*
 * Builds a statistics page of three sections stacked in the order they are added: blood pressure
 * values, the "bloodPressTrain1" exercise record, and step counts. Each section is an inflated
 * header followed by a LineChart that initChart sizes and ChartDataBuilder fills. onContinueCreate
 * sets the title and posts HistoryLoadRunnable after 10 ms, so the charts are built only after
 * creation has returned. Only the first and third headers respond to clicks.
 */
package comm.cchong.HealthPlan.bloodPressure;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.DataRecorder.ChartDataBuilder;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;

@ContentView(id = R.layout.activity_data_grap)
public class BloodPressureExeHistory extends CCSupportNetworkActivity {
    @ViewBinding(id = R.id.loading)
    protected View mLoading;

    /**
     * Only appends to the container and never clears it, so each call adds another full set of
     * three sections below the existing ones.
     */
    final void addCharts2() {
        // One pixel dimension is reused for the chart line settings below, multiplied by 3 for the
        // blood pressure lines and by 2 for the step line.
        int defaultFontSize = getResources().getDimensionPixelSize(R.dimen.bkg_stroke);

        ViewGroup contentPanel = (ViewGroup) findViewById(R.id.fragment_ehr_datacards_container);

        {
            // High and low blood pressure
            {
                // Inflating with a null parent means the header's root layout attributes from XML
                // are not applied; addView gives it the container's default parameters.
                View headView = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
                ImageView headerIcon = (ImageView) headView.findViewById(R.id.header_icon);
                headerIcon.setImageResource(R.drawable.bloodpressure);
                TextView headerTitle = (TextView) headView.findViewById(R.id.header_title);
                headerTitle.setText(getResources().getString(R.string.cc_data_bloodpress));
                headView.setOnClickListener(new OpenBloodPressChartListener(this));
                contentPanel.addView(headView);
            }

            com.github.mikephil.charting.charts.LineChart mChart = new com.github.mikephil.charting.charts.LineChart(this);
            initChart(mChart);

            // Requests the "bloodPressure" series, passing the chart title and the high and low
            // captions as labels.
            com.github.mikephil.charting.d.p dataLine = ChartDataBuilder.getInstance().generateDataLine(this, "bloodPressure", getResources().getString(R.string.cc_data_bloodpress), getResources().getString(R.string.cc_high), getResources().getString(R.string.cc_low));
            mChart.a(dataLine);
            mChart.a(getResources().getString(R.string.cc_data_bloodpress));

            com.github.mikephil.charting.c.l leftAxis = mChart.z();
            // Two objects are created at the values 140 and 90, and each label is built by joining
            // the high or low caption to the cordon caption with a hyphen.
            com.github.mikephil.charting.c.g limitLine = new com.github.mikephil.charting.c.g(140.0f, "");
            limitLine.a(defaultFontSize);
            limitLine.a(defaultFontSize * 3, defaultFontSize * 3);
            limitLine.a(getResources().getString(R.string.cc_high) + "-" + getResources().getString(R.string.cc_cordon));
            com.github.mikephil.charting.c.g lowLine = new com.github.mikephil.charting.c.g(90.0f, "");
            lowLine.a(defaultFontSize);
            lowLine.a(defaultFontSize * 3, defaultFontSize * 3);
            lowLine.a(getResources().getString(R.string.cc_low) + "-" + getResources().getString(R.string.cc_cordon));

            leftAxis.a(limitLine);
            leftAxis.a(lowLine);

            // Both axes get the data line's f() and g() results widened by 5, for example 80 and
            // 150 become 75 and 155, so the left and right sides share one range.
            leftAxis.a(dataLine.f() - 5.0f);// 设置y中的最小值
            leftAxis.b(dataLine.g() + 5.0f);// 设置y中的最大值

            leftAxis.C();

            com.github.mikephil.charting.c.l rightAxis = mChart.A();
            rightAxis.a(dataLine.f() - 5.0f);// 设置y中的最小值
            rightAxis.b(dataLine.g() + 5.0f);// 设置y中的最大值
            rightAxis.C();

            contentPanel.addView(mChart);
        }

        {
            // EXE
            {
                View headView = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
                ImageView headerIcon = (ImageView) headView.findViewById(R.id.header_icon);
                headerIcon.setImageResource(R.drawable.bloodpressure);
                TextView headerTitle = (TextView) headView.findViewById(R.id.header_title);
                headerTitle.setText(getString(R.string.cc_train_bloodpress_jiangyacao));
                contentPanel.addView(headView);
            }

            com.github.mikephil.charting.charts.LineChart mChart = new com.github.mikephil.charting.charts.LineChart(this);
            initChart(mChart);

            // Uses the same key that BloodPressureTrainActivity checks for its first daily task.
            com.github.mikephil.charting.d.p dataLine = ChartDataBuilder.getInstance().generateExeLine(this, "bloodPressTrain1");
            mChart.a(dataLine);

            com.github.mikephil.charting.c.l leftAxis = mChart.z();
            // Both axes get the same pair of "done" and "none" captions, so the sides match.
            leftAxis.b(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
            com.github.mikephil.charting.c.l rightAxis = mChart.A();
            rightAxis.b(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
            contentPanel.addView(mChart);
        }

        { // Step Count
            {
                View headView = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
                ImageView headerIcon = (ImageView) headView.findViewById(R.id.header_icon);
                headerIcon.setImageResource(R.drawable.psychology);
                TextView headerTitle = (TextView) headView.findViewById(R.id.header_title);
                headerTitle.setText(R.string.cc_data_stepcounter);
                headView.setOnClickListener(new OpenStepChartListener(this));
                contentPanel.addView(headView);
            }

            com.github.mikephil.charting.charts.LineChart mChart = new com.github.mikephil.charting.charts.LineChart(this);
            initChart(mChart);

            com.github.mikephil.charting.d.p dataLine = ChartDataBuilder.getInstance().generateStepConterLine(this);
            mChart.a(dataLine);

            com.github.mikephil.charting.c.l leftAxis = mChart.z();
            // The value 5000 matches the step threshold BloodPressureTrainActivity uses to decide
            // whether the walking task is still open.
            com.github.mikephil.charting.c.g limitLine = new com.github.mikephil.charting.c.g(5000.0f, "");
            limitLine.a(defaultFontSize);
            limitLine.a(defaultFontSize * 2, defaultFontSize * 2);
            leftAxis.a(limitLine);
            // The margin here is 0.2 instead of 5, so results of 1200 and 8000 become 1199.8 and
            // 8000.2.
            leftAxis.a(dataLine.f() - 0.2f);// 设置y中的最小值
            leftAxis.b(dataLine.g() + 0.2f);// 设置y中的最大值
            leftAxis.C();
            com.github.mikephil.charting.c.l rightAxis = mChart.A();
            rightAxis.a(dataLine.f() - 0.2f);// 设置y中的最小值
            rightAxis.b(dataLine.g() + 0.2f);// 设置y中的最大值
            rightAxis.C();

            contentPanel.addView(mChart);
        }
    }

    /**
     * Sizes each chart from the screen: on a 1080 by 1920 px display with a margin3 of 10 px, the
     * chart is 1020 px wide, 640 px tall, with a 60 px bottom margin.
     */
    private void initChart(com.github.mikephil.charting.charts.LineChart chart) {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        // LinearLayout parameters only take effect if the container these charts are added to is a
        // LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        // One third of the screen height, so each chart fills about a third of the screen.
        params.height = height / 3;

        int margin = (int) getResources().getDimensionPixelSize(R.dimen.margin3);
        params.width = width - margin * 6;
        params.bottomMargin = margin * 6;
        chart.setBackgroundColor(getResources().getColor(R.color.text_white));

        // no description text
        chart.x();
        chart.a("");
        // 如果禁用, 在空数据的情况下不会显示"没有选中数值"
        chart.P();
        // 启用触摸手势
        chart.aa();

        // 缩放与拖动
        chart.r();
        chart.t();

        chart.a(true);

        chart.setLayoutParams(params);
    }

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);

        setTitle(getString(R.string.cc_measure_bloodpress) + " - " + getString(R.string.cc_train_data_tongji));

        // Handler() binds to this thread's looper, so HistoryLoadRunnable runs on the UI thread at
        // least 10 ms later, after creation has finished.
        new Handler().postDelayed(new HistoryLoadRunnable(this), 10);
    }
}

/*
 * Builds a history screen of six line charts, each placed under an inflated header row: BMI,
 * height and weight series, two daily training records and a step count series. onContinueCreate
 * sets the title and defers further work by posting LoseWeightExeHistoryLoader to a Handler.
 * addCharts2 appends each header and chart to the card container in a fixed order, and initChart
 * gives every chart the same size and styling. The training series read the keys weightTrain1 and
 * weightTrain2, which are the same keys LoseWeightTrainActivity checks to decide whether today's
 * tasks are done.
 */
package comm.cchong.HealthPlan.loseWeight;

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

import com.github.mikephil.charting.c.g;
import com.github.mikephil.charting.c.l;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.d.p;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.DataRecorder.ChartDataBuilder;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;

@ContentView(id = R.layout.activity_data_grap)
public class LoseWeightExeHistory extends CCSupportNetworkActivity {
    /**
     * Bound to R.id.loading through the ViewBinding annotation rather than by a findViewById call
     * in this class.
     */
    @ViewBinding(id = R.id.loading)
    protected View mLoading;

    /**
     * Applies the shared size and look to one chart before its data is attached. Every chart in
     * addCharts2 goes through this method right after it is built, so changing a setting here
     * changes all six charts.
     */
    private void initChart(final LineChart b) {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int SCREEN_W = dm.widthPixels;
        int SCREEN_H = dm.heightPixels;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        lp.gravity = Gravity.CENTER_HORIZONTAL;
        // The size comes from the current display, not from the chart content. For example, on a
        // 1080 by 1920 screen with margin3 at 10 px, the chart is 640 px tall and 1020 px wide
        // (1080 - 60), and leaves 60 px below it.
        lp.height = (SCREEN_H / 3);
        int padding = getResources().getDimensionPixelSize(R.dimen.margin3);
        lp.width = SCREEN_W - padding * 6;
        lp.bottomMargin = padding * 6;

        // The background colour comes from R.color.text_white. The chained library calls on b
        // follow, and the layout params are applied last.
        b.setBackgroundColor(getResources().getColor(R.color.text_white));
        b.x();
        b.a("");
        b.P();
        b.aa();
        b.r();
        b.t();

        b.a(true);
        b.setLayoutParams(lp);
    }

    /**
     * Each of the six sections repeats one pattern: inflate view_data_curve_header with no parent,
     * set its icon and title, add it, then create a chart, style it with initChart, attach a data
     * set from ChartDataBuilder and add the chart. The container therefore alternates header and
     * chart. width, the bkg_stroke dimension in pixels, is reused for every g object below.
     */
    final void addCharts2() {
        int width = getResources().getDimensionPixelSize(R.dimen.bkg_stroke);
        ViewGroup body = (ViewGroup) findViewById(R.id.fragment_ehr_datacards_container);
        // bmi
        View header = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
        ((ImageView) header.findViewById(R.id.header_icon)).setImageResource(R.drawable.psychology);
        ((TextView) header.findViewById(R.id.header_title)).setText(getResources().getString(R.string.cc_data_bmi));
        // Only the BMI, height, weight and step headers get a click listener; the two training
        // headers are added without one.
        header.setOnClickListener(new ExeHistoryBmiClickListener(this));
        body.addView(header);
        LineChart line = new LineChart(this);
        initChart(line);
        // The series is built for the record key bmi. Its f() and g() values then feed both axes.
        p dl = ChartDataBuilder.getInstance().generateDataLine(this, "bmi", getResources().getString(R.string.cc_data_bmi),
                getResources().getString(R.string.cc_data_bmi), "");
        line.a(dl);
        l axis_left = line.z();

        // Two g objects are made at 24 and 18.5. Each is passed width and then width * 2 twice,
        // and is labelled with the high or low cordon string.
        g llbar_line = new g(24f, "");
        llbar_line.a(width);
        llbar_line.a(width * 2, width * 2);
        llbar_line.a(getResources().getString(R.string.cc_high) + "-" + getResources().getString(R.string.cc_cordon));
        g huxiabar_line = new g(18.5f, "");
        huxiabar_line.a(width);
        huxiabar_line.a(width * 2, width * 2);
        huxiabar_line.a(getResources().getString(R.string.cc_low) + "-" + getResources().getString(R.string.cc_cordon));

        // 设置范围
        axis_left.a(llbar_line);
        axis_left.a(huxiabar_line);
        // Both axes are passed the same pair of values, dl.f() - 0.20 and dl.g() + 0.20, so the
        // left and right sides match. For example, with f() at 21.3 and g() at 23.1 they receive
        // 21.1 and 23.3.
        axis_left.a(dl.f() - 0.20f);
        axis_left.b(dl.g() + 0.20f);
        axis_left.C();

        l axis_right = line.A();
        axis_right.a(dl.f() - 0.20f);
        axis_right.b(dl.g() + 0.2f);
        axis_right.C();

        body.addView(line);

        // height
        header = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
        ((ImageView) header.findViewById(R.id.header_icon)).setImageResource(R.drawable.icon_stature);
        ((TextView) header.findViewById(R.id.header_title)).setText(getString(R.string.cc_data_height));
        header.setOnClickListener(new ExeHistoryHeightClickListener(this));
        body.addView(header);

        line = new LineChart(this);
        initChart(line);
        dl = ChartDataBuilder.getInstance().generateDataLine(this, "stature", getString(R.string.cc_data_height),
                getString(R.string.cc_data_height), "");
        line.a(dl);

        axis_left = line.z();
        // Height and weight use a pad of 5 on each side instead of 0.20, so with g() at 170 both
        // axes receive 175.
        axis_left.a(dl.f() - 5f);
        axis_left.b(dl.g() + 5.0f);
        axis_left.C();

        axis_right = line.A();
        axis_right.a(dl.f() - 5.0f);
        axis_right.b(dl.g() + 5f);
        axis_right.C();

        body.addView(line);

        // weight
        header = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
        ((ImageView) header.findViewById(R.id.header_icon)).setImageResource(R.drawable.icon_weight);
        ((TextView) header.findViewById(R.id.header_title)).setText(getString(R.string.cc_data_weight));
        header.setOnClickListener(new ExeHistoryWeightClickListener(this));
        body.addView(header);

        line = new LineChart(this);
        initChart(line);
        dl = ChartDataBuilder.getInstance().generateDataLine(this, "weight", getString(R.string.cc_data_weight), getString(R.string.cc_data_weight),
                "");
        line.a(dl);

        axis_left = line.z();

        axis_left.a(dl.f() - 5.0f);
        axis_left.b(dl.g() + 5.0f);
        axis_left.C();

        axis_right = line.A();
        axis_right.a(dl.f() - 5.0f);
        axis_right.b(dl.g() + 5.0f);
        axis_right.C();

        body.addView(line);

        // 快速减肥
        header = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
        ((ImageView) header.findViewById(R.id.header_icon)).setImageResource(R.drawable.icon_weight);
        ((TextView) header.findViewById(R.id.header_title)).setText(getString(R.string.cc_train_weight_kuaisujianfei));
        body.addView(header);

        line = new LineChart(this);
        initChart(line);
        // Training series come from generateExeLine rather than generateDataLine. Their axes
        // receive the done and none strings instead of numeric values.
        dl = ChartDataBuilder.getInstance().generateExeLine(this, "weightTrain1");
        line.a(dl);
        axis_left = line.z();
        axis_left.b(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
        axis_right = line.A();
        axis_right.b(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
        body.addView(line);

        // 睡前减肥
        header = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
        ((ImageView) header.findViewById(R.id.header_icon)).setImageResource(R.drawable.icon_weight);
        ((TextView) header.findViewById(R.id.header_title)).setText(getString(R.string.cc_train_weight_shuiqianjianfei));
        body.addView(header);

        line = new LineChart(this);
        initChart(line);
        dl = ChartDataBuilder.getInstance().generateExeLine(this, "weightTrain2");
        line.a(dl);
        axis_left = line.z();
        axis_left.b(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
        axis_right = line.A();
        axis_right.b(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
        body.addView(line);

        //  步数
        header = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
        ((ImageView) header.findViewById(R.id.header_icon)).setImageResource(R.drawable.psychology);
        ((TextView) header.findViewById(R.id.header_title)).setText(getString(R.string.cc_data_stepcounter));
        header.setOnClickListener(new ExeHistoryStepClickListener(this));
        body.addView(header);

        line = new LineChart(this);
        initChart(line);
        // The step series has its own builder with no key. Its g object sits at 5000, the same
        // step count below which LoseWeightTrainActivity shows its pedometer flag.
        dl = ChartDataBuilder.getInstance().generateStepConterLine(this);
        line.a(dl);
        axis_left = line.z();
        g limitLine = new g(5000.0f, "");
        limitLine.a(width);
        limitLine.a(width * 2, width * 2);
        axis_left.a(limitLine);
        axis_left.a(dl.f() - 0.2f);
        axis_left.b(dl.g() + 0.2f);
        axis_left.C();

        axis_right = line.A();
        axis_right.a(dl.f() - 0.2f);
        axis_right.b(dl.g() + 0.2f);
        axis_right.C();
        body.addView(line);

    }

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        this.setTitle(getString(R.string.cc_statistics) + "-" + getString(R.string.cc_health_plan_weight));
        // The remaining setup runs in LoseWeightExeHistoryLoader, posted 10 ms later to a Handler
        // on the current thread's looper so that onContinueCreate returns first.
        new Handler().postDelayed(new LoseWeightExeHistoryLoader(this),10);
    }

}

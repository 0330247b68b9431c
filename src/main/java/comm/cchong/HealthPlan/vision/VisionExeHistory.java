/*
 * Builds a history page of twelve titled line charts: three measurement series and nine
 * training-exercise series, each pulled from ChartDataBuilder by a string key. onContinueCreate
 * sets the title and posts a HistoryChartsRunnable to a Handler to run 10 ms later. addCharts2
 * appends, for each series in turn, a header view and then a chart to one container. initChart
 * gives every chart the same screen-based size and look. The nine training keys visionTrain1 to
 * visionTrain9 are the same keys VisionTrainActivity checks for today's progress and the training
 * screens write to, such as "visionTrain3" in VisionTrainBlindMoveActivity.
 */
package comm.cchong.HealthPlan.vision;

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

import java.util.Calendar;

@ContentView(id = R.layout.activity_data_grap)
public class VisionExeHistory extends CCSupportNetworkActivity {

    private Calendar mDate = Calendar.getInstance();

    @ViewBinding(id = R.id.loading)
    protected View mLoading;

    /**
     * Appends twelve header-and-chart pairs to the container in a fixed order: the vision value,
     * semang and seruo measurement charts, then the nine training charts in key order. It must run
     * on the UI thread after the content view is set, because it looks up the container and
     * creates views. Each call appends a full new set, so calling it twice shows every chart
     * twice.
     */
    final void addCharts2() {
        // One stroke width, read in pixels, sizes both the reference values below and their paired
        // arguments, which are three times as large; if bkg_stroke resolves to 2 px, the calls
        // receive 2, then 6 and 6.
        int lineThinWidth = (int)getResources().getDimensionPixelSize(R.dimen.bkg_stroke);
        // If the inflated layout has no view with this id, this is null and the first addView
        // throws NullPointerException.
        ViewGroup vg_container = (ViewGroup) findViewById(R.id.fragment_ehr_datacards_container);

        // Inflating with a null root drops the layout parameters on the header XML's root element,
        // so addView gives the header the container's default parameters.
        View chartHeader4 = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
        ImageView iv1 = (ImageView) chartHeader4.findViewById(R.id.header_icon);
        iv1.setImageResource(R.drawable.vision);
        TextView tv2 = (TextView) chartHeader4.findViewById(R.id.header_title);
        tv2.setText(getString(R.string.cc_data_vision_value));
        // Only the three measurement headers get click listeners; the nine training headers added
        // below have none, so tapping them does nothing.
        chartHeader4.setOnClickListener(new VisionHistoryClickListener(this));
        vg_container.addView(chartHeader4);

        // The chart is created in code rather than inflated. initChart must run before addView so
        // that the chart already carries its own layout parameters and addView keeps them instead
        // of the defaults.
        LineChart lineChart4 = new LineChart(this);
        initChart(lineChart4);
        // The title string is passed twice for the two label arguments, and the last argument is
        // empty; "visionValue" selects which recorded series is plotted.
        com.github.mikephil.charting.d.p lineData4 = ChartDataBuilder.getInstance().generateDataLine(this, "visionValue", getString(R.string.cc_data_vision_value), getString(R.string.cc_data_vision_value), "");
        lineChart4.a(lineData4);
        com.github.mikephil.charting.c.l yAxisLeft4 = lineChart4.z();

        // Two fixed values, 1.5 and 0.8, are each configured with the same stroke width and the
        // same pair of triple-width arguments, and both are attached only to yAxisLeft4. The right
        // axis gets neither.
        com.github.mikephil.charting.c.g ll1 = new com.github.mikephil.charting.c.g(1.5f, "");
        ll1.a(lineThinWidth);
        ll1.a(lineThinWidth*3, lineThinWidth*3);
        com.github.mikephil.charting.c.g ll3 = new com.github.mikephil.charting.c.g(0.8f, "");
        ll3.a(lineThinWidth);
        ll3.a(lineThinWidth*3, lineThinWidth*3);

        yAxisLeft4.a(ll1);
        yAxisLeft4.a(ll3);

        // The two values derived from lineData4 are moved outward by 0.2 each. For example, if f()
        // returns 0.6 and g() returns 1.2, the axis receives 0.4 and 1.4, so the extreme points do
        // not sit on the chart edge.
        yAxisLeft4.a(lineData4.f()-0.2f);
        yAxisLeft4.b(lineData4.g()+0.2f);
        yAxisLeft4.C();

        // The right axis gets exactly the same padded pair as the left, so both sides show the
        // same range.
        com.github.mikephil.charting.c.l yAxisRight4 = lineChart4.A();
        yAxisRight4.a(lineData4.f()-0.2f);
        yAxisRight4.b(lineData4.g()+0.2f);
        yAxisRight4.C();

        vg_container.addView(lineChart4);

        // 曲线5
        View chartHeader5 = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
        ImageView iv2 = (ImageView) chartHeader5.findViewById(R.id.header_icon);
        iv2.setImageResource(R.drawable.vision);
        TextView tv3 = (TextView) chartHeader5.findViewById(R.id.header_title);
        tv3.setText(getString(R.string.cc_data_vision_semang));
        chartHeader5.setOnClickListener(new SemangHistoryClick(this));
        vg_container.addView(chartHeader5);

        // The semang chart uses the "visionSemang" key. Instead of numeric padding, both of its
        // axes receive the normal and abnormal label strings.
        LineChart lineChart5 = new LineChart(this);
        initChart(lineChart5);
        com.github.mikephil.charting.d.p lineData5 = ChartDataBuilder.getInstance().generateDataLine(this, "visionSemang", getString(R.string.cc_data_vision_semang), getString(R.string.cc_data_vision_semang), "");
        lineChart5.a(lineData5);
        com.github.mikephil.charting.c.l yAxisLeft5 = lineChart5.z();
        yAxisLeft5.a(getString(R.string.cc_data_normal), getString(R.string.cc_data_disnormal));
        com.github.mikephil.charting.c.l yAxisRight5 = lineChart5.A();
        yAxisRight5.a(getString(R.string.cc_data_normal), getString(R.string.cc_data_disnormal));
        vg_container.addView(lineChart5);

        // 曲线6
        View chartHeader6 = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
        ImageView iv3 = (ImageView) chartHeader6.findViewById(R.id.header_icon);
        iv3.setImageResource(R.drawable.vision);
        TextView tv4 = (TextView) chartHeader6.findViewById(R.id.header_title);
        tv4.setText(getString(R.string.cc_data_vision_seruo));
        chartHeader6.setOnClickListener(new SeruoHistoryClick(this));
        vg_container.addView(chartHeader6);

        // The seruo chart follows the same pattern as the semang chart, reading the key exactly as
        // written in the call.
        LineChart lineChart6 = new LineChart(this);
        initChart(lineChart6);
        com.github.mikephil.charting.d.p lineData6 = ChartDataBuilder.getInstance().generateDataLine(this, "visonSeruo", getString(R.string.cc_data_vision_seruo), getString(R.string.cc_data_vision_seruo), "");
        lineChart6.a(lineData6);
        com.github.mikephil.charting.c.l yAxisLeft6 = lineChart6.z();
        yAxisLeft6.a(getString(R.string.cc_data_normal), getString(R.string.cc_data_disnormal));
        com.github.mikephil.charting.c.l yAxisRight6 = lineChart6.A();
        yAxisRight6.a(getString(R.string.cc_data_normal), getString(R.string.cc_data_disnormal));
        vg_container.addView(lineChart6);

        // 训练运动曲线
        View chartHeader_train1 = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
        ImageView iv_ex1 = (ImageView) chartHeader_train1.findViewById(R.id.header_icon);
        iv_ex1.setImageResource(R.drawable.vision);
        TextView tv_ex1 = (TextView) chartHeader_train1.findViewById(R.id.header_title);
        tv_ex1.setText(getString(R.string.cc_train_vision_yanbaojiancao));
        vg_container.addView(chartHeader_train1);

        // Training charts use generateExeLine with only a key, so their header title comes from
        // its own string resource rather than from the data call.
        LineChart lineChart_train1 = new LineChart(this);
        initChart(lineChart_train1);
        com.github.mikephil.charting.d.p lineData_train1 = ChartDataBuilder.getInstance().generateExeLine(this, "visionTrain1");
        lineChart_train1.a(lineData_train1);
        com.github.mikephil.charting.c.l yAxisLeft_train1 = lineChart_train1.z();
        // Training axes get the done and none strings through b, not the a overload that the
        // measurement charts use.
        yAxisLeft_train1.b(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
        com.github.mikephil.charting.c.l yAxisRight_train1 = lineChart_train1.A();
        yAxisRight_train1.b(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
        vg_container.addView(lineChart_train1);

        // 训练运动曲线
        View chartHeader_train2 = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
        ImageView iv_ex2 = (ImageView) chartHeader_train2.findViewById(R.id.header_icon);
        iv_ex2.setImageResource(R.drawable.vision);
        TextView tv_ex2 = (TextView) chartHeader_train2.findViewById(R.id.header_title);
        tv_ex2.setText(getString(R.string.cc_train_vision_close_two_eye));
        vg_container.addView(chartHeader_train2);

        // Second training chart, reading "visionTrain2"; apart from its title and key, it is set
        // up the same way as the first.
        LineChart lineChart_train2 = new LineChart(this);
        initChart(lineChart_train2);
        com.github.mikephil.charting.d.p lineData_train2 = ChartDataBuilder.getInstance().generateExeLine(this, "visionTrain2");
        lineChart_train2.a(lineData_train2);
        com.github.mikephil.charting.c.l yAxisLeft_train2 = lineChart_train2.z();
        yAxisLeft_train2.b(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
        com.github.mikephil.charting.c.l yAxisRight_train2 = lineChart_train2.A();
        yAxisRight_train2.b(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
        vg_container.addView(lineChart_train2);

        // 训练运动曲线
        View chartHeader_train3 = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
        ImageView iv_ex3 = (ImageView) chartHeader_train3.findViewById(R.id.header_icon);
        iv_ex3.setImageResource(R.drawable.vision);
        TextView tv_ex3 = (TextView) chartHeader_train3.findViewById(R.id.header_title);
        tv_ex3.setText(getString(R.string.cc_train_vision_blind_move));
        vg_container.addView(chartHeader_train3);

        // Third training chart, reading "visionTrain3". VisionTrainBlindMoveActivity writes "1"
        // under this key after its 36 steps finish.
        LineChart lineChart_train3 = new LineChart(this);
        initChart(lineChart_train3);
        com.github.mikephil.charting.d.p lineData_train3 = ChartDataBuilder.getInstance().generateExeLine(this, "visionTrain3");
        lineChart_train3.a(lineData_train3);
        com.github.mikephil.charting.c.l yAxisLeft_train3 = lineChart_train3.z();
        yAxisLeft_train3.b(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
        com.github.mikephil.charting.c.l yAxisRight_train3 = lineChart_train3.A();
        yAxisRight_train3.b(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
        vg_container.addView(lineChart_train3);

        // 训练运动曲线
        View chartHeader_train4 = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
        ImageView iv_ex4 = (ImageView) chartHeader_train4.findViewById(R.id.header_icon);
        iv_ex4.setImageResource(R.drawable.vision);
        TextView tv_ex4 = (TextView) chartHeader_train4.findViewById(R.id.header_title);
        tv_ex4.setText(getString(R.string.cc_train_vision_random_move));
        vg_container.addView(chartHeader_train4);

        // Fourth training chart, reading "visionTrain4".
        LineChart lineChart_train4 = new LineChart(this);
        initChart(lineChart_train4);
        com.github.mikephil.charting.d.p lineData_train4 = ChartDataBuilder.getInstance().generateExeLine(this, "visionTrain4");
        lineChart_train4.a(lineData_train4);
        com.github.mikephil.charting.c.l yAxisLeft_train4 = lineChart_train4.z();
        yAxisLeft_train4.b(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
        com.github.mikephil.charting.c.l yAxisRight_train4 = lineChart_train4.A();
        yAxisRight_train4.b(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
        vg_container.addView(lineChart_train4);

        // 训练运动曲线
        View chartHeader_train5 = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
        ImageView iv_ex5 = (ImageView) chartHeader_train5.findViewById(R.id.header_icon);
        iv_ex5.setImageResource(R.drawable.vision);
        TextView tv_ex5 = (TextView) chartHeader_train5.findViewById(R.id.header_title);
        tv_ex5.setText(getString(R.string.cc_train_vision_left_right));
        vg_container.addView(chartHeader_train5);

        // Fifth training chart, reading "visionTrain5".
        LineChart lineChart_train5 = new LineChart(this);
        initChart(lineChart_train5);
        com.github.mikephil.charting.d.p lineData_train5 = ChartDataBuilder.getInstance().generateExeLine(this, "visionTrain5");
        lineChart_train5.a(lineData_train5);
        com.github.mikephil.charting.c.l yAxisLeft_train5 = lineChart_train5.z();
        yAxisLeft_train5.b(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
        com.github.mikephil.charting.c.l yAxisRight_train5 = lineChart_train5.A();
        yAxisRight_train5.b(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
        vg_container.addView(lineChart_train5);

        // 训练运动曲线
        View chartHeader_train6 = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
        ImageView iv_ex6 = (ImageView) chartHeader_train6.findViewById(R.id.header_icon);
        iv_ex6.setImageResource(R.drawable.vision);
        TextView tv_ex6 = (TextView) chartHeader_train6.findViewById(R.id.header_title);
        tv_ex6.setText(getString(R.string.cc_train_vision_up_down));
        vg_container.addView(chartHeader_train6);

        // Sixth training chart, reading "visionTrain6".
        LineChart lineChart_train6 = new LineChart(this);
        initChart(lineChart_train6);
        com.github.mikephil.charting.d.p lineData_train6 = ChartDataBuilder.getInstance().generateExeLine(this, "visionTrain6");
        lineChart_train6.a(lineData_train6);
        com.github.mikephil.charting.c.l yAxisLeft_train6 = lineChart_train6.z();
        yAxisLeft_train6.b(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
        com.github.mikephil.charting.c.l yAxisRight_train6 = lineChart_train6.A();
        yAxisRight_train6.b(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
        vg_container.addView(lineChart_train6);

        // 训练运动曲线
        View chartHeader_train7 = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
        ImageView iv_ex7 = (ImageView) chartHeader_train7.findViewById(R.id.header_icon);
        iv_ex7.setImageResource(R.drawable.vision);
        TextView tv_ex7 = (TextView) chartHeader_train7.findViewById(R.id.header_title);
        tv_ex7.setText(getString(R.string.cc_train_vision_circle_focus));
        vg_container.addView(chartHeader_train7);

        // Seventh training chart, reading "visionTrain7".
        LineChart lineChart_train7 = new LineChart(this);
        initChart(lineChart_train7);
        com.github.mikephil.charting.d.p lineData_train7 = ChartDataBuilder.getInstance().generateExeLine(this, "visionTrain7");
        lineChart_train7.a(lineData_train7);
        com.github.mikephil.charting.c.l yAxisLeft_train7 = lineChart_train7.z();
        yAxisLeft_train7.b(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
        com.github.mikephil.charting.c.l yAxisRight_train7 = lineChart_train7.A();
        yAxisRight_train7.b(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
        vg_container.addView(lineChart_train7);

        // 训练运动曲线
        View chartHeader_train8 = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
        ImageView iv_ex8 = (ImageView) chartHeader_train8.findViewById(R.id.header_icon);
        iv_ex8.setImageResource(R.drawable.vision);
        TextView tv_ex8 = (TextView) chartHeader_train8.findViewById(R.id.header_title);
        tv_ex8.setText(getString(R.string.cc_train_vision_zayan));
        vg_container.addView(chartHeader_train8);

        // Eighth training chart, reading "visionTrain8".
        LineChart lineChart_train8 = new LineChart(this);
        initChart(lineChart_train8);
        com.github.mikephil.charting.d.p lineData_train8 = ChartDataBuilder.getInstance().generateExeLine(this, "visionTrain8");
        lineChart_train8.a(lineData_train8);
        com.github.mikephil.charting.c.l yAxisLeft_train8 = lineChart_train8.z();
        yAxisLeft_train8.b(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
        com.github.mikephil.charting.c.l yAxisRight_train8 = lineChart_train8.A();
        yAxisRight_train8.b(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
        vg_container.addView(lineChart_train8);

        // 训练运动曲线
        View chartHeader_train9 = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
        ImageView iv_ex9 = (ImageView) chartHeader_train9.findViewById(R.id.header_icon);
        iv_ex9.setImageResource(R.drawable.vision);
        TextView tv_ex9 = (TextView) chartHeader_train9.findViewById(R.id.header_title);
        tv_ex9.setText(getString(R.string.cc_train_vision_two_object));
        vg_container.addView(chartHeader_train9);

        // Last training chart, reading "visionTrain9". After this addView, the method has added 24
        // children: 12 headers and 12 charts.
        LineChart lineChart_train9 = new LineChart(this);
        initChart(lineChart_train9);
        com.github.mikephil.charting.d.p lineData_train9 = ChartDataBuilder.getInstance().generateExeLine(this, "visionTrain9");
        lineChart_train9.a(lineData_train9);
        com.github.mikephil.charting.c.l yAxisLeft_train9 = lineChart_train9.z();
        yAxisLeft_train9.b(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
        com.github.mikephil.charting.c.l yAxisRight_train9 = lineChart_train9.A();
        yAxisRight_train9.b(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
        vg_container.addView(lineChart_train9);

    }

    /**
     * Sizes each chart from the full display. For example, on a 1080x1920 screen with margin3 at
     * 24 px, the chart is 936 px wide (1080 - 144), 640 px tall (1920 / 3), and has a 144 px
     * bottom margin. The screen metrics are re-read on every call, which is twelve times per
     * addCharts2.
     */
    private void initChart(LineChart lineChart) {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // These are LinearLayout parameters, so the horizontal centering and bottom margin only
        // take effect if the container lays its children out as a LinearLayout.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        // Height is a third of the screen height, using integer division, so any remainder is
        // dropped.
        lp.height = height / 3;
        int margin3 = getResources().getDimensionPixelSize(R.dimen.margin3);
        // margin3 times six is subtracted from the width and also used as the bottom margin,
        // keeping the side gap and the gap below each chart equal.
        lp.width = width - margin3 * 6;
        lp.bottomMargin = margin3 * 6;
        lineChart.setBackgroundColor(getResources().getColor(R.color.text_white));
        lineChart.x();
        lineChart.a("");
        lineChart.P();
        lineChart.aa();
        lineChart.r();
        lineChart.t();
        lineChart.a(true);
        // The parameters are set last and stored on the chart, which is what lets the caller's
        // addView keep this size.
        lineChart.setLayoutParams(lp);
    }

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        this.setTitle(getString(R.string.cc_measure_vision) + " - " + getString(R.string.cc_train_data_tongji));
        // 延迟0.01秒加载
        new Handler().postDelayed(new HistoryChartsRunnable(this), 10);
    }
}

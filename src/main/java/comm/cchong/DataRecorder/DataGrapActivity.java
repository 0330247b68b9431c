/*
 * Fills a screen with a column of line charts, one per measure named in the block labels: blood
 * pressure, BMI, heart rate, step count and so on. onContinueCreate sets the title and posts a
 * ChartsLoadedRunnable, built with this activity, to run 10 ms later. addCharts2 is
 * package-private, so classes in this package can call it. Each of its blocks adds a clickable
 * header to one container, then a LineChart. initChart sizes that chart, ChartDataBuilder fills
 * it, and values derived from the data are set on it.
 */
package comm.cchong.DataRecorder;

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
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;

/**
 * The layout is given by the ContentView annotation rather than a setContentView call here. Setup
 * runs in onContinueCreate, an override from CCSupportNetworkActivity, rather than in onCreate.
 */
@ContentView(id = R.layout.activity_data_grap)
public class DataGrapActivity extends CCSupportNetworkActivity {
    /**
     * Annotated for binding to the view with id loading. It is protected, so subclasses and
     * classes in this package can reach it; no method shown here reads it.
     */
    @ViewBinding(id = R.id.loading)
    protected View mLoading;

    /**
     * Runs 18 blocks in a fixed order, and each block calls vg.addView twice: header first, then
     * chart. The container therefore ends up with 36 new children that alternate header and chart,
     * appended after any children already present. Nothing checks for charts added earlier, so a
     * second call appends another full set.
     */
    final void addCharts2() {
        // getDimensionPixelSize converts the bkg_stroke dimension to whole pixels, rounding and
        // keeping a non-zero size at least one pixel. Blocks pass this value as-is and multiplied
        // by 2 or 3. For example, 2 px gives 4 or 6.
        int width = this.getResources().getDimensionPixelSize(R.dimen.bkg_stroke);
        // The layout holding this id must already be in place. If it is not, findViewById returns
        // null and the first addView throws.
        ViewGroup vg = (ViewGroup) this.findViewById(R.id.fragment_ehr_datacards_container);
        View view;
        LineChart chart;
        // Every block reuses these locals and assigns chart and data afresh, so no chart or data
        // object carries over between blocks. lmark and lmark2 are assigned only in blocks that
        // create reference objects.
        com.github.mikephil.charting.d.p data;
        com.github.mikephil.charting.c.l lMarks;
        com.github.mikephil.charting.c.l rMarks;
        com.github.mikephil.charting.c.g lmark;
        com.github.mikephil.charting.c.g lmark2;
        //血压图
        {
            // With a null root, the layout's own root layout params are dropped. The header then
            // takes the container's default params when it is added below.
            view = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
            ((ImageView) view.findViewById(R.id.header_icon)).setImageResource(R.drawable.bloodpressure);
            ((TextView) view.findViewById(R.id.header_title)).setText(this.getResources().getString(R.string.cc_data_bloodpress));
            // Each block builds its own listener class and passes this activity to it, so a tap on
            // a header goes to the handler for that measure.
            view.setOnClickListener(new BloodPressureClickListener(this));
            // Added before the chart so the header sits directly above it in the container.
            vg.addView(view);

            // A new LineChart per block. initChart must run before vg.addView so the size and
            // margins it sets apply when the chart is attached.
            chart = new LineChart(this);
            initChart(chart);

            // Arguments are the context, the key ChartDataBuilder looks up, the title string and
            // two labels. This block passes the high and low strings as the two labels, while most
            // later blocks repeat the title and pass an empty second label.
            data = ChartDataBuilder.getInstance().generateDataLine(this,
                    "bloodPressure",
                    this.getResources().getString(R.string.cc_data_bloodpress),
                    this.getResources().getString(R.string.cc_high),
                    this.getResources().getString(R.string.cc_low));

            chart.a(data);
            // initChart already called this String overload with an empty string. Here, after it,
            // the chart gets the blood-pressure title instead; no other block repeats this call.
            chart.a(this.getResources().getString(R.string.cc_data_bloodpress));

            // Two reference objects and two bounds go to the object from chart.z(). The object
            // from chart.A() below gets the same bounds but no reference objects.
            lMarks = chart.z();

            // The value goes to the constructor with an empty string. The stroke width, a pair of
            // equal sizes and a label are then set through separate calls. With width 2 px, the
            // pair is 6 and 6.
            lmark = new com.github.mikephil.charting.c.g(140, "");
            lmark.a(width);
            lmark.a(width * 3, width * 3);
            // The label joins the high string and the cordon string with a hyphen. The object at
            // 90 below uses the low string in the same way.
            lmark.a(this.getResources().getString(R.string.cc_high) + "-"
                    + this.getResources().getString(R.string.cc_cordon));
            lmark2 = new com.github.mikephil.charting.c.g(90, "");
            lmark2.a(width);
            lmark2.a(width * 3, width * 3);
            lmark2.a(this.getResources().getString(R.string.cc_low) + "-"
                    + this.getResources().getString(R.string.cc_cordon));
            lMarks.a(lmark);
            lMarks.a(lmark2);
            // The bounds come from the data, offset by 5 on each side. If data.f() gives 110 and
            // data.g() gives 150, the calls get 105 and 155.
            lMarks.a(data.f() - 5);
            lMarks.b(data.g() + 5);
            // C() is called only after both bounds are set. The same order is repeated for the
            // object from chart.A().
            lMarks.C();

            // The same two bounds as above, so both objects get identical limits.
            rMarks = chart.A();
            rMarks.a(data.f() - 5);
            rMarks.b(data.g() + 5);
            rMarks.C();
            // The chart goes in last, after its header and after all configuration is done.
            vg.addView(chart);
        }
        //bmi图
        {
            view = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
            ((ImageView) view.findViewById(R.id.header_icon)).setImageResource(R.drawable.psychology);
            ((TextView) view.findViewById(R.id.header_title)).setText(this.getResources().getString(R.string.cc_data_bmi));
            // Only the title, the listener class and the labels change here; the header build and
            // placement match the block above.
            view.setOnClickListener(new BmiClickListener(this));
            vg.addView(view);

            chart = new LineChart(this);
            initChart(chart);

            // Only the title label is filled; the second label is an empty string.
            data = ChartDataBuilder.getInstance().generateDataLine(this,
                    "bmi",
                    this.getResources().getString(R.string.cc_data_bmi),
                    this.getResources().getString(R.string.cc_data_bmi), "");

            chart.a(data);

            lMarks = chart.z();
            // These reference values use width * 2 for the size pair instead of width * 3. For
            // example, 2 px gives 4 and 4.
            lmark = new com.github.mikephil.charting.c.g(24, "");
            lmark.a(width);
            lmark.a(width * 2, width * 2);
            lmark.a(this.getResources().getString(R.string.cc_high) + "-"
                    + this.getResources().getString(R.string.cc_cordon));
            // 18.5f is a float literal. The whole-number values in other blocks are ints, which
            // widen to float on their own.
            lmark2 = new com.github.mikephil.charting.c.g(18.5f, "");
            lmark2.a(width);
            lmark2.a(width * 2, width * 2);
            lmark2.a(this.getResources().getString(R.string.cc_low) + "-"
                    + this.getResources().getString(R.string.cc_cordon));
            lMarks.a(lmark);
            lMarks.a(lmark2);
            // The offset here is 0.2 rather than 5. Data running from 20.0 to 26.0 gives bounds of
            // 19.8 and 26.2.
            lMarks.a(data.f() - 0.2f);
            lMarks.b(data.g() + 0.2f);
            lMarks.C();

            rMarks = chart.A();
            rMarks.a(data.f() - 0.2f);
            rMarks.b(data.g() + 0.2f);
            rMarks.C();

            vg.addView(chart);
        }
        //体温图
        {
            view = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
            ((ImageView) view.findViewById(R.id.header_icon)).setImageResource(R.drawable.bloodpressure);
            ((TextView) view.findViewById(R.id.header_title)).setText(this.getResources().getString(R.string.cc_data_temperature));
            // Uses its own listener class, but the same bloodpressure icon as the first block.
            view.setOnClickListener(new TemperatureClickListener(this));
            vg.addView(view);

            chart = new LineChart(this);
            initChart(chart);

            data = ChartDataBuilder.getInstance().generateDataLine(this,
                    "temperature",
                    this.getResources().getString(R.string.cc_data_temperature),
                    this.getResources().getString(R.string.cc_data_temperature), "");

            chart.a(data);

            lMarks = chart.z();
            // The cast is required because a double literal like 37.2 does not narrow to float
            // implicitly.
            lmark = new com.github.mikephil.charting.c.g((float) 37.2, "");
            lmark.a(width);
            lmark.a(width * 2, width * 2);
            lmark.a(this.getResources().getString(R.string.cc_high) + "-"
                    + this.getResources().getString(R.string.cc_cordon));

            lmark2 = new com.github.mikephil.charting.c.g((float) 36.3, "");
            lmark2.a(width);
            lmark2.a(width * 2, width * 2);
            lmark2.a(this.getResources().getString(R.string.cc_low) + "-"
                    + this.getResources().getString(R.string.cc_cordon));
            lMarks.a(lmark);
            lMarks.a(lmark2);
            // Same 0.2 offset as the BMI block. Data from 36.0 to 37.5 gives bounds of 35.8 and
            // 37.7.
            lMarks.a(data.f() - 0.2f);
            lMarks.b(data.g() + 0.2f);
            lMarks.C();

            rMarks = chart.A();
            rMarks.a(data.f() - 0.2f);
            rMarks.b(data.g() + 0.2f);
            rMarks.C();

            vg.addView(chart);
        }
        //心率图
        {
            view = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
            ((ImageView) view.findViewById(R.id.header_icon)).setImageResource(R.drawable.heartrate);
            ((TextView) view.findViewById(R.id.header_title)).setText(this.getResources().getString(R.string.cc_data_heartrate));
            view.setOnClickListener(new HeartRateClickListener(this));
            vg.addView(view);

            chart = new LineChart(this);
            initChart(chart);

            data = ChartDataBuilder.getInstance().generateDataLine(this,
                    "heartRate",
                    this.getResources().getString(R.string.cc_data_heartrate),
                    this.getResources().getString(R.string.cc_data_heartrate), "");

            chart.a(data);

            lMarks = chart.z();
            // Same width * 3 size pair and offset of 5 as the first block, with values 95 and 55.
            lmark = new com.github.mikephil.charting.c.g(95, "");
            lmark.a(width);
            lmark.a(width * 3, width * 3);
            lmark.a(this.getResources().getString(R.string.cc_high) + "-"
                    + this.getResources().getString(R.string.cc_cordon));
            lmark2 = new com.github.mikephil.charting.c.g(55, "");
            lmark2.a(width);
            lmark2.a(width * 3, width * 3);
            lmark2.a(this.getResources().getString(R.string.cc_low) + "-"
                    + this.getResources().getString(R.string.cc_cordon));
            lMarks.a(lmark);
            lMarks.a(lmark2);
            // Data from 60 to 100 gives bounds of 55 and 105.
            lMarks.a(data.f() - 5);
            lMarks.b(data.g() + 5);
            lMarks.C();

            rMarks = chart.A();
            rMarks.a(data.f() - 5);
            rMarks.b(data.g() + 5);
            rMarks.C();

            vg.addView(chart);
        }
        //视力值
        {
            view = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
            ((ImageView) view.findViewById(R.id.header_icon)).setImageResource(R.drawable.vision);
            ((TextView) view.findViewById(R.id.header_title)).setText(this.getResources().getString(R.string.cc_data_vision_value));
            view.setOnClickListener(new VisionValueClickListener(this));
            vg.addView(view);

            chart = new LineChart(this);
            initChart(chart);

            data = ChartDataBuilder.getInstance().generateDataLine(this,
                    "visionValue",
                    this.getResources().getString(R.string.cc_data_vision_value),
                    this.getResources().getString(R.string.cc_data_vision_value), "");

            chart.a(data);

            lMarks = chart.z();
            // Unlike the blocks above, neither reference object here gets a label, so only the
            // value, width and size pair are set.
            lmark = new com.github.mikephil.charting.c.g((float) 1.5, "");
            lmark.a(width);
            lmark.a(width * 3, width * 3);

            lmark2 = new com.github.mikephil.charting.c.g((float) 0.8, "");
            lmark2.a(width);
            lmark2.a(width * 3, width * 3);

            lMarks.a(lmark);
            lMarks.a(lmark2);
            // Offset of 0.2. Data from 1.0 to 1.2 gives bounds of 0.8 and 1.4.
            lMarks.a(data.f() - 0.2f);
            lMarks.b(data.g() + 0.2f);
            lMarks.C();

            rMarks = chart.A();
            rMarks.a(data.f() - 0.2f);
            rMarks.b(data.g() + 0.2f);
            rMarks.C();

            vg.addView(chart);
        }
        //色盲
        {
            view = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
            ((ImageView) view.findViewById(R.id.header_icon)).setImageResource(R.drawable.vision);
            ((TextView) view.findViewById(R.id.header_title)).setText(this.getResources().getString(R.string.cc_data_vision_semang));
            view.setOnClickListener(new VisionSemangClickListener(this));
            vg.addView(view);

            chart = new LineChart(this);
            initChart(chart);

            data = ChartDataBuilder.getInstance().generateDataLine(this,
                    "visionSemang",
                    this.getResources().getString(R.string.cc_data_vision_semang),
                    this.getResources().getString(R.string.cc_data_vision_semang), "");

            chart.a(data);

            lMarks = chart.z();
            // A different overload, taking the normal and abnormal strings. No bounds and no C()
            // call are made in this block, and no reference objects are created.
            lMarks.a(getString(R.string.cc_data_normal), getString(R.string.cc_data_disnormal));

            rMarks = chart.A();
            // Same two strings on the object from chart.A(), so both objects get matching
            // settings.
            rMarks.a(getString(R.string.cc_data_normal), getString(R.string.cc_data_disnormal));

            vg.addView(chart);
        }
        //色觉
        {
            view = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
            ((ImageView) view.findViewById(R.id.header_icon)).setImageResource(R.drawable.vision);
            ((TextView) view.findViewById(R.id.header_title)).setText(this.getResources().getString(R.string.cc_data_vision_seruo));
            view.setOnClickListener(new VisionSeruoClickListener(this));
            vg.addView(view);

            chart = new LineChart(this);
            initChart(chart);

            // The key string passed here, visonSeruo, is what ChartDataBuilder receives for this
            // block.
            data = ChartDataBuilder.getInstance().generateDataLine(this,
                    "visonSeruo",
                    this.getResources().getString(R.string.cc_data_vision_seruo),
                    this.getResources().getString(R.string.cc_data_vision_seruo), "");

            chart.a(data);

            lMarks = chart.z();
            // Same two-string setup as the block above, with no bounds and no C() call.
            lMarks.a(getString(R.string.cc_data_normal), getString(R.string.cc_data_disnormal));

            rMarks = chart.A();
            rMarks.a(getString(R.string.cc_data_normal), getString(R.string.cc_data_disnormal));

            vg.addView(chart);
        }
        //听力
        {
            view = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
            ((ImageView) view.findViewById(R.id.header_icon)).setImageResource(R.drawable.hearing);
            ((TextView) view.findViewById(R.id.header_title)).setText(this.getResources().getString(R.string.cc_data_listen));
            view.setOnClickListener(new ListenClickListener(this));
            vg.addView(view);

            chart = new LineChart(this);
            initChart(chart);

            // Unlike the first block, the labels go low first, then high.
            data = ChartDataBuilder.getInstance().generateDataLine(this,
                    "listen",
                    this.getResources().getString(R.string.cc_data_listen),
                    this.getResources().getString(R.string.cc_low),
                    this.getResources().getString(R.string.cc_high));

            chart.a(data);

            lMarks = chart.z();
            // The offset is 100. Data from 500 to 4000 gives bounds of 400 and 4100. No reference
            // objects are created.
            lMarks.a(data.f() - 100);
            lMarks.b(data.g() + 100);
            lMarks.C();

            rMarks = chart.A();
            rMarks.a(data.f() - 100);
            rMarks.b(data.g() + 100);
            rMarks.C();

            vg.addView(chart);
        }
        //呼吸频率
        {
            view = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
            ((ImageView) view.findViewById(R.id.header_icon)).setImageResource(R.drawable.fvc);
            ((TextView) view.findViewById(R.id.header_title)).setText(this.getResources().getString(R.string.cc_data_breathrate));
            view.setOnClickListener(new BreathRateClickListener(this));
            vg.addView(view);

            chart = new LineChart(this);
            initChart(chart);

            data = ChartDataBuilder.getInstance().generateDataLine(this,
                    "breathRate",
                    this.getResources().getString(R.string.cc_data_breathrate),
                    this.getResources().getString(R.string.cc_data_breathrate), "");

            chart.a(data);

            lMarks = chart.z();
            // Offset of 5, and no reference objects in this block.
            lMarks.a(data.f() - 5);
            lMarks.b(data.g() + 5);
            lMarks.C();

            rMarks = chart.A();
            rMarks.a(data.f() - 5);
            rMarks.b(data.g() + 5);
            rMarks.C();

            vg.addView(chart);
        }
        //肺活量
        {
            view = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
            ((ImageView) view.findViewById(R.id.header_icon)).setImageResource(R.drawable.fvc);
            ((TextView) view.findViewById(R.id.header_title)).setText(this.getResources().getString(R.string.cc_data_lungsbreath));
            view.setOnClickListener(new LungsBreathClickListener(this));
            vg.addView(view);

            chart = new LineChart(this);
            initChart(chart);

            data = ChartDataBuilder.getInstance().generateDataLine(this,
                    "lungsBreath",
                    this.getResources().getString(R.string.cc_data_lungsbreath),
                    this.getResources().getString(R.string.cc_data_lungsbreath), "");

            chart.a(data);

            lMarks = chart.z();
            // Same offset of 100 as the block with the listen key. Data from 2000 to 3500 gives
            // bounds of 1900 and 3600.
            lMarks.a(data.f() - 100);
            lMarks.b(data.g() + 100);
            lMarks.C();

            rMarks = chart.A();
            rMarks.a(data.f() - 100);
            rMarks.b(data.g() + 100);
            rMarks.C();

            vg.addView(chart);
        }
        //血氧
        {
            view = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
            ((ImageView) view.findViewById(R.id.header_icon)).setImageResource(R.drawable.oxygen);
            ((TextView) view.findViewById(R.id.header_title)).setText(this.getResources().getString(R.string.cc_data_oxygen));
            view.setOnClickListener(new OxygenClickListener(this));
            vg.addView(view);

            chart = new LineChart(this);
            initChart(chart);

            data = ChartDataBuilder.getInstance().generateDataLine(this,
                    "oxygen",
                    this.getResources().getString(R.string.cc_data_oxygen),
                    this.getResources().getString(R.string.cc_data_oxygen), "");

            chart.a(data);

            lMarks = chart.z();

            // A single reference object at 90, with no label, is added here.
            lmark = new com.github.mikephil.charting.c.g(90, "");
            lmark.a(width);
            lmark.a(width * 3, width * 3);
            lMarks.a(lmark);
            // Offset of 5. Data from 92 to 99 gives bounds of 87 and 104.
            lMarks.a(data.f() - 5);
            lMarks.b(data.g() + 5);
            lMarks.C();

            rMarks = chart.A();
            rMarks.a(data.f() - 5);
            rMarks.b(data.g() + 5);
            rMarks.C();

            vg.addView(chart);
        }
        //心理抗压
        {
            view = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
            ((ImageView) view.findViewById(R.id.header_icon)).setImageResource(R.drawable.psychology);
            ((TextView) view.findViewById(R.id.header_title)).setText(this.getResources().getString(R.string.cc_data_xinli_kangya));
            view.setOnClickListener(new XinliKangyaClickListener(this));
            vg.addView(view);

            chart = new LineChart(this);
            initChart(chart);

            data = ChartDataBuilder.getInstance().generateDataLine(this,
                    "xinliKangya",
                    this.getResources().getString(R.string.cc_data_xinli_kangya),
                    this.getResources().getString(R.string.cc_data_xinli_kangya), "");

            chart.a(data);

            lMarks = chart.z();
            // Offset of 5, and no reference objects here.
            lMarks.a(data.f() - 5);
            lMarks.b(data.g() + 5);
            lMarks.C();

            rMarks = chart.A();
            rMarks.a(data.f() - 5);
            rMarks.b(data.g() + 5);
            rMarks.C();

            vg.addView(chart);
        }
        //心理抑郁
        {
            view = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
            ((ImageView) view.findViewById(R.id.header_icon)).setImageResource(R.drawable.psychology);
            ((TextView) view.findViewById(R.id.header_title)).setText(this.getResources().getString(R.string.cc_data_xinli_yiyu));
            view.setOnClickListener(new XinliYiyuClickListener(this));
            vg.addView(view);

            chart = new LineChart(this);
            initChart(chart);

            data = ChartDataBuilder.getInstance().generateDataLine(this,
                    "xinliYiyu",
                    this.getResources().getString(R.string.cc_data_xinli_yiyu),
                    this.getResources().getString(R.string.cc_data_xinli_yiyu), "");

            chart.a(data);

            lMarks = chart.z();
            // Same normal and abnormal string setup as the blocks with the visionSemang and
            // visonSeruo keys.
            lMarks.a(getString(R.string.cc_data_normal), getString(R.string.cc_data_disnormal));

            rMarks = chart.A();
            rMarks.a(getString(R.string.cc_data_normal), getString(R.string.cc_data_disnormal));

            vg.addView(chart);
        }
        //心理自闭
        {
            view = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
            ((ImageView) view.findViewById(R.id.header_icon)).setImageResource(R.drawable.psychology);
            ((TextView) view.findViewById(R.id.header_title)).setText(this.getResources().getString(R.string.cc_data_xinli_zibi));
            view.setOnClickListener(new XinliZibiClickListener(this));
            vg.addView(view);

            chart = new LineChart(this);
            initChart(chart);

            data = ChartDataBuilder.getInstance().generateDataLine(this,
                    "xinliZibi",
                    this.getResources().getString(R.string.cc_data_xinli_zibi),
                    this.getResources().getString(R.string.cc_data_xinli_zibi), "");

            chart.a(data);

            lMarks = chart.z();
            // Same two-string setup, with no bounds and no C() call.
            lMarks.a(getString(R.string.cc_data_normal), getString(R.string.cc_data_disnormal));

            rMarks = chart.A();
            rMarks.a(getString(R.string.cc_data_normal), getString(R.string.cc_data_disnormal));

            vg.addView(chart);
        }
        //身高图
        {
            view = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
            ((ImageView) view.findViewById(R.id.header_icon)).setImageResource(R.drawable.icon_stature);
            ((TextView) view.findViewById(R.id.header_title)).setText(this.getResources().getString(R.string.cc_data_height));
            view.setOnClickListener(new StatureClickListener(this));
            vg.addView(view);

            chart = new LineChart(this);
            initChart(chart);

            data = ChartDataBuilder.getInstance().generateDataLine(this,
                    "stature",
                    this.getResources().getString(R.string.cc_data_height),
                    this.getResources().getString(R.string.cc_data_height), "");

            chart.a(data);

            lMarks = chart.z();
            // Offset of 5. Data from 170 to 172 gives bounds of 165 and 177.
            lMarks.a(data.f() - 5);
            lMarks.b(data.g() + 5);
            lMarks.C();

            rMarks = chart.A();
            rMarks.a(data.f() - 5);
            rMarks.b(data.g() + 5);
            rMarks.C();

            vg.addView(chart);
        }
        //体重图
        {
            view = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
            ((ImageView) view.findViewById(R.id.header_icon)).setImageResource(R.drawable.icon_weight);
            ((TextView) view.findViewById(R.id.header_title)).setText(this.getResources().getString(R.string.cc_data_weight));
            view.setOnClickListener(new WeightClickListener(this));
            vg.addView(view);

            chart = new LineChart(this);
            initChart(chart);

            data = ChartDataBuilder.getInstance().generateDataLine(this,
                    "weight",
                    this.getResources().getString(R.string.cc_data_weight),
                    this.getResources().getString(R.string.cc_data_weight), "");

            chart.a(data);

            lMarks = chart.z();
            // Offset of 5. Data from 60 to 65 gives bounds of 55 and 70.
            lMarks.a(data.f() - 5);
            lMarks.b(data.g() + 5);
            lMarks.C();

            rMarks = chart.A();
            rMarks.a(data.f() - 5);
            rMarks.b(data.g() + 5);
            rMarks.C();

            vg.addView(chart);
        }
        //血脂
        {
            view = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
            ((ImageView) view.findViewById(R.id.header_icon)).setImageResource(R.drawable.psychology);
            ((TextView) view.findViewById(R.id.header_title)).setText(this.getResources().getString(R.string.cc_data_xuezhi));
            view.setOnClickListener(new XuezhiClickListener(this));
            vg.addView(view);

            chart = new LineChart(this);
            initChart(chart);

            // The key string passed here is kkk; the title and first label come from
            // cc_data_xuezhi.
            data = ChartDataBuilder.getInstance().generateDataLine(this,
                    "kkk",
                    this.getResources().getString(R.string.cc_data_xuezhi),
                    this.getResources().getString(R.string.cc_data_xuezhi), "");

            chart.a(data);

            lMarks = chart.z();

            // A single unlabeled reference object at 0.47, using the width * 2 size pair.
            lmark = new com.github.mikephil.charting.c.g((float) 0.47, "");
            lmark.a(width);
            lmark.a(width * 2, width * 2);
            lMarks.a(lmark);
            // Offset of 0.2. Data from 0.4 to 0.6 gives bounds of 0.2 and 0.8.
            lMarks.a(data.f() - 0.2f);
            lMarks.b(data.g() + 0.2f);
            lMarks.C();

            rMarks = chart.A();
            rMarks.a(data.f() - 0.2f);
            rMarks.b(data.g() + 0.2f);
            rMarks.C();

            vg.addView(chart);
        }

        //步数
        {
            view = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
            ((ImageView) view.findViewById(R.id.header_icon)).setImageResource(R.drawable.psychology);
            ((TextView) view.findViewById(R.id.header_title)).setText(this.getResources().getString(R.string.cc_data_stepcounter));
            view.setOnClickListener(new StepCounterClickListener(this));
            vg.addView(view);

            chart = new LineChart(this);
            initChart(chart);

            // The only block built from generateStepConterLine. It takes just the context, with no
            // key, title or labels.
            data = ChartDataBuilder.getInstance().generateStepConterLine(this);

            chart.a(data);

            lMarks = chart.z();

            // A single reference object at 5000 with the width * 2 size pair. No label is set.
            lmark = new com.github.mikephil.charting.c.g(5000, "");
            lmark.a(width);
            lmark.a(width * 2, width * 2);
            lMarks.a(lmark);
            // The offset stays at 0.2 even at this scale. Data from 3000 to 8000 gives bounds of
            // 2999.8 and 8000.2.
            lMarks.a(data.f() - 0.2f);
            lMarks.b(data.g() + 0.2f);
            lMarks.C();

            rMarks = chart.A();
            rMarks.a(data.f() - 0.2f);
            rMarks.b(data.g() + 0.2f);
            rMarks.C();

            vg.addView(chart);
        }
    }


    /**
     * Gives every chart the same size, margin, background and settings. It runs before the chart
     * gets data or is added to the container.
     */
    private void initChart(LineChart chart){
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        // Reads the default display's current pixel size into dm, so charts follow the screen size
        // and orientation at the moment they are built.
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // The WRAP_CONTENT values are overwritten below with explicit pixel sizes.
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lps.gravity = Gravity.CENTER_HORIZONTAL;
        // Each chart is one third of the screen height. A 1920 px tall screen gives 640 px.
        lps.height = height / 3;
        // 做每条曲线外边距的设置
        int margin = this.getResources().getDimensionPixelSize(
                R.dimen.margin3);
        // The width leaves six margin3 units in total. A 1080 px wide screen with a 10 px margin3
        // gives 1080 - 60 = 1020 px.
        lps.width = width - margin * 2 * 3;
        // Six margin3 units of space go below each chart, 60 px with a 10 px margin3. This
        // separates the chart from the next header.
        lps.bottomMargin = margin * 3 * 2;
        // The background color comes from the text_white color resource.
        chart.setBackgroundColor(this.getResources().getColor(
                R.color.text_white));
        chart.x();

        // The blood-pressure block later calls this String overload again with its title.
        chart.a("");

        chart.P();
        chart.aa();
        chart.r();
        chart.t();
        chart.a(true);
        // The params are attached here, so vg.addView in addCharts2 uses this size and these
        // margins.
        chart.setLayoutParams(lps);
    }


    /**
     * The CCSupportNetworkActivity creation hook, where this activity does its setup instead of
     * onCreate.
     */
    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        // The parent runs first, so its own creation steps finish before the title is set and the
        // chart work is scheduled.
        super.onContinueCreate(savedInstanceState);
        // The title comes from the cc_trend string resource.
        this.setTitle(getResources().getString(R.string.cc_trend));

        // 延迟再加入图表
        new Handler().postDelayed(new ChartsLoadedRunnable(this), 10);
    }
}

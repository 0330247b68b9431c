/*
 * Builds the hearing statistics screen. onContinueCreate sets a combined title and, using a
 * Handler created there, schedules a ListenHistoryRefresher 10 ms later. addCharts2 fills the
 * datacards container with six header-and-chart pairs, one for the overall listen data and one for
 * each of listenTrain1 to listenTrain5. Every series comes from the shared ChartDataBuilder
 * instance, and initChart sizes each chart from the display metrics.
 */
package comm.cchong.HealthPlan.listen;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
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

/**
 * The layout named here has to contain the loading view and the fragment_ehr_datacards_container
 * group, because the annotated field and addCharts2 look both of them up.
 */
@ContentView(id = R.layout.activity_data_grap)
public class ListenExeHistory extends CCSupportNetworkActivity {
    /**
     * Injected from R.id.loading by the ViewBinding annotation. It is protected, so other classes
     * in this package can reach it.
     */
    @ViewBinding(id = R.id.loading)
    protected View mLoading;
    private Calendar mDate = Calendar.getInstance();

    final void addCharts2() {
        getResources().getDimensionPixelSize(R.dimen.bkg_stroke);
        // Headers and charts are appended to this group one after another, so the screen shows
        // them in the order of the calls below.
        ViewGroup linearlayout = (ViewGroup) findViewById(R.id.fragment_ehr_datacards_container);
        // Inflated without a parent, so the root's layout_ attributes are dropped and addView
        // gives the header the container's default layout params.
        View vie5 = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
        ((ImageView) vie5.findViewById(R.id.header_icon)).setImageResource(R.drawable.hearing);
        ((TextView) vie5.findViewById(R.id.header_title)).setText(getResources().getString(R.string.cc_data_listen));
        // Only this first header is clickable; the five exercise headers below get no listener.
        vie5.setOnClickListener(new ListenHistoryChartClick(this));
        linearlayout.addView(vie5);
        // Each section gets a new LineChart, so initChart has to run for every one of them before
        // it is added.
        LineChart linechart = new LineChart(this);
        initChart(linechart);
        // The overall series uses the data key listen, with the localized listen title and the low
        // and high labels as further arguments.
        com.github.mikephil.charting.d.p linechartdataset = ChartDataBuilder.getInstance().generateDataLine(this, "listen", getResources().getString(R.string.cc_data_listen), getResources().getString(R.string.cc_low), getResources().getString(R.string.cc_high));
        linechart.a(linechartdataset);
        com.github.mikephil.charting.c.l yaxis = linechart.z();
        // Both axes receive a(f() - 100) and b(g() + 100). For example, if f() returns 20 and g()
        // returns 80, both axes get -80 and 180.
        yaxis.a(linechartdataset.f() - 100F);
        yaxis.b(linechartdataset.g() + 100F);
        yaxis.C();
        yaxis = linechart.A();
        yaxis.a(linechartdataset.f() - 100F);
        yaxis.b(linechartdataset.g() + 100F);
        yaxis.C();
        linearlayout.addView(linechart);
        vie5 = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
        ((ImageView) vie5.findViewById(R.id.header_icon)).setImageResource(R.drawable.hearing);
        ((TextView) vie5.findViewById(R.id.header_title)).setText(getString(R.string.cc_train_listen_1));
        linearlayout.addView(vie5);
        linechart = new LineChart(this);
        initChart(linechart);
        // The keys listenTrain1 through listenTrain5 are the same ones
        // ListenTrainActivity.onResume checks for today, so renaming a key means changing it in
        // both places.
        linechartdataset = ChartDataBuilder.getInstance().generateExeLine(this, "listenTrain1");
        linechart.a(linechartdataset);
        // Both axes of every exercise chart receive the localized done and none strings through b.
        linechart.z().b(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
        linechart.A().b(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
        linearlayout.addView(linechart);
        vie5 = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
        ((ImageView) vie5.findViewById(R.id.header_icon)).setImageResource(R.drawable.hearing);
        ((TextView) vie5.findViewById(R.id.header_title)).setText(getString(R.string.cc_train_listen_2));
        linearlayout.addView(vie5);
        linechart = new LineChart(this);
        initChart(linechart);
        linechartdataset = ChartDataBuilder.getInstance().generateExeLine(this, "listenTrain2");
        linechart.a(linechartdataset);
        linechart.z().b(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
        linechart.A().b(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
        linearlayout.addView(linechart);
        vie5 = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
        ((ImageView) vie5.findViewById(R.id.header_icon)).setImageResource(R.drawable.hearing);
        ((TextView) vie5.findViewById(R.id.header_title)).setText(getString(R.string.cc_train_listen_3));
        linearlayout.addView(vie5);
        linechart = new LineChart(this);
        initChart(linechart);
        linechartdataset = ChartDataBuilder.getInstance().generateExeLine(this, "listenTrain3");
        linechart.a(linechartdataset);
        linechart.z().b(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
        linechart.A().b(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
        linearlayout.addView(linechart);
        vie5 = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
        ((ImageView) vie5.findViewById(R.id.header_icon)).setImageResource(R.drawable.hearing);
        ((TextView) vie5.findViewById(R.id.header_title)).setText(getString(R.string.cc_train_listen_4));
        linearlayout.addView(vie5);
        linechart = new LineChart(this);
        initChart(linechart);
        linechartdataset = ChartDataBuilder.getInstance().generateExeLine(this, "listenTrain4");
        linechart.a(linechartdataset);
        linechart.z().b(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
        linechart.A().b(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
        linearlayout.addView(linechart);
        vie5 = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
        ((ImageView) vie5.findViewById(R.id.header_icon)).setImageResource(R.drawable.hearing);
        ((TextView) vie5.findViewById(R.id.header_title)).setText(getString(R.string.cc_train_listen_5));
        linearlayout.addView(vie5);
        linechart = new LineChart(this);
        initChart(linechart);
        linechartdataset = ChartDataBuilder.getInstance().generateExeLine(this, "listenTrain5");
        linechart.a(linechartdataset);
        linechart.z().b(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
        linechart.A().b(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
        linearlayout.addView(linechart);
    }

    private void initChart(LineChart linechart) {
        // Reads the display size again on every call, so each chart is sized from the current
        // metrics.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // -2 is WRAP_CONTENT, but the height and width assigned below replace it.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
        // The value 1 is Gravity.CENTER_HORIZONTAL, which centres the narrower chart in the
        // vertical list.
        lp.gravity = 1;
        // For example, on a 1080x1920 display with margin3 of 10 px, the chart is 1920/3 = 640 px
        // tall, 1080 - 60 = 1020 px wide, and has a 60 px bottom margin.
        lp.height = height / 3;
        int margin = getResources().getDimensionPixelSize(R.dimen.margin3);
        lp.width = width - margin * 6;
        lp.bottomMargin = margin * 6;
        // Sets a white background from resources, then applies the library's chart settings before
        // attaching the layout params.
        linechart.setBackgroundColor(getResources().getColor(R.color.text_white));
        linechart.x();
        linechart.a("");
        linechart.P();
        linechart.aa();
        linechart.r();
        linechart.t();
        linechart.a(true);
        linechart.setLayoutParams(lp);
    }

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        // The title is the listen measure name, a spaced dash, and then the statistics label.
        setTitle((new StringBuilder()).append(getString(R.string.cc_measure_listen)).append(" - ").append(getString(R.string.cc_train_data_tongji)).toString());
        // A Handler created without arguments binds to the looper of the thread running
        // onContinueCreate, so the refresher runs on that same thread.
        Handler handler = new Handler();
        ListenHistoryRefresher poster = new ListenHistoryRefresher(this);
        long l = 10L;
        // The 10 ms delay lets onContinueCreate return before the refresher runs.
        handler.postDelayed(poster, l);
        return;
    }
}

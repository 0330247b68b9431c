package comm.cchong.HealthPlan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.d.o;
import com.github.mikephil.charting.data.ChartData;

import comm.cchong.AppTestBase;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerManager;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.DataRecorder.item.RecordData;

import org.json.JSONObject;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** What the plan tests share: the plan tables emptied, steps, a guest, sounds, the next screen. */
public abstract class PlanTestBase extends AppTestBase {
    private static final List<ActivityController<?>> SHOWN = new ArrayList<ActivityController<?>>();

    /** Shows a screen; it is closed after the test (its timers stop, as they do when the screen goes). */
    public static <T extends Activity> T show(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, like a real
        // launch.
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        SHOWN.add(screen);
        return screen.get();
    }

    public static <T extends Activity> T show(Class<T> cls) {
        return show(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    @After
    public void closeScreens() {
        // Screens close newest first, so a screen goes before the one that opened it.
        for (int i = SHOWN.size() - 1; i >= 0; i--) {
            SHOWN.get(i).pause().stop().destroy();
        }
        SHOWN.clear();
    }

    /** Empties the given tables of the app's database (DataWriter outlives a test). */
    public static void clear(String... tables) {
        DataWriter dw = DataWriter.getInstance(RuntimeEnvironment.getApplication());
        for (String table : tables) {
            // Each table's rows are read, then removed one by one. A table with no rows is left as
            // is.
            for (RecordData row : dw.getTijianItemAll(table)) {
                dw.removeTijianItem(row, table);
            }
        }
    }

    /** The tables prefix1 .. prefixN (a plan's tasks or coins). */
    public static String[] tables(String prefix, int n) {
        String[] names = new String[n];
        for (int i = 0; i < n; i++) {
            // Numbering starts at 1: tables("visionTrain", 3) gives visionTrain1, visionTrain2,
            // visionTrain3.
            names[i] = prefix + (i + 1);
        }
        return names;
    }

    /** A task done daysAgo days ago, written as the exercises write it. */
    public static void done(String table, int daysAgo) {
        Calendar day = Calendar.getInstance();
        // DAY_OF_YEAR rolls over month and year ends, so daysAgo 2 on the 1st lands two days back
        // in the previous month.
        day.add(Calendar.DAY_OF_YEAR, -daysAgo);
        DataWriter.writeDataWithExtra(RuntimeEnvironment.getApplication(), table, "1", "", day);
    }

    /** Rows of the table written today. */
    public static int rowsToday(String table) {
        int n = 0;
        for (RecordData row : DataWriter.getInstance(RuntimeEnvironment.getApplication()).getTijianItemAll(table)) {
            // A row counts only when its day equals DataWriter's current date. Rows from any other
            // day, even yesterday, are skipped.
            if (DataWriter.getCurrentDate().equals(row.getDay())) {
                n++;
            }
        }
        return n;
    }

    /** Today's steps (the pedometer outlives a test). */
    public static void steps(int n) {
        // Today's step list is changed in place to a single entry of n, because the shared
        // pedometer keeps this list.
        List<Integer> today = PedometerManager.sharedInstance().getDataToday().stepArray;
        today.clear();
        today.add(n);
    }

    /** The coins the backend stand-in credited, as "tag=coins". */
    public static List<String> credited() {
        List<String> rows = new ArrayList<String>();
        for (JSONObject row : server.store().table("coins")) {
            // optString and optInt give "" and 0 for a missing field instead of throwing.
            rows.add(row.optString("coin_tag") + "=" + row.optInt("coin"));
        }
        return rows;
    }

    /** Every sound the app plays lasts the given time (the shadow player completes it on the clock). */
    public static void sounds(final int millis) {
        // Every data source gets the same duration, so a test calls this before its screen starts
        // a sound.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                // The duration is millis, with a preparation delay of 0.
                return new ShadowMediaPlayer.MediaInfo(millis, 0);
            }
        });
    }

    /** Runs the main looper with the clock for the given time, in frame-sized steps (a drawn frame leaves a sync barrier
     * that holds the app's own messages until the next frame). */
    public static void run(int seconds) {
        // A second is 50 idles of 20 ms, so run(9) advances 9 s in 450 idles.
        for (int i = 0; i < seconds * 50; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    /** Waits until the backend stand-in credited this many coin rows. */
    public static void untilCredited(final int rows) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wait needs an exact count, so more rows than expected never satisfies it.
                return credited().size() == rows;
            }
        });
    }

    /** The screen class the activity started last (and takes it off the list). */
    public static Intent started(Activity from, Class<?> cls) {
        // getNextStartedActivity removes the intent, so each started screen is checked once.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        // A null intent means nothing was started, and the message then shows null.
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getName() + ", got " + intent);
        }
        return intent;
    }

    /** Builds and shows the screen the activity started last. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        return show(cls, started(from, cls));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The values of the chart that follows the header with this title. */
    public static List<Float> chartAfter(ViewGroup container, String title) throws Exception {
        // The loop stops before the last child, because a chart is the child right after its
        // header.
        for (int i = 0; i < container.getChildCount() - 1; i++) {
            View header = container.getChildAt(i);
            // Children without a header title are skipped.
            TextView t = (TextView) header.findViewById(comm.cchong.BreathRatePro.R.id.header_title);
            if (t != null && title.equals(t.getText().toString())) {
                // mData is read by reflection from the chart base class. Only the first data set's
                // values are returned.
                Field data = Chart.class.getDeclaredField("mData");
                data.setAccessible(true);
                List<Float> values = new ArrayList<Float>();
                for (o entry : ((ChartData) data.get(container.getChildAt(i + 1))).dataSets.get(0).entries) {
                    values.add(entry.c());
                }
                return values;
            }
        }
        throw new AssertionError("no chart " + title);
    }
}

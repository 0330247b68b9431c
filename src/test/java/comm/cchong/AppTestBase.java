package comm.cchong;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import backend.BackendServer;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.coin.BodyCheckDbHelper;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BloodAssistant.data.DeviceSettings;
import comm.cchong.Common.account.UserSession;
import comm.cchong.DataRecorder.item.RecordData;
import comm.cchong.G7Annotation.Network.Http.G7HttpClient;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.account.AccountInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

/**
 * Base of the app's tests: the app runs under Robolectric with the backend stand-in, emptied before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() {
        // Static and started only when no earlier class has started it; each test empties it
        // instead of restarting it.
        if (server == null) {
            server = BackendServer.start();
        }
    }

    @Before
    public void resetServer() {
        // frames follow the clock, so the app's endless animations do not spin the looper
        ShadowChoreographer.setPaused(true);
        // No test sees data left by an earlier one.
        server.reset();
        // the session and the device settings outlive a test, their preferences do not
        ReflectionHelpers.setStaticField(UserSession.class, "sUser", null);
        ReflectionHelpers.setStaticField(DeviceSettings.class, "manager", null);
        // so does the measurements' database: this test's is opened as the app's start opens it
        BodyCheckDbHelper.getInstance(RuntimeEnvironment.getApplication()).close();
        // Dropping the held helper makes the next getInstance open a new one instead of returning
        // the one closed above.
        ReflectionHelpers.setStaticField(DataWriter.class, "dbHelper", null);
        DataWriter.getInstance(RuntimeEnvironment.getApplication()).initDatabaseNew();
    }

    /**
     * Runs the main looper until the condition holds (requests answer on other threads and post back to it).
     * The clock moves a frame each turn: a pending layout holds the looper's messages until the next frame.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // At most 500 turns: 8 s of clock and at least 10 s of real sleep before it fails.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            // Checked after each turn, so one frame always runs first, even when the condition
            // already holds.
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting");
    }

    /** Lets the requests in flight finish and their callbacks run. */
    protected static void settle() throws Exception {
        // 25 turns give 400 ms of clock and at least 500 ms of real time, with no condition
        // checked.
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /**
     * Logs in a user the backend stand-in knows, as the login screens leave it: the account in the app, its name and
     * password in cc1/cc2. The stand-in gets the user unless it has it: password "pw", its name as nickname, no coins,
     * and the given pairs (e.g. "Password", "secret1", "Coin", 10, "isAdmin", true).
     */
    protected static void login(String name, Object... values) {
        // An existing user keeps its fields; the extra values apply only when the user is newly
        // added.
        JSONObject user = server.store().find("users", "Username", name);
        if (user == null) {
            user = server.store().add("users", BackendServer.json(Stream.concat(Stream.of("Username", name, "Password",
                    "pw", "Nickname", name, "Coin", 0), Stream.of(values)).toArray()));
        }
        AccountInfo me = (AccountInfo) new AccountInfo().fromJSONObject(user);
        BloodApp.getInstance().setCCUser(me);
        PreferenceUtils.set(BloodApp.getInstance(), "cc1", name);
        // The saved password is the account's own, so it matches what the server holds.
        PreferenceUtils.set(BloodApp.getInstance(), "cc2", me.Password);
    }

    /** No one signed in: no account in the app, none saved in cc1/cc2. */
    protected static void signOut() {
        // An empty AccountInfo, not null, means signed out.
        BloodApp.getInstance().setCCUser(new AccountInfo());
        PreferenceUtils.set(BloodApp.getInstance(), "cc1", "");
        PreferenceUtils.set(BloodApp.getInstance(), "cc2", "");
    }

    /** Whether the app's request pools have nothing running or queued (their answers then wait on the main looper). */
    protected static boolean requestsDone() {
        // Reads the client's private executors by reflection, so this field name must match
        // G7HttpClient.
        ThreadPoolExecutor[] pools = ReflectionHelpers.getField(G7HttpClient.getInstance(RuntimeEnvironment.getApplication()),
                "mExecutors");
        for (ThreadPoolExecutor pool : pools) {
            // A finished request whose answer still waits on the main looper counts as done.
            if (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /** The values saved in a table of the measurements' database. */
    protected static ArrayList<String> saved(String table) {
        ArrayList<String> values = new ArrayList<String>();
        for (RecordData r : DataWriter.getInstance(RuntimeEnvironment.getApplication()).getTijianItemAll(table)) {
            values.add(r.getValue());
        }
        return values;
    }

    /** The texts the screen shows, after a frame. */
    protected static String texts(Activity activity) {
        // One 100 ms frame applies pending layouts and posts before the texts are read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts the shown views show, each followed by "|". */
    protected static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // An empty text still adds "|", so the position of each field can be counted.
            return ((TextView) view).getText() + "|";
        }
        String all = "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all += texts(((ViewGroup) view).getChildAt(i));
        }
        return all;
    }

    /** The text of the latest toast, also of one with its own view. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        // A toast built with its own view has no text of its own; that view is then read as a
        // TextView.
        return text != null ? text : ((TextView) toast.getView()).getText().toString();
    }
}

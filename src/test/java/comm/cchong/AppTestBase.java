package comm.cchong;

import backend.BackendServer;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.DataRecorder.item.RecordData;
import comm.cchong.account.AccountInfo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Base of the app's tests: the app runs under Robolectric with the backend stand-in, emptied before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = BackendServer.start();
        }
    }

    @Before
    public void resetServer() {
        // frames follow the clock, so the app's endless animations do not spin the looper
        ShadowChoreographer.setPaused(true);
        server.reset();
    }

    /**
     * Runs the main looper until the condition holds (requests answer on other threads and post back to it).
     * The clock moves a frame each turn: a pending layout holds the looper's messages until the next frame.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting");
    }

    /** Lets the requests in flight finish and their callbacks run. */
    protected static void settle() throws Exception {
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Logs in a user the backend stand-in knows. */
    protected static void login(String name) {
        server.store().add("users", BackendServer.json("Username", name, "Password", "pw", "Coin", 0));
        AccountInfo me = new AccountInfo();
        me.Username = name;
        me.Password = "pw";
        BloodApp.getInstance().setCCUser(me);
    }

    /** The values saved in a table of the measurements' database. */
    protected static ArrayList<String> saved(String table) {
        ArrayList<String> values = new ArrayList<String>();
        for (RecordData r : DataWriter.getInstance(RuntimeEnvironment.getApplication()).getTijianItemAll(table)) {
            values.add(r.getValue());
        }
        return values;
    }
}

package comm.cchong.PersonCenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import comm.cchong.AppTestBase;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.account.AccountInfo;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** The Me tab's tests: a user on the stand-in, signed in as the app signs in, and waits that let frames run. */
public abstract class MeTestBase extends AppTestBase {

    /** Runs the main looper with the clock moving (a layout pass holds later posts until its frame), until it holds. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting");
    }

    /** Lets requests in flight answer and the screen redraw. */
    protected static void pass() throws Exception {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** A user the stand-in knows. */
    protected static JSONObject user(String name, String password, String nickname) throws Exception {
        JSONObject user = new JSONObject().put("Username", name).put("Password", password).put("Nickname", nickname)
                .put("Type", "").put("Coin", 0).put("Photo", "");
        server.store().add("users", user);
        return user;
    }

    /** Signed in as the login screens leave it: the account in the app and its name and password in cc1/cc2. */
    protected static AccountInfo signIn(String name, String password, String nickname) throws Exception {
        user(name, password, nickname);
        AccountInfo me = new AccountInfo();
        me.Username = name;
        me.Nickname = nickname;
        me.setPassword(password);
        BloodApp.getInstance().setCCUser(me);
        PreferenceUtils.set(BloodApp.getInstance(), "cc1", name);
        PreferenceUtils.set(BloodApp.getInstance(), "cc2", password);
        return me;
    }

    protected static void signOut() {
        BloodApp.getInstance().setCCUser(new AccountInfo());
        PreferenceUtils.set(BloodApp.getInstance(), "cc1", "");
        PreferenceUtils.set(BloodApp.getInstance(), "cc2", "");
    }

    /** Opens the screen an activity started last, with the intent it built. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent + ", not " + cls.getSimpleName());
        }
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        pass();
        return activity;
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        pass();
        return activity;
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void type(android.app.Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** All texts a screen shows. */
    protected static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.append(texts(group.getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** The first shown view whose text is the given one, or null. */
    protected static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the latest toast, also of one with its own view. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : ((TextView) toast.getView()).getText().toString();
    }
}

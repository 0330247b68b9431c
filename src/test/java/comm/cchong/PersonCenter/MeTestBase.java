/*
 * Shared helpers for the Me-area tests. user adds a user row to the backend's store. next and open
 * build activities, with next first checking that the wanted activity was really started. type,
 * click and text work on views by id. find searches a view tree for visible text. next and open
 * both call settle() before returning.
 */
package comm.cchong.PersonCenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import comm.cchong.AppTestBase;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** The Me tab's tests: users on the stand-in, signing out, opening the next screen and reading its views. */
public abstract class MeTestBase extends AppTestBase {

    /** A user the stand-in knows. */
    protected static JSONObject user(String name, String password, String nickname) throws Exception {
        // The row has empty Type and Photo and zero Coin. The same JSONObject passed to the store
        // is returned, so callers can read it or put further fields into it.
        JSONObject user = new JSONObject().put("Username", name).put("Password", password).put("Nickname", nickname)
                .put("Type", "").put("Coin", 0).put("Photo", "");
        server.store().add("users", user);
        return user;
    }

    /** Opens the screen an activity started last, with the intent it built. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        // A null intent means nothing was started. A different class also fails, and the
        // AssertionError names what was started instead.
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent + ", not " + cls.getSimpleName());
        }
        // The activity is built from the very intent the app started, so the extras it set reach
        // the new screen unchanged.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Same as next but skips the started-intent check, for screens a test enters directly with an
     * intent of its own.
     */
    protected static <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Sets the text directly without key events. A view that is not a TextView throws
     * ClassCastException, and an id that is not found throws NullPointerException. The Dialog
     * overload works the same way.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void type(android.app.Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Casts and reads the text, so the same ClassCastException and NullPointerException cases
     * apply.
     */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first shown view whose text is the given one, or null. */
    protected static View find(View view, String text) {
        // An invisible or gone view is skipped together with all of its children, so text in
        // hidden parts of the layout never matches.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match needs exact equality of the whole text, not a substring.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            // The search goes depth-first in child order, so the first match in layout order is
            // returned.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

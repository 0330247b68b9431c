/*
 * Runs the app under Robolectric against a BackendServer and walks through the screens it opens.
 * The first intent is either the app's launcher activity or the activity class named by the screen
 * property, with extras parsed from the args property. Each screen is built, its looper is run,
 * and show and printTexts print its title and visible texts and save a PNG. The view named by the
 * tap property is clicked if the screen has it, and the next explicitly started activity becomes
 * the following screen. The server is stopped in the finally block even when a screen throws.
 */
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: runs the app under Robolectric with the backend stand-in, opens the launcher (or -Dscreen=<activity class>
 * with -Dargs="key=value;..." extras, whole numbers as int), follows the screens it opens, and for each prints its title and the texts
 * it shows and writes target/screens/<Activity>.png; -Dtap=<view id> taps that view on the screen that has it.
 *   mvn -q test -Dtest=Launch [-Dtap=guide_start] [-Dscreen=comm.cchong.MainPage.MainActivity] [-Dargs="f0=2"]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        // frames follow the clock, so the app's endless animations do not spin the looper
        ShadowChoreographer.setPaused(true);
        BackendServer server = BackendServer.start();
        try {
            android.content.Context app = RuntimeEnvironment.getApplication();
            Intent intent;
            String screen = System.getProperty("screen", "");
            if (screen.isEmpty()) {
                Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
                ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
                // setClassName makes the component explicit, so the loop below can read its class
                // name from intent.getComponent().
                intent = main.setClassName(app, launcher.activityInfo.name);
            } else {
                intent = new Intent().setClassName(app, screen);
            }
            // An unset property splits into one empty piece with no '=', and that piece is
            // skipped. The key is the text before the first '=' and the value is everything after
            // it, so "a=b=c" gives key "a" and value "b=c".
            for (String pair : System.getProperty("args", "").split(";")) {
                if (pair.contains("=")) {
                    String key = pair.substring(0, pair.indexOf('='));
                    String value = pair.substring(pair.indexOf('=') + 1);
                    // Whole numbers become int extras and anything else stays a String. For
                    // example, "f0=2" gives int 2, "f0=-3" gives int -3, and "f0=2.5" gives the
                    // String "2.5".
                    if (value.matches("-?\\d+")) {
                        intent.putExtra(key, Integer.parseInt(value));
                    } else {
                        intent.putExtra(key, value);
                    }
                }
            }
            // At most four screens are visited: the first one plus up to three that it leads to.
            // The loop ends early once no started intent with a component is left.
            for (int step = 0; intent != null && step < 4; step++) {
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
                // Advances the clock by 30 turns of 100 ms, 3 s in all. The real 20 ms pause
                // between turns gives work on other threads time to post back to the main looper.
                for (int i = 0; i < 30; i++) {
                    ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                    Thread.sleep(20);
                }
                show(activity);
                // getIdentifier returns 0 when the tap property is unset or names no id. The
                // findViewById check skips screens that lack that id.
                int tap = activity.getResources().getIdentifier(System.getProperty("tap", ""), "id", activity.getPackageName());
                if (tap != 0 && activity.findViewById(tap) != null) {
                    System.out.println("   (tap " + System.getProperty("tap") + ")");
                    activity.findViewById(tap).performClick();
                }
                // getNextStartedActivity pops the oldest started intent. Intents without a
                // component are skipped, so only the first explicit start is followed.
                intent = Shadows.shadowOf(activity).getNextStartedActivity();
                while (intent != null && intent.getComponent() == null) {
                    intent = Shadows.shadowOf(activity).getNextStartedActivity();
                }
            }
        } finally {
            server.stop();
        }
    }

    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName() + ": " + activity.getTitle());
        printTexts(root);
        // A decor view that has not been laid out has zero size, which createBitmap refuses, so
        // 480x800 is used instead.
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Under GraphicsMode NATIVE the draw call produces real pixels in the bitmap.
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The file is named by the simple class name, so a screen visited twice overwrites its own
        // PNG.
        FileOutputStream out = new FileOutputStream(new File(dir, activity.getClass().getSimpleName() + ".png"));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    private static void printTexts(View view) {
        // Views that are not visible are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextViews too, so their texts print as well. Empty texts are
        // not printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}

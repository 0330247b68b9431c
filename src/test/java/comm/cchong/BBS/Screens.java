package comm.cchong.BBS;

import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** The forum tests' helpers: a list's items of one kind, the row the app's holder makes, waiting with the clock. */
public final class Screens {
    public static <T> List<T> items(ListView list, Class<T> type) {
        List<T> items = new ArrayList<T>();
        Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (type.isInstance(adapter.getItem(i))) {
                items.add(type.cast(adapter.getItem(i)));
            }
        }
        return items;
    }

    public static View row(ListView list, Class<?> type, int n) {
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (type.isInstance(adapter.getItem(i)) && n-- == 0) {
                return adapter.getView(i, null, list);
            }
        }
        throw new AssertionError("no such row of " + type.getSimpleName());
    }

    /** Runs the main looper with the clock (frames, delayed posts, posts from the app's threads) until the condition holds. */
    public static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300; i++) {
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        throw new AssertionError("timed out waiting");
    }
}

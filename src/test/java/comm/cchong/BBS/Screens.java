package comm.cchong.BBS;

import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/** The forum tests' look at a list: its items of one kind, and the row the app's holder makes for one. */
public final class Screens {
    /**
     * Keeps the matching items in adapter order. With no adapter yet it returns an empty list, so
     * a waitFor can poll it.
     */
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

    /**
     * Builds the view for the n-th item (from 0) of this type, without a recycled view. It throws
     * if there are fewer matches.
     */
    public static View row(ListView list, Class<?> type, int n) {
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // n is compared before it is decremented, so n = 1 returns the second match.
            if (type.isInstance(adapter.getItem(i)) && n-- == 0) {
                return adapter.getView(i, null, list);
            }
        }
        throw new AssertionError("no such row of " + type.getSimpleName());
    }
}

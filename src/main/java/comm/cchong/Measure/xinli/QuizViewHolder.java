/*
 * View holder that caches a quiz row's answers container, title and divider, so recycled rows skip
 * repeated view lookups.
 */
package comm.cchong.Measure.xinli;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class QuizViewHolder {
    ViewGroup answers;
    TextView title;
    View divider;
}

/*
 * Caches one emo row's views so recycled rows skip the lookups.
 */
package comm.cchong.DataRecorder.MPChart;

import android.view.View;
import android.widget.TextView;

public final class RecordViewHolder {
    TextView date;
    View divider;
    TextView time;
    TextView value;
}

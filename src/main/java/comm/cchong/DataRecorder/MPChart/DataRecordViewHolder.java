/*
 * Holds the row views that SimpleDataRecordAdapter looks up once per inflated row.
 */
package comm.cchong.DataRecorder.MPChart;

import android.view.View;
import android.widget.TextView;

public final class DataRecordViewHolder {
    View divider;
    TextView result;
    TextView time;
    TextView value;
}

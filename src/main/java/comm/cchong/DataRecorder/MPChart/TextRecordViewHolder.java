/*
 * Holds a text record row's date, time, value, result and divider views.
 */
package comm.cchong.DataRecorder.MPChart;

import android.view.View;
import android.widget.TextView;

public final class TextRecordViewHolder {
    TextView date;
    TextView time;
    TextView value;
    View divider;
    TextView result;
}

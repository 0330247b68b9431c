/*
 * Holds a waveform row's views so getView can reuse them through the row's tag.
 */
package comm.cchong.DataRecorder.MPChart;

import android.view.View;
import android.widget.TextView;

import com.fennonex.cardioface.camera.views.WaveView;

public final class WaveViewHolder {
    View divider;
    WaveView value;
    TextView time;
    TextView date;
}

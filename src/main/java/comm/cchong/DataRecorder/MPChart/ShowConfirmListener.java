/*
 * Opens a waveform row's delete prompt by showing the confirm and cancel buttons and hiding the
 * value and remove button; nothing is deleted until confirm is tapped.
 */
package comm.cchong.DataRecorder.MPChart;

import android.view.View;

import comm.cchong.BreathRatePro.R;

final class ShowConfirmListener implements View.OnClickListener {
    final WaveListAdapter adapter;

    ShowConfirmListener(WaveListAdapter waveListAdapter) {
        adapter = waveListAdapter;
    }

    @Override
    public final void onClick(View view) {
        // The four views are found through the clicked button's parent, so they must share that
        // parent.
        View parent = (View) view.getParent();

        parent.findViewById(R.id.confirm_remove).setVisibility(View.VISIBLE);
        parent.findViewById(R.id.cancel).setVisibility(View.VISIBLE);
        parent.findViewById(R.id.textview_value).setVisibility(View.GONE);
        parent.findViewById(R.id.remove_data).setVisibility(View.GONE);
    }
}

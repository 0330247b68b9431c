/*
 * Handles a row's remove button by starting the delete confirmation: the confirm and cancel
 * buttons are shown and the remove button is hidden.
 */
package comm.cchong.DataRecorder.MPChart;

import android.view.View;

import comm.cchong.BreathRatePro.R;

final class RemoveButtonListener implements View.OnClickListener {
    final EmoRecorderAdapter activity;

    RemoveButtonListener(EmoRecorderAdapter emoRecorderAdapter) {
        this.activity = emoRecorderAdapter;
    }

    @Override
    public final void onClick(View view) {
        // The views are found through the clicked button's direct parent, so each row toggles only
        // its own buttons.
        View view2 = (View) view.getParent();
        view2.findViewById(R.id.confirm_remove).setVisibility(View.VISIBLE);
        view2.findViewById(R.id.cancel).setVisibility(View.VISIBLE);
        view2.findViewById(R.id.remove_data).setVisibility(View.GONE);
    }
}

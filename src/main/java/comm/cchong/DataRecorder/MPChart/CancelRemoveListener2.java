/*
 * Handles the cancel button in an emo row by backing out of the delete confirmation, restoring the
 * normal value-and-remove view.
 */
package comm.cchong.DataRecorder.MPChart;

import android.view.View;

import comm.cchong.BreathRatePro.R;

final class CancelRemoveListener2 implements View.OnClickListener {
    final EmoRecorderAdapter activity;

    CancelRemoveListener2(EmoRecorderAdapter emoRecorderAdapter) {
        this.activity = emoRecorderAdapter;
    }

    @Override
    public final void onClick(View view) {
        // The four views are looked up through the cancel button's direct parent, so they must all
        // sit in that same row layout.
        View view2 = (View) view.getParent();
        view2.findViewById(R.id.confirm_remove).setVisibility(View.GONE);
        view2.findViewById(R.id.cancel).setVisibility(View.GONE);
        view2.findViewById(R.id.textview_value).setVisibility(View.VISIBLE);
        view2.findViewById(R.id.remove_data).setVisibility(View.VISIBLE);
    }
}

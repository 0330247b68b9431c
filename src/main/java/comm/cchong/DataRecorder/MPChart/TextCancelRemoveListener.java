/*
 * Cancel handler for a text row's delete prompt: it hides the confirm and cancel buttons and shows
 * the value, result and remove views again, leaving the stored record unchanged.
 */
package comm.cchong.DataRecorder.MPChart;

import android.view.View;

import comm.cchong.BreathRatePro.R;

final class TextCancelRemoveListener implements View.OnClickListener {
    final DataRecordAdapter adapter;

    TextCancelRemoveListener(DataRecordAdapter dataRecordAdapter) {
        adapter = dataRecordAdapter;
    }

    @Override
    public final void onClick(View view) {
        // Views are looked up through the clicked button's parent, so all five must be its
        // siblings.
        View parent = (View) view.getParent();

        parent.findViewById(R.id.confirm_remove).setVisibility(View.GONE);
        parent.findViewById(R.id.cancel).setVisibility(View.GONE);

        parent.findViewById(R.id.textview_value).setVisibility(View.VISIBLE);
        parent.findViewById(R.id.textview_result).setVisibility(View.VISIBLE);
        parent.findViewById(R.id.remove_data).setVisibility(View.VISIBLE);
    }
}

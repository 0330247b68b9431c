/*
 * Deletes an emo record once the user confirms. It resets the row's buttons, removes the record
 * from storage and from the adapter's shared list, then refreshes the list view.
 */
package comm.cchong.DataRecorder.MPChart;

import android.view.View;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;

final class ConfirmRemoveListener2 implements View.OnClickListener {
    final EmoRecorderAdapter adapter;
    final int position;

    ConfirmRemoveListener2(EmoRecorderAdapter emoRecorderAdapter, int i) {
        this.adapter = emoRecorderAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        View view2 = (View) view.getParent();
        view2.findViewById(R.id.confirm_remove).setVisibility(View.GONE);
        view2.findViewById(R.id.cancel).setVisibility(View.GONE);
        view2.findViewById(R.id.remove_data).setVisibility(View.VISIBLE);
        // position is a display index counted newest first, so the list index is size-1-position;
        // with 5 records, position 0 removes index 4. Storage is deleted before the list, so both
        // steps resolve the same record.
        DataWriter.getInstance(this.adapter.mContext).removeTijianItem(this.adapter.list.get((this.adapter.list.size() - 1) - this.position), "emo");
        this.adapter.list.remove((this.adapter.list.size() - 1) - this.position);
        this.adapter.notifyDataSetChanged();
    }
}

/*
 * Confirm handler for a text row's delete prompt: it restores the value, result and remove views,
 * deletes the record from the DataWriter store under the adapter's type and from the adapter's
 * list, redraws the list, then triggers the optional sync listener.
 */
package comm.cchong.DataRecorder.MPChart;

import android.view.View;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;

final class TextConfirmRemoveListener implements View.OnClickListener {
    final DataRecordAdapter adapter;
    final int position;

    TextConfirmRemoveListener(DataRecordAdapter dataRecordAdapter, int i) {
        adapter = dataRecordAdapter;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        View parent = (View) view.getParent();

        parent.findViewById(R.id.confirm_remove).setVisibility(View.GONE);
        parent.findViewById(R.id.cancel).setVisibility(View.GONE);

        parent.findViewById(R.id.textview_result).setVisibility(View.VISIBLE);
        parent.findViewById(R.id.textview_value).setVisibility(View.VISIBLE);
        parent.findViewById(R.id.remove_data).setVisibility(View.VISIBLE);

        // Position is converted to an index counted from the end, e.g. size 5 and position 0 give
        // index 4; the item is read for the store delete before list.remove changes the size.
        DataWriter.getInstance(adapter.mContext).removeTijianItem(adapter.list.get((adapter.list.size() - 1 - position)), adapter.type);
        adapter.list.remove(adapter.list.size() - 1 - position);
        adapter.notifyDataSetChanged();

        if (adapter.mSyncList != null) {
            adapter.mSyncList.syncData();
        }
    }
}

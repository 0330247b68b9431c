/*
 * Row click handler for the text list: it asks the adapter for an intent for the row's record and
 * starts it from the adapter's context only when the adapter returns one.
 */
package comm.cchong.DataRecorder.MPChart;

import android.content.Intent;
import android.view.View;

import comm.cchong.DataRecorder.item.RecordData;

final class TextItemClickListener implements View.OnClickListener {
    final DataRecordAdapter adapter;
    final RecordData item;

    TextItemClickListener(DataRecordAdapter dataRecordAdapter, RecordData recordData) {
        adapter = dataRecordAdapter;
        item = recordData;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = adapter.getIntent(item);
        if (intent != null)
            adapter.mContext.startActivity(intent);
    }
}

/*
 * Row click handler for the waveform list: it asks the adapter for an intent for the row's record
 * and starts it from the adapter's context only when one is returned.
 */
package comm.cchong.DataRecorder.MPChart;

import android.content.Intent;
import android.view.View;

import comm.cchong.DataRecorder.item.RecordData;

final class ItemClickListener implements View.OnClickListener {
    final WaveListAdapter adapter;
    final RecordData item;

    ItemClickListener(WaveListAdapter waveListAdapter, RecordData recordData) {
        adapter = waveListAdapter;
        item = recordData;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = adapter.getIntent(item);
        if (intent != null)
            adapter.mContext.startActivity(intent);
    }
}

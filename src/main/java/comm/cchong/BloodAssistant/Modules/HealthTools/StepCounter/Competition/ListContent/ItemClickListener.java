/*
 * Handles row taps. While a card is expanded, any tap starts the collapse animation; otherwise the
 * tapped row becomes the expanded card and moves into the first visible slot.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    final CardAdapter adapter;
    ItemClickListener(CardAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view,
            int position, long id) {
        if (adapter.mSelected) {
        	adapter.setUnchecked();
        } else {
        	adapter.setSelected(position);
        }
    }
}

/*
 * Click handler that collapses the expanded card by starting the adapter's exit animation; the
 * adapter attaches it to the expanded views it builds.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final CardAdapter adapter;
    BackClickListener(CardAdapter adapter) {
    	this.adapter = adapter;
    }
    @Override
    public final void onClick(View view) {
        adapter.setUnchecked();
    }
}

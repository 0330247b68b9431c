/*
 * Tells the weight gallery's adapter which position is selected, so the adapter draws that cell
 * with its highlighted layout.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Function.Dialog;

import android.view.View;
import android.widget.AdapterView;

final class WeightSelectedListener implements AdapterView.OnItemSelectedListener {
	WeightSelectedListener(StepCounterUserInfoDialog dialog, NumberGalleryAdapter adapter) {
		this.dialog = dialog;
		this.adapter = adapter;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// setSelectedPosition also calls notifyDataSetChanged, so every selection change rebinds
		// the visible cells.
		adapter.setSelectedPosition(position);	
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	final StepCounterUserInfoDialog dialog;
	final NumberGalleryAdapter adapter;
}

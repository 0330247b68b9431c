/*
 * Keeps a gallery's adapter highlight in step with its selection. Each selected position is passed
 * to NumberGalleryAdapter, which then redraws so that only that cell uses the selected layout.
 */
package comm.cchong.Measure.bloodpressure;

import android.view.View;
import android.widget.AdapterView;

final class HighItemSelectedListener implements AdapterView.OnItemSelectedListener
{
    final NumberGalleryAdapter adapter;
    final BloodPressureHandMeasureFragment fragment;

    HighItemSelectedListener(BloodPressureHandMeasureFragment bloodpressurehandmeasurefragment, NumberGalleryAdapter numbergalleryadapter)
    {
        super();
        fragment = bloodpressurehandmeasurefragment;
        adapter = numbergalleryadapter;
    }

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		adapter.setSelectedPosition(position);
	}

	/**
	 * When the selection is cleared, the adapter keeps the last highlighted position.
	 */
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}

/*
 * Keeps the age gallery adapter's highlighted position in step with the gallery selection, so
 * whichever item the user scrolls to is marked. When the selection is cleared, nothing changes.
 */
package comm.cchong.Measure.oxygen;

import android.view.View;
import android.widget.AdapterView;

final class GallerySelectListener implements AdapterView.OnItemSelectedListener {
	private final OxygenMeasureHandFragment fragment;
	private final AgeGalleryAdapter callback;

	GallerySelectListener(OxygenMeasureHandFragment fragment, AgeGalleryAdapter callback) {
		this.fragment = fragment;
		this.callback = callback;
	}

	@Override
	public final void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
		callback.setSelectedPosition(position);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> arg0) {
	}
}

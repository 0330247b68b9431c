/*
 * Forwards each gallery selection to the adapter, which stores the position and notifies the
 * gallery so that the selected cell switches layout. Clearing the selection does nothing, so the
 * last highlighted cell stays as it is.
 */
package comm.cchong.Measure.breatheRate;

import android.view.View;
import android.widget.AdapterView;

final class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final AgeGalleryAdapter adapter;
    final BreathRateMeasureHandFragment fragment;

    GalleryItemSelectedListener(BreathRateMeasureHandFragment breathRateMeasureHandFragment, AgeGalleryAdapter ageGalleryAdapter) {
        this.fragment = breathRateMeasureHandFragment;
        this.adapter = ageGalleryAdapter;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.adapter.setSelectedPosition(position);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}

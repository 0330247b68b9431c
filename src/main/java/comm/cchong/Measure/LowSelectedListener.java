/*
 * Passes each low-pressure gallery selection to its adapter so that number is marked. The position
 * is an offset: EnterClickListener stores MIN_WEIGHT plus the selected position.
 */
package comm.cchong.Measure;

import android.view.View;
import android.widget.AdapterView;

import comm.cchong.Measure.bloodpressure.NumberGalleryAdapter;

/** Marks the picked low pressure in its gallery. */
final class LowSelectedListener implements AdapterView.OnItemSelectedListener {
    final MeasureFixByHandActivity activity;
    final NumberGalleryAdapter adapter;

    LowSelectedListener(MeasureFixByHandActivity activity, NumberGalleryAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        adapter.setSelectedPosition(position);
    }

    /**
     * Nothing is called here, so the adapter's marked position stays as it was.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}

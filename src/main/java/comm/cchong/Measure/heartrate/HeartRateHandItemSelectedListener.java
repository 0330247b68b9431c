/*
 * Keeps the age gallery adapter's highlighted cell in step with the gallery's selection. Each new
 * position goes to setSelectedPosition, which redraws the cells. When nothing is selected, the
 * last highlight stays as it was.
 */
package comm.cchong.Measure.heartrate;

import android.view.View;
import android.widget.AdapterView;

final class HeartRateHandItemSelectedListener implements AdapterView.OnItemSelectedListener {
   final AgeGalleryAdapter adapter;
   final HeartRateMeasureHandFragment fragment;

   HeartRateHandItemSelectedListener(HeartRateMeasureHandFragment fragment, AgeGalleryAdapter adapter) {
      super();
      this.fragment = fragment;
      this.adapter = adapter;
   }

   @Override
   public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      this.adapter.setSelectedPosition(position);
   }

   @Override
   public final void onNothingSelected(AdapterView<?> parent) {
   }
}

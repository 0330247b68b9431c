/*
 * Saves a hand-counted heart rate. It turns the gallery's selected position into a rate, writes it
 * as a "heartRate" record tagged "type:hand;", shows the stored toast, then opens
 * HeartrateResultActivity with the rate in the "rate" extra.
 */
package comm.cchong.Measure.heartrate;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;

final class HeartRateHandSaveClickListener implements View.OnClickListener {
   final HeartRateMeasureHandFragment fragment;

   HeartRateHandSaveClickListener(HeartRateMeasureHandFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // Position 0 maps to MIN_HEIGHT, so position 12 gives MIN_HEIGHT + 12.
      int rate = this.fragment.mGallery.getSelectedItemPosition() + HeartRateMeasureHandFragment.MIN_HEIGHT;
      DataWriter.writeDataWithExtra(this.fragment.getActivity(), "heartRate", String.valueOf(rate), "type:hand;");
      Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();
      Intent intent = new Intent(this.fragment.getActivity(), HeartrateResultActivity.class);
      intent.putExtra("rate", rate);
      this.fragment.startActivity(intent);
   }
}

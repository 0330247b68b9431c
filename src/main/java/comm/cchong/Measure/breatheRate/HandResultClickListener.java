/*
 * Saves a hand-counted breath rate taken from the gallery, confirms it with a toast and opens the
 * result screen with the value as the "rate" extra.
 */
package comm.cchong.Measure.breatheRate;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;

final class HandResultClickListener implements View.OnClickListener {
    final BreathRateMeasureHandFragment fragment;

    HandResultClickListener(BreathRateMeasureHandFragment breathRateMeasureHandFragment) {
        this.fragment = breathRateMeasureHandFragment;
    }

    @Override
    public final void onClick(View v) {
        // Gallery position 0 maps to MIN_HEIGHT, so position 12 with MIN_HEIGHT 5 stores 17. This
        // matches the shown label only when the adapter was built with MIN_HEIGHT as its minimum.
        int bpm = this.fragment.mGallery.getSelectedItemPosition() + BreathRateMeasureHandFragment.MIN_HEIGHT;
        // The extra "type:hand;" sets these records apart from the camera ones, which are stored
        // with "type:mobile;".
        DataWriter.writeDataWithExtra(this.fragment.getActivity(), "breathRate", String.valueOf(bpm), "type:hand;");
        Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.cc_measure_check_data_had_store), 0).show();
        Intent intent = new Intent(this.fragment.getActivity(), BreathRateResultActivity.class);
        intent.putExtra("rate", bpm);
        this.fragment.startActivity(intent);
    }
}

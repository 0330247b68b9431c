/*
 * Saves a reading entered by hand and opens the result screen with it.
 */
package comm.cchong.Measure.lungsbreathe;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;

final class SaveHandClickListener implements View.OnClickListener {
    final LungsBreatheMeasureHandFragment fragment;

    SaveHandClickListener(LungsBreatheMeasureHandFragment fragment)
    {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View v) {
        // The four digit editors form a decimal number, thousands first, so digits 3, 2, 0 and 5
        // give 3205.
        int value = fragment.mEditor1.getValue() * 1000 + fragment.mEditor2.getValue() * 100
                + fragment.mEditor3.getValue() * 10 + fragment.mEditor4.getValue();
        Intent intent = new Intent(fragment.getActivity(), LungsBreatheResultActivity.class);
        // The reading is stored with the extra tag "type:hand;" before the result screen opens,
        // and the same value travels as the rate extra.
        DataWriter.writeDataWithExtra(fragment.getActivity(), "lungsBreath", String.valueOf(value), "type:hand;");
        Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();
        intent.putExtra("rate", value);
        fragment.startActivity(intent);
    }
}

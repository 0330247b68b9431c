/*
 * Makes the children of mSportLayout behave as a single choice. A click first resets every child
 * to enabled and gray, then disables the clicked one and colors it red.
 */
package comm.cchong.Measure.breatheRate;

import android.view.View;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;

final class SportSelectListener implements View.OnClickListener {
    final BreathRateResultActivity activity;

    SportSelectListener(BreathRateResultActivity breathRateResultActivity) {
        this.activity = breathRateResultActivity;
    }

    @Override
    public final void onClick(View v) {
        // Every child must be a TextView, or the cast fails.
        for (int i = 0; i < this.activity.mSportLayout.getChildCount(); i++) {
            this.activity.mSportLayout.getChildAt(i).setEnabled(true);
            ((TextView) this.activity.mSportLayout.getChildAt(i)).setTextColor(this.activity.getResources().getColor(R.color.gray));
        }
        // Disabling the chosen view blocks repeat clicks on it until another choice re-enables it.
        v.setEnabled(false);
        ((TextView) v).setTextColor(this.activity.getResources().getColor(R.color.solid_red));
    }
}

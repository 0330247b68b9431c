/*
 * Gallery callback for the BMI screen's weight picker. It stores the picked weight in
 * BmiCalActivity.mWeight and hides the BMI value and text views, so no result from earlier inputs
 * stays on screen.
 */
package comm.cchong.PersonCenter.Account;

import android.view.View;

import comm.cchong.Common.View.ValueGalleryListener;

final class BmiWeightChangeListener implements ValueGalleryListener {
    final BmiCalActivity activity;

    BmiWeightChangeListener(BmiCalActivity bmicalactivity)
    {
        activity = bmicalactivity;
    }

    public final void onNothingSelected()
    {
    }

    public final void onValueChanged(int i)
    {
        activity.mWeight = i;
        activity.mBMIValue.setVisibility(View.INVISIBLE);
        activity.mBMIContent.setVisibility(View.INVISIBLE);
    }
}

/*
 * Gallery callback for the BMI screen's age picker. It stores the picked age in
 * BmiCalActivity.mAge and hides the BMI value and text views, so no result from the earlier inputs
 * stays on screen.
 */
package comm.cchong.PersonCenter.Account;

import android.view.View;

import comm.cchong.Common.View.ValueGalleryListener;

final class AgeChangeListener implements ValueGalleryListener {
    final BmiCalActivity activity;

    AgeChangeListener(BmiCalActivity bmicalactivity)
    {
        activity = bmicalactivity;
    }

    public final void onNothingSelected()
    {
    }

    public final void onValueChanged(int i)
    {
        activity.mAge = i;
        activity.mBMIValue.setVisibility(View.INVISIBLE);
        activity.mBMIContent.setVisibility(View.INVISIBLE);
    }
}

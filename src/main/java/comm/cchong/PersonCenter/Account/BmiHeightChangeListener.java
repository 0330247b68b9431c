/*
 * Gallery callback for the BMI screen's height picker. It stores the picked height in
 * BmiCalActivity.mHeight and hides the BMI value and text views, so no result from earlier inputs
 * stays on screen.
 */
package comm.cchong.PersonCenter.Account;

import android.view.View;

import comm.cchong.Common.View.ValueGalleryListener;

final class BmiHeightChangeListener  implements ValueGalleryListener {
    final BmiCalActivity activity;

    BmiHeightChangeListener(BmiCalActivity bmicalactivity)
    {
        activity = bmicalactivity;
    }

    public final void onNothingSelected()
    {
    }

    public final void onValueChanged(int i)
    {
        activity.mHeight = i;
        activity.mBMIValue.setVisibility(View.INVISIBLE);
        activity.mBMIContent.setVisibility(View.INVISIBLE);
    }
}

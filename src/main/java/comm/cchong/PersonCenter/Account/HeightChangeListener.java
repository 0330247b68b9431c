/*
 * Gallery callback that keeps AddDetailInfoActivity.mHeight in step with the height picker;
 * SaveBodyDataListener later writes that value as the stature record.
 */
package comm.cchong.PersonCenter.Account;

import comm.cchong.Common.View.ValueGalleryListener;

final class HeightChangeListener implements ValueGalleryListener {
    final AddDetailInfoActivity activity;

    HeightChangeListener(AddDetailInfoActivity adddetailinfoactivity)
    {
        activity = adddetailinfoactivity;
    }

    public final void onNothingSelected()
    {
    }

    public final void onValueChanged(int i)
    {
        activity.mHeight = i;
    }
}

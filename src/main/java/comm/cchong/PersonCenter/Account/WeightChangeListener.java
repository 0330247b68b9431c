/*
 * Gallery callback that keeps AddDetailInfoActivity.mWeight in step with the weight picker;
 * SaveBodyDataListener later writes that value as the weight record.
 */
package comm.cchong.PersonCenter.Account;

import comm.cchong.Common.View.ValueGalleryListener;

final class WeightChangeListener implements ValueGalleryListener {
    final AddDetailInfoActivity activity;

    WeightChangeListener(AddDetailInfoActivity adddetailinfoactivity)
    {
        activity = adddetailinfoactivity;
    }

    public final void onNothingSelected()
    {
    }

    public final void onValueChanged(int i)
    {
        activity.mWeight = i;
    }
}

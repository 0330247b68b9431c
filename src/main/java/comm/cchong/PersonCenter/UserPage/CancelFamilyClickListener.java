/*
 * Click listener that starts the cancel action by calling cancelFamilyUser on the
 * UserPageDetailActivity given at construction.
 */
package comm.cchong.PersonCenter.UserPage;

import android.view.View;

final class CancelFamilyClickListener implements View.OnClickListener
{
    final UserPageDetailActivity activity;
    
    CancelFamilyClickListener(UserPageDetailActivity userpagedetailactivity)
    {
        activity = userpagedetailactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.cancelFamilyUser();
    }
}

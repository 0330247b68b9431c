/*
 * Click listener that makes a tapped view act like the back key by calling onBackPressed on the
 * UserPageDetailActivity it holds.
 */
package comm.cchong.PersonCenter.UserPage;

import android.view.View;

final class BackPressClickListener implements View.OnClickListener
{
    final UserPageDetailActivity activity;
    
    BackPressClickListener(UserPageDetailActivity userpagedetailactivity)
    {
        activity = userpagedetailactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.onBackPressed();
    }
}

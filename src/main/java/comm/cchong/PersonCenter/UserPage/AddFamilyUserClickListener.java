/*
 * Click listener that sends every tap on its view to UserPageDataListFragment.AddFamilyUser, using
 * the fragment reference it was built with.
 */
package comm.cchong.PersonCenter.UserPage;

import android.view.View;

final class AddFamilyUserClickListener implements View.OnClickListener
{
    final UserPageDataListFragment userPageDataListFragment;
    
    AddFamilyUserClickListener(UserPageDataListFragment userpagedatalistfragment)
    {
        userPageDataListFragment = userpagedatalistfragment;
    }

    @Override
    public final void onClick(View arg0)
    {
        userPageDataListFragment.AddFamilyUser();
    }
}

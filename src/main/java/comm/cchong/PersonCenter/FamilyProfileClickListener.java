/*
 * Click handler for a UserCenterFragment view that starts FamilyProfileInfoActivity40, but only
 * after LoginGuard.checkUser accepts the fragment's host activity.
 */
package comm.cchong.PersonCenter;

import android.content.Intent;
import android.view.View;

import comm.cchong.PersonCenter.Family.FamilyProfileInfoActivity40;
import comm.cchong.PersonCenter.link.LoginGuard;

final class FamilyProfileClickListener implements View.OnClickListener
{
    final UserCenterFragment fragment;

    FamilyProfileClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        // When the check returns false, no intent is created and the click has no further effect
        // here.
        if (LoginGuard.checkUser(this.fragment.getActivity())) {
            final Intent intent = new Intent(this.fragment.getActivity(), FamilyProfileInfoActivity40.class);
            this.fragment.startActivity(intent);
        }
    }
}

/*
 * Click handler for a UserCenterFragment view that opens AddDetailInfoActivity, but only after
 * LoginGuard.checkUser accepts the fragment's host activity.
 */
package comm.cchong.PersonCenter;

import android.content.Intent;
import android.view.View;

import comm.cchong.PersonCenter.Account.AddDetailInfoActivity;
import comm.cchong.PersonCenter.link.LoginGuard;

final class AddDetailInfoClickListener implements View.OnClickListener
{
    final UserCenterFragment fragment;

    AddDetailInfoClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        // The intent is built from and started by the fragment. A false check skips navigation,
        // and this listener does nothing else.
        if (LoginGuard.checkUser(this.fragment.getActivity())) {
            final Intent intent = new Intent(this.fragment.getActivity(), AddDetailInfoActivity.class);
            this.fragment.startActivity(intent);
        }
    }
}

/*
 * Click handler for a UserCenterFragment view that starts MyTaskActivity, but only after
 * LoginGuard.checkUser accepts the fragment's host activity.
 */
package comm.cchong.PersonCenter;

import android.content.Intent;
import android.view.View;

import comm.cchong.BloodAssistant.Modules.CoinModule.MyTaskActivity;
import comm.cchong.PersonCenter.link.LoginGuard;

final class MyTaskClickListener implements View.OnClickListener
{
    final UserCenterFragment fragment;

    MyTaskClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        // When the check returns false, no intent is created and the click has no further effect
        // here.
        if (LoginGuard.checkUser(this.fragment.getActivity())) {
            final Intent intent = new Intent(this.fragment.getActivity(), MyTaskActivity.class);
            this.fragment.startActivity(intent);
        }
    }
}

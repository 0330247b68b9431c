/*
 * Click handler that passes the fragment's activity and UserTopicActivity.class to NV.o, but only
 * after LoginGuard.checkUser accepts that activity. A rejected check does nothing here.
 */
package comm.cchong.PersonCenter;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.MyTopic.UserTopicActivity;
import comm.cchong.PersonCenter.link.LoginGuard;

final class UserTopicClickListener implements View.OnClickListener
{
    final UserCenterFragment fragment;

    UserTopicClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        if (LoginGuard.checkUser(this.fragment.getActivity())) {
            NV.o(this.fragment.getActivity(), UserTopicActivity.class);
        }
    }
}

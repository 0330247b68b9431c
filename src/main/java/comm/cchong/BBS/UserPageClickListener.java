/*
 * Handles a click by opening the user page activity for the topic's author, passing the topic's
 * userID under the key username.
 */
package comm.cchong.BBS;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.UserPage.UserPageDetailActivity;

final class UserPageClickListener implements View.OnClickListener {
    final BBSDetailFragment fragment;
    final TopicItem topic;

    UserPageClickListener(BBSDetailFragment bbsDetailFragment, TopicItem item) {
        this.fragment = bbsDetailFragment;
        this.topic = item;
    }

    @Override
    public final void onClick(View v) {
        NV.o(fragment.getActivity(), UserPageDetailActivity.class, "username", topic.userID);
    }
}

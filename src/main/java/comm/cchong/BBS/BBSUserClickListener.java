/*
 * Click listener for a forum post's user area: on click it passes the fragment's activity,
 * UserPageDetailActivity and the post's userID under the "username" key to NV.o.
 */
package comm.cchong.BBS;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.UserPage.UserPageDetailActivity;

final class BBSUserClickListener implements View.OnClickListener {
    final BBSDetailFragment fragment;
    final TopicItem post;

    BBSUserClickListener(BBSDetailFragment fragment, TopicItem post) {
        this.fragment = fragment;
        this.post = post;
    }

    @Override
    public final void onClick(View view) {
        NV.o(fragment.getActivity(), UserPageDetailActivity.class, "username", post.userID);
    }
}

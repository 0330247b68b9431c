/*
 * Opens the start-post screen with the same extras as StartReplyClickListener: the topic id as an
 * int, the title, and the reply label followed by the author's display name.
 */
package comm.cchong.BBS;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;

final class StartReplyFromListClickListener implements View.OnClickListener {
    final BBSDetailFragment fragment;
    final TopicItem topic;

    StartReplyFromListClickListener(BBSDetailFragment bbsDetailFragment, TopicItem item) {
        this.fragment = bbsDetailFragment;
        this.topic = item;
    }

    @Override
    public final void onClick(View v) {
        // parseInt throws NumberFormatException when newsID is null or is not a plain integer, so
        // the click then fails.
        NV.o(fragment.getActivity(), BBSStartPostActivity.class, "topic_id", Integer.parseInt(topic.newsID), "hx3", topic.title, "d5", 
                fragment.getString(R.string.bbs_reply_dot)
                        + BBSTextUtils.getDisplayName(topic.userID, topic.nickName));
    }
}

/*
 * Handles a click by asking the detail fragment to delete the given topic, passing the topic's
 * newsID string as it stands at click time.
 */
package comm.cchong.BBS;

import android.view.View;

final class DeleteTopicClickListener implements View.OnClickListener {
    final BBSDetailFragment fragment;
    final TopicItem topic;

    DeleteTopicClickListener(BBSDetailFragment bbsDetailFragment, TopicItem item) {
        this.fragment = bbsDetailFragment;
        this.topic = item;
    }

    @Override
    public final void onClick(View v) {
        fragment.DeleteTopic(topic.newsID);
    }
}

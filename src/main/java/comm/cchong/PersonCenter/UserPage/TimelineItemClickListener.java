/*
 * Tap handler for a timeline row: it parses the topic's string topic_id into an int and passes
 * BBSDetailActivity with it, under topic_id, to NV.o.
 */
package comm.cchong.PersonCenter.UserPage;

import android.content.Context;
import android.view.View;

import comm.cchong.BBS.BBSDetailActivity;
import comm.cchong.G7Annotation.Navigator.NV;

final class TimelineItemClickListener implements View.OnClickListener {
    final Context context;
    final TimelineItemViewHolder holder;
    final TimelineTopic topic;

    TimelineItemClickListener(TimelineItemViewHolder timelineItemViewHolder, Context context, TimelineTopic timelineTopic) {
        this.holder = timelineItemViewHolder;
        this.context = context;
        this.topic = timelineTopic;
    }

    @Override
    public final void onClick(View view) {
        // Integer.parseInt throws NumberFormatException for a null, empty or non-numeric topic_id,
        // and nothing in onClick catches it.
        NV.o(this.context, BBSDetailActivity.class, "topic_id", Integer.parseInt(topic.topic_id));
    }
}

/*
 * Opens BBSDetailActivity for a timeline row's topic when the row is tapped, passing the topic id
 * as an int.
 */
package comm.cchong.PersonCenter.UserPage;

import android.content.Context;
import android.view.View;

import comm.cchong.BBS.BBSDetailActivity;
import comm.cchong.G7Annotation.Navigator.NV;

final class TopicClickListener implements View.OnClickListener
{
    final UserTimelineItemHolder holder;
    final Context context;
    final UserTopicInfo topic;
    
    TopicClickListener(UserTimelineItemHolder userTimelineItemHolder, Context context, UserTopicInfo topic)
    {
        holder = userTimelineItemHolder;
        this.context = context;
        this.topic = topic;
    }

    @Override
    public final void onClick(View arg0)
    {
        // topic_id is stored as a String. A non-numeric id makes parseInt throw
        // NumberFormatException inside the click handler.
        NV.o(context, BBSDetailActivity.class, "topic_id", Integer.parseInt(topic.topic_id));
    }
}

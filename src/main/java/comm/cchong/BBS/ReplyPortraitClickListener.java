/*
 * Opens the user page of the reply's author, keyed by userName, when the portrait is tapped; it
 * does the same as the nickname listener.
 */
package comm.cchong.BBS;

import android.content.Context;
import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.UserPage.UserPageDetailActivity;

final class ReplyPortraitClickListener implements View.OnClickListener {
    final TopicReplyViewHolder topic;
    final Context context;
	final ReplyItem reply;

    ReplyPortraitClickListener(TopicReplyViewHolder topic1, Context context1, ReplyItem itemdata1) {
        topic = topic1;
        context = context1;
		reply = itemdata1;
    }

    @Override
    public final void onClick(View view) {
        NV.o(context, UserPageDetailActivity.class, "username",
                reply.userName);
    }
}

/*
 * Admin-button click handler that asks the view holder to delete the bound reply by its itemId.
 */
package comm.cchong.BBS;

import android.content.Context;
import android.view.View;

final class DeleteReplyClickListener implements View.OnClickListener {
    final TopicReplyViewHolder topic;
    final Context context;
    final ReplyItem reply;

    DeleteReplyClickListener(TopicReplyViewHolder topic1, Context context1, ReplyItem itemData1) {
        topic = topic1;
        context = context1;
        reply = itemData1;
    }

    @Override
    public final void onClick(View view) {
        topic.DeleteReply(context, reply.itemId);
    }
}

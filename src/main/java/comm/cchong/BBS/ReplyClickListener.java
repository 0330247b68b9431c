/*
 * Opens the post editor as a reply to the bound reply.
 */
package comm.cchong.BBS;

import android.content.Context;
import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;

final class ReplyClickListener implements View.OnClickListener {
    final TopicReplyViewHolder topic;
    final Context context;
	final ReplyItem reply;

    ReplyClickListener(TopicReplyViewHolder topic1, Context context1, ReplyItem itemData1) {
        topic = topic1;
        context = context1;
		reply = itemData1;
    }

    @Override
    public final void onClick(View view) {
        // Passes the static topic id shared by all holders, the reply's itemId and itemContent as
        // "hx2" and "hx3", and a title built from the bbs_reply_dot string plus the nickname.
        // setTopicId must be called before this tap, or the editor gets topic id 0.
        NV.o(context, BBSStartPostActivity.class, "topic_id",
                TopicReplyViewHolder.mTopicId,
                "hx2", reply.itemId, "hx3", reply.itemContent,
                "d5", context.getString(R.string.bbs_reply_dot) + reply.nickname);
    }
}

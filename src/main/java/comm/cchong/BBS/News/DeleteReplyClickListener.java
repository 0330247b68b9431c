/*
 * Click handler for the admin delete button of one reply row; it passes that reply's comment_id to
 * NewsReplyHolder.DeleteReply, which checks admin rights before sending.
 */
package comm.cchong.BBS.News;

import android.content.Context;
import android.view.View;

final class DeleteReplyClickListener implements View.OnClickListener {
	private final NewsReplyHolder holder;
	private final Context context;
	private final NewsReply reply;

	DeleteReplyClickListener(NewsReplyHolder holder, Context context, NewsReply reply) {
		this.holder = holder;
		this.context = context;
		this.reply = reply;
	}

	@Override
	public final void onClick(View view) {
		this.holder.DeleteReply(this.context, this.reply.comment_id);
	}
}

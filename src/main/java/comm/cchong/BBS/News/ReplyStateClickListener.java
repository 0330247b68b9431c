package comm.cchong.BBS.News;

import android.view.View;

final class ReplyStateClickListener implements View.OnClickListener {
	private final NewsReplyHolder holder;
	private final NewsReply reply;

	ReplyStateClickListener(NewsReplyHolder holder, NewsReply reply) {
		this.holder = holder;
		this.reply = reply;
	}

	@Override
	public final void onClick(View view) {
		// Does nothing while no listener is set. The order text is read from the holder's view at
		// click time.
		if (NewsReplyHolder.mCB != null)
			NewsReplyHolder.mCB.syncReplyState(this.reply.comment_id, this.holder.mCommentOrder.getText().toString());
	}
}

/*
 * Points the detail fragment's next comment at a chosen reply. It stores the id in mReplyID and
 * sets the input hint to the reply prefix plus the name.
 */
package comm.cchong.BBS.News;

import comm.cchong.BreathRatePro.R;

final class ReplyStateUpdater implements ReplyStateListener {

	final NewsDetailFragment fragment;

	ReplyStateUpdater(NewsDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void syncReplyState(int replyId, String replayName) {
		fragment.mReplyID = replyId;
		fragment.mEditContentView.setHint(fragment.getString(R.string.bbs_reply) + replayName);
	}
}

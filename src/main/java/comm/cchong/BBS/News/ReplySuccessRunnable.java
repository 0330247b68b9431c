/*
 * Refreshes the article after a comment is posted by finishing the current detail screen and
 * opening a new one for the same article id. Any exception is ignored, such as one from a fragment
 * with no activity.
 */
package comm.cchong.BBS.News;

import comm.cchong.G7Annotation.Navigator.NV;

final class ReplySuccessRunnable implements Runnable {
	final ReplySubmitCallback owner;

	ReplySuccessRunnable(ReplySubmitCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			owner.fragment.getActivity().finish();
			NV.o(owner.fragment.getActivity(), NewsDetailActivity.class, "z0", Integer.valueOf(owner.fragment.mNewsId));
		} catch (Exception e) {
		}
	}
}

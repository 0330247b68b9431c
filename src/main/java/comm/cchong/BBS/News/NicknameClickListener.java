package comm.cchong.BBS.News;

import android.content.Context;
import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.UserPage.UserPageDetailActivity;

/**
 * Opens the author's user page with the reply's user_id under the "username" extra. A portrait
 * click opens the same page.
 */
final class NicknameClickListener implements View.OnClickListener {
	private final NewsReplyHolder holder;
	private final Context context;
	private final NewsReply reply;

	NicknameClickListener(NewsReplyHolder holder, Context context, NewsReply reply) {
		this.holder = holder;
		this.context = context;
		this.reply = reply;
	}

	@Override
	public final void onClick(View view) {
		NV.o(this.context, UserPageDetailActivity.class, "username", this.reply.user_id);
	}
}

/*
 * Opens the screen for a forum cell when it is tapped. A positive id opens that forum, and 0 opens
 * the news list.
 */
package comm.cchong.BBS;

import android.content.Context;
import android.view.View;

import comm.cchong.BBS.News.NewsListActivity;
import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;

final class ForumItemClickListener implements View.OnClickListener {
	final ForumListViewHolder holder;
	final int position;
	final Context context;
	final ForumInfo forum;

	ForumItemClickListener(ForumListViewHolder holder1, int position1, Context context1, ForumInfo forum1) {
		holder = holder1;
		position = position1;
		context = context1;
		forum = forum1;
	}

	@Override
	public final void onClick(View view) {
		// The position field holds the parsed class_id from ForumListViewHolder, not a list index.
		// Negative values open nothing.
		if (position > 0) {
			NV.o(context, BBSForumAcitivity.class, "forum_id", position, "forum_name", forum.name);
		} else if (position == 0) {
			NV.o(context, NewsListActivity.class, "d5", context
					.getString(R.string.tab_bar_forum_news_long), "z0", 1);
		}
	}
}

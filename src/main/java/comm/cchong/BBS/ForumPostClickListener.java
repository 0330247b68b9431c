/*
 * Opens the new-post screen for the activity's current forum, passing its forumID and forumName as
 * "forum_id" and "forum_name".
 */
package comm.cchong.BBS;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

final class ForumPostClickListener implements View.OnClickListener {
	final BBSForumAcitivity activity;

	ForumPostClickListener(BBSForumAcitivity activity1) {
		activity = activity1;
	}

	@Override
	public final void onClick(View view) {
		NV.o(activity, BBSStartPostActivity.class, "forum_id", activity.forumID, "forum_name", activity.forumName);
	}
}

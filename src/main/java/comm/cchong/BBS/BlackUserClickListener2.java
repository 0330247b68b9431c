/*
 * Click listener that asks the detail fragment to blacklist the author of the topic item it was
 * built with, passing that item's userID.
 */
package comm.cchong.BBS;

import android.view.View;

final class BlackUserClickListener2 implements View.OnClickListener
{
	final BBSDetailFragment fragment;
	final TopicItem item;
	
	BlackUserClickListener2(BBSDetailFragment bbsdetailfragment, TopicItem topicitem)
	{
		fragment = bbsdetailfragment;
		item = topicitem;
	}

	public final void onClick(View view)
	{
		fragment.BlackUser(item.userID);
	}
}

/*
 * Flips a topic's top state through the fragment. An isTop of 1 requests 0, any other number
 * requests 1, and an empty or null isTop does nothing.
 */
package comm.cchong.BBS;

import android.text.TextUtils;
import android.view.View;

final class TopicTopClickListener implements View.OnClickListener
{
	final BBSDetailFragment fragment;
	final TopicItem item;
	
	TopicTopClickListener(BBSDetailFragment bbsdetailfragment, TopicItem topicitem)
	{
		fragment = bbsdetailfragment;
		item = topicitem;
	}

	public final void onClick(View view)
	{
		if(!TextUtils.isEmpty(item.isTop))
		{
			// A non-numeric isTop makes parseInt throw NumberFormatException here.
			if(Integer.parseInt(item.isTop) == 1)
			{
				fragment.changTopicTopState(item.newsID, 0);
				return;
			}
			fragment.changTopicTopState(item.newsID, 1);
		}
	}
}

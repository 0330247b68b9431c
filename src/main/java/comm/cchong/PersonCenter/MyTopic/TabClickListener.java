/*
 * Click handler for tab header views. It reads the Integer tag set on each header and shows that
 * page in the activity's pager.
 */
package comm.cchong.PersonCenter.MyTopic;

import android.view.View;

final class TabClickListener implements View.OnClickListener {
	TabClickListener(UserTopicActivity a) {
		activity = a;
	}

	@Override
	public final void onClick(View view) {
		activity.mViewPager.setCurrentItem(((Integer) view.getTag()).intValue());
	}

    final UserTopicActivity activity;
}

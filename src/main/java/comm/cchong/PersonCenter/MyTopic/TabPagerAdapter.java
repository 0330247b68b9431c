/*
 * Pager adapter that serves three list fragments. They are built once in the constructor and
 * looked up by the type string of the tab at each position.
 */
package comm.cchong.PersonCenter.MyTopic;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import comm.cchong.BBS.BBSHomeTabFragment;
import comm.cchong.BloodAssistant.consult.NewsCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class TabPagerAdapter extends FragmentPagerAdapter {
    final UserTopicActivity activity;
    private ArrayList<NewsCategory> tabs;
    /**
     * Keys must equal the type strings of the activity's tabs; a type with no entry yields no
     * fragment.
     */
    private Map<String, Fragment> fragments = new HashMap<String, Fragment>();
    
    public TabPagerAdapter(UserTopicActivity a, FragmentManager fm) {
        super(fm);
        activity = a;
        MyTopicStatusFragment f1 = new MyTopicStatusFragment();
        fragments.put("DONGTAI", f1);
        
        BBSHomeTabFragment f2 = new BBSHomeTabFragment();
		f2.setUserListMode();
        fragments.put("TIXING", f2);

        BBSHomeTabFragment f3 = new BBSHomeTabFragment();
		f3.setUserReplayListMode();
        fragments.put("SHIXIN", f3);
    }

    /**
     * Must be called before the pager asks for getCount, which reads this list.
     */
    public final void setTabs(ArrayList<NewsCategory> tabs) {
        this.tabs = tabs;
    }
    
    @Override
    public final int getCount() {
        return tabs.size();
    }

    @Override
    public final Fragment getItem(final int position) {
    	// For example, position 1 has type TIXING in the activity, so it returns f2, which is set
    	// to user list mode.
    	return fragments.get(tabs.get(position).getType());
    }
}

/*
 * Supplies the tabs of a user page's pager from two fragments built once in the constructor: a
 * timeline fragment keyed SHIGUANGZHOU and a data-list fragment keyed SHUJU. setItems decides
 * which tabs exist and in what order, and each NewsCategory type picks a fragment by key.
 */
package comm.cchong.PersonCenter.UserPage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import comm.cchong.BloodAssistant.consult.NewsCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class UserPageAdapter extends FragmentPagerAdapter {
    final UserPageDetailActivity activity;
    private ArrayList<NewsCategory> items;
    private Map<String, Fragment> fragments = new HashMap<String, Fragment>();

    /**
     * The activity's username, nickname and face are read here, so they need values before the
     * adapter is created.
     */
    public UserPageAdapter(UserPageDetailActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
        UserPageTimelineFragment shiguangzhouFragment = new UserPageTimelineFragment();
        shiguangzhouFragment.initData(this.activity.mUsernameStr, this.activity.mNicknameStr, this.activity.mUserFaceStr);
        this.fragments.put("SHIGUANGZHOU", shiguangzhouFragment);
        UserPageDataListFragment userPageDataListFragment = new UserPageDataListFragment();
        userPageDataListFragment.initData(this.activity.mUsernameStr);
        this.fragments.put("SHUJU", userPageDataListFragment);
    }

    public final void setItems(ArrayList<NewsCategory> items) {
        this.items = items;
    }

    /**
     * items is null until setItems is called, so it must come before the pager asks for a count.
     */
    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Fragment getItem(int position) {
        // A type other than SHIGUANGZHOU or SHUJU yields null from the map.
        return this.fragments.get(this.items.get(position).getType());
    }
}

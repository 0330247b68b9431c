/*
 * Backs the forum index tabs with fragments. The four possible fragments are built once in the
 * constructor and kept in a map by type key. The category list set later decides how many tabs
 * there are and which fragment each tab shows.
 */
package comm.cchong.BBS;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import comm.cchong.BBS.News.NewsListFragment;
import comm.cchong.BloodAssistant.consult.NewsCategory;
import comm.cchong.PersonCenter.UserPage.MyNoticeTimelineFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class IndexPagerAdapter extends FragmentStatePagerAdapter {

    public Map<String, Fragment> fragments;
    final BBSIndexFragment host;
    private ArrayList<NewsCategory> items;

    public IndexPagerAdapter(BBSIndexFragment host, FragmentManager fm) {
        super(fm);
        this.fragments = new HashMap<>();
        this.host = host;

        Fragment discoverFragment = new MyNoticeTimelineFragment();
        fragments.put("DISCOVER", discoverFragment);

        BBSHomeListFragment forumFragment = new BBSHomeListFragment();
        fragments.put("FORUM", forumFragment);

        // 获取新闻信息
        NewsListFragment newsFragment = new NewsListFragment();
        fragments.put("NEWS", newsFragment);

        // A second news list, switched into food mode, serves the food tab.
        NewsListFragment foodsFragment = new NewsListFragment();
        foodsFragment.setFoodMode(true);
        fragments.put("FOODS", foodsFragment);
    }

    /**
     * Must be called before the pager asks for a count, since getCount reads this list.
     */
    public final void setItems(ArrayList<NewsCategory> items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Fragment getItem(int position) {
        // A category type other than DISCOVER, FORUM, NEWS or FOODS gives null.
        return fragments.get(items.get(position).getType());
    }
}

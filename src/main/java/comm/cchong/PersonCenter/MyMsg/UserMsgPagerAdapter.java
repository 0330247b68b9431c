/*
 * Supplies the fragments of the user message pager: the page count comes from the category list,
 * and each page is picked by its category type.
 */
package comm.cchong.PersonCenter.MyMsg;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import comm.cchong.BloodAssistant.consult.NewsCategory;

final class UserMsgPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<NewsCategory> items;
    final UserMsgActivity activity;
    /**
     * Filled once in the constructor, so each type key maps to one fixed fragment instance; a type
     * with no key makes getItem return null.
     */
    private Map<String, Fragment> fragments = new HashMap<String, Fragment>();
    
    public UserMsgPagerAdapter(UserMsgActivity userMsgActivity, FragmentManager fm) {
        super(fm);
        this.activity = userMsgActivity;
        this.fragments.put("TIXING", new MsgListFragment());
        this.fragments.put("SHIXIN", new MsgUserListFragment());
    }

    /**
     * Must be called before the pager asks for getCount, since a null list throws there.
     */
    public final void setItems(ArrayList<NewsCategory> items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments.get(this.items.get(position).getType());
    }
}

/*
 * Supplies MainActivity's ViewPager with its pages. Five fragments are created once, each keyed by
 * a type string, and every position maps to a fragment through the type of the TypeItem at that
 * position. setItems must be called before the pager asks for a count, because getCount reads the
 * list directly.
 */
package comm.cchong.MainPage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import comm.cchong.BBS.BBSIndexFragment;
import comm.cchong.BloodAssistant.consult.TypeItem;
import comm.cchong.DataRecorder.DataRecorderFragment;
import comm.cchong.HealthPlan.HealthPlanFragment;
import comm.cchong.Measure.MeasureMenuFragment;
import comm.cchong.PersonCenter.UserCenterFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class MainPagerAdapter extends FragmentPagerAdapter {

	private ArrayList<TypeItem> items;
	final MainActivity activity;
	public Map<String, Fragment> fragments = new HashMap<String, Fragment>();

	public MainPagerAdapter(MainActivity mainActivity, FragmentManager fm) {
		super(fm);
        activity = mainActivity;
        fragments.put("measure", new MeasureMenuFragment());
        fragments.put("data", new DataRecorderFragment());
        fragments.put("healthplan", new HealthPlanFragment());
        fragments.put("forum", new BBSIndexFragment());
        fragments.put("usercenter", new UserCenterFragment());
    }

    public final void setItems(ArrayList<TypeItem> newItems) {
        items = newItems;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Fragment getItem(int position) {
        // For example, items [measure, forum] give position 1 the BBSIndexFragment. The same
        // instance is returned each time its key is asked for, and a type outside the five keys
        // yields null.
        return fragments.get(items.get(position).getType());
    }
}

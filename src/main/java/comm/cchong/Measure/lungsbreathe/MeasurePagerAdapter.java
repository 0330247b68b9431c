/*
 * Supplies the pages of the measure screen's pager. It builds a phone-based fragment and a
 * hand-entry fragment up front, and maps each category in the item list to one of them by its type
 * string.
 */
package comm.cchong.Measure.lungsbreathe;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import comm.cchong.BloodAssistant.consult.NewsCategory;

final class MeasurePagerAdapter extends FragmentPagerAdapter {
    final LungsBreatheMeasureActivity activity;
    private ArrayList<NewsCategory> items;
    /**
     * Keyed by category type, and only the keys PHONE and HAND are ever filled.
     */
    private Map<String, Fragment> fragments = new HashMap<String, Fragment>();

    public void setItems(ArrayList<NewsCategory> items) {
        this.items = items;
    }

    public MeasurePagerAdapter(LungsBreatheMeasureActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
        LungsBreatheFragment lungsBreatheFragment = new LungsBreatheFragment();
        // The phone fragment is told to open the result screen after it measures.
        lungsBreatheFragment.setMbShowResult(true);
        fragments.put("PHONE", lungsBreatheFragment);
        fragments.put("HAND", new LungsBreatheMeasureHandFragment());
    }

    @Override
    public int getCount() {
        // setItems must be called before the pager asks for a count, since items starts out null.
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        String key = items.get(position).getType();
        return fragments.get(key);
    }
}

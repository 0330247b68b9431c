/*
 * Supplies the pages of the ECG tab pager by mapping each tab's type string to a fragment made
 * once in the constructor: "PHONE" to CardioGramFragment and "DEVICE" to
 * CardioGramMeasureDevicesFragment. setTabs must be called before the pager asks for getCount,
 * because tabs starts out null.
 */
package comm.cchong.Measure.cardiogram;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fennonex.cardioface.CardioGramFragment;

import comm.cchong.BloodAssistant.consult.NewsCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class CardioGramTabAdapter extends FragmentPagerAdapter {

    final CardioGramMeasureActivity activity;

    private Map<String, Fragment> fragments;

    private ArrayList<NewsCategory> tabs;

    public CardioGramTabAdapter(CardioGramMeasureActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;

        fragments = new HashMap<String, Fragment>();
        fragments.put("PHONE", new CardioGramFragment());
        fragments.put("DEVICE", new CardioGramMeasureDevicesFragment());
    }

    public final void setTabs(ArrayList<NewsCategory> tabs) {
        this.tabs = tabs;
    }

    @Override
    public final int getCount() {
        return tabs.size();
    }

    @Override
    public final Fragment getItem(int position) {
        // The position picks the tab, and the tab's type picks the fragment; a type with no map
        // entry yields null. For example, position 1 in the list PHONE, DEVICE resolves to the
        // DEVICE fragment.
        return this.fragments.get(this.tabs.get(position).getType());
    }
}

/*
 * Supplies the measurement screen's pages. The constructor builds one fragment per tab type and
 * keeps them in a map keyed by type, and getItem maps a position to a fragment through the tab
 * list. setTabs must run before the pager asks for the count.
 */
package comm.cchong.Measure.oxygen;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.fennonex.cardioface.OxygenFragment;

import comm.cchong.BloodAssistant.consult.NewsCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class OxygenPagerAdapter extends FragmentPagerAdapter {

	final OxygenMeasureActivity activity;
	private ArrayList<NewsCategory> tabs;
	private Map<String, Fragment> fragments = new HashMap();

	public OxygenPagerAdapter(OxygenMeasureActivity activity,
			FragmentManager fm) {
		super(fm);
		this.activity = activity;

		OxygenFragment oxyFrag1 = new OxygenFragment();
		oxyFrag1.setCb(new FragmentSyncResultCallback(this, activity));
		oxyFrag1.setMbShowResult(true);

		fragments.put("PHONE", oxyFrag1);
		fragments.put("DEVICE", new OxygenMeasureDeviceFragment());
		fragments.put("HAND", new OxygenMeasureHandFragment());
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
		return fragments.get(tabs.get(position).getType());
	}

	/**
	 * The superclass may return a fragment the manager already holds rather than one from getItem.
	 * For that reason the callback and result display are applied again to any oxygen fragment it
	 * returns.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Object item = super.instantiateItem(container, position);
		if (item instanceof OxygenFragment) {
			OxygenFragment oxyFrag = (OxygenFragment) item;
			oxyFrag.setCb(new FragmentSyncResultCallback(this, activity));
			oxyFrag.setMbShowResult(true);
		}
		return item;
	}
}

/*
 * Pager adapter that builds four vision fragments up front, keyed by type string, and serves each
 * page by looking up its category's getType() in that map.
 */
package comm.cchong.Measure.vision;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import comm.cchong.BloodAssistant.consult.NewsCategory;

final class VisionPagerAdapter extends FragmentPagerAdapter {
	VisionMeasureActivity activity;

	private ArrayList<NewsCategory> items;

	private Map<String, Fragment> fragments = new HashMap<String, Fragment>();

	public VisionPagerAdapter(VisionMeasureActivity a,
			FragmentManager fragmentManager) {
		super(fragmentManager);
		activity = a;
		fragments.put("VISION_TABLE", new VisionTableFragment());
		fragments.put("VISION_VALUE", new VisionValueFragment());
		fragments.put("VISION_SEMANG", new VisionSemangFragment());
		fragments.put("VISION_SANGUANG", new VisionSeruoFragment());
	}

	/**
	 * Must be called before the pager asks for getCount, because getCount reads items without a
	 * null check.
	 */
	public final void setItems(ArrayList<NewsCategory> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Fragment getItem(int i) {
		// A type with no map entry yields null; for example, a category of type "VISION_VALUE" at
		// position 1 returns the single VisionValueFragment built in the constructor.
		return fragments.get(items.get(i).getType());
	}
}

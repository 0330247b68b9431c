/*
 * Supplies the pages of BloodPressureMeasureActivity's pager. The constructor builds all three
 * fragments up front, keyed "PHONE", "DEVICE" and "HAND". The NewsCategory list passed to setItems
 * then sets the page count and order through each item's type. setItems must run before the pager
 * asks for pages, because getCount reads that list.
 */
package comm.cchong.Measure.bloodpressure;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fennonex.cardioface.BloodPressureFragment;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.consult.NewsCategory;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class MeasurePagerAdapter extends FragmentPagerAdapter {
	private ArrayList<NewsCategory> items;
	/**
	 * Each fragment is created once here, and the same instance is returned on every getItem for
	 * its type.
	 */
	private Map<String, Fragment> fragments = new HashMap<String, Fragment>();
	final BloodPressureMeasureActivity activity;

	public final void setItems(ArrayList<NewsCategory> resultList) {
		items = resultList;
	}

	public MeasurePagerAdapter(BloodPressureMeasureActivity BloodPressureMeasureActivity, FragmentManager fm) {
		super(fm);
		activity = BloodPressureMeasureActivity;

		// The phone page is a cardioface BloodPressureFragment stored on the activity. Its results
		// go to PhoneMeasureCallback, and its fix string comes from the "cc3" preference.
		activity.fragment = new BloodPressureFragment();
		activity.fragment.setCb(new PhoneMeasureCallback(this, BloodPressureMeasureActivity));
		activity.fragment.setShowResult(true);
		activity.fragment.setFixStr(PreferenceUtils.get(BloodPressureMeasureActivity, "cc3", ""));
		
		if (! BloodApp.getInstance().isChinaUser()) {
			activity.fragment.setFixShow(false);
		}
		
		fragments.put("PHONE", activity.fragment);
		// China users keep the fix option and get BloodPressureDeviceMeasureFragment2. All other
		// users have the fix option hidden and get BloodPressureDeviceMeasureFragment.
		if(BloodApp.getInstance().isChinaUser())
		{
			fragments.put("DEVICE", new BloodPressureDeviceMeasureFragment2());			
		}
		else
		{
			fragments.put("DEVICE", new BloodPressureDeviceMeasureFragment());
		}
		fragments.put("HAND", new BloodPressureHandMeasureFragment());
	}

	@Override
	public final int getCount() {
		return items.size();
	}
	
	public final boolean onBackPressedAt(int position) {
		Fragment frag = fragments.get(items.get(position).getType());
		
		if (frag instanceof BloodPressureFragment) {
			// Only the phone page can consume Back. For any other page, or a type missing from the
			// map, this returns false.
			return ((BloodPressureFragment) frag).onBackPressedFragment();
		}
		
		return false;
	}

	@Override
	public final Fragment getItem(int position) {
		return fragments.get(items.get(position).getType());
	}
}

/*
 * Serves the three measurement fragments to the ViewPager, looked up by each NewsCategory's type
 * key. It forwards key presses to the visible page when that page is a StatureFragment.
 */
package comm.cchong.Measure.stature;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.ViewGroup;

import comm.cchong.BloodAssistant.consult.NewsCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class StatureTabAdapter extends FragmentPagerAdapter
{	
	public StatureTabAdapter(StatureMeasureActivity activity, FragmentManager manager) {
		super(manager);
		owner = activity;
		
		// Keys must equal the activity's STR_TAB constants.
		this.fragments.put("STR_TAB_1", new StatureFragment());
		this.fragments.put("STR_TAB_2", new WeightDeviceFragment());
		this.fragments.put("STR_TAB_3", new WeightHandFragment());
	}

	public final void setTabs(ArrayList<NewsCategory> data) {
        // Must be called before the adapter is attached, because getCount and getItem read tabs.
        this.tabs = data;
    }
		
	private Map<String, Fragment> fragments = new HashMap<String, Fragment>();
	
	private ArrayList<NewsCategory> tabs;
	
	public final boolean dispatchKeyDown(int keyCode, KeyEvent event, int pos)
	{ 
		// pos must be a valid tab index. Pages other than StatureFragment report keys as
		// unhandled.
		Fragment f = fragments.get(tabs.get(pos).getType());
		
		if(f instanceof StatureFragment){
			return ((StatureFragment)f).onKeyDown(keyCode, event);
		}
		
		return false;	
	}
	
	@Override
	public final int getCount()
	{
		return tabs.size();
	}

	@Override
	public final Fragment getItem(int pos)
	{
		return fragments.get(tabs.get(pos).getType());
	}

	@Override
	public Object instantiateItem(ViewGroup container, int pos)
	{
		// FragmentPagerAdapter can return a fragment the FragmentManager already holds instead of
		// calling getItem. Storing it keeps dispatchKeyDown aimed at the instance actually on
		// screen.
		Object obj = super.instantiateItem(container, pos);
		if (obj instanceof Fragment) {
			fragments.put(tabs.get(pos).getType(), (Fragment) obj);
		}
		return obj;
	}

	final StatureMeasureActivity owner;
}

/*
 * Feeds the measurement screen's view pager with four fragments, all built in the constructor and
 * keyed by tab type strings. The wave fragment is also stored on the activity, and its results are
 * wired to a WaveResultCallback. Page count and order come from the NewsCategory list given to
 * setItems. Each position maps to a fragment through that category's type.
 */
package comm.cchong.Measure.xinli;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fennonex.cardioface.BodyWaveFragment;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class ResultPagerAdapter extends FragmentPagerAdapter
{
	final XinliMeasureActivity activity;
	private ArrayList<comm.cchong.BloodAssistant.consult.NewsCategory> items;
	/**
	 * Keys are "STR_TAB_1" to "STR_TAB_4"; a category whose type is not among them makes getItem
	 * return null.
	 */
	private Map fragments;
	
	public ResultPagerAdapter(XinliMeasureActivity activity, FragmentManager fm)
	{
		super(fm);
		this.fragments = new HashMap();
		this.activity = activity;
		
		activity.fragment = new BodyWaveFragment();
		activity.fragment.setCb(new WaveResultCallback(this, activity));
		activity.fragment.setShowResult(true);
		activity.fragment.setFixStr(PreferenceUtils.get(activity, "cc3", ""));
		if (!BloodApp.getInstance().isChinaUser())
			activity.fragment.setFixShow(false);
		
		this.fragments.put("STR_TAB_1", activity.fragment);
		XinliYiyuzhengFragment fragmentYiyu = new XinliYiyuzhengFragment();
		fragmentYiyu.setMbShowResult(true);
		this.fragments.put("STR_TAB_2", fragmentYiyu);
		XinliZibizhengFragment fragmentZibi = new XinliZibizhengFragment();
		fragmentZibi.setMbShowResult(true);
		this.fragments.put("STR_TAB_3", fragmentZibi);
		XinliCommenListFragment fragemtComen = new XinliCommenListFragment();
		this.fragments.put("STR_TAB_4", fragemtComen);
	}
	
	public final void setItems(ArrayList<comm.cchong.BloodAssistant.consult.NewsCategory> list)
	{
		this.items = list;
	}

	@Override
	public final int getCount()
	{
		// setItems must be called before the pager asks for a count, because items starts out
		// null.
		return this.items.size();
	}

	@Override 
	public final Fragment getItem(int position)
	{
		return (Fragment) this.fragments.get(((comm.cchong.BloodAssistant.consult.NewsCategory) this.items.get(position)).getType());
	}
}

/*
 * Feeds the guide pager a fixed list of views that are already inflated, adding a page's view to
 * the pager when it is needed and removing it when it is destroyed. The view itself is the page
 * key, so isViewFromObject compares by identity, and a null list means zero pages.
 */
package comm.cchong.Measure;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class MeasureFixGuideActivityViewPagerAdapter extends PagerAdapter {

	private ArrayList<View> views;
	final MeasureFixGuideActivity activity; 
	
	
	public MeasureFixGuideActivityViewPagerAdapter(MeasureFixGuideActivity aty , ArrayList<View> views){
		activity = aty; 
		this.views = views;
	}

	@Override
	public int getCount() {
		if(views != null){
			return views.size();
		}
		
		return 0;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}
	
	@Override
	public Object instantiateItem(View container, int position) {
	   ((ViewPager) container).addView(views.get(position), 0);
	   return views.get(position);
	}
	
	
	@Override
	public void destroyItem(View container, int position, Object object) {
	   ((ViewPager) container).removeView(views.get(position));
	}

}

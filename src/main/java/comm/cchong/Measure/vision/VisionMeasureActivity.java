/*
 * Hosts the vision test screen. Four tabs, named from string resources, feed a VisionPagerAdapter
 * on a LockTouchViewPage, and a row of inflated TextView headers mirrors the pager.
 * onContinueCreate must build mTabs and size mTabButtons before initView runs, since initView
 * fills that array and onPageSelected walks it. Every touch that reaches the activity goes to each
 * registered GestureTouchCallback before normal dispatch. Page changes recolour the headers and
 * allow clicks on the value fragment at index 1 only.
 */
package comm.cchong.Measure.vision;

import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import comm.cchong.BloodAssistant.consult.NewsCategory;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.Widget.LockTouchViewPage;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;

import java.util.ArrayList;
import java.util.Iterator;

@ContentView(id = R.layout.fragment_measure_tab2)
public class VisionMeasureActivity extends CCSupportNetworkActivity implements OnPageChangeListener
{

	/**
	 * Tab keys and display names, in pager order; index 1 must stay the value tab because
	 * onPageSelected casts that page to VisionValueFragment.
	 */
	protected ArrayList<NewsCategory> mTabs;
    @ViewBinding(id=R.id.measure_viewpager)
	protected LockTouchViewPage mViewPager;
	/**
	 * Allocated in onContinueCreate with one slot per tab and null until then, so onPageSelected
	 * must not run before that.
	 */
	private TextView[] mTabButtons = null;
	private int mSelIdx = -1;

	private final String STR_TAB_1 = "VISION_TABLE";
	private final String STR_TAB_2 = "VISION_VALUE";
	private final String STR_TAB_3 = "VISION_SEMANG";
	private final String STR_TAB_4 = "VISION_SANGUANG";

	
	/**
	 * One listener is shared by all tab headers; each header's tag holds its index, so the
	 * listener can tell them apart.
	 */
	private View.OnClickListener mOnNewsTabClickListener = new TabClickListener(this); 

	/**
	 * Filled through register/unregister and read by dispatchTouchEvent; 10 is only the starting
	 * capacity. A listener added twice is called twice.
	 */
	private ArrayList<GestureTouchCallback> onTouchListeners = new ArrayList<GestureTouchCallback>(10);

	private void initTitleTabs()
	{
        mTabs = new ArrayList<NewsCategory>();
        mTabs.add(new NewsCategory(STR_TAB_1, getResources().getString(R.string.cc_measure_vision_tab_1)));
        mTabs.add(new NewsCategory(STR_TAB_2, getResources().getString(R.string.cc_measure_vision_tab_2)));
        mTabs.add(new NewsCategory(STR_TAB_3, getResources().getString(R.string.cc_measure_vision_tab_3)));
        mTabs.add(new NewsCategory(STR_TAB_4, getResources().getString(R.string.cc_measure_vision_tab_4)));
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		// Listeners see each event before the view tree does; their results are ignored, so they
		// can watch touches but not consume them.
		Iterator<GestureTouchCallback> it = onTouchListeners.iterator();
		while(it.hasNext())
			it.next().onTouch(ev);
		
		return super.dispatchTouchEvent(ev);
	}
	
	protected void initView() {
		VisionPagerAdapter mPagerAdapter = new VisionPagerAdapter(this, getSupportFragmentManager());
		mPagerAdapter.setItems(mTabs);
		mViewPager.setAdapter(mPagerAdapter);
		mViewPager.setOnPageChangeListener(this);

		LinearLayout tabs = (LinearLayout) findViewById(R.id.msg_tabs_layout_tabs);

		LinearLayout.LayoutParams tabBarLayoutParams;
		TextView tabBar;
		for (int i = 0; i < mTabs.size(); i++) {
			tabBar = (TextView) getLayoutInflater().inflate(R.layout.view_tab_head_second, null);
			// -1 is MATCH_PARENT for both sides; with weight 1 each header gets an equal share of
			// the row.
			tabBarLayoutParams = new LinearLayout.LayoutParams(-1, -1);
			tabBarLayoutParams.weight = 1;
			tabBar.setText(mTabs.get(i).getName());
			tabBar.setLayoutParams(tabBarLayoutParams);
			tabs.addView(tabBar);
			mTabButtons[i] = tabBar;
			tabBar.setTag(i);
			tabBar.setOnClickListener(mOnNewsTabClickListener);
		}

		// Styles the headers for page 0 right away; the requested tab below then restyles them
		// through this listener when it changes the page.
		onPageSelected(0);

		// Only tabID 0 to 3 moves the pager; any other value, for example 7, leaves the first tab
		// shown.
		int tab = getIntent().getIntExtra("tabID", 0);
		if(tab>=0 && tab < 4)
			mViewPager.setCurrentItem(tab);
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);

		initTitleTabs();
		mTabButtons = new TextView[mTabs.size()];
		setTitle(getResources().getString(R.string.cc_measure_vision_title));
		getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.cc_cardio_base_shuoming),new MeasureNaviListener(this));

		initView();
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// The selected header turns white and is disabled so it can't be clicked again; every
		// other header gets the pressed colour and stays clickable.
		for (int i = 0; i < mTabButtons.length; i++) {
			if (position == i) {
				mTabButtons[i].setTextColor(getResources().getColor(android.R.color.white));

				mTabButtons[i].setEnabled(false);
			} else {
				mTabButtons[i].setTextColor(getResources().getColor(R.color.listview_pressed_bkg));
				mTabButtons[i].setEnabled(true);
			}
		}

		VisionPagerAdapter mPagerAdapter = ((VisionPagerAdapter)mViewPager.getAdapter());
		VisionValueFragment valueFragment = (VisionValueFragment) mPagerAdapter.getItem(1);
		// The value page accepts clicks only while it is the selected page.
		if(position == 1)
		{
			valueFragment.setClickable(true);
		}else
		{
			valueFragment.setClickable(false);
		}

		mSelIdx = position;
	}
	
	public void registerMyOnTouchListener(GestureTouchCallback listener)
	{
		onTouchListeners.add(listener);
	}
	
	public void unregisterMyOnTouchListener(GestureTouchCallback listener)
	{
		onTouchListeners.remove(listener);
	}

	protected boolean useDefaultActionBar()
	{
		return false;
	}
}

/*
 * Three-tab oxygen measurement screen with phone, device and hand tabs, each a page in a view
 * pager fed by the pager adapter. A row of text tabs is built from the same tab list: tapping one
 * moves the pager, and each page change restyles the tabs through onPageSelected. The screen stays
 * on while open, and an intent extra can choose the starting tab.
 */
package comm.cchong.Measure.oxygen;

import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import comm.cchong.BloodAssistant.consult.NewsCategory;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.Widget.LockTouchViewPage;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;

import java.util.ArrayList;

@ContentView(id = R.layout.fragment_measure_tab2)
public class OxygenMeasureActivity extends CCSupportNetworkActivity implements OnPageChangeListener {

	@ViewBinding(id = R.id.measure_viewpager)
	protected LockTouchViewPage mViewPager;

	/**
	 * Sized to one slot per tab in onContinueCreate before initView fills it. onPageSelected walks
	 * it, so it must exist first.
	 */
	private TextView[] mTabButtons = null;

	protected ArrayList<NewsCategory> mTabs;

	protected boolean useDefaultActionBar() {
		return false;
	}

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
    	// The tab list must be built before the button array is sized from it and before initView
    	// hands it to the adapter.
    	initTitleTabs();
    	
    	mTabButtons = new TextView[mTabs.size()];
    	
    	setTitle(getResources().getString(R.string.cc_measure_oxygen_activity_title));

    	getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.cc_cardio_base_yuanli), new OpenHeartRateListener(this));
    	
    	initView();
    }
    
    /**
     * These type keys must match the keys the pager adapter uses for its fragment map; otherwise
     * getItem returns null for that tab.
     */
    private final String STR_TAB_1 = "PHONE";//手机测
	private final String STR_TAB_2 = "DEVICE";//设备测
	private final String STR_TAB_3 = "HAND"; //手动
    
    private void initTitleTabs() {
		mTabs = new ArrayList<NewsCategory>();
		mTabs.add(new NewsCategory(STR_TAB_1, getResources().getString(R.string.cc_measure_oxygen_activity_tab_1)));
		mTabs.add(new NewsCategory(STR_TAB_2, getResources().getString(R.string.cc_measure_oxygen_activity_tab_2)));
		mTabs.add(new NewsCategory(STR_TAB_3, getResources().getString(R.string.cc_measure_oxygen_activity_tab_3)));
	}
    
    protected void initView() {
		OxygenPagerAdapter adapter = new OxygenPagerAdapter(this, getSupportFragmentManager());
		adapter.setTabs(mTabs);

		mViewPager.setAdapter(adapter);

		mViewPager.setOnPageChangeListener(this);
		
		LinearLayout btnParent = (LinearLayout) findViewById(R.id.msg_tabs_layout_tabs);
		// Each tab's index is stored as its view tag, which the tab click listener reads back to
		// choose the pager page.
		for (int i = 0; i < mTabs.size(); i++) {
			TextView tv = (TextView) getLayoutInflater().inflate(R.layout.view_tab_head_second, null);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			lp.weight = 1.0f;
			tv.setText(mTabs.get(i).getName());
			tv.setLayoutParams(lp);
			btnParent.addView(tv);
			mTabButtons[i] = tv;
			tv.setTag(i);
			tv.setOnClickListener(mOnNewsTabClickListener);
		}
		
		// 默认选中
		onPageSelected(0);

		// Determine who to show.
        int tabID = getIntent().getIntExtra("tabID", 0);
        // Only 0 to 2 are honoured; a value such as 3 or -1 leaves the pager on page 0.
        if (tabID >= 0 && tabID < 3)
        {
        	mViewPager.setCurrentItem(tabID);
        }
	}

	private int mSelIdx = -1;
	
	private View.OnClickListener mOnNewsTabClickListener = new TabClickListener(this);

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}
	
	@Override
	public void onPageSelected(int idx) {
		// The selected tab turns white and is disabled, so clicking it again does nothing; the
		// others use the pressed colour and stay clickable.
		for (int i = 0; i < mTabButtons.length; i++) {
			if (idx == i) { // 选中
				mTabButtons[i].setTextColor(getResources().getColor(android.R.color.white));
				mTabButtons[i].setEnabled(false);
			} else {
				mTabButtons[i].setTextColor(getResources().getColor(R.color.listview_pressed_bkg));
				mTabButtons[i].setEnabled(true);
			}
		}

		mSelIdx = idx;
	}
	
}

/*
 * Three-tab screen for the user's topics that combines a ViewPager with a row of tab header views
 * built at start. onContinueCreate builds the tab list, wires the back view and allocates
 * mTabButtons before calling initView. initView gives the pager a TabPagerAdapter, inflates one
 * header per tab and opens the tab named by the intent's tabID extra. Header clicks and page
 * swipes both lead to onPageSelected, which highlights the chosen header.
 */
package comm.cchong.PersonCenter.MyTopic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import comm.cchong.BloodAssistant.consult.NewsCategory;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCDoctorActivity40;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;

import java.util.ArrayList;

@ContentView(id = R.layout.activity_user_msg)
public class UserTopicActivity extends CCDoctorActivity40 implements ViewPager.OnPageChangeListener {
	@ViewBinding(id = R.id.measure_viewpager)
	protected ViewPager mViewPager;

	protected ArrayList<NewsCategory> mTabs;
	private TextView[] mTabButtons = null;
	private int mSelIdx = -1;

	/**
	 * These type strings are the keys TabPagerAdapter uses to find each tab's fragment.
	 */
	final private String STR_TAB_0 = "DONGTAI";
	final private String STR_TAB_1 = "TIXING";
	final private String STR_TAB_2 = "SHIXIN";
	
	/**
	 * The order of tabs here fixes the pager positions 0, 1 and 2.
	 */
	private void initTitleTabs() {
		mTabs = new ArrayList<NewsCategory>();
		
		mTabs.add(new NewsCategory(STR_TAB_0, getResources().getString(R.string.cc_user_topic_tab_0)));
		mTabs.add(new NewsCategory(STR_TAB_1, getResources().getString(R.string.cc_user_topic_tab_1)));
		mTabs.add(new NewsCategory(STR_TAB_2, getResources().getString(R.string.cc_user_topic_tab_2)));
	}

    protected boolean useDefaultActionBar() {
        return false;
    }
    protected void initView() {
		TabPagerAdapter adapter = new TabPagerAdapter(this, getSupportFragmentManager());
		adapter.setTabs(mTabs);
        mViewPager.setAdapter(adapter);
        mViewPager.setOnPageChangeListener(this);

		LinearLayout linearLayout;
		linearLayout = (LinearLayout) this.findViewById(R.id.msg_tabs_layout_tabs);
		// Each header gets equal weight, so three headers split the row evenly, and its index tag
		// tells TabClickListener which page to show.
		for (int i = 0; i < mTabs.size(); i++) {
			TextView btn = (TextView) getLayoutInflater().inflate(R.layout.view_tab_head_first, null);
			LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			layoutParam.weight = 1.f;
			btn.setText(mTabs.get(i).getName());
			btn.setLayoutParams(layoutParam);
			linearLayout.addView(btn);
			mTabButtons[i] = btn;
			btn.setTag(Integer.valueOf(i));
			btn.setOnClickListener(mOnNewsTabClickListener);
		}
		// Colors the headers for page 0 now that all of them exist.
		onPageSelected(0);

		Intent it = getIntent();
		int fid = it.getIntExtra("tabID", 0);
		// Out-of-range values such as -1 or 3 are ignored and the pager stays on page 0, as it
		// does when the extra is missing.
		if (fid >=0 && fid < 3) {
			mViewPager.setCurrentItem(fid);
		}
    }

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
        		WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initTitleTabs();

        findViewById(R.id.title_back).setOnClickListener(new BackClickListener(this));
        
		// Must be allocated before initView, which fills it and then calls onPageSelected on it.
		mTabButtons = new TextView[mTabs.size()];
		initView();
    }

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageSelected(final int tabSelIdx) {
		for (int i = 0; i < mTabButtons.length; i++) {
			// The selected header turns white and is disabled; the others get the pressed color
			// and stay clickable.
			if (tabSelIdx == i) {
				mTabButtons[i].setTextColor(getResources().getColor(android.R.color.white));
				mTabButtons[i].setEnabled(false);
			} else {
				mTabButtons[i].setTextColor(getResources().getColor(R.color.listview_pressed_bkg));
				mTabButtons[i].setEnabled(true);
			}
		}
		mSelIdx = tabSelIdx;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {	
	}
	private View.OnClickListener mOnNewsTabClickListener = new TabClickListener(this);
}

/*
 * Shows a two-page measurement screen with one tab per page (PHONE and HAND) and keeps the screen
 * on while open. onContinueCreate builds the tab list, sizes the tab-button array from it, then
 * calls initView. initView attaches a MeasurePagerAdapter and adds one weighted TextView per tab
 * to the tab bar. onPageSelected keeps those buttons in step with the pager.
 */
package comm.cchong.Measure.lungsbreathe;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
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
public class LungsBreatheMeasureActivity extends CCSupportNetworkActivity implements ViewPager.OnPageChangeListener {

	@ViewBinding(id = R.id.measure_viewpager)
	protected LockTouchViewPage mViewPager;

	protected ArrayList<NewsCategory> mTabs;
	private TextView[] mTabButtons = null;
	private int mSelIdx = -1;

	private final String STR_TAB_1 = "PHONE";
	private final String STR_TAB_2 = "HAND";

	private void initTitleTabs() {
		mTabs = new ArrayList<NewsCategory>();
		mTabs.add(new NewsCategory(STR_TAB_1, getResources().getString(R.string.cc_measure_lungsbreath_activity_tab_1)));
		mTabs.add(new NewsCategory(STR_TAB_2, getResources().getString(R.string.cc_measure_lungsbreath_activity_tab_2)));
	}

	protected void initView() {
		MeasurePagerAdapter adapter = new MeasurePagerAdapter(this, getSupportFragmentManager());
		adapter.setItems(mTabs);
		mViewPager.setAdapter(adapter);
		mViewPager.setOnPageChangeListener(this);

		LinearLayout ll = (LinearLayout) findViewById(R.id.msg_tabs_layout_tabs);
		for (int i = 0; i < mTabs.size(); ++i) {
			// 动态添加TAB
			TextView item = (TextView) getLayoutInflater().inflate(R.layout.view_tab_head_second, null);
			// -1 is MATCH_PARENT; with weight 1 every tab takes an equal share of the row.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
			layoutParams.weight = 1;
			item.setText(mTabs.get(i).getName());
			item.setLayoutParams(layoutParams);
			ll.addView(item);
			// mTabButtons must already be sized in onContinueCreate before initView runs, or this
			// store throws a NullPointerException.
			mTabButtons[i] = item;
			// The tag carries the tab index for the shared click listener.
			item.setTag(i);
			item.setOnClickListener(mOnNewsTabClickListener);
		}
		// Styles the buttons for page 0 before any page change has been reported.
		onPageSelected(0);

		// The optional "tabID" extra picks the starting page; values outside 0..1 are ignored and
		// page 0 stays. Moving to page 1 reports onPageSelected through the listener set above.
		int tabID = getIntent().getIntExtra("tabID", 0);
		if (tabID >= 0 && tabID < 2) {
			mViewPager.setCurrentItem(tabID);
		}
	}

	private View.OnClickListener mOnNewsTabClickListener = new TabClickListener(this);

	@Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        initTitleTabs();
        // Sized from the tab list, so it must come after initTitleTabs and before initView.
        mTabButtons = new TextView[mTabs.size()];
        setTitle(getResources().getString(R.string.cc_measure_lungsbreath_title));

        initView();
    }

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int sel) {
		for (int i = 0; i < mTabButtons.length; ++i) {
			if (sel == i) {
				mTabButtons[i].setTextColor(getResources().getColor(android.R.color.white));
				mTabButtons[i].setEnabled(false);
			} else {
				mTabButtons[i].setTextColor(getResources().getColor(R.color.listview_pressed_bkg));
				mTabButtons[i].setEnabled(true);
			}
		}
		// mSelIdx stays -1 until the first selection.
		mSelIdx = sel;
	}

	protected boolean useDefaultActionBar() {
		return false;
	}
}

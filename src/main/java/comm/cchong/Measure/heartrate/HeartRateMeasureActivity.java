/*
 * Builds the three-tab heart-rate measuring screen: a paging view fed by HeartRatePagerAdapter and
 * a row of labels that mirror and drive the current page. An action-bar button is handled by
 * HeartRateBasedClickListener. onContinueCreate creates the tab list, sizes the label array from
 * it and only then calls initView, which fills that array. Page swipes reach onPageSelected
 * through the pager listener, and label taps go through HeartRateTabClickListener. The caller may
 * choose the starting page with the tabID extra. The screen stays on while this window is showing.
 */
package comm.cchong.Measure.heartrate;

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
public class HeartRateMeasureActivity extends CCSupportNetworkActivity implements OnPageChangeListener {

	@ViewBinding(id = R.id.measure_viewpager)
	protected LockTouchViewPage mViewPager;

	/**
	 * Tab descriptors in page order; the adapter receives this same list through setItems.
	 */
	protected ArrayList<NewsCategory> mTabs;

	private TextView[] mTabButtons = null;

	@Override
	protected boolean useDefaultActionBar() {
		return false;
	}

	/**
	 * Last index passed to onPageSelected; -1 until the first call.
	 */
	private int mSelIdx = -1;

	/**
	 * Type keys for the three tabs, in page order 0, 1 and 2.
	 */
	private final String STR_TAB_1 = "PHONE";
	private final String STR_TAB_2 = "DEVICE";
	private final String STR_TAB_3 = "HAND";

	private void initTitleTabs() {
		mTabs = new ArrayList<NewsCategory>();
		mTabs.add(new NewsCategory(STR_TAB_1, getResources().getString(R.string.cc_measure_heartrate_activity_tab_1)));
		mTabs.add(new NewsCategory(STR_TAB_2, getResources().getString(R.string.cc_measure_heartrate_activity_tab_2)));
		mTabs.add(new NewsCategory(STR_TAB_3, getResources().getString(R.string.cc_measure_heartrate_activity_tab_3)));
	}

	protected void initView() {
		// Init. the view
		HeartRatePagerAdapter mAdapter = new HeartRatePagerAdapter(this, getSupportFragmentManager());
		mAdapter.setItems(mTabs);

		mViewPager.setAdapter(mAdapter);

		mViewPager.setOnPageChangeListener(this);

		// Init. the tabs
		LinearLayout ly = (LinearLayout) findViewById(R.id.msg_tabs_layout_tabs);
		for (int i = 0; i < mTabs.size(); i++) {
			TextView tb = (TextView) getLayoutInflater().inflate(R.layout.view_tab_head_second, null);
			LinearLayout.LayoutParams tvlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			tvlp.weight = 1;
			tb.setText(mTabs.get(i).getName());
			tb.setLayoutParams(tvlp);
			ly.addView(tb);
			mTabButtons[i] = tb;
			tb.setTag(i);
			tb.setOnClickListener(mOnNewsTabClickListener);
		}

		// Paints the first label as selected straight away, before any page change has been
		// reported.
		onPageSelected(0);

		// A missing extra means page 0, and only 0, 1 and 2 are accepted. So tabID=2 opens the
		// third tab, while tabID=5 or -1 leaves the first. When the page changes, the pager
		// listener calls onPageSelected, which restyles the labels.
		int tabId = getIntent().getIntExtra("tabID", 0);
		if (tabId >= 0 && tabId < 3) {
			mViewPager.setCurrentItem(tabId);
		}
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		// 保持屏幕常亮
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		initTitleTabs();
		mTabButtons = new TextView[mTabs.size()];

		setTitle(getResources().getString(R.string.cc_measure_heartrate_title));
		
		// The action-bar button takes its label from a string resource; taps go to
		// HeartRateBasedClickListener.
		getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.cc_cardio_base_yuanli),
                new HeartRateBasedClickListener(this));
		
		initView();
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int idx) {
		// The selected label turns white and is disabled so a repeat tap is ignored; the rest take
		// the pressed-background color and stay enabled.
		for (int i = 0; i < mTabButtons.length; i++) {
			if (idx == i) {
				((TextView) mTabButtons[i]).setTextColor(getResources().getColor(android.R.color.white));
				mTabButtons[i].setEnabled(false);
			} else {
				((TextView) mTabButtons[i]).setTextColor(getResources().getColor(R.color.listview_pressed_bkg));
				mTabButtons[i].setEnabled(true);
			}
		}
		mSelIdx = idx;
	}

	/**
	 * Created at construction time, so it is ready before initView attaches it to each label.
	 */
	private View.OnClickListener mOnNewsTabClickListener = new HeartRateTabClickListener(this);
}

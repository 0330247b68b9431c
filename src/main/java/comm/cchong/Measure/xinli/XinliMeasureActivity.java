/*
 * Hosts four titled pages in a swipe pager with a row of equal-width tab labels above it.
 * onContinueCreate must build the tab list and size mTabButtons before initView runs, since
 * initView fills that array and calls onPageSelected. onPageSelected then keeps the labels in step
 * with the pager: the current page's label turns white and is disabled, and every other label is
 * recoloured and enabled. A tabID intent extra chooses the opening page.
 */
package comm.cchong.Measure.xinli;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennonex.cardioface.BodyWaveFragment;

import comm.cchong.BloodAssistant.consult.NewsCategory;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.Widget.LockTouchViewPage;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;

import java.util.ArrayList;

/** Psychology: tabs body wave (emotion), depression quiz, autism quiz, other tests (ResultPagerAdapter). */
@ContentView(id = R.layout.fragment_measure_tab2)
public class XinliMeasureActivity extends CCSupportNetworkActivity implements ViewPager.OnPageChangeListener {

	@ViewBinding(id = R.id.measure_viewpager)
	protected LockTouchViewPage mViewPager;

	BodyWaveFragment fragment;

	private ArrayList<NewsCategory> mTabs;
	/**
	 * One label per tab, in tab order; null until onContinueCreate sizes it, so onPageSelected
	 * must not run before that.
	 */
	private TextView[] mTabButtons = null;

	private View.OnClickListener mOnTabClickListener = new ResultTabClickListener(this);

	/**
	 * The keys are fixed tags; the names come from string resources and become both the label text
	 * and the adapter's pages.
	 */
	private void initTitleTabs() {
		mTabs = new ArrayList<NewsCategory>();
		mTabs.add(new NewsCategory("STR_TAB_1", getResources().getString(R.string.cc_measure_xinli_tab_1)));
		mTabs.add(new NewsCategory("STR_TAB_2", getResources().getString(R.string.cc_measure_xinli_tab_2)));
		mTabs.add(new NewsCategory("STR_TAB_3", getResources().getString(R.string.cc_measure_xinli_tab_3)));
		mTabs.add(new NewsCategory("STR_TAB_4", getResources().getString(R.string.cc_measure_xinli_tab_4)));
	}

	protected void initView() {
		ResultPagerAdapter adapter = new ResultPagerAdapter(this, getSupportFragmentManager());
		adapter.setItems(mTabs);
		mViewPager.setAdapter(adapter);
		mViewPager.setOnPageChangeListener(this);

		LinearLayout tabs = (LinearLayout) findViewById(R.id.msg_tabs_layout_tabs);
		for (int i = 0; i < mTabs.size(); i++) {
			TextView tab = (TextView) getLayoutInflater().inflate(R.layout.view_tab_head_second, null);
			// -1 is MATCH_PARENT for both sides; with weight 1, each label takes an equal share of
			// the row's width.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
			params.weight = 1;
			tab.setText(mTabs.get(i).getName());
			tab.setLayoutParams(params);
			tabs.addView(tab);
			mTabButtons[i] = tab;
			// The tag stores the label's tab index, and the same listener object is set on every
			// label.
			tab.setTag(i);
			tab.setOnClickListener(mOnTabClickListener);
		}
		// Styles the labels for page 0 right away, so they are correct even when no page change
		// follows, for example when tabID is out of range and setCurrentItem is skipped.
		onPageSelected(0);

		int tabID = getIntent().getIntExtra("tabID", 0);
		// A missing extra gives 0; a negative or too-large tabID leaves the pager on its first
		// page, e.g. tabID 4 with four tabs is ignored.
		if (tabID >= 0 && tabID < mTabs.size()) {
			mViewPager.setCurrentItem(tabID);
		}
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		initTitleTabs();
		mTabButtons = new TextView[mTabs.size()];
		setTitle(getResources().getString(R.string.cc_measure_xinli));
		initView();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Example: position 2 disables label 2, so tapping the tab already shown fires no click,
		// and re-enables labels 0, 1 and 3.
		for (int i = 0; i < mTabButtons.length; i++) {
			mTabButtons[i].setTextColor(getResources().getColor(position == i ? android.R.color.white : R.color.listview_pressed_bkg));
			mTabButtons[i].setEnabled(position != i);
		}
	}

	protected boolean useDefaultActionBar() {
		return false;
	}
}

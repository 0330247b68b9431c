/*
 * Hosts a four-tab ViewPager with a row of text tab headers above it. initView builds the tab
 * categories, hands them to IndexPagerAdapter, inflates one equally weighted header per tab and
 * registers the fragment as the page listener. onPageSelected then keeps each header's colour and
 * enabled state in step with the page on screen. The opening page comes from the activity's tabID
 * extra.
 */
package comm.cchong.BBS;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import comm.cchong.BloodAssistant.consult.NewsCategory;
import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Fragment.G7Fragment;

import java.util.ArrayList;

public class BBSIndexFragment extends G7Fragment implements OnPageChangeListener {
	protected ViewPager mViewPager;
	protected ArrayList<NewsCategory> mTabs;
	protected IndexPagerAdapter mAdapter;
	private View rootView;
	private TextView[] mTabButtons = null;
	/**
	 * Holds the index last passed to onPageSelected. It is -1 until the first call made from
	 * initView.
	 */
	private int mSelIdx = -1;

	private final String STR_TAB_0 = "DISCOVER";
	private final String STR_TAB_1 = "FORUM";
	private final String STR_TAB_2 = "NEWS";
	private final String STR_TAB_3 = "FOODS";

	private View.OnClickListener mOnNewsTabClickListener = new TabClickListener(this);

	private void initTitleTabs() {
		mTabs = new ArrayList<NewsCategory>();
		mTabs.add(new NewsCategory(STR_TAB_0, this.getString(R.string.tab_bar_forum_discovery)));
		mTabs.add(new NewsCategory(STR_TAB_1, this.getString(R.string.tab_bar_forum_forum)));
		mTabs.add(new NewsCategory(STR_TAB_2, this.getString(R.string.tab_bar_forum_news)));
		mTabs.add(new NewsCategory(STR_TAB_3, this.getString(R.string.tab_bar_forum_diet)));
	}

	@Override
	protected void initView(View rootView) {
		super.initView(rootView);
		this.mViewPager = (ViewPager) this.findViewById(R.id.measure_viewpager);
		this.initTitleTabs();

		// The array is sized from mTabs, so initTitleTabs must run first. onPageSelected walks
		// this array and needs it filled.
		this.mTabButtons = new TextView[mTabs.size()];

		// 设置分页视图适配器
		this.mAdapter = new IndexPagerAdapter(this, getChildFragmentManager());
		this.mAdapter.setItems(mTabs);
		this.mViewPager.setAdapter(mAdapter);
		this.mViewPager.setOnPageChangeListener(this);

		LinearLayout ly = (LinearLayout) this.findViewById(R.id.msg_tabs_layout_tabs);

		for (int i = 0; i < mTabs.size(); i++) {
			TextView tabView = (TextView) this.getActivity().getLayoutInflater().inflate(R.layout.view_tab_head_first, null);
			LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			// Weight 1 on every header splits the row width equally among the four tabs.
			params.weight = 1;
			tabView.setText(mTabs.get(i).getName());
			tabView.setLayoutParams(params);
			ly.addView(tabView);

			this.mTabButtons[i] = tabView;
			// The tag carries the tab index for the shared click listener.
			tabView.setTag(i);
			tabView.setOnClickListener(mOnNewsTabClickListener);
		}

		// Sets header states for page 0 before any page change has been reported.
		this.onPageSelected(0);

		// The default is 1, so without the extra the pager opens on the FORUM tab. Values outside
		// 0 to 3 are ignored, and page 0 stays selected.
		int idx = this.getActivity().getIntent().getIntExtra("tabID", 1);
		if (idx >= 0 && idx <= 3) {
			this.mViewPager.setCurrentItem(idx);
		}
	}

	protected boolean useDefaultActionBar() {
		return false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_bbs_index, null);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float precentage, int offsetPixels) {
	}

	@Override
	public void onPageSelected(int idx) {
		for (int i = 0; i < mTabButtons.length; i++) {
			if (idx == i) {
				mTabButtons[i].setTextColor(this.getResources().getColor(android.R.color.white));
				// The current tab's header turns white and is disabled, so tapping it again has no
				// effect. Every other header is re-enabled.
				mTabButtons[i].setEnabled(false);
			} else {
				mTabButtons[i].setTextColor(this.getResources().getColor(R.color.listview_pressed_bkg));
				mTabButtons[i].setEnabled(true);
			}
		}

		mSelIdx = idx;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// initView runs here, after onCreateView has inflated fragment_bbs_index, so findViewById
		// can reach the pager and the tab row.
		this.initView(view);
		view.invalidate();
	}
}

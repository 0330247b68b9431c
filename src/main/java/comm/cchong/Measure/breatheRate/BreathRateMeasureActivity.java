/*
 * Shows three breath-rate measuring pages in a LockTouchViewPage under a row of tab buttons. The
 * tabs list is built first, and it sizes the button array. initView then fills that array with one
 * inflated TextView per tab. Tapping a button or swiping the pager both end in onPageSelected,
 * which restyles every button from the new position.
 */
package comm.cchong.Measure.breatheRate;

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
public class BreathRateMeasureActivity extends CCSupportNetworkActivity  implements OnPageChangeListener {
	
	@ViewBinding(id=R.id.measure_viewpager)
	protected LockTouchViewPage mViewPager;
	
	protected ArrayList<NewsCategory> mTabs;
	private TextView[] mTabButtons = null;
	private int mSelIdx = -1;
	
	/**
	 * Keys stored with each NewsCategory; the visible tab names come from string resources.
	 */
	private final String STR_TAB_1 = "PPG";
	private final String STR_TAB_2 = "VOICE";
	private final String STR_TAB_3 = "HAND";

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		
		// Keeps the screen on for as long as this activity's window is shown, so it does not dim
		// during a measurement.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// Must run before the next line, because the button array takes its length from mTabs.
		initTitleTabs();
		mTabButtons = new TextView[mTabs.size()];
		
		this.setTitle(getResources().getString(R.string.cc_measure_breathrate_title));
		initView();
	}
	
	protected boolean useDefaultActionBar() {
		return false;
	}

	private void initTitleTabs() {
		mTabs = new ArrayList<NewsCategory>();
		mTabs.add(new NewsCategory(STR_TAB_1, getResources().getString(R.string.cc_measure_breathrate_activity_tab_1)));
		mTabs.add(new NewsCategory(STR_TAB_2, getResources().getString(R.string.cc_measure_breathrate_activity_tab_2)));
		mTabs.add(new NewsCategory(STR_TAB_3, getResources().getString(R.string.cc_measure_breathrate_activity_tab_3)));
	}
	
	protected void initView() {
		BreathRatePagerAdapter adapter = new BreathRatePagerAdapter(this, getSupportFragmentManager());
		adapter.setItems(mTabs);

		mViewPager.setAdapter(adapter);
		mViewPager.setOnPageChangeListener(this);

		LinearLayout LyTabs = (LinearLayout)this.findViewById(R.id.msg_tabs_layout_tabs);

		TextView v;
		for (int i = 0; i < mTabs.size(); i++) {
			// Inflated with no parent, so the layout params are set by hand below.
			v = (TextView)this.getLayoutInflater().inflate(R.layout.view_tab_head_second, null);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
					
			// Equal weights split the row evenly: three tabs each get a third of the width.
			params.weight = 1;

			v.setText(mTabs.get(i).getName());
			v.setLayoutParams(params);

			LyTabs.addView(v);
			mTabButtons[i] = v;

			// The tab index is stored as the tag so the shared click listener knows which page to
			// open.
			v.setTag(i);
			v.setOnClickListener(mOnNewsTabClickListener);
		}

		// Runs only after every button exists, because onPageSelected walks the whole array and
		// would hit a null entry otherwise.
		onPageSelected(0); // update style for default tab
	}

	private View.OnClickListener mOnNewsTabClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The tag is the Integer index set in initView.
			int position = (Integer)v.getTag();
			mViewPager.setCurrentItem(position, true);
		}
	};

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// The selected tab turns white and is disabled, so tapping it again does nothing. The
		// other tabs take the pressed-background colour and stay clickable.
		for (int i=0; i<mTabButtons.length; i++) {
			if (position == i) {
				mTabButtons[i].setTextColor(getResources().getColor(android.R.color.white));
				
				mTabButtons[i].setEnabled(false);
			} else {
				mTabButtons[i].setTextColor(getResources().getColor(R.color.listview_pressed_bkg));
				
				mTabButtons[i].setEnabled(true);
			}
		}
		mSelIdx = position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
	
}

/*
 * Hosts three measuring pages in a ViewPager, with a row of tab labels above it. onContinueCreate
 * builds the tab list, sizes the button array, builds the adapter and buttons, then jumps to the
 * page asked for by the "tabID" extra. Page changes, whether by swipe or by TabClickListener,
 * restyle the buttons and store the index in mSelIdx. onKeyDown uses that index to route keys
 * through StatureTabAdapter.
 */
package comm.cchong.Measure.stature;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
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

@ContentView(id = R.layout.fragment_measure_tab2)
public class StatureMeasureActivity  extends CCSupportNetworkActivity implements ViewPager.OnPageChangeListener
{
	@ViewBinding(id = R.id.measure_viewpager)
	protected LockTouchViewPage mViewPager;
	private TextView[] mTabButtons = null;

	/**
	 * Stays -1 until onPageSelected runs. initView calls onPageSelected(0), so onKeyDown sees a
	 * valid index after creation.
	 */
	private int mSelIdx = -1;
	
	/**
	 * These keys must match the ones StatureTabAdapter puts in its fragment map, because getItem
	 * looks fragments up by tab type.
	 */
	private final String STR_TAB_1 = "STR_TAB_1";
	private final String STR_TAB_2 = "STR_TAB_2";
	private final String STR_TAB_3 = "STR_TAB_3";

    protected ArrayList<NewsCategory> mTabs;
    /**
     * List order sets both page order and tab-button order; each name is the tab caption.
     */
    private void initTitleTabs() {
        mTabs = new ArrayList<NewsCategory>();
        mTabs.add(new NewsCategory(STR_TAB_1, "手机测量"));
        mTabs.add(new NewsCategory(STR_TAB_2, "智能体重计"));
        mTabs.add(new NewsCategory(STR_TAB_3, "手动输入"));
    }
    
	/**
	 * mTabs and mTabButtons must exist before this runs. The adapter gets the tab list before
	 * setAdapter so that getCount has data.
	 */
	protected void initView() {
        StatureTabAdapter fa = new StatureTabAdapter(this, getSupportFragmentManager());
        fa.setTabs(mTabs);
        mViewPager.setAdapter(fa);
        mViewPager.setOnPageChangeListener(this);

        LinearLayout ll = (LinearLayout) findViewById(R.id.msg_tabs_layout_tabs);
        for (int i = 0; i < mTabs.size(); i++) {
            TextView btn = (TextView) getLayoutInflater().inflate(R.layout.view_tab_head_second, null);

            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
            param.weight = 1.0f;

            btn.setText(mTabs.get(i).getName());
            btn.setLayoutParams(param);

            ll.addView(btn);

            // Each button's Integer tag is its page index, which TabClickListener reads back.
            mTabButtons[i] = btn;

            btn.setTag(i);
            btn.setOnClickListener(mOnNewsTabClickListener);
        }

        // Styles the first tab as selected and sets mSelIdx to 0 before any pager callback fires.
        onPageSelected(0);		
	}
	
	private View.OnClickListener mOnNewsTabClickListener = new TabClickListener(this);

	@Override
	protected void onContinueCreate(Bundle savedInstanceState)
	{
		super.onContinueCreate(savedInstanceState);

        initTitleTabs();
        
        // Sized before initView, which fills the array by index.
        mTabButtons = new TextView[mTabs.size()];
		
		setTitle("身高测量");
		initView();
		
		Intent intent = getIntent();
        final int inTabId = intent.getIntExtra("tabID", 0);

        // Only indexes 0 to 2 are used; any other value leaves the pager on page 0.
        if (inTabId >= 0 && inTabId < 3)
        {
        	mViewPager.setCurrentItem(inTabId);
        }
	}

    protected boolean useDefaultActionBar() {
        return false;
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		StatureTabAdapter statureTabAdapter = (StatureTabAdapter) mViewPager.getAdapter();
		
		// When the current page consumes the key, the activity's default key handling is skipped.
		return statureTabAdapter.dispatchKeyDown(keyCode, event, mSelIdx) ? true : super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
		
	}

	@Override
	public void onPageSelected(int pos)
	{
		// The selected tab is white and disabled so it cannot be clicked again. The others use the
		// list-pressed colour and stay clickable.
		for (int i = 0; i < mTabButtons.length; i++) {
            if (pos == i) {
                mTabButtons[i].setTextColor(getResources().getColor(android.R.color.white));
                mTabButtons[i].setEnabled(false);
            } else {
                mTabButtons[i].setTextColor(getResources().getColor(R.color.listview_pressed_bkg));
                mTabButtons[i].setEnabled(true);
            }
        }
		
		mSelIdx = pos;
	}
}

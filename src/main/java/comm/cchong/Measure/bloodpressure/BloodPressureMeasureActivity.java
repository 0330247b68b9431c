/*
 * Hosts three blood-pressure measurement pages (phone, device and hand entry) in a ViewPager with
 * a custom row of tab labels. initTitleTabs fills mCCCommonTabs, which both sizes mTabButtons and
 * feeds MeasurePagerAdapter. onPageSelected keeps tab styling and mSelIdx in sync with the pager.
 * The back button is first offered to the current page through the adapter.
 */
package comm.cchong.Measure.bloodpressure;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennonex.cardioface.BloodPressureFragment;

import comm.cchong.BloodAssistant.consult.NewsCategory;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.Widget.LockTouchViewPage;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;

import java.util.ArrayList;

@ContentView(id = R.layout.fragment_measure_tab2)
public class BloodPressureMeasureActivity extends CCSupportNetworkActivity implements ViewPager.OnPageChangeListener {
    /**
     * Keys for the three tabs, passed to NewsCategory along with their display names.
     */
    final private String STR_TAB_1 = "PHONE";
    final private String STR_TAB_2 = "DEVICE";
    final private String STR_TAB_3 = "HAND";
    @ViewBinding(id = R.id.measure_viewpager)
    protected LockTouchViewPage mViewPager;
    protected ArrayList<NewsCategory> mCCCommonTabs;
    private TextView[] mTabButtons = null;
    /**
     * Stays -1 until onPageSelected runs for the first time in initView.
     */
    private int mSelIdx = -1;
    BloodPressureFragment fragment;


    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);

        // Keeps the screen on for as long as this window is shown.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initTitleTabs();
        // initTitleTabs must run first, because the array is sized from its list, which holds
        // three entries.
        mTabButtons = new TextView[mCCCommonTabs.size()];

        final String titleHead = getResources().getString(R.string.cc_measure_bloodpress_title);
        setTitle(titleHead);


        getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.cc_cardio_base_yuanli), new HeartRateNavClickListener(this));

        initView();
    }

    protected boolean useDefaultActionBar() {
        return false;
    }

    private void initTitleTabs() {
        mCCCommonTabs = new ArrayList<NewsCategory>();
        mCCCommonTabs.add(new NewsCategory(STR_TAB_1, getResources().getString(R.string.cc_measure_bloodpress_activity_tab_1)));
        mCCCommonTabs.add(new NewsCategory(STR_TAB_2, getResources().getString(R.string.cc_measure_bloodpress_activity_tab_2)));
        mCCCommonTabs.add(new NewsCategory(STR_TAB_3, getResources().getString(R.string.cc_measure_bloodpress_activity_tab_3)));
    }

    protected void initView() {
        MeasurePagerAdapter mViewPagerAdapter = new MeasurePagerAdapter(this, getSupportFragmentManager());
        mViewPagerAdapter.setItems(mCCCommonTabs);
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.setOnPageChangeListener(this);
        LinearLayout tabTitles = (LinearLayout) this.findViewById(R.id.msg_tabs_layout_tabs);
        for (int idx = 0; idx < mCCCommonTabs.size(); ++idx) {
            TextView child = (TextView) getLayoutInflater().inflate(R.layout.view_tab_head_second, null);
            // A weight of 1 on every label splits the row evenly among the tabs.
            LinearLayout.LayoutParams parame = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            parame.weight = 1;
            child.setText(mCCCommonTabs.get(idx).getName());
            child.setLayoutParams(parame);
            tabTitles.addView(child);

            mTabButtons[idx] = child;
            // The tag stores the tab index so the shared click listener can tell which tab was
            // tapped.
            child.setTag(Integer.valueOf(idx));
            child.setOnClickListener(mOnNewsTabClickListener);
        }

        // Called directly so the first tab is styled and mSelIdx is set, even when setCurrentItem
        // below does not change the page.
        onPageSelected(0);

        int selectedTab = getIntent().getIntExtra("tabID", 0);
        // Only indices 0 to 2 are honoured. Any other "tabID" keeps the pager on the first page.
        if (selectedTab >= 0 && selectedTab < 3) {
            mViewPager.setCurrentItem(selectedTab);
        }
    }

    final private View.OnClickListener mOnNewsTabClickListener = new PageTabClickListener(this);

    @Override
    public void onBackPressed() {
        // The adapter's page at mSelIdx may consume the back press. The activity closes only when
        // it returns false.
        if (((MeasurePagerAdapter) mViewPager.getAdapter()).onBackPressedAt(mSelIdx)) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onPageScrolled(int positionOffset, float positionNum, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int selId) {
        // The selected tab turns white and is disabled so it cannot be tapped again. The other
        // tabs get the pressed colour and stay enabled.
        for (int idx = 0; idx < mTabButtons.length; ++idx) {
            if (selId == idx) {
                mTabButtons[idx].setTextColor(getResources().getColor(android.R.color.white));
                mTabButtons[idx].setEnabled(false);
            } else {
                mTabButtons[idx].setTextColor(getResources().getColor(R.color.listview_pressed_bkg));
                mTabButtons[idx].setEnabled(true);
            }
        }
        mSelIdx = selId;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}

/*
 * Shows the same three-page guide inside a fragment: a pager with three tab text views and three
 * dot indicators that stay on the same page. onViewCreated builds everything once the fragment's
 * view exists. initView inflates the pages, creates the adapter and gives the tabs and buttons
 * their own listener objects; initData attaches the pager; initDots marks page 0. Swipes come in
 * through onPageSelected and dot taps through onClick, and both end in setCurDot, which updates
 * mCurrentIndex and the highlights.
 */
package comm.cchong.Measure;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseFragment.CCCheckNetworkFragment;
import comm.cchong.Common.Utility.BitmapUtil;

import java.util.ArrayList;

public class MeasureFixGuideFragment extends CCCheckNetworkFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private ViewPager mViewPager;
    private TextView mTextView1, mTextView2, mTextView3;
    private Button mStartBt, mBuyBt;
    private ArrayList<View> mViews;
    private MeasureFixGuideFragmentViewPagerAdapter mVpAdapter;
    private View mView1, mView2, mView3;
    private View[] mDots;
    private int mCurrentIndex;
    private ImageView mHeaderImg1, mHeaderImg2, mHeaderImg3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated without a parent, and the real setup waits for onViewCreated.
        return inflater.inflate(R.layout.activity_measure_fix_guide, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // initView must run first, because initData needs the adapter and pager and initDots needs
        // mTextView1.
        initData();
        initDots();
        view.invalidate();
    }

    private void initView() {
        mTextView1 = (TextView) findViewById(R.id.measure_fix_text1);
        mTextView2 = (TextView) findViewById(R.id.measure_fix_text2);
        mTextView3 = (TextView) findViewById(R.id.measure_fix_text3);
        mTextView1.setOnClickListener(new FixGuideFragmentText1ClickListener(this));
        mTextView2.setOnClickListener(new FixGuideFragmentText2ClickListener(this));
        mTextView3.setOnClickListener(new FixGuideFragmentText3ClickListener(this));
        // The page layouts are inflated with the host activity as context, since a fragment is not
        // a Context.
        LayoutInflater lf = LayoutInflater.from(this.getActivity());
        mView1 = lf.inflate(R.layout.view_measure_fix_guide_view01, null);
        mView2 = lf.inflate(R.layout.view_measure_fix_guide_view02, null);
        mView3 = lf.inflate(R.layout.view_measure_fix_guide_view03, null);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mViews = new ArrayList<View>();
        mViews.add(mView1);
        mViews.add(mView2);
        mViews.add(mView3);
        // The adapter shares this list, so list index i is page i and dot i.
        mVpAdapter = new MeasureFixGuideFragmentViewPagerAdapter(this, mViews);
        mHeaderImg1 = (ImageView) mView1.findViewById(R.id.header_img_1);
        mHeaderImg2 = (ImageView) mView2.findViewById(R.id.header_img_2);
        mHeaderImg3 = (ImageView) mView3.findViewById(R.id.header_img_3);
        BitmapUtil.adjustHeight(mHeaderImg1);
        BitmapUtil.adjustHeight(mHeaderImg2);
        BitmapUtil.adjustHeight(mHeaderImg3);
        // Both buttons live inside the page layouts, so they are found through the page views:
        // start on page 3, buy on page 2.
        mStartBt = (Button) mView3.findViewById(R.id.btn_start_fix);
        mBuyBt = (Button) mView2.findViewById(R.id.btn_buy_device);
        mStartBt.setOnClickListener(new FixGuideFragmentStartClickListener(this));
        mBuyBt.setOnClickListener(new FixGuideFragmentBuyClickListener(this));
    }

    private void initData() {
        mViewPager.setOnPageChangeListener(this);
        mViewPager.setAdapter(mVpAdapter);
    }

    private void initDots() {
        LinearLayout ll = (LinearLayout) findViewById(R.id.ll);
        mDots = new View[3];
        for (int i = 0; i < 3; i++) {
            // Fewer than three children in ll would make getChildAt return null and fail on the
            // next line.
            mDots[i] = ll.getChildAt(i);
            mDots[i].setEnabled(true);
            mDots[i].setOnClickListener(this);
            mDots[i].setTag(i);
            mDots[i].setBackgroundResource(R.drawable.circle_red_alpha);
        }
        mCurrentIndex = 0;
        // Disabling the current dot means a tap on it fires no click, so onClick only sees the
        // other two dots.
        mDots[mCurrentIndex].setEnabled(false);
        mDots[mCurrentIndex].setBackgroundResource(R.drawable.circle_red);
        mTextView1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.yuanlixuanzhong, 0, 0);
    }

    final void setCurDot(int positon) {
        // Positions outside 0 to 2 and the page already current skip the whole block. Example:
        // from page 1, setCurDot(0) turns dot 0 to circle_red, turns dot 1 to circle_red_alpha,
        // resets all tab icons, puts yuanlixuanzhong on tab 1 and sets mCurrentIndex to 0.
        if (positon >= 0 && positon <= 2 && mCurrentIndex != positon) {
            mDots[positon].setEnabled(false);
            mDots[positon].setBackgroundResource(R.drawable.circle_red);
            mDots[mCurrentIndex].setEnabled(true);
            mDots[mCurrentIndex].setBackgroundResource(R.drawable.circle_red_alpha);
            mTextView1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.yuanli, 0, 0);
            mTextView2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.lanya, 0, 0);
            mTextView3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.kaishi, 0, 0);
            if (positon == 0) {
                mTextView1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.yuanlixuanzhong, 0, 0);
            } else if (positon == 1) {
                mTextView2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.lanyaxuanzhong, 0, 0);
            } else if (positon == 2) {
                mTextView3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.kaishiceliangxuanzhong, 0, 0);
            }
            mCurrentIndex = positon;
        }
    }

    final void setCurView(int position) {
        // A bad index such as 3 leaves the pager unchanged.
        if (position >= 0 && position <= 2) {
            mViewPager.setCurrentItem(position);
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        setCurDot(arg0);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onClick(View v) {
        // The cast relies on the Integer tag that initDots put on each dot, the only views this
        // fragment listens to.
        int position = (Integer) v.getTag();
        setCurView(position);
        // When setCurrentItem has already led to onPageSelected, this call finds mCurrentIndex
        // equal to position and returns.
        setCurDot(position);
    }


}

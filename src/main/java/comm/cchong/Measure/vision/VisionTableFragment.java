/*
 * Shows the EyeTable and places the topMask guide overlay near the top-right corner of the root
 * view. initView binds both views and attaches EyeTableDragTouchListener to the overlay. onStart
 * repositions the overlay through its FrameLayout margins and posts GuideAnimationRunnable 100 ms
 * later.
 */
package comm.cchong.Measure.vision;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseFragment.CCCheckFragment;

public class VisionTableFragment extends CCCheckFragment
{
    View mRootView;
    EyeTable mEyeTable;
    public View mGuideGroup;

    private View.OnTouchListener mTouchListener = new EyeTableDragTouchListener(this);

    @Override
    protected void initView(View view)
    {
        this.mRootView = view;
        mGuideGroup = (View) findViewById(R.id.topMask);
        mEyeTable = (EyeTable) findViewById(R.id.vision_value_table);
        mGuideGroup.setOnTouchListener(mTouchListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with a null parent, so the root's own layout_ attributes are not resolved
        // against a container.
        return inflater.inflate(R.layout.fragment_vision_table_measure, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        this.initView(view);
        view.invalidate();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // The overlay's parent must be a FrameLayout for this cast. The left margin leaves a 10 px
        // gap at the right edge: a 720 px root and a 120 px overlay give 720 − 120 − 10 = 590.
        FrameLayout.LayoutParams parames = (FrameLayout.LayoutParams) mGuideGroup.getLayoutParams();
        // Before Honeycomb the top margin is also measured from the bottom, using the overlay's
        // width; from Honeycomb on the overlay is pinned to the top.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
        {
            parames.leftMargin = mRootView.getWidth() - mGuideGroup.getWidth() - 10;
            parames.topMargin = mRootView.getHeight() - mGuideGroup.getWidth() - 10;
            mGuideGroup.setLayoutParams(parames);
        }
        else
        {
            parames.leftMargin = mRootView.getWidth() - mGuideGroup.getWidth() - 10;
            parames.topMargin = 0;
            mGuideGroup.setLayoutParams(parames);
        }

        Handler t = new Handler();
        t.postDelayed(new GuideAnimationRunnable(this), 100);
    }

}

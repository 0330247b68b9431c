/*
 * Places the result range markers for the selected step on their shared parent. Begin and end
 * frequencies map linearly from 20–20000 Hz onto the parent width minus the end marker's width.
 * Both markers get left margins, and mRstBkg is stretched between them. Widths read 0 before
 * layout, so the positions are only meaningful once the views have been measured.
 */
package comm.cchong.Measure.listening;

import android.view.View;
import android.widget.FrameLayout;

final class ResultLayoutRunnable implements Runnable
{
    ResultLayoutRunnable(final ListenMeasureFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void run() {
        View parent = (View)fragment.mRstBeginImg.getParent();
        int n = parent.getWidth() - fragment.mRstEndImg.getWidth();
        FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams)fragment.mRstBeginImg.getLayoutParams();
        // 19980 is the 20–20000 Hz span. For example, with n=1000 and begin 10010,
        // (9990*1000)/19980 gives a margin of 500.
        lp1.leftMargin = n * (fragment.mResultBegin[fragment.mState] - 20) / 19980;
        
        StringBuilder sb = new StringBuilder();
        sb = sb.append("mRstEnd.getWidth() = ").append(fragment.mRstEndImg.getWidth());
        FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams)fragment.mRstEndImg.getLayoutParams();
        lp2.leftMargin = n * (fragment.mResultEnd[fragment.mState] - 20) / 19980;
        
        new StringBuilder("lp2.leftMargin = ").append(lp2.leftMargin);
        FrameLayout.LayoutParams lp3 = (FrameLayout.LayoutParams)fragment.mRstBkg.getLayoutParams();
        // The bar starts half an end-marker width to the right of the begin margin, and its width
        // is the distance between the two margins.
        lp3.leftMargin = lp1.leftMargin + fragment.mRstEndImg.getWidth() / 2;
        lp3.width = lp2.leftMargin - lp1.leftMargin;
        fragment.mRstBkg.setLayoutParams(lp3);
        
        new StringBuilder("lp2.width = ").append(lp3.width);
        // The edited params are set back on each view so the new margins take effect.
        fragment.mRstBeginImg.setLayoutParams(lp1);
        fragment.mRstEndImg.setLayoutParams(lp2);
    }
    
    final ListenMeasureFragment fragment;
}

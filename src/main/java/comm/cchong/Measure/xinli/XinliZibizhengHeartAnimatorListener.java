/*
 * Slides the result activity's heart view sideways by copying each animation frame's Integer value
 * into the view's left margin.
 */
package comm.cchong.Measure.xinli;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

final class XinliZibizhengHeartAnimatorListener implements ValueAnimator.AnimatorUpdateListener
{
	final XinliZibizhengResultActivity activity;
	XinliZibizhengHeartAnimatorListener(XinliZibizhengResultActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public final void onAnimationUpdate(ValueAnimator arg0)
	{
		Integer animatedValue = (Integer) arg0.getAnimatedValue();
		// The params are set back on the view because that triggers a new layout; changing the
		// margin field alone would not move the view.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) activity.mHeartView.getLayoutParams();
		lp.leftMargin = animatedValue;
		activity.mHeartView.setLayoutParams(lp);
	}
}

/*
 * Applies each animation frame to an ArcView. The animated Point holds the start degree in x and
 * the end degree in y. Both are set on the view, which is then invalidated so it redraws.
 */
package comm.cchong.Common.Widget;

import android.animation.ValueAnimator;
import android.graphics.Point;

final class ArcDegreeUpdater implements ValueAnimator.AnimatorUpdateListener
{
	final ArcView arcView;

	ArcDegreeUpdater(ArcView paramArcView)
	{
		this.arcView = paramArcView;
	}

	public final void onAnimationUpdate(ValueAnimator paramValueAnimator)
	{
		Point localPoint = (Point)paramValueAnimator.getAnimatedValue();
		this.arcView.setDegreeFrom(localPoint.x);
		this.arcView.setDegreeTo(localPoint.y);
		this.arcView.invalidate();
	}

}

/*
 * On each animation frame, copies the animator's Float value into the ArcViewNew sweep angle and
 * invalidates the view so the arc redraws at that angle; the animator must produce Float values.
 */
package comm.cchong.Common.Widget;

import android.animation.ValueAnimator;

final class ArcViewNewAngleListener implements ValueAnimator.AnimatorUpdateListener {
   final ArcViewNew arcView;

   ArcViewNewAngleListener(ArcViewNew paramArcViewNew) {
      this.arcView = paramArcViewNew;
   }

   @Override
public final void onAnimationUpdate(ValueAnimator paramValueAnimator) {
      this.arcView.sweepAngle = ((Float)paramValueAnimator.getAnimatedValue()).floatValue();
      this.arcView.invalidate();
   }
}

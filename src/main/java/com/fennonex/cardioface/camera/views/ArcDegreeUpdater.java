/*
 * Forwards each animation frame to an ArcView: the animated Point's x becomes the arc's start
 * degree and y its end degree, then the view is redrawn.
 */
package com.fennonex.cardioface.camera.views;

import android.animation.ValueAnimator;
import android.graphics.Point;

final class ArcDegreeUpdater
  implements ValueAnimator.AnimatorUpdateListener
{
  final ArcView arcView;

  ArcDegreeUpdater(ArcView view)
  {
    this.arcView = view;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animator)
  {
    Point point = (Point)animator.getAnimatedValue();
    arcView.setDegreeFrom(point.x);
    arcView.setDegreeTo(point.y);
    arcView.invalidate();
  }
}

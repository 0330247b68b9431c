package com.fennonex.cardioface.camera.views;

import android.animation.TypeEvaluator;
import android.annotation.TargetApi;
import android.graphics.Point;

@TargetApi(11)
final class PointEvaluator implements TypeEvaluator {
	// Each point holds a range: x is the start value, y the end value
	private static Point interpolatePoint(float fraction,
			Point xRange, Point yRange) {
		return new Point((int) (xRange.x + fraction
				* (xRange.y - xRange.x)), (int) (yRange.x + fraction
				* (yRange.y - yRange.x)));
	}

	/**
	 * Fraction 0.5 with start (0,100) and end (20,40) gives (50,30); any value that is not a Point
	 * makes the cast throw.
	 */
	public final Object evaluate(float fraction, Object startValue,
			Object endValue) {
		return interpolatePoint(fraction, (Point) startValue,
				(Point) endValue);
	}
}

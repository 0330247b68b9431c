/*
 * Evaluator for Point-valued animations that interpolates within each Point rather than between
 * the two: x runs from start.x to start.y, and y runs from end.x to end.y. Example: fraction 0.5
 * with start (0,90) and end (30,180) gives (45,105). Results are truncated toward zero.
 */
package comm.cchong.Common.Widget;

import android.animation.TypeEvaluator;
import android.annotation.TargetApi;
import android.graphics.Point;

@TargetApi(11)
final class PointEvaluator
	implements TypeEvaluator
{
	private static Point interpolate(float paramFloat, Point paramPoint1, Point paramPoint2)
	{
		return new Point((int)(paramPoint1.x + paramFloat * (paramPoint1.y - paramPoint1.x)), (int)(paramPoint2.x + paramFloat * (paramPoint2.y - paramPoint2.x)));
	
	}

	public final Object evaluate(float paramFloat, Object paramObject1, Object paramObject2)
	{
		Point localPoint1 = (Point)paramObject1;
		Point localPoint2 = (Point)paramObject2;
		return interpolate(paramFloat, localPoint1, localPoint2);
	}
}

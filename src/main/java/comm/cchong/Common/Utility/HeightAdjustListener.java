/*
 * One-shot layout listener that, after the view's next layout, sets its height to its width times
 * heightRatio/widthRatio plus 2 pixels. A 300-wide view with ratio 1:2 gets 152.
 */
package comm.cchong.Common.Utility;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

final class HeightAdjustListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final View view;

	final int heightRatio;
	final int widthRatio;

	HeightAdjustListener(View view, int heightRatio, int widthRatio) {
		this.view = view;
		this.heightRatio = heightRatio;
		this.widthRatio = widthRatio;
	}

	@SuppressWarnings("deprecation")
	@Override
	public final void onGlobalLayout() {

		// Removed first, so the layout triggered by the height change does not run this again.
		view.getViewTreeObserver().removeGlobalOnLayoutListener(this);

		int newHeight = (view.getWidth() * heightRatio) / widthRatio;

		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		layoutParams.height = newHeight + 2;
		view.setLayoutParams(layoutParams);

	}
}

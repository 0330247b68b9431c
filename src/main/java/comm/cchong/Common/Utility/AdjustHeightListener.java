/*
 * Resizes a view's height once, after its first global layout, so the view keeps its background
 * drawable's aspect ratio at the laid-out width. It then reports the width scale factor to the
 * callback.
 */
package comm.cchong.Common.Utility;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

final class AdjustHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final View targetView;
	final Drawable backgroundDrawable;
	final OnAdjustListener adjustCallback;
	
	AdjustHeightListener (View targetView, Drawable background, OnAdjustListener callback){
		this.targetView = targetView;
		this.backgroundDrawable = background;
		this.adjustCallback = callback;
	}
	
	@Override
	public final void onGlobalLayout() {
		// Removing itself first makes the listener run only once. setLayoutParams below triggers
		// another layout, which would otherwise call it again.
		targetView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		
		// A width of 1080 with a 540x300 drawable gives scale 2.0 and height 600.
		float scale = ((float) targetView.getWidth()) / ((float) backgroundDrawable.getIntrinsicWidth());
		int j = (int) (scale * backgroundDrawable.getIntrinsicHeight());
		ViewGroup.LayoutParams params = targetView.getLayoutParams();
		params.height = j;
		targetView.setLayoutParams(params);

		adjustCallback.onAdjust(scale);
	}
}

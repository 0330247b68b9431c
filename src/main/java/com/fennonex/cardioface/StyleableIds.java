/*
 * Re-exports the app's ArcView styleable array and its attribute indexes under this package.
 */
package com.fennonex.cardioface;

import comm.cchong.BreathRatePro.R;

// Styleable attributes of the library's views.
public final class StyleableIds {

	/**
	 * This is the attribute array passed to obtainStyledAttributes, and the ArcView_* ints below
	 * are indexes into the resulting TypedArray.
	 */
	public static final int[] ArcView = R.styleable.ArcView;
	public static final int ArcView_fromDegree = R.styleable.ArcView_fromDegree;
	public static final int ArcView_strokeColor = R.styleable.ArcView_strokeColor;
	public static final int ArcView_strokeWidth = R.styleable.ArcView_strokeWidth;
	public static final int ArcView_toDegree = R.styleable.ArcView_toDegree;
}

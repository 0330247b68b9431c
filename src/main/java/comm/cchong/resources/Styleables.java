/*
 * Exposes R's ArcView attribute array as a constant here.
 */
package comm.cchong.resources;

import comm.cchong.BreathRatePro.R;

/**
 * 自定义控件的属性集合
 */
public final class Styleables {
	public static final int[] ArcView = R.styleable.ArcView;
}

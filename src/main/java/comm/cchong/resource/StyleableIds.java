/*
 * Exposes R's IconTextView attribute array and its g7_icon index as constants of this class.
 */
package comm.cchong.resource;

import comm.cchong.BreathRatePro.R;

/**
 * 自定义控件的属性集合
 */
public final class StyleableIds {
	public static final int[] IconTextView = R.styleable.IconTextView;
	public static final int IconTextView_g7_icon = R.styleable.IconTextView_g7_icon;
}

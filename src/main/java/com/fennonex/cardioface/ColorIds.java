/*
 * Re-exports three of the app's R.color ids as constants of this package, with the values read
 * straight from R.
 */
package com.fennonex.cardioface;

import comm.cchong.BreathRatePro.R;

// Color resource ids.
public final class ColorIds {

	public static final int activity_bg = R.color.activity_bg;
	public static final int button_bkg_orange_solid_press = R.color.button_bkg_orange_solid_press;
	public static final int stroke = R.color.stroke;
}

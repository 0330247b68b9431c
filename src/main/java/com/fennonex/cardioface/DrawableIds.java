package com.fennonex.cardioface;

import comm.cchong.BreathRatePro.R;

// Drawable resource ids (circle1..circle10 are looked up by name).
public final class DrawableIds {

	public static final int circle0 = R.drawable.circle0;
	public static final int finger = R.drawable.finger;
	public static final int finger_hold = R.drawable.finger_hold;
	public static final int heart_wave = R.drawable.heart_wave;
	public static final int heart_wave_bottom = R.drawable.heart_wave_bottom;
}

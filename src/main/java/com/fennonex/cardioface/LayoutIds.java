/*
 * Re-exports the app's R.layout ids for the fragment layouts as constants of this package. Code in
 * this package can name LayoutIds constants instead of R, and each value stays whatever R holds.
 */
package com.fennonex.cardioface;

import comm.cchong.BreathRatePro.R;

// Layout resource ids of the library's fragments.
public final class LayoutIds {

	public static final int fragment_blood_pressure = R.layout.fragment_blood_pressure;
	public static final int fragment_body_wave = R.layout.fragment_body_wave;
	public static final int fragment_breath_rate = R.layout.fragment_breath_rate;
	public static final int fragment_cardio_gram = R.layout.fragment_cardio_gram;
	public static final int fragment_heart_rate = R.layout.fragment_heart_rate;
	public static final int fragment_heart_rate_face_widget = R.layout.fragment_heart_rate_face_widget;
	public static final int fragment_oxygen = R.layout.fragment_oxygen;
}

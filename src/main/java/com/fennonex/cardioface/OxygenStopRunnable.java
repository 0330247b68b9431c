/*
 * Runnable posted after a final heart rate arrives: it stops the fragment's arc animation, fills
 * it to 270 degrees and hides the second hint.
 */
package com.fennonex.cardioface;

import android.view.View;

final class OxygenStopRunnable
implements Runnable
{
	final OxygenFragment fragment;

	OxygenStopRunnable(OxygenFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		this.fragment.mArcViewMask.stopAnimation();
		this.fragment.mArcViewMask.setDegreeTo(270);
		this.fragment.mGuideTxt2.setVisibility(View.INVISIBLE);
	}
}

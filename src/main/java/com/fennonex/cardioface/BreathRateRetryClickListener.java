/*
 * Hides the mask and starts measuring again. If startCardio reports failure, it stops measuring
 * and shows the allow-camera text both in the guide label and as a long toast.
 */
package com.fennonex.cardioface;

import android.view.View;
import android.widget.Toast;

final class BreathRateRetryClickListener implements View.OnClickListener {
	final BreathRateCardioFragment fragment;	
	
	BreathRateRetryClickListener(BreathRateCardioFragment activity) {
		super();
		fragment = activity;
		
	}

	@Override
	public final void onClick(View v) {
		fragment.mViewMask.setVisibility(View.INVISIBLE);
		if(!fragment.startCardio()) {
			fragment. stopCardio();
			fragment. mGuideTxt.setText(fragment.getResources().getText(StringResources.alow_open_camera));
			
			Toast.makeText(
			fragment.getActivity(), 
			fragment.getResources().getText(StringResources.alow_open_camera),
			Toast.LENGTH_LONG).show();
		}
	}
}

/*
 * Switches the fragment's screen from the guide panel to the measuring panel with its mask shown,
 * and warns the user when the device reports no camera flash.
 */
package com.fennonex.cardioface;

import comm.cchong.BreathRatePro.R;
import android.view.View;
import android.widget.Toast;

final class BloodPressureClickListener implements android.view.View.OnClickListener {

	final BloodPressureFragment fragment;
	
	BloodPressureClickListener(BloodPressureFragment fragment) {
		this.fragment = fragment;
	}
			
	@Override
	public final void onClick(View v) {
		// 显示测量界面
		fragment.mCCGuide.setVisibility(View.GONE);
		fragment.mCCWork.setVisibility(View.VISIBLE);
		fragment.mViewMask.setVisibility(View.VISIBLE);
	    // The panels switch even without flash; the long toast is only a warning, and nothing here
	    // starts or blocks the camera.
	    if (!fragment.getActivity().getPackageManager().hasSystemFeature("android.hardware.camera.flash"))
	    {
	    	Toast.makeText(fragment.getActivity(), fragment.getResources().getText(R.string.device_no_camera), Toast.LENGTH_LONG).show();
	    }
	}
}

/*
 * Click handler for the heart-rate fragment: hides mCCGuide and shows mCCWork and mViewMask. When
 * the device reports no camera flash, it also shows a long toast with device_no_camera, and the
 * work view still appears.
 */
package com.fennonex.cardioface;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

final class TimeBackClickListener implements View.OnClickListener {
	final HeartRateFragment fragment;	
	
	TimeBackClickListener(HeartRateFragment activity) {
		super();
		fragment = activity;
	}

	@Override
	public final void onClick(View v) {
		fragment.mCCGuide.setVisibility(View.GONE);
		fragment.mCCWork.setVisibility(View.VISIBLE);
		fragment.mViewMask.setVisibility(View.VISIBLE);
		if (!fragment.getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
			Toast.makeText(
					fragment.getActivity(), 
					fragment.getResources().getText(StringResources.device_no_camera),
					Toast.LENGTH_LONG).show();
		}
	}
}

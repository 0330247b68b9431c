/*
 * Switches BodyWaveFragment from its guide panel to the measuring panel and mask, and warns with a
 * long toast when the device does not report a camera flash.
 */
package com.fennonex.cardioface;

import android.view.View;
import android.widget.Toast;

final class BodyWaveStartClickListener implements View.OnClickListener {
    final BodyWaveFragment fragment;

    BodyWaveStartClickListener(final BodyWaveFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        try {
            this.fragment.mCCGuide.setVisibility(View.GONE);
            // 0 is View.VISIBLE, here and on the next line.
            this.fragment.mCCWork.setVisibility(0);
            this.fragment.mViewMask.setVisibility(0);
            if (!this.fragment.getActivity().getPackageManager().hasSystemFeature("android.hardware.camera.flash")) {
                Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getText(StringResources.device_no_camera), 1).show();
            }
        }
        catch (Exception ex) {
            // Any exception from these steps is printed, and the click is otherwise ignored.
            ex.printStackTrace();
        }
    }
}

/*
 * Handles press-and-hold measurement touches for the body-wave fragment: a press starts measuring
 * and places the press effect, a drag moves the effect, and a release before a result stops
 * measuring and marks the five shown readings as approximate. Nothing here catches exceptions, so
 * one thrown by a fragment call reaches the caller of onTouch.
 */
package com.fennonex.cardioface;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

final class BodyWaveTouchListener implements View.OnTouchListener {
    final BodyWaveFragment fragment;

    BodyWaveTouchListener(final BodyWaveFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Codes are 0 down, 1 up, 2 move, 3 cancel and 4 outside; every branch returns true, so
        // the rest of the gesture keeps coming here.
        switch (motionEvent.getAction()) {
            case 1:
            case 3:
            case 4: {
                if (!this.fragment.mbHadResult) {
                    this.fragment.stopCardio();
                    this.fragment.mGuideInfo.setText(this.fragment.getResources().getText(StringResources.no_get_stable_data));
                    // Each reading has its ≈ removed before the prefix is added back, so a second
                    // release does not produce ≈≈.
                    final String replace = this.fragment.mBpmTextPressureH.getText().toString().replace("≈", "");
                    final String replace2 = this.fragment.mBpmTextPressureL.getText().toString().replace("≈", "");
                    final String replace3 = this.fragment.mBpmTextHr.getText().toString().replace("≈", "");
                    final String replace4 = this.fragment.mBpmTextOxygen.getText().toString().replace("≈", "");
                    final String replace5 = this.fragment.mBpmTextK.getText().toString().replace("≈", "");
                    this.fragment.mBpmTextPressureH.setText("≈" + replace);
                    this.fragment.mBpmTextPressureL.setText("≈" + replace2);
                    this.fragment.mBpmTextHr.setText("≈" + replace3);
                    this.fragment.mBpmTextOxygen.setText("≈" + replace4);
                    this.fragment.mBpmTextK.setText("≈" + replace5);
                    return true;
                }
                return true;
            }
            case 0: {
                final int n = (int)motionEvent.getX();
                final int n2 = (int)motionEvent.getY();
                // A press in the top-left corner reveals the debug logs
                if (n < this.fragment.mViewMask.getWidth() / 20 && n2 < this.fragment.mViewMask.getWidth() / 20) {
                    this.fragment.mHeartRateLog.setVisibility(View.VISIBLE);
                    this.fragment.mKLog.setVisibility(View.VISIBLE);
                    this.fragment.mJLog.setVisibility(View.VISIBLE);
                }
                this.fragment.movePressEffectToPos((int)motionEvent.getX(), (int)motionEvent.getY());
                if (this.fragment.startCardio()) {
                    return true;
                }
                // The camera could not start, so measuring is stopped and the user sees a request
                // for camera access in both the guide text and a long toast.
                this.fragment.stopCardio();
                this.fragment.mGuideInfo.setText(this.fragment.getResources().getText(StringResources.alow_open_camera));
                Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getText(StringResources.alow_open_camera), 1).show();
                return true;
            }
            case 2: {
                this.fragment.movePressEffectToPos((int)motionEvent.getX(), (int)motionEvent.getY());
                return true;
            }
            default: {
                return true;
            }
        }
    }
}

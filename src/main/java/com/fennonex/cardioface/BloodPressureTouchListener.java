/*
 * Drives a press-and-hold blood-pressure measurement from touches: pressing starts measuring and
 * places the press effect, dragging moves the effect with the finger, and lifting before a result
 * stops measuring and marks both shown pressures as approximate. A camera that fails to start
 * stops the measurement and asks the user, in the guide text and a long toast, to allow camera
 * access.
 */
package com.fennonex.cardioface;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

final class BloodPressureTouchListener implements View.OnTouchListener {
    final BloodPressureFragment fragment;

    BloodPressureTouchListener(final BloodPressureFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        try {
            // Action codes are MotionEvent constants: 0 down, 1 up, 2 move, 3 cancel, 4 outside.
            switch (motionEvent.getAction()) {
                case 1:
                case 3:
                case 4: {
                    if (!this.fragment.mbHadResult) {
                        this.fragment.stopCardio();
                        this.fragment.mGuideInfo.setText(this.fragment.getResources().getText(StringResources.no_get_stable_data));
                        // Stripping any existing ≈ first keeps repeated releases from stacking the
                        // prefix, so ≈120 stays ≈120.
                        final String replace = this.fragment.mBpmTextPressureH.getText().toString().replace("≈", "");
                        final String replace2 = this.fragment.mBpmTextPressureL.getText().toString().replace("≈", "");
                        this.fragment.mBpmTextPressureH.setText("≈" + replace);
                        this.fragment.mBpmTextPressureL.setText("≈" + replace2);
                        break;
                    }
                    break;
                }
                case 0: {
                    final int n = (int) motionEvent.getX();
                    final int n2 = (int) motionEvent.getY();
                    // A press in the top-left corner reveals the debug logs
                    if (n < this.fragment.mViewMask.getWidth() / 20 && n2 < this.fragment.mViewMask.getWidth() / 20) {
                        this.fragment.mHeartRateLog.setVisibility(View.VISIBLE);
                        this.fragment.mKLog.setVisibility(View.VISIBLE);
                        this.fragment.mJLog.setVisibility(View.VISIBLE);
                    }
                    this.fragment.movePressEffectToPos((int) motionEvent.getX(), (int) motionEvent.getY());
                    if (this.fragment.startCardio()) {
                        break;
                    }
                    this.fragment.stopCardio();
                    this.fragment.mGuideInfo.setText(this.fragment.getResources().getText(StringResources.alow_open_camera));
                    Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getText(StringResources.alow_open_camera), 1).show();
                    break;
                }
                case 2: {
                    this.fragment.movePressEffectToPos((int) motionEvent.getX(), (int) motionEvent.getY());
                    break;
                }
            }
        }
        catch (Exception ex) {}
        // Returning true, even after a swallowed exception, consumes the down event so the move
        // and up events of the same gesture keep arriving here.
        return true;
    }
}

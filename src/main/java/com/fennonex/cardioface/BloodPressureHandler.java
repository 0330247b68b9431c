/*
 * Advances the blood-pressure progress rings on the thread that owns this handler: each message
 * with what 1 adds one tick to the fragment's count, redraws both arcs from the top, and opens the
 * result page after a full turn.
 */
package com.fennonex.cardioface;

import android.os.Handler;
import android.os.Message;

final class BloodPressureHandler extends Handler {
    final BloodPressureFragment fragment;

    BloodPressureHandler(final BloodPressureFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(final Message message) {
        switch (message.what) {
            case 1: {
                final BloodPressureFragment fragment = this.fragment;
                ++fragment.mDataRemain;
                this.fragment.mArcViewBH.setDegreeFrom(-90);
                // Each tick adds 12 degrees to the -90 start, e.g. 5 ticks end at -30 and 30 ticks
                // at 270, a full 360-degree sweep.
                this.fragment.mArcViewBH.setDegreeTo(this.fragment.mDataRemain * 12 - 90);
                this.fragment.mArcViewBH.invalidate();
                this.fragment.mArcViewBL.setDegreeFrom(-90);
                this.fragment.mArcViewBL.setDegreeTo(this.fragment.mDataRemain * 12 - 90);
                this.fragment.mArcViewBL.invalidate();
                // Any count at or above 30 calls showResultPage, so each tick after the 30th calls
                // it again.
                if (this.fragment.mDataRemain >= 30) {
                    this.fragment.showResultPage();
                    break;
                }
                break;
            }
        }
        super.handleMessage(message);
    }
}

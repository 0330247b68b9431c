/*
 * Opens the measurement guide screen when a view in BloodPressureFragment is clicked, by starting
 * whatever activity answers the action string below.
 */
package com.fennonex.cardioface;

import android.content.Intent;
import android.view.View;

final class BloodPressureGuideClickListener implements View.OnClickListener {
    final BloodPressureFragment fragment;

    BloodPressureGuideClickListener(final BloodPressureFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent("comm.cchong.Measure.MeasureFixGuideActivity");
        // CLEAR_TOP reuses a running instance of the target activity in the task and closes the
        // activities above it instead of stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.fragment.startActivity(intent);
    }
}

/*
 * Wraps BloodPressureFragment.showResultPage in a Runnable so the result page can be opened by
 * code that schedules runnables.
 */
package com.fennonex.cardioface;

final class BloodPressureResultRunnable implements Runnable {
    final BloodPressureFragment fragment;

    BloodPressureResultRunnable(final BloodPressureFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.showResultPage();
    }
}

/*
 * Runnable that opens BodyWaveFragment's result page when run, for code that schedules work as
 * runnables.
 */
package com.fennonex.cardioface;

final class BodyWaveResultRunnable implements Runnable {
    final BodyWaveFragment fragment;

    BodyWaveResultRunnable(final BodyWaveFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.showResultPage();
    }
}

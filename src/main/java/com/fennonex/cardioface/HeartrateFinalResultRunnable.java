/*
 * Reports the heart-rate fragment's final rate when run; curHr is read when run() executes, not
 * when the runnable is created or posted.
 */
package com.fennonex.cardioface;

final class HeartrateFinalResultRunnable implements Runnable {
    final WidgetHeartrateFaceFragment fragment;

    HeartrateFinalResultRunnable(final WidgetHeartrateFaceFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.callbackUpdateFinalHeartrate222(this.fragment.curHr);
    }
}

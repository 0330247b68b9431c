/*
 * Runnable that, whenever it is run, calls showInput on the PIN fragment's input view.
 */
package comm.cchong.Common.Dialog;

final class PinShowInputRunnable implements Runnable {
    final PinCodeDialogFragment fragment;

    PinShowInputRunnable(PinCodeDialogFragment pindialogfragment) {
        super();
        fragment = pindialogfragment;
    }

    public final void run() {
        fragment.inputView.showInput();
    }
}

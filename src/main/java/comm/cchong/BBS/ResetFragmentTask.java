/*
 * Runnable that calls resetFragment on the handler's fragment and swallows any exception the reset
 * throws.
 */
package comm.cchong.BBS;

final class ResetFragmentTask implements Runnable {
    final PostResultHandler handler;

    ResetFragmentTask(PostResultHandler postResultHandler) {
        this.handler = postResultHandler;
    }

    @Override
    public final void run() {
        try {
            handler.fragment.resetFragment();
        } catch (Exception e) {

        }
    }
}

/*
 * Takes a given coin dialog off the current top-most activity's fragment manager when run.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import comm.cchong.BloodApp.BloodApp;

final class RemoveDialogTask implements Runnable {

    final CoinFinishTaskDialogFragment dialog;

    RemoveDialogTask(CoinFinishTaskDialogFragment coinDialog) {
        dialog = coinDialog;
    }

    @Override
    public final void run() {
        try {
            FragmentManager fragmentManager = BloodApp.topMostActivity.getSupportFragmentManager();

            FragmentTransaction trx = fragmentManager.beginTransaction();

            trx.remove(dialog);

            // This runs five seconds after the dialog was shown, possibly after state was saved,
            // when a plain commit could throw; any failure, including no top activity, is
            // swallowed.
            trx.commitAllowingStateLoss();
        } catch (Exception ignore) {
        }
    }

}

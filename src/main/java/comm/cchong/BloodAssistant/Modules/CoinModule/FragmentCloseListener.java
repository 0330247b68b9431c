/*
 * Close handler for the task-finished dialog. It removes the dialog fragment through the top
 * activity's fragment manager, then passes that activity and the task screen class to NV.o.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.G7Annotation.Navigator.NV;

final class FragmentCloseListener implements View.OnClickListener {
    final CoinFinishTaskDialogFragment fragment;

    FragmentCloseListener(CoinFinishTaskDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            FragmentManager manager = BloodApp.topMostActivity.getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(this.fragment);
            // commitAllowingStateLoss lets the removal go through even after the activity saved
            // its state. Any exception here, such as a null top activity, is swallowed so the next
            // step still runs.
            transaction.commitAllowingStateLoss();
        } catch (Exception e){

        }

        if (BloodApp.topMostActivity != null) {
            NV.o(BloodApp.topMostActivity, MyTaskActivity.class);
        }
    }
}

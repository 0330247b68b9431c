/*
 * Dismisses the hint dialog it was given when the view it is attached to is clicked.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import android.view.View;

final class HintDialogDismissListener implements View.OnClickListener {
    private final DownloadAppHintDialogFragment dialog;

    HintDialogDismissListener(DownloadAppHintDialogFragment hintDialogFragment) {
        this.dialog = hintDialogFragment;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}

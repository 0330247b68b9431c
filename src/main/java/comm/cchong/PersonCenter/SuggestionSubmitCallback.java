/*
 * Handles the result of submitting a suggestion from SuggestionActivity. Both outcomes first
 * dismiss the progress dialog passed in. On success it shows an alert with a fixed message, whose
 * OK button and cancel listener each finish the activity. On failure it shows the suggest_faild
 * toast and leaves the activity open.
 */
package comm.cchong.PersonCenter;

import android.app.AlertDialog;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Dialog.ProgressDialogFragment;

final class SuggestionSubmitCallback implements OperationCallback
{
    final SuggestionActivity activity;
    final ProgressDialogFragment progressDialog;

    SuggestionSubmitCallback(SuggestionActivity activity, ProgressDialogFragment progressDialogFragment) {
        this.activity = activity;
        this.progressDialog = progressDialogFragment;
    }

    @Override
    public final void operationExecutedSuccess(final ApiRequest request, final RequestResult mResponseObject) {
        // Dismissing first means the spinner is gone before the alert or toast appears.
        this.progressDialog.dismiss();
        // setCancelable(false) stops back presses and outside touches from closing the alert,
        // which leaves the OK button to finish the activity.
        new AlertDialog.Builder(this.activity).setMessage("\u8c22\u8c22\u60a8\u5bf9\u4f53\u68c0\u5b9d\u7684\u5efa\u8bae, \u6211\u4eec\u4f1a\u5728\u65b0\u7248\u672c\u4e2d\u6539\u8fdb\u76f8\u5173\u7684\u95ee\u9898").setPositiveButton("\u786e\u5b9a", new SuggestionOkListener(this)).setOnCancelListener(new SuggestionCancelListener(this)).setCancelable(false).show();
    }

    @Override
    public final void operationExecutedFailed(final ApiRequest request, final Exception e) {
        this.progressDialog.dismiss();
        this.activity.showToast(R.string.suggest_faild);
    }
}

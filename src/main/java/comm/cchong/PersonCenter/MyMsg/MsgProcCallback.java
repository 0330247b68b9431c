/*
 * Handles the reply to the request made for MsgProcDlgActivity: it shows the outcome as a toast
 * and finishes that activity on success and on failure.
 */
package comm.cchong.PersonCenter.MyMsg;

import android.content.Context;
import android.widget.Toast;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;
import comm.cchong.BreathRatePro.R;
import comm.cchong.PersonCenter.link.RegIdResponse;

final class MsgProcCallback extends ToastOperationCallback {
    final MsgProcDlgActivity activity;

    MsgProcCallback(MsgProcDlgActivity msgProcDlgActivity, Context context) {
        super(context);
        this.activity = msgProcDlgActivity;
    }

    @Override
    public final void operationExecutedFailed(ApiRequest request, Exception e) {
        try {
            // A null exception falls back to the default network error string; otherwise the
            // exception text is shown in a short toast.
            if (e == null) {
                Toast.makeText(this.activity, this.activity.getString(R.string.default_network_error), 0).show();
            } else {
                Toast.makeText(this.activity, e.toString(), 0).show();
            }
            this.activity.finish();
        } catch (Exception exception) {
            this.activity.finish();
            exception.printStackTrace();
        }
    }

    @Override
    public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
        // The result data must be a RegIdResponse whose msg is shown as a long toast; a failed
        // cast or null data lands in the catch, which still finishes the activity.
        try {
            Toast.makeText(this.activity, ((RegIdResponse) result.getData()).msg, 1).show();
            this.activity.finish();
        } catch (Exception exception) {
            this.activity.finish();
            exception.printStackTrace();
        }
    }
}

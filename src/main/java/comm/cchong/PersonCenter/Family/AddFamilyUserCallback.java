/*
 * Handles the server reply to an add-family-member request from FamilyProfileEditActivity40. It
 * shows the returned message as a short toast and closes the edit screen only when the reply
 * reports success.
 */
package comm.cchong.PersonCenter.Family;

import android.content.Context;
import android.widget.Toast;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;

final class AddFamilyUserCallback extends ToastOperationCallback {
    final FamilyProfileEditActivity40 activity;

    AddFamilyUserCallback(FamilyProfileEditActivity40 familyProfileEditActivity40, Context context) {
        super(context);
        this.activity = familyProfileEditActivity40;
    }

    @Override // comm.cchong.BloodAssistant.net.ToastOperationCallback
    public final void operationExecutedSuccess(ApiRequest apiRequest, RequestResult requestResult) {
        try {
            AddFamilyUserResult addFamilyUserResult = (AddFamilyUserResult) requestResult.getData();
            Toast.makeText(this.activity, addFamilyUserResult.msg, 0).show();
            // The literal comes first, so a null status counts as failure. Any other value,
            // including a different letter case, keeps the screen open.
            if ("success".equals(addFamilyUserResult.status)) {
                this.activity.finish();
            }
        } catch (Exception e) {
            // A failed cast or null data ends up here and is only printed, so no toast is shown.
            e.printStackTrace();
        }
    }
}

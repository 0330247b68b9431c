/*
 * Passes a family-list reply to FamilyUserListFragment.refreshListView with a flag that depends on
 * the request position. Failures go to the callback wrapped at construction.
 */
package comm.cchong.PersonCenter.Family;

import android.content.Context;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;

final class FamilyUserListCallback extends ToastOperationCallback {
    final OperationCallback callback;
    final FamilyUserListFragment fragment;
    /**
     * The list position the request was made for; it decides which flag goes to refreshListView.
     */
    final int position;

    FamilyUserListCallback(FamilyUserListFragment familyUserListFragment, Context context, int i, OperationCallback operationCallback) {
        super(context);
        this.fragment = familyUserListFragment;
        this.position = i;
        this.callback = operationCallback;
    }

    @Override // comm.cchong.BloodAssistant.net.ToastOperationCallback
    public final void operationExecutedFailed(ApiRequest apiRequest, Exception exc) {
        // Failures never reach the fragment; only the wrapped callback sees them.
        this.callback.operationExecutedFailed(apiRequest, exc);
    }

    @Override // comm.cchong.BloodAssistant.net.ToastOperationCallback
    public final void operationExecutedSuccess(ApiRequest apiRequest, RequestResult requestResult) {
        // Zero or negative positions pass false and positive ones pass true. For example, position
        // 0 gives false and position 20 gives true.
        if (this.position <= 0) {
            this.fragment.refreshListView(false, requestResult);
        } else {
            this.fragment.refreshListView(true, requestResult);
        }
    }
}

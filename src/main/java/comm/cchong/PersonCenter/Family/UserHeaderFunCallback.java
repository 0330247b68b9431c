/*
 * Takes a FunNumResult reply, copies its is_fun flag into FamilyChatDetailFragment.mbFun and
 * redraws the user header from it.
 */
package comm.cchong.PersonCenter.Family;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.PersonCenter.UserPage.FunNumResult;

final class UserHeaderFunCallback implements OperationCallback {
    final FamilyChatDetailFragment fragment;

    UserHeaderFunCallback(FamilyChatDetailFragment familyChatDetailFragment) {
        this.fragment = familyChatDetailFragment;
    }

    /**
     * A failed request leaves mbFun and the header unchanged.
     */
    @Override // comm.cchong.BloodAssistant.net.OperationCallback
    public final void operationExecutedFailed(ApiRequest apiRequest, Exception exc) {
    }

    @Override // comm.cchong.BloodAssistant.net.OperationCallback
    public final void operationExecutedSuccess(ApiRequest apiRequest, RequestResult requestResult) {
        try {
            FunNumResult funNumResult = (FunNumResult) requestResult.getData();
            // The flag is stored before resetUserHeaderInfo runs, so the redraw reads the new
            // value.
            this.fragment.mbFun = funNumResult.is_fun;
            this.fragment.resetUserHeaderInfo();
        } catch (Exception e) {
            // A failed cast or null data throws before the assignment, so neither step runs.
            e.printStackTrace();
        }
    }
}

/*
 * Handles a FunNumResult for the user page itself rather than for a list row. It passes fun_num to
 * setFunNumber and then is_fun to initNoticeBtn on UserPageDetailActivity.
 */
package comm.cchong.PersonCenter.UserPage;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

final class FunNumCallback implements OperationCallback {
    final UserPageDetailActivity activity;

    FunNumCallback(UserPageDetailActivity userPageDetailActivity) {
        this.activity = userPageDetailActivity;
    }

    @Override
    public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
        try {
            // An error from the cast or from either activity call is caught and printed; a failed
            // request leaves the page as it was.
            FunNumResult rlt = (FunNumResult) result.getData();
            this.activity.setFunNumber(rlt.fun_num);
            this.activity.initNoticeBtn(rlt.is_fun);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void operationExecutedFailed(ApiRequest request, Exception e) {
    }
}

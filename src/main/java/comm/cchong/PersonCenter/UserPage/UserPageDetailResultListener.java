/*
 * Applies a FunNumResult reply to UserPageDetailActivity: fun_num goes to setFunNumber, then
 * is_fun goes to initNoticeBtn. Failed requests are ignored.
 */
package comm.cchong.PersonCenter.UserPage;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

final class UserPageDetailResultListener implements OperationCallback
{
    final UserPageDetailActivity activity;
    
    UserPageDetailResultListener(UserPageDetailActivity userpagedetailactivity)
    {
        activity = userpagedetailactivity;
    }

    @Override
    public final void operationExecutedFailed(ApiRequest apirequest, Exception exception)
    {}

    @Override
    public final void operationExecutedSuccess(ApiRequest apirequest, RequestResult requestResult)
    {   
        try
        {
            // A cast failure or null data stops both updates. The exception is only printed.
            FunNumResult funnumresult = (FunNumResult)requestResult.getData();
            activity.setFunNumber(funnumresult.fun_num);
            activity.initNoticeBtn(funnumresult.is_fun);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}

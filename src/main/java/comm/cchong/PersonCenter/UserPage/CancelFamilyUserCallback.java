/*
 * Handles the reply to a cancel-family request from UserPageDetailActivity by toasting the
 * server's message. It reuses AddFamilyUserResult as the reply type and leaves failures to the
 * ToastOperationCallback parent.
 */
package comm.cchong.PersonCenter.UserPage;

import android.content.Context;
import android.widget.Toast;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;
import comm.cchong.PersonCenter.Family.AddFamilyUserResult;

final class CancelFamilyUserCallback extends ToastOperationCallback
{
    final UserPageDetailActivity activity;
    
    CancelFamilyUserCallback(UserPageDetailActivity userpagedetailactivity, Context context)
    {
        super(context);
        activity = userpagedetailactivity;
    }

    @Override
    public final void operationExecutedSuccess(ApiRequest apirequest, RequestResult requestResult)
    {
        try
        {
            // A wrong result type or null data throws here. The catch only logs it, so nothing is
            // shown to the user.
            AddFamilyUserResult addfamilyuserresult = (AddFamilyUserResult)requestResult.getData();
            Toast.makeText(activity, addfamilyuserresult.msg, 0).show();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}

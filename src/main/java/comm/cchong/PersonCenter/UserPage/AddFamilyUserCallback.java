/*
 * Handles the reply to an add-family-user request made from UserPageDataListFragment by showing
 * the server's message in a toast. Only success is overridden, so failure handling comes from the
 * ToastOperationCallback parent.
 */
package comm.cchong.PersonCenter.UserPage;

import android.content.Context;
import android.widget.Toast;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;
import comm.cchong.PersonCenter.Family.AddFamilyUserResult;

final class AddFamilyUserCallback extends ToastOperationCallback
{
    final UserPageDataListFragment userPageDataListFragment;
    
    AddFamilyUserCallback(UserPageDataListFragment userpagedatalistfragment, Context context)
    {
        super(context);
        userPageDataListFragment = userpagedatalistfragment;
    }

    @Override
    public final void operationExecutedSuccess(ApiRequest apirequest, RequestResult requestResult)
    {
        try
        {
            // The cast assumes the reply was parsed as AddFamilyUserResult. A different type or
            // null data throws here, and the catch below only prints it, so no toast is shown.
            AddFamilyUserResult addfamilyuserresult = (AddFamilyUserResult)requestResult.getData();
            // Duration 0 is Toast.LENGTH_SHORT. The fragment's activity is the toast context.
            Toast.makeText(userPageDataListFragment.getActivity(), addfamilyuserresult.msg, 0).show();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}

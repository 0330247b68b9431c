/*
 * Reacts to the reply of an add-friend request from UserPageDataListFragment. On a success status
 * it marks the fragment as a friend and then calls getUserData. Failed requests and any other
 * status change nothing.
 */
package comm.cchong.PersonCenter.UserPage;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.PersonCenter.link.RegIdResponse;

final class FriendAddResultListener implements OperationCallback
{
    final UserPageDataListFragment userPageDataListFragment;
    
    FriendAddResultListener(UserPageDataListFragment userpagedatalistfragment)
    {
        userPageDataListFragment = userpagedatalistfragment;
    }

    @Override
    public final void operationExecutedFailed(ApiRequest apirequest, Exception exception)
    {}

    @Override
    public final void operationExecutedSuccess(ApiRequest apirequest, RequestResult requestResult)
    {
        try
        {
            // The reply is read as RegIdResponse. A different type throws and is only printed by
            // the catch. A null status simply fails the equals check.
            RegIdResponse regidresponse = (RegIdResponse)requestResult.getData();
            if("success".equals(regidresponse.status))
            {
                // The friend flag is set first, then the data reload is requested.
                userPageDataListFragment.setIsFriendState(true);
                userPageDataListFragment.getUserData();
            }
        }
        catch(Exception exception1)
        {
            exception1.printStackTrace();
        }
    }
}

/*
 * Stores the friend-check reply on UserPageDetailActivity and asks it to redraw the user header.
 * The flag is written before resetUserHeaderInfo runs. Failures are ignored, so mbFriend keeps its
 * earlier value.
 */
package comm.cchong.PersonCenter.UserPage;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.PersonCenter.Family.FriendCheckResult;

final class FriendStatusResultListener implements OperationCallback
{
    final UserPageDetailActivity activity;
    FriendStatusResultListener(UserPageDetailActivity userpagedetailactivity)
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
            FriendCheckResult friendcheckresult = (FriendCheckResult)requestResult.getData();
            // There is no status check here: any reply that casts to FriendCheckResult overwrites
            // mbFriend.
            activity.mbFriend = friendcheckresult.is_friend;
            activity.resetUserHeaderInfo();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}

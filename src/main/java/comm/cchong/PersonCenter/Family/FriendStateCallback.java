/*
 * Stores a friend-check reply on FamilyChatDetailFragment. mbFriend takes is_friend and
 * mFriendName is cleared, and only then is resetUserHeaderInfo called, so it sees both new values.
 */
package comm.cchong.PersonCenter.Family;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

final class FriendStateCallback implements OperationCallback {
    final FamilyChatDetailFragment fragment ;

    FriendStateCallback(FamilyChatDetailFragment fragment) {
        this.fragment = fragment ;
    }

    /**
     * A failure leaves the fragment's friend state as it was.
     */
    @Override
    public final void operationExecutedFailed( ApiRequest request, Exception exception ) {
    }

    @Override
    public final void operationExecutedSuccess( ApiRequest request, RequestResult result ) {
        try {
            FriendCheckResult fcr = (FriendCheckResult)result.getData();
            this.fragment.mbFriend = fcr.is_friend;
            this.fragment.mFriendName = "";
            this.fragment.resetUserHeaderInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

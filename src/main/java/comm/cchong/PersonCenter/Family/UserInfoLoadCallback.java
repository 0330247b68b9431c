/*
 * Copies a loaded UserInfo into FamilyChatDetailFragment (photo, nickname, the fun and friend
 * flags, and the friend name) and then redraws the user header.
 */
package comm.cchong.PersonCenter.Family;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.PersonCenter.UserPage.UserInfo;

final class UserInfoLoadCallback implements OperationCallback {
    final FamilyChatDetailFragment fragment;

    UserInfoLoadCallback(FamilyChatDetailFragment familyChatDetailFragment) {
        this.fragment = familyChatDetailFragment;
    }

    /**
     * On failure the fragment keeps its earlier values and the header is not redrawn.
     */
    @Override // comm.cchong.BloodAssistant.net.OperationCallback
    public final void operationExecutedFailed(ApiRequest apiRequest, Exception exc) {
    }

    @Override // comm.cchong.BloodAssistant.net.OperationCallback
    public final void operationExecutedSuccess(ApiRequest apiRequest, RequestResult requestResult) {
        try {
            UserInfo userInfo = (UserInfo) requestResult.getData();
            // All five fields are set before resetUserHeaderInfo runs, so the header is built from
            // a single reply.
            this.fragment.mUsrface = userInfo.userface;
            this.fragment.mNickName = userInfo.nickname;
            this.fragment.mbFun = userInfo.is_fun;
            this.fragment.mbFriend = userInfo.is_friend;
            this.fragment.mFriendName = userInfo.friend_name;
            this.fragment.resetUserHeaderInfo();
        } catch (Exception e) {
            // A failed cast or null data throws before the first assignment, so no field changes;
            // an exception inside resetUserHeaderInfo comes after all five are set.
            e.printStackTrace();
        }
    }
}

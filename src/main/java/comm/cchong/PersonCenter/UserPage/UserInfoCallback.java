/*
 * Copies a UserInfo reply onto UserPageDetailActivity's fields and then calls resetUserHeaderInfo.
 * A failed request changes nothing.
 */
package comm.cchong.PersonCenter.UserPage;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

final class UserInfoCallback implements OperationCallback {
    final UserPageDetailActivity activity;

    UserInfoCallback(UserPageDetailActivity userPageDetailActivity) {
        this.activity = userPageDetailActivity;
    }

    @Override
    public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
        try {
            UserInfo ui = (UserInfo) result.getData();
            this.activity.mUserFaceStr = ui.userface;
            this.activity.mNicknameStr = ui.nickname;
            this.activity.mUserFaceStr = ui.userface;
            this.activity.strFunNum = ui.fun_num;
            this.activity.strNoticeNum = ui.notice_num;
            this.activity.mbFun = ui.is_fun;
            this.activity.mbFriend = ui.is_friend;
            // Runs only after every field is assigned; an exception from the cast or an assignment
            // skips it and is printed.
            this.activity.resetUserHeaderInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void operationExecutedFailed(ApiRequest request, Exception e) {
    }
}

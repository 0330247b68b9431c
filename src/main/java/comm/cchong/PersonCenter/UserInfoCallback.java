/*
 * Applies a user-center status reply to UserCenterFragment. The new-message, new-reply and
 * new-setting flags go to the fragment's update methods. For a user with a non-empty Username, the
 * coin count is also merged, stored through BloodApp and shown in mCoinNumView. A failed request
 * changes nothing.
 */
package comm.cchong.PersonCenter;

import android.text.TextUtils;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.account.AccountInfo;

final class UserInfoCallback implements OperationCallback
{
    final UserCenterFragment fragment;
    final AccountInfo user;

    UserInfoCallback(UserCenterFragment fragment, AccountInfo ccUser) {
        this.fragment = fragment;
        this.user = ccUser;
    }

    @Override
    public final void operationExecutedSuccess(final ApiRequest request, final RequestResult mResponseObject) {
        try {
            final UserCenterStatusResult mStatus = (UserCenterStatusResult) mResponseObject.getData();

            this.fragment.updateMsgStatus(mStatus.hasNewMsg);
            this.fragment.updateTopicStatus(mStatus.hasNewReply);
            this.fragment.updateSettingStatus(mStatus.hasNewSetting);

            // The coin update is skipped for an empty Username, while the flags above are still
            // applied.
            if (!TextUtils.isEmpty(this.user.Username)) {
                // This keeps the larger of the local and server coin counts. For example, a local
                // 120 and a server 100 keep 120, while a server 150 raises it to 150.
                this.user.Coin = Math.max(this.user.Coin, mStatus.coinNum);
                BloodApp.getInstance().setCCUser(this.user);
                this.fragment.mCoinNumView.setText("" + this.user.Coin);
            }
        } catch (Exception e) {
            // Any exception, such as a failed cast of the reply data, is printed, and the
            // remaining updates are skipped.
            e.printStackTrace();
        }
    }

    @Override
    public final void operationExecutedFailed(final ApiRequest request, final Exception e) {
    }
}

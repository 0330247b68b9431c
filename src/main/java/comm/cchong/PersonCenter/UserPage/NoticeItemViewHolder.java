/*
 * Binds one UserPageInfo to a notice-list row and owns the row's notice button. setData fills the
 * face, nickname and counts, and initNoticeBtn picks the button label and listener from is_fun. A
 * tap calls addNotice or cancelNotice, which send a blocking GET through RequestScheduler. The
 * matching callback writes the new count back and calls initNoticeBtn again, so the button flips
 * state. The context and user id travel with each listener and callback.
 */
package comm.cchong.PersonCenter.UserPage;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.G7Annotation.Adapter.G7ViewHolder;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;
import comm.cchong.account.AccountInfo;

public class NoticeItemViewHolder extends G7ViewHolder<UserPageInfo> {
    @ViewBinding(id = R.id.btn_notice)
    private TextView mBtnNotice;
    /**
     * Package-visible, unlike the other views, because AddNoticeCallback and CancelNoticeCallback
     * write the new count into it.
     */
    @ViewBinding(id = R.id.fun_number)
    TextView mFunNumView;
    @ViewBinding(id = R.id.item_list)
    private View mItem;
    @ViewBinding(id = R.id.nickname)
    private TextView mNickNameView;
    @ViewBinding(id = R.id.topic_number)
    private TextView mTopicNumView;
    @ViewBinding(id = R.id.userface)
    private WebImageView mUserFace;

    /**
     * Requires a signed-in viewer: with an empty Username it hands CChongLoginActivity40 to NV.o
     * and sends nothing.
     */
    final void addNotice(Context context, String userId) {
        AccountInfo accountInfo = BloodApp.getInstance().getCCUser();
        if (TextUtils.isEmpty(accountInfo.Username)) {
            NV.o(context, CChongLoginActivity40.class);
        } else {
            // The query carries Action=addNotice, the viewer's username and the target user_id.
            String str = "http://www.service.example/api/do_userpage.php?Action=addNotice&username=" + accountInfo.Username;
            str = String.valueOf(str) + "&user_id=";
            str = String.valueOf(str) + userId;
            UserPageUrlOperation userPageUrlOperation = new UserPageUrlOperation(str, new AddNoticeCallback(this, context, userId));
            // sendBlockOperation takes a FragmentActivity, so with any other Context no request is
            // made. The cc_userpage_subscribing string is passed as its waiting text.
            if (context instanceof FragmentActivity) {
                new RequestScheduler(context).sendBlockOperation(((FragmentActivity) context), userPageUrlOperation, context.getString(R.string.cc_userpage_subscribing));
            }
        }
    }

    /**
     * Sends the cancelNotice action for the current Username without a sign-in check; the
     * FragmentActivity requirement and the waiting text are the same as in addNotice.
     */
    final void cancelNotice(Context context, String userId) {
        String str = "http://www.service.example/api/do_userpage.php?Action=cancelNotice&username=" + BloodApp.getInstance().getCCUser().Username;
        str = String.valueOf(str) + "&user_id=";
        str = String.valueOf(str) + userId;
        UserPageUrlOperation userPageUrlOperation = new UserPageUrlOperation(str, new CancelNoticeCallback(this, context, userId));
        if (context instanceof FragmentActivity) {
            new RequestScheduler(context).sendBlockOperation(((FragmentActivity) context), userPageUrlOperation, context.getString(R.string.cc_userpage_subscribing));
        }
    }

    /**
     * Label and listener are set together so they match: true gives the cancel label and
     * CancelNoticeClickListener2, false gives the add label and AddNoticeClickListener2. Each call
     * replaces the earlier listener.
     */
    final void initNoticeBtn(Context context, String userId, boolean isFun) {
        if (isFun) {
            this.mBtnNotice.setText(context.getString(R.string.cc_userpage_cancel_notice));
            this.mBtnNotice.setOnClickListener(new CancelNoticeClickListener2(this, context, userId));
        } else {
            this.mBtnNotice.setText(context.getString(R.string.cc_userpage_add_notice));
            this.mBtnNotice.setOnClickListener(new AddNoticeClickListener2(this, context, userId));
        }
    }

    @Override
    public int getViewLayout(UserPageInfo item) {
        return R.layout.cell_userpage_notice_list_item;
    }

    @Override
    protected void setData(Context context, UserPageInfo item) {
        try {
            if (!TextUtils.isEmpty(item.userface)) {
                this.mUserFace.setImageURL(AccountInfo.getUsablePhoto(item.userface), context);
            } else {
                this.mUserFace.setImageResource(AccountInfo.getDefaultUserPhoto(item.username));
            }
            this.mNickNameView.setText(item.nickname);
            this.mTopicNumView.setText(new StringBuilder().append(item.topic_num).toString());
            this.mFunNumView.setText(new StringBuilder().append(item.fun_num).toString());
            // The row's username becomes the user_id that addNotice and cancelNotice send.
            this.initNoticeBtn(context, item.username, item.is_fun);
            this.mItem.setOnClickListener(new NoticeItemClickListener(this, context, item));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

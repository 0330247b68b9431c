/*
 * Binds one conversation summary to a list cell: face image, display name, latest message text
 * with emoji expressions and a relative date, plus a click listener that hands the item to
 * UserMsgItemClickListener. All binding runs in one try block, so an exception stops the rest of
 * the row from being filled and is only printed.
 */
package comm.cchong.PersonCenter.MyMsg;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BBS.BBSTextUtils;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.Emoji.EmojiManager;
import comm.cchong.G7Annotation.Adapter.G7ViewHolder;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.account.AccountInfo;

public class UserMsgItemHolder extends G7ViewHolder<UserMsgItem> {

    @ViewBinding(id = R.id.item_list)
    private View mItem;

    @ViewBinding(id = R.id.userface)
    private WebImageView mUserFace;
    
    @ViewBinding(id = R.id.nickname)
    private TextView mNickNameView;

    @ViewBinding(id = R.id.latest_content)
    private TextView mLatestContentView;

    @ViewBinding(id = R.id.latest_date)
    private TextView mLatestDateView;

    @Override
    public int getViewLayout(UserMsgItem item) {
        return R.layout.cell_usermsg_list_item;
    }

    @Override
    protected void setData(Context context, UserMsgItem item) {
        try {
            // A face URL is loaded through AccountInfo.getUsablePhoto; otherwise a default photo
            // chosen from the username is shown.
            if (!TextUtils.isEmpty(item.userface)) {
                mUserFace.setImageURL(AccountInfo.getUsablePhoto(item.userface), context);
            } else {
                mUserFace.setImageResource(AccountInfo.getDefaultUserPhoto(item.username));
            }
            
            // The name comes from BBSTextUtils.getDisplayName given both username and nickname,
            // and the content passes through EmojiManager's expression conversion.
            mNickNameView.setText(BBSTextUtils.getDisplayName(item.username, item.nickname));
            mLatestContentView.setText(EmojiManager.getInstace(context).getExpressionString(context, item.usermsg_latest_content));
            
            // 时间
            String sTime = BBSTextUtils.getDistTime(context, item.usermsg_latest_date);
            mLatestDateView.setText(sTime);

            mItem.setOnClickListener(new UserMsgItemClickListener(this, context, item));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

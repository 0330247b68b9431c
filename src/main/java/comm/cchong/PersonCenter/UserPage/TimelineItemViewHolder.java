/*
 * Binds one TimelineTopic to a row of a single user's timeline. The author's name, face and
 * nickname are not in the topic; they come from static fields set through the three setters. Those
 * setters must therefore run before rows are bound, and their values are shared by every row of
 * every instance. setData shows the face or a default photo, the title, optional content with
 * emoji, a relative date and a tap listener.
 */
package comm.cchong.PersonCenter.UserPage;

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

public class TimelineItemViewHolder extends G7ViewHolder<TimelineTopic> {
    private static String nickName;
    private static String userFace;
    private static String userName;
    @ViewBinding(id = R.id.item_list) private View mItem;
    @ViewBinding(id = R.id.nickname) private TextView mNicknameView;
    @ViewBinding(id = R.id.date) private TextView mTimeView;
    @ViewBinding(id = R.id.content) private TextView mTitleContent;
    @ViewBinding(id = R.id.title) private TextView mTitleView;
    @ViewBinding(id = R.id.userface) private WebImageView mUserFace;

    static {
        // Until the setters run, rows show the default photo for an empty name and an empty
        // nickname.
        TimelineItemViewHolder.userName = "";
        TimelineItemViewHolder.userFace = "";
        TimelineItemViewHolder.nickName = "";
    }

    public static void setNickName(String nickName) {
        TimelineItemViewHolder.nickName = nickName;
    }

    public static void setUserFace(String userFace) {
        TimelineItemViewHolder.userFace = userFace;
    }

    public static void setUserName(String userName) {
        TimelineItemViewHolder.userName = userName;
    }

    @Override
    public int getViewLayout(TimelineTopic topic) {
        return R.layout.cell_userpage_timeline_item;
    }

    @Override
    protected void setData(Context context, TimelineTopic topic) {
        try {
            // A non-empty face string goes through getUsablePhoto; otherwise the default photo is
            // chosen from userName.
            if (!TextUtils.isEmpty(TimelineItemViewHolder.userFace)) {
                this.mUserFace.setImageURL(AccountInfo.getUsablePhoto(TimelineItemViewHolder.userFace), context);
            } else {
                this.mUserFace.setImageResource(AccountInfo.getDefaultUserPhoto(TimelineItemViewHolder.userName));
            }
            this.mNicknameView.setText(TimelineItemViewHolder.nickName);
            this.mTitleView.setText(topic.topic_title);
            if (TextUtils.isEmpty(topic.topic_content)) {
                this.mTitleContent.setVisibility(8);
            } else {
                // Visibility is set explicitly because a holder that is bound again may still
                // carry the state set in the branch above for an earlier topic.
                this.mTitleContent.setVisibility(View.VISIBLE);
                this.mTitleContent.setText(EmojiManager.getInstace(context).getExpressionString(context, topic.topic_content));
            }
            String distTime = BBSTextUtils.getDistTime(context, topic.topic_date);
            // The relative time from getDistTime is followed by a space and the
            // bbs_discovery_post_topic string.
            this.mTimeView.setText(String.valueOf(distTime) + " " + context.getString(R.string.bbs_discovery_post_topic));
            this.mItem.setOnClickListener(new TimelineItemClickListener(this, context, topic));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * View holder that binds one UserTopicInfo to a cell_userpage_timeline_item row. It shows the
 * avatar, the nickname, and the title and content after emoji expansion. It also shows the time
 * from BBSTextUtils.getDistTime with a post or reply suffix. It adds click targets that open the
 * author's page or the topic. A static flag set through SetCommentMode picks the suffix for all
 * holders at once, so it must be set before rows are bound. Any exception during binding is
 * printed and leaves the row partly filled.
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

public class UserTimelineItemHolder extends G7ViewHolder<UserTopicInfo>
{
	@ViewBinding(id = R.id.userface)
	private WebImageView mUserFace;

	@ViewBinding(id = R.id.nickname)
	private TextView mNicknameView;

	@ViewBinding(id = R.id.date)
	private TextView mTimeView;

	@ViewBinding(id = R.id.title)
	private TextView mTitleView;

	@ViewBinding(id = R.id.content)
	private TextView mTitleContent;

    @ViewBinding(id = R.id.item_list)
    private View mItem;

	/**
	 * Static, so it applies to every holder and keeps its value until SetCommentMode is called
	 * again.
	 */
	private static boolean mbCommentMode = false;

	public static void SetCommentMode(boolean bMode)
	{
		mbCommentMode = bMode;
	}

	@Override
	public int getViewLayout(UserTopicInfo feed)
	{
		return R.layout.cell_userpage_timeline_item;
	}

	@Override
	protected void setData(final Context context, final UserTopicInfo feed)
	{
		try
		{
			// With no face URL, a default picture chosen from the username is shown instead.
			if (!TextUtils.isEmpty(feed.userface))
			{
				mUserFace.setImageURL(AccountInfo.getUsablePhoto(feed.userface), context);
			}
			else
			{
				mUserFace.setImageResource(AccountInfo.getDefaultUserPhoto(feed.username));
			}

			mUserFace.setOnClickListener(new UserAvatarClickListener(this, context, feed));

			mNicknameView.setText(feed.nickname);

			mTitleView.setText(EmojiManager.getInstace(context).getExpressionString(context, feed.topic_title));

			// Both branches set visibility explicitly, so the result never depends on the view's
			// previous state. GONE means empty content takes no space.
			if (TextUtils.isEmpty(feed.topic_content))
			{
				mTitleContent.setVisibility(View.GONE);
			}
			else
			{
				mTitleContent.setVisibility(View.VISIBLE);
				mTitleContent.setText(EmojiManager.getInstace(context).getExpressionString(context, feed.topic_content));
			}

			String strTime = BBSTextUtils.getDistTime(context, feed.topic_date);
			// For a time text T, comment mode gives T, a space and bbs_discovery_peply_topic;
			// otherwise T, a space and bbs_discovery_post_topic.
			if (mbCommentMode)
			{
				strTime += " " + context.getString(R.string.bbs_discovery_peply_topic);
			}
			else
			{
				strTime += " " + context.getString(R.string.bbs_discovery_post_topic);
			}

			mTimeView.setText(strTime);

            mItem.setOnClickListener(new TopicClickListener(this, context, feed));

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}

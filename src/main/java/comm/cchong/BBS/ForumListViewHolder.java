/*
 * Binds one forum row: its name, image, latest topic title and counts, plus a click handler keyed
 * on the forum's numeric class_id. Id 0 is the news entry: it hides the per-day count and its
 * label, and falls back to a news default title. Other ids show today's and total topic counts and
 * render the latest title through EmojiManager, or fall back to a forum default title.
 */
package comm.cchong.BBS;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.Emoji.EmojiManager;
import comm.cchong.G7Annotation.Adapter.G7ViewHolder;
import comm.cchong.G7Annotation.Annotation.ViewBinding;

public class ForumListViewHolder extends G7ViewHolder<ForumInfo> {

	@ViewBinding(id = R.id.item)
	private View mView;
	
	@ViewBinding(id = R.id.forum_name)
	private TextView mName;
	
	@ViewBinding(id = R.id.lastest_topic_title)
	private TextView mLastestTopicTitle;
	
	@ViewBinding(id = R.id.forum_img)
	private WebImageView mImg;
	
	@ViewBinding(id = R.id.forum_topic_num)
	private TextView mTopicNum;
	
	@ViewBinding(id = R.id.forum_topic_str)
	private TextView mTopicStr;

	@ViewBinding(id = R.id.total_topic_num)
	private TextView mTotalTopicNum;
	
	@Override
	public int getViewLayout(ForumInfo HealthInfoItem) {
		return R.layout.cell_forum_list_item;
	}

	@Override
	protected void setData(final Context context,
			final ForumInfo forumInfo) {
		try {
			// Parsing comes first, so a non-numeric class_id throws before any view is set. The
			// row then keeps its previous contents and listener, and only a stack trace is
			// printed.
			int forumId = Integer.parseInt(forumInfo.class_id);
			mName.setText(forumInfo.name);// 版块名称
			mImg.setImageURL(forumInfo.img, context);// 圖片
			if (forumId == 0) {
				mTopicNum.setVisibility(View.GONE);
				mTopicStr.setVisibility(View.GONE);
				if (TextUtils.isEmpty(forumInfo.lastest_topic_title))
					mLastestTopicTitle.setText(context
							.getString(R.string.bbs_news_default_title));
				else
					mLastestTopicTitle.setText(forumInfo.lastest_topic_title);
			} else {
				mTopicNum.setText(forumInfo.today_total);// 当天贴数
				mTotalTopicNum.setText(forumInfo.topic_num);// 总帖数
				if (TextUtils.isEmpty(forumInfo.lastest_topic_title))
					mLastestTopicTitle.setText(context
							.getString(R.string.bbs_forum_default_title));
				else
					mLastestTopicTitle.setText(EmojiManager
							.getInstace(context).getExpressionString(context,
									forumInfo.lastest_topic_title));// 最新帖标题
			}
			// The parsed id, not the adapter position, is passed as the listener's position.
			mView.setOnClickListener(new ForumItemClickListener(this, forumId, context, forumInfo));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}

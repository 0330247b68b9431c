/*
 * Binds one NewsReply to a forum reply row. A sofa placeholder hides the normal layout; any other
 * reply fills portrait, name, relative time, emoji-rendered text, a floor label and an optional
 * quoted reply, then attaches click listeners. The admin buttons call back into DeleteReply and
 * BlackUser, which recheck that the current user is an admin with a username, build a query URL
 * and send it through a RequestScheduler with a toast callback. Two static fields, set by the
 * hosting screen, are shared by every holder.
 */
package comm.cchong.BBS.News;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import comm.cchong.BBS.BBSTextUtils;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.Emoji.EmojiManager;
import comm.cchong.G7Annotation.Adapter.G7ViewHolder;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.PersonCenter.link.UrlQueryOperation;
import comm.cchong.account.AccountInfo;

public class NewsReplyHolder extends G7ViewHolder<NewsReply> {

	@ViewBinding(id = R.id.list_item)
	private LinearLayout mWholeView;

	@ViewBinding(id = R.id.gendor_topic_detail_sofa_view_tv)
	private TextView mSofaView;

	@ViewBinding(id = R.id.gendor_topic_detail_user_portrait)
	private WebImageView mUserPortraitView;

	@ViewBinding(id = R.id.gendor_topic_detail_nickname_tv)
	private TextView mNicknameView;

	@ViewBinding(id = R.id.gendor_topic_detail_time_tv)
	private TextView mTimeView;

	@ViewBinding(id = R.id.gendor_topic_detail_content_tv)
	private TextView mContentView;

	@ViewBinding(id = R.id.gendor_topic_detail_reply_btn_iv)
	private View mReplyImageView;
	
	@ViewBinding(id = R.id.btn_del)
	private TextView btnDel;

	@ViewBinding(id = R.id.btn_black)
	private TextView btnBlack;

	@ViewBinding(id = R.id.topic_detail_comment_id)
	TextView mCommentOrder;
	
	@ViewBinding(id = R.id.at_layout)
	private View mReplyLy;
	
	@ViewBinding(id = R.id.at_title)
	private TextView mReplyTitle;
	
	@ViewBinding(id = R.id.at_content)
	private TextView mReplyContent;
	
	@ViewBinding(id = R.id.at_date)
	private TextView mReplyDate;
	
	/**
	 * Package-visible so ReplyStateClickListener can read it; one listener serves all holders, and
	 * while it is null the reply button does nothing.
	 */
	static ReplyStateListener mCB = null;
	/**
	 * Static, so every holder shares one topic id, set through setTopicId.
	 */
	private static int mTopicId = 0;

	@Override
	public int getViewLayout(NewsReply data) {
		return R.layout.cell_news_reply_detail;
	}

	@Override
	protected void setData(final Context context, final NewsReply data) {
		try {
			// Sofa rows return right after swapping visibility, so none of the fields or listeners
			// below are set for them.
			if (data.isSofa) {
				mSofaView.setVisibility(View.VISIBLE);
				mWholeView.setVisibility(View.GONE);
				return;
			}

			// Both visibilities are set explicitly so the row shows the full layout whatever state
			// these views were in before.
			mSofaView.setVisibility(View.GONE);
			mWholeView.setVisibility(View.VISIBLE);

			// Without a photo URL the portrait falls back to a default image chosen from the
			// user_id.
			if (!TextUtils.isEmpty(data.Photo)) {
				mUserPortraitView.setImageURL(AccountInfo.getUsablePhoto(data.Photo), context);
			} else {
				mUserPortraitView.setImageResource(AccountInfo.getDefaultUserPhoto(data.user_id));
			}
			mNicknameView.setText(BBSTextUtils.getDisplayName(data.user_id,data.Nickname));
			mTimeView.setText(BBSTextUtils.getDistTime(context, data.comment_date));
			mContentView.setText(EmojiManager.getInstace(context).getExpressionString(context, data.itemContent));

			mUserPortraitView.setOnClickListener(new PortraitClickListener(this, context, data));
			mNicknameView.setOnClickListener(new NicknameClickListener(this, context, data));
			// Floors 1 to 3 have their own strings; any other order number is put in front of the
			// generic floor string, so 7 becomes "7" followed by that string.
			if (data.comment_order == 1) {
				mCommentOrder.setText(context.getString(R.string.bbs_reply_level_1));
			} else if (data.comment_order == 2) {
				mCommentOrder.setText(context.getString(R.string.bbs_reply_level_2));
			} else if (data.comment_order == 3) {
				mCommentOrder.setText(context.getString(R.string.bbs_reply_level_3));
			} else {
				mCommentOrder.setText(data.comment_order + context.getString(R.string.bbs_reply_level));
			}
			// atUseiID must parse as an integer. A positive id shows the quoted-reply block and
			// zero or below hides it; a non-numeric value throws, and the catch ends the bind
			// there.
			if(Integer.parseInt(data.atUseiID) > 0)
			{
				mReplyLy.setVisibility(View.VISIBLE);
				mReplyTitle.setText(BBSTextUtils.getDisplayName(data.atUserName,data.atNickName));
				mReplyContent.setText(EmojiManager.getInstace(context).getExpressionString(context, data.atUserContent));
				mReplyDate.setText(BBSTextUtils.getDistTime(context, data.atDate));
			}
			else
			{
				mReplyLy.setVisibility(View.GONE);
			}
			
			// The listener gets this holder so it can read the floor label currently in
			// mCommentOrder.
			mReplyImageView.setOnClickListener(new ReplyStateClickListener(this, data));

			// Delete and block buttons are shown and wired only for an admin; the request methods
			// check again before sending anything.
			boolean isAdmin = BloodApp.getInstance().getCCUser().isAdmin;
			if (isAdmin) {
				btnDel.setVisibility(View.VISIBLE);
				btnBlack.setVisibility(View.VISIBLE);

				btnDel.setOnClickListener(new DeleteReplyClickListener(this, context, data));
				btnBlack.setOnClickListener(new BlackUserClickListener(this, context, data));
			}

		} catch (Exception e) {
			// Any exception while binding is printed and swallowed, so the row keeps whatever was
			// set before it.
			e.printStackTrace();
		}
	}

	/**
	 * Returns silently unless the current user is an admin with a non-empty username. Otherwise it
	 * sends the deleteInfoReply action for comment_id with that username attached, and
	 * DeleteReplyCallback reports the outcome.
	 */
	final void DeleteReply(Context context, int comment_id) {
		boolean isAdmin = BloodApp.getInstance().getCCUser().isAdmin;
		String username = BloodApp.getInstance().getCCUser().Username;
		if (TextUtils.isEmpty(username) || !isAdmin) {
			return;
		}

		DeleteReplyCallback callback = new DeleteReplyCallback(this, context, context);
		String api = "http://www.forum-host.example/api/do_bbs.php?Action=deleteInfoReply&reply_id=" + comment_id;
		api = api + "&username=" + username;
		UrlQueryOperation op = new UrlQueryOperation(api, callback);
		new RequestScheduler(context).sendOperation(op);
	}

	/**
	 * Same guard and flow as DeleteReply: the username argument carries the target's user_id for
	 * the blackUser action, and the admin's own Username goes in the username parameter.
	 */
	final void BlackUser(Context context, String username) {
		boolean isAdmin = BloodApp.getInstance().getCCUser().isAdmin;
		String uid = BloodApp.getInstance().getCCUser().Username;
		if (TextUtils.isEmpty(uid) || !isAdmin) {
			return;
		}

		BlackUserCallback callback = new BlackUserCallback(this, context, context);
		String api = "http://www.forum-host.example/api/do_bbs.php?Action=blackUser&user_id=" + username;
		api = api + "&username=" + uid;
		UrlQueryOperation op = new UrlQueryOperation(api, callback);
		new RequestScheduler(context).sendOperation(op);
	}

	/**
	 * Replaces the listener for every holder at once, since the field is static.
	 */
	public static void setCB(ReplyStateListener cb)
	{
		mCB = cb;
	}

	public static void setTopicId(int id) {
		mTopicId = id;
	}
}

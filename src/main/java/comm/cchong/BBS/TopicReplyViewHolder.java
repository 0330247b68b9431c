/*
 * Binds one reply in a topic's detail list and wires its click actions. A sofa item shows only a
 * placeholder. Other items fill in the author, time, emoji-rendered content, floor label, up to
 * three images and an optional quoted reply. Taps on the portrait, nickname, reply button and
 * images go to small listener classes. For admins, the delete and block buttons call DeleteReply
 * and BlackUser, which send requests through RequestScheduler and report back with toasts.
 */
package comm.cchong.BBS;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.Emoji.EmojiManager;
import comm.cchong.G7Annotation.Adapter.G7ViewHolder;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.PersonCenter.link.UrlQueryOperation;
import comm.cchong.account.AccountInfo;

public class TopicReplyViewHolder extends G7ViewHolder<ReplyItem> {

	@ViewBinding(id = R.id.list_item)
	private LinearLayout mWholeView;

	@ViewBinding(id = R.id.gendor_topic_detail_user_portrait)
	private WebImageView mUserPortraitView;

	@ViewBinding(id = R.id.gendor_topic_detail_nickname_tv)
	private TextView mNicknameView;

	@ViewBinding(id = R.id.gendor_topic_detail_content_tv)
	private TextView mContentView;

	@ViewBinding(id = R.id.gendor_topic_detail_time_tv)
	private TextView mTimeView;

	@ViewBinding(id = R.id.gendor_topic_detail_image_wiv)
	private WebImageView mImageView;

	@ViewBinding(id = R.id.gendor_topic_detail_image_wiv2)
	private WebImageView mImageView2;

	@ViewBinding(id = R.id.gendor_topic_detail_image_wiv3)
	private WebImageView mImageView3;

	@ViewBinding(id = R.id.gendor_topic_detail_sofa_view_tv)
	private TextView mSofaView;

	@ViewBinding(id = R.id.topic_detail_comment_id)
	private TextView mCommentOrder;

	@ViewBinding(id = R.id.gendor_topic_detail_reply_btn_iv)
	private View mReplyImageView;

	@ViewBinding(id = R.id.at_layout)
	private View mReplyLy;

	@ViewBinding(id = R.id.at_title)
	private TextView mReplyTitle;

	@ViewBinding(id = R.id.at_content)
	private TextView mReplyContent;

	@ViewBinding(id = R.id.at_date)
	private TextView mReplyDate;

	@ViewBinding(id = R.id.btn_del)
	private TextView btnDel;

	@ViewBinding(id = R.id.btn_black)
	private TextView btnBlack;

	/**
	 * Static, so one topic id is shared by every holder; ReplyClickListener reads it when the
	 * reply button is tapped.
	 */
	static int mTopicId = 0;

	public static void setTopicId(int topicId) {
		mTopicId = topicId;
	}

	/**
	 * Shows an image at full screen width with wrapping height. Height is capped at five widths,
	 * so a 720-pixel screen allows up to 3600 pixels. The image loads from the upload base URL
	 * plus the file name, with a default drawable shown until then.
	 */
	private void setWebImageView(final Context context, WebImageView imageView,
			final String imageName) {
		imageView.setVisibility(View.VISIBLE);
		int screenWidth = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
				.getWidth();
		ViewGroup.LayoutParams lp = imageView.getLayoutParams();
		lp.width = screenWidth;
		lp.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

		imageView.setLayoutParams(lp);
		imageView.setMaxWidth(screenWidth);
		imageView.setMaxHeight(screenWidth * 5);
		imageView.setDefaultResourceId(R.drawable.wear_default_img);
		imageView.setImageURL("http://www.forum.example/api/upload/" + imageName, context);
		imageView.setOnClickListener(new PictureClickListener(this, context,
				imageName));
	}

	@Override
	public int getViewLayout(ReplyItem searchItem) {
		return R.layout.cell_bbs_topic_detail_reply;
	}

	@Override
	protected void setData(final Context context, final ReplyItem itemData) {
		try {
			// Sofa items hide the whole reply layout, so nothing else is bound for them.
			if (itemData.isSofa) {
				mSofaView.setVisibility(View.VISIBLE);
				mWholeView.setVisibility(View.GONE);
			} else {
				mSofaView.setVisibility(View.GONE);
				mWholeView.setVisibility(View.VISIBLE);
				// With no portrait URL, a built-in photo chosen from the user name is shown
				// instead.
				if (!TextUtils.isEmpty(itemData.itemPortrait)) {
					mUserPortraitView.setImageURL(AccountInfo
							.getUsablePhoto(itemData.itemPortrait), context);
				} else {
					mUserPortraitView
							.setImageResource(AccountInfo
									.getDefaultUserPhoto(itemData.userName));
				}
				mNicknameView.setText(BBSTextUtils.getDisplayName(
						itemData.userName, itemData.nickname));

				mUserPortraitView.setOnClickListener(new ReplyPortraitClickListener(this, context, itemData));
				mNicknameView.setOnClickListener(new ReplyNicknameClickListener(this, context, itemData));

				mTimeView.setText(BBSTextUtils
						.getDistTime(context, itemData.createTime));
				mContentView.setText(EmojiManager.getInstace(context)
						.getExpressionString(context, itemData.itemContent));
				// Floors 1 to 3 use their own strings. Any other order is the number followed by
				// the bbs_reply_level string, so 4 shows "4" plus that suffix.
				if (itemData.itemOrder == 1) {
					mCommentOrder.setText(context
							.getString(R.string.bbs_reply_level_1));
				} else if (itemData.itemOrder == 2) {
					mCommentOrder.setText(context
							.getString(R.string.bbs_reply_level_2));
				} else if (itemData.itemOrder == 3) {
					mCommentOrder.setText(context
							.getString(R.string.bbs_reply_level_3));
				} else {
					mCommentOrder.setText(itemData.itemOrder
							+ context.getString(R.string.bbs_reply_level));
				}

				// The first image comes from the picture field; the other two come from
				// images_full below.
				if (BBSTextUtils.isStringImageFileName(itemData.picture)) {
					setWebImageView(context, mImageView, itemData.picture);
				} else {
					mImageView.setVisibility(View.GONE);
				}
				mReplyImageView.setOnClickListener(new ReplyClickListener(this, context, itemData));

				// A non-numeric atUseiID throws here and ends binding in the catch block, so the
				// later image and admin views keep their previous state.
				if (Integer.parseInt(itemData.atUseiID) > 0) {
					mReplyLy.setVisibility(View.VISIBLE);
					mReplyTitle.setText(BBSTextUtils.getDisplayName(
							itemData.atUserName, itemData.atNickName));
					mReplyContent.setText(EmojiManager.getInstace(context)
							.getExpressionString(context,
									itemData.atUserContent));
					mReplyDate
							.setText(BBSTextUtils.getDistTime(context, itemData.atDate));
				} else {
					mReplyLy.setVisibility(View.GONE);
				}

				if (!TextUtils.isEmpty(itemData.images_full)) {
					// Splits on a literal "|". Index 0 is skipped, so "a.jpg|b.jpg|c.jpg" puts
					// b.jpg in the second image view and c.jpg in the third. Missing parts stay
					// empty and hide their view.
					String[] temp = itemData.images_full.split("\\|");
					String tempStr = "";
					String tempStr2 = "";
					if (temp.length > 1) {
						tempStr = temp[1];
					}
					if (temp.length > 2) {
						tempStr2 = temp[2];
					}
					if (BBSTextUtils.isStringImageFileName(tempStr)) {
						setWebImageView(context, mImageView2, tempStr);
					} else {
						mImageView2.setVisibility(View.GONE);
					}
					if (BBSTextUtils.isStringImageFileName(tempStr2)) {
						setWebImageView(context, mImageView3, tempStr2);
					} else {
						mImageView3.setVisibility(View.GONE);
					}
				} else {
					mImageView2.setVisibility(View.GONE);
					mImageView3.setVisibility(View.GONE);
				}

				// The delete and block buttons are shown and wired only for an admin user; this
				// branch never hides them.
				if(BloodApp.getInstance().getCCUser().isAdmin){
					btnDel.setVisibility(View.VISIBLE);
					btnBlack.setVisibility(View.VISIBLE);

					btnDel.setOnClickListener(new DeleteReplyClickListener(this, context, itemData));
					btnBlack.setOnClickListener(new BlackUserClickListener(this, context, itemData));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends a delete request for the reply id, but only when the current user has a non-empty
	 * Username and is an admin. The admin's own username is added to the query, and the outcome
	 * appears as a toast from DeleteReplyCallback.
	 */
	final void DeleteReply(Context context, int id) {
		boolean isadmin = BloodApp.getInstance().getCCUser().isAdmin;
		String userName = BloodApp.getInstance().getCCUser().Username;
		if (!TextUtils.isEmpty(userName) && isadmin) {
			DeleteReplyCallback cb = new DeleteReplyCallback(this, context, context);
			String url = "http://www.forum.example/api/do_bbs.php?Action=deleteReply&reply_id=" + id;
			url += "&username=" + userName;
			UrlQueryOperation uqo = new UrlQueryOperation(url, cb);
			RequestScheduler rs = new RequestScheduler(context);
			rs.sendOperation(uqo);
		}
	}

	/**
	 * Sends a block request under the same admin and username check as DeleteReply. The target
	 * author's username goes in user_id and the acting admin's in username, and BlackUserCallback
	 * shows the outcome.
	 */
	final void BlackUser(Context context, String username) {
		boolean isadmin = BloodApp.getInstance().getCCUser().isAdmin;
		String userName = BloodApp.getInstance().getCCUser().Username;
		if (!TextUtils.isEmpty(userName) && isadmin) {
			BlackUserCallback cb = new BlackUserCallback(this, context, context);
			String url = "http://www.forum.example/api/do_bbs.php?Action=blackUser&user_id=" + username;
			url += "&username=" + userName;
			UrlQueryOperation uqo = new UrlQueryOperation(url, cb);
			RequestScheduler rs = new RequestScheduler(context);
			rs.sendOperation(uqo);
		}
	}
}

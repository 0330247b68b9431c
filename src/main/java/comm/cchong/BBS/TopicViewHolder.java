/*
 * Binds one forum topic to a row of the topic list. It fills the title with emoji rendered, shows
 * or hides the picture hint, separator, pinned marker and author row, and makes the whole row open
 * the topic's detail screen. Binding stops once a pinned topic's marker is shown, so its author,
 * time and reply count are left as they were.
 */
package comm.cchong.BBS;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.Emoji.EmojiManager;
import comm.cchong.G7Annotation.Adapter.G7ViewHolder;
import comm.cchong.G7Annotation.Annotation.ViewBinding;

public class TopicViewHolder extends G7ViewHolder<TopicItem> {

    @ViewBinding(id = R.id.gendor_bbs_content_nickname_tv)
    private TextView mNicknameView;
    @ViewBinding(id = R.id.gendor_bbs_content_title_tv)
    private TextView mTitleView;
    @ViewBinding(id = R.id.gendor_bbs_content_reply_tv)
    private TextView mReplyNumView;
    @ViewBinding(id = R.id.gendor_bbs_content_time_tv)
    private TextView mTimeView;
    @ViewBinding(id = R.id.gendor_bbs_content_module_ll)
    private RelativeLayout mContentModuleView;
    @ViewBinding(id = R.id.topic_image)
    private WebImageView mImage;
    @ViewBinding(id = R.id.gendor_bbs_content_whole_ll)
    private LinearLayout mWholeView;

    @ViewBinding(id = R.id.bbs_content_title_top)
    private View mViewTop;//置顶

    @ViewBinding(id = R.id.top_seperate)
    private View mViewTopSeperate;//分割线

    @ViewBinding(id = R.id.gendor_bbs_content_user_module_rl)
    private View mBottomLyout;

    @ViewBinding(id = R.id.bbs_content_title_pic)
    private View mViewPic;//图片提示框

    @Override
    public int getViewLayout(TopicItem item) {
        // Every topic uses the same row layout.
        return R.layout.cell_bbs_content;
    }

    @Override
    protected void setData(Context context, final TopicItem item) {
        try {
            String isTOP;
            mWholeView.setVisibility(View.VISIBLE);
            mTitleView.setText(EmojiManager.getInstace(context).getExpressionString(context, item.title));
            mWholeView.setOnClickListener(new TopicClickListener(this, context, item));

            // The picture hint shows only when the picture field names an image file.
            if (BBSTextUtils.isStringImageFileName(item.picture)) {
                mViewPic.setVisibility(View.VISIBLE);
            } else {
                mViewPic.setVisibility(View.GONE);
            }
            if (item.hasSeperator == 1) {
                mViewTopSeperate.setVisibility(View.VISIBLE);
            } else {
                mViewTopSeperate.setVisibility(View.GONE);
            }
            // Reset first so a recycled row does not keep the marker from an earlier topic.
            mViewTop.setVisibility(View.GONE);
            // An isTop of "1" marks a pinned topic; any other number shows the author row, and an
            // empty value leaves the author row's visibility unchanged.
            if (!TextUtils.isEmpty(isTOP = item.isTop)) {
                if (Integer.parseInt(isTOP) == 1) {
                    mViewTop.setVisibility(View.VISIBLE);
                    mViewPic.setVisibility(View.GONE);
                    mBottomLyout.setVisibility(View.GONE);
                    return;
                }
                mBottomLyout.setVisibility(View.VISIBLE);
                mViewTop.setVisibility(View.GONE);
            }

            mNicknameView.setText(BBSTextUtils.getDisplayName(item.userID, item.nickName));
            mTimeView.setText(BBSTextUtils.getDistTime(context, item.lastDate));
            mReplyNumView.setText(item.commentNumber + "");
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

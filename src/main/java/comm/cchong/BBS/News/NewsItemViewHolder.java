/*
 * Binds a NewsItem to the news list cell: image, title, relative time, comment count, view count,
 * a "new" badge, and a click handler that opens the article. Views are injected by their annotated
 * ids from the layout that getViewLayout names.
 */
package comm.cchong.BBS.News;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import comm.cchong.BBS.BBSTextUtils;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.G7Annotation.Adapter.G7ViewHolder;
import comm.cchong.G7Annotation.Annotation.ViewBinding;

public class NewsItemViewHolder extends G7ViewHolder<NewsItem> {
	
	@ViewBinding(id = R.id.cell_newslist_textview_title)
	private TextView mTitleView;
	
	@ViewBinding(id = R.id.cell_newslist_textview_time)
	private TextView mTimeView;
	
	@ViewBinding(id = R.id.gendor_bbs_content_reply_tv)
	private TextView mReplyNumView;
	
	@ViewBinding(id = R.id.gendor_bbs_content_bravo_tv)
	private TextView mBravoNumView;
	
	@ViewBinding(id = R.id.cell_newslist_webimageview_image)
	private WebImageView mImg;
	
	@ViewBinding(id = R.id.cell_newslist_imageview_new)
	private ImageView mNewImg;
	
	@ViewBinding(id = R.id.cell_news_list)
	private View mItem;
	
	@Override
	public int getViewLayout(NewsItem object) {
		return R.layout.cell_news_list;
	}
	
	@Override
	protected void setData(final Context context, NewsItem object) {
		// Any exception while binding is printed and swallowed. The views not yet reached then
		// keep whatever they showed before, and the list does not crash.
		try {
			mImg.setImageURL(object.info_titleimg, context);
			
			mTitleView.setText(object.info_title);
			
			String dist = BBSTextUtils.getDistTime(context, object.info_date);
			mTimeView.setText(dist);
			
			mReplyNumView.setText(object.info_comment_number);
			
			// This second counter shows the page-view count, not the support count.
			mBravoNumView.setText(object.info_pageview);
			
			boolean shouldShow = BBSTextUtils.isNewsNew(object.info_date);
			if (shouldShow) {
				mNewImg.setVisibility(View.VISIBLE);
			} else {
				mNewImg.setVisibility(View.GONE);
			}
			
			// A new listener is attached on every bind, so a recycled cell opens the article it
			// now shows.
			mItem.setOnClickListener(new NewsItemClickListener(this,context,object));
			
			// Pinned items (info_top 1) hide the time with INVISIBLE, which keeps its space in the
			// layout; every other value shows the time.
			if (object.info_top == 1) {
				mTimeView.setVisibility(View.INVISIBLE);
			} else {
				mTimeView.setVisibility(View.VISIBLE);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

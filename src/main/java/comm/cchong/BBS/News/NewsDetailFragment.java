/*
 * Shows one news article with its replies and a comment box. Each load sends a NewsDetailRequest
 * for mNewsId through the scheduler, with NewsDetailRefreshCallback wrapping the base callback.
 * refreshListView reads a NewsDetailResponse: on the first response it adds a header built from
 * the article, then replaces or appends replies and updates list state and load-more. The header
 * step also fills the strTopic fields used for sharing, and onSubmit posts a comment through
 * PostCommentRequest.
 */
package comm.cchong.BBS.News;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.BaseFragment.ListState;
import comm.cchong.Common.BaseFragment.RemoteDataList2Fragment;
import comm.cchong.Common.Utility.SNSUtils.WeiboShareCallback;
import comm.cchong.Common.Widget.HTML5WebView2;
import comm.cchong.G7Annotation.Adapter.G7BaseAdapter;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;

import java.util.ArrayList;
import java.util.List;

@ContentView(id = R.layout.fragment_news_detail)
public class NewsDetailFragment extends RemoteDataList2Fragment {

	/**
	 * Package-visible so other classes here can reach it; onSubmit disables it before a post is
	 * sent.
	 */
	@ViewBinding(id = R.id.btn_send)
	View mSubmitView;

	@ViewBinding(id = R.id.gendor_reply_footer_choose_pic_iv)
	private View mChoosePicView;

	@ViewBinding(id = R.id.et_sendmessage)
	EditText mEditContentView;

	/**
	 * Set by the hosting activity through setNewsId and used in every load request, comment post
	 * and NewsReplyHolder.setTopicId call.
	 */
	int mNewsId;
	private int mReviewId = -1;

	/**
	 * Share data, filled by getHeaderView from the first response; these stay empty strings until
	 * a header has been built.
	 */
	String strTopicTitle = "";
	String strTopicTitleContent = "";
	String strTopicImage = "";
	String strTopicURL = "";

	/**
	 * Makes sure the article header is added to the adapter only once, even when later refreshes
	 * return the topic again.
	 */
	private boolean noHeader = true;
	/**
	 * Keeps the no-more footer from being added more than once.
	 */
	private boolean mHasFooter = false;
	/**
	 * Start offset of the latest request, recorded in getLoadDataWebOperation and read by
	 * refreshListView to decide on the placeholder reply.
	 */
	private int mStartNum = 0;

	/**
	 * Sent as the reply target in PostCommentRequest; it starts at 0 and nothing in this class
	 * changes it.
	 */
	int mReplyID = 0;

	private View getFooterView() {
		View footView = getActivity().getLayoutInflater().inflate(R.layout.cell_bbs_no_more, null);
		return footView;
	}

	/**
	 * Inflates the header, fills it from topic, stores the share fields and starts loading the
	 * article page in the web view. Any exception is printed, and the view is still returned with
	 * whatever was filled before the failure.
	 */
	private View getHeaderView(NewsItem topic) {
		View headView = getActivity().getLayoutInflater().inflate(R.layout.cell_news_detail_header, null);
		try {
			// 标题
			TextView textView = (TextView) headView.findViewById(R.id.news_title);
			textView.setText(topic.info_title);
			getActivity().setTitle(topic.info_title);
			strTopicTitle = topic.info_title;
			// Share text is the title and the abstract on separate lines.
			strTopicTitleContent = topic.info_title + "\n" + topic.info_abstract;
			strTopicImage = topic.info_titleimg;

			// 来源
			TextView textView2 = (TextView) headView.findViewById(R.id.news_source);
			// An empty value hides its view instead of leaving a blank row; author, date and
			// abstract follow the same rule.
			if (!TextUtils.isEmpty(topic.info_source)) {
				textView2.setText(topic.info_source);
			} else {
				textView2.setVisibility(View.GONE);
			}

			// 作者
			TextView textView3 = (TextView) headView.findViewById(R.id.news_author);
			if (!TextUtils.isEmpty(topic.info_author)) {
				textView3.setText(topic.info_author);
			} else {
				textView3.setVisibility(View.GONE);
			}

			// 时间
			TextView textView4 = (TextView) headView.findViewById(R.id.news_date);
			if (!TextUtils.isEmpty(topic.info_date)) {
				// Keeps the first ten characters of the date. A shorter string makes substring
				// throw, and the catch below then skips the remaining views.
				textView4.setText(topic.info_date.substring(0, 10));
			} else {
				textView4.setVisibility(View.GONE);
			}

			// 摘要
			TextView textView5 = (TextView) headView.findViewById(R.id.news_abstract);
			if (!TextUtils.isEmpty(topic.info_abstract)) {
				textView5.setText(topic.info_abstract);
			} else {
				textView5.setVisibility(View.GONE);
			}

			// load url
			String url = "";
			// The share URL and the page loaded in the web view are both built from info_id, with
			// a separate pair of addresses for users who are not China users.
			if (BloodApp.getInstance().isChinaUser()) {
				strTopicURL = "http://health-portal.example/info/infocontent.php?share=1&info_id=" + topic.info_id;
				url = "http://www.health-portal.example/info/infocontentview.php?info_id=" + topic.info_id;
			} else {
				strTopicURL = "http://health-portal.example/info/infocontent_en.php?share=1&info_id=" + topic.info_id;
				url = "http://www.health-portal.example/info/infocontentview_en.php?info_id=" + topic.info_id;
			}

			// 内容
			HTML5WebView2 contentWebView = ((HTML5WebView2) headView.findViewById(R.id.news_content));
			contentWebView.setBackgroundColor(getResources().getColor(R.color.text_white));
			contentWebView.loadUrl(url);

			// 浏览和回复数
			TextView loveTxtView = (TextView) headView.findViewById(R.id.love_num);
			loveTxtView.setText(topic.info_pageview);

			TextView commentTxtView = (TextView) headView.findViewById(R.id.comment_num);
			commentTxtView.setText(topic.info_comment_number);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return headView;
	}

	@Override
	protected int getBatchSize() {
		// Page size for every request. refreshListView compares each reply count with it to decide
		// on the footer and whether more can be loaded.
		return 20;
	}

	@Override
	protected G7BaseAdapter getListAdapter() {
		G7BaseAdapter adapter = new G7BaseAdapter(getActivity());
		adapter.setHolderForObject(NewsReply.class, NewsReplyHolder.class);
		return adapter;
	}

	@Override
	protected ApiRequest getLoadDataWebOperation(int start, int size) {
		// Recorded before the request is built so the response handling can tell a first page from
		// a later one.
		mStartNum = start;
		return new NewsDetailRequest(mNewsId, start, size, getWebOperationCallback(start));
	}

	@Override
	protected OperationCallback getWebOperationCallback(final int pageStart) {
		OperationCallback webOperationCallback = super.getWebOperationCallback(pageStart);
		// The base class callback and pageStart are handed to NewsDetailRefreshCallback together
		// with this fragment.
		return new NewsDetailRefreshCallback(this, getActivity(), pageStart, webOperationCallback);
	}

	@Override
	protected void initView(View view) {
		super.initView(view);

		// No dividers and a transparent selector, so header and reply cells draw without list
		// separators or a highlight.
		getListView().setDividerHeight(0);
		getListView().setSelector(new ColorDrawable(android.R.color.transparent));

		enablePullRefresh(true);

		// The picture chooser is hidden; comments posted from here carry only text.
		mChoosePicView.setVisibility(View.GONE);

		mEditContentView.setHint(getString(R.string.bbs_post_comment));
		mSubmitView.setOnClickListener(new SubmitClickListener(this));

		((CCSupportNetworkActivity) getActivity()).getCCSupportActionBar().setNaviBtn(getString(R.string.share), new ShareClickListener(this));
	}

	@Override
	protected boolean isLoadMoreEnabled() {
		return true;
	}

	@Override
	protected boolean isPullRefreshEnabled() {
		return true;
	}

	/**
	 * Load-more starts at the number of replies already held; otherwise the start is 0 and the
	 * list shows loading, or the refreshing label for pull refresh. Example: with 20 replies held,
	 * load-more requests start 20 with size 20.
	 */
	@Override
	protected void loadDataList(boolean loadMore, boolean isPullRefresh) {
		int nStart = 0;
		if (loadMore == true) {
			nStart = mDataArray.size();
		} else {
			if (isPullRefresh == false) {
				setListStatus(ListState.STATE_LOADING);
			} else {
				setListStatus(ListState.STATE_REFRESH, R.string.pull_to_refresh_refreshing_label);
			}
		}
		ApiRequest mRequest = getLoadDataWebOperation(nStart, getBatchSize());
		getScheduler().sendOperation(mRequest);
	}
	
	public void onResume() {
		super.onResume();
		// Each resume reloads from the first page, so returning to this screen refreshes the
		// replies.
		loadDataList(false, false);
	}

	/**
	 * Applies one response: loadMore false replaces the held replies, true appends them.
	 */
	protected void refreshListView(boolean loadMore, RequestResult result) {
		NewsDetailResponse response = (NewsDetailResponse) result.getData();
		List<NewsReply> replys = response.result.replys;
		// A missing reply list is treated as empty so the header, placeholder and state logic
		// still run.
		if (replys == null) {
			replys = new ArrayList<NewsReply>();
		}
		try {
			if (noHeader) {
				mAdapter.addHeader(getHeaderView(response.result.topic));
				noHeader = false;
			}
			// A partial page, such as 1 to 19 replies with a batch of 20, means the end was
			// reached, so the footer is added once; an empty page adds none.
			if (replys.size() > 0 && replys.size() < getBatchSize() && !mHasFooter) {
				mAdapter.addFooter(getFooterView());
				mHasFooter = true;
			}
			// An empty first page (start below 20) gets one isSofa placeholder reply, so
			// mDataArray is non-empty and the state below becomes idle rather than empty.
			if (mStartNum < getBatchSize() && replys.size() == 0) {
				NewsReply sofaReplys = new NewsReply();
				sofaReplys.isSofa = true;
				replys.add(sofaReplys);
			}
			// Reply cells get the topic id and callback through these static setters, set before
			// the adapter is refreshed.
			NewsReplyHolder.setTopicId(mNewsId);
			NewsReplyHolder.setCB(new ReplyStateUpdater(this));
			this.preProcessData(replys);
			// Held data and adapter items are cleared only for a first-page load, so a refresh
			// does not duplicate replies.
			if (!loadMore) {
				mDataArray.clear();
				mAdapter.clearItems();
			}
			((List) mDataArray).addAll(replys);
			this.postProcessData(mDataArray);

			mAdapter.addGroup(replys, this.getListTitle(this.isLoadMoreEnabled()));
			mAdapter.notifyDataSetChanged();

			if (mDataArray.size() > 0) {
				setListStatus(ListState.STATE_IDLE);
			} else {
				setListStatus(ListState.STATE_EMPTY, R.string.no_content);
			}

			// Load-more stays on only after a full page: 20 replies enable it, 7 disable it.
			enableLoadMore(this.isLoadMoreEnabled() && replys.size() >= this.getBatchSize());
			if (this.isLoadMoreEnabled()) {
				if (replys.size() < this.getBatchSize())
					enableLoadMore(false);
				else
					enableLoadMore(true);
			}

			mAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Instance of this package's WeiboShareCallback class, typed as the SNSUtils interface and
	 * built with this fragment.
	 */
	WeiboShareCallback callback = new comm.cchong.BBS.News.WeiboShareCallback(this);

	public void setNewsId(int newsId) {
		mNewsId = newsId;
	}

	/**
	 * With no user name it opens the login screen; with blank content after trimming it shows a
	 * prompt. Otherwise it disables the submit view, so repeated taps cannot send again while the
	 * request runs, and then posts.
	 */
	final void onSubmit() {

		String strContent = mEditContentView.getText().toString().trim();
		String strUser = BloodApp.getInstance().getCCUser().Username;
		if (TextUtils.isEmpty(strUser)) {
			NV.o(getActivity(), CChongLoginActivity40.class);
		} else if (TextUtils.isEmpty(strContent)) {
			showToast(R.string.bbs_start_post_please_input_content);
		} else {
			mSubmitView.setEnabled(false);
			startPost(strContent);
		}
	}

	/**
	 * Sends the comment as a blocking operation that shows the refreshing label;
	 * ReplySubmitCallback receives the result.
	 */
	private void startPost(String strContent) {
		String strUser = BloodApp.getInstance().getCCUser().Username;
		PostCommentRequest mRequest = new PostCommentRequest(this.mNewsId, strUser,
				mReplyID, strContent, new ReplySubmitCallback(this));
		getScheduler().sendBlockOperation(this.getActivity(),
				mRequest, getString(R.string.pull_to_refresh_refreshing_label));
	}
}

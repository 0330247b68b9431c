/*
 * Shows a pull-to-refresh list of TopicItem posts, either for one forum or for the current
 * account's own topics, replies or feedback. getLoadDataWebOperation picks the request from the
 * mode flags, and each page's callback is wrapped in TopicListCallback. refreshListView merges the
 * returned NewsListResult into mDataArray and the adapter. The first response also supplies the
 * forum header, which is added once above the rows. The flags and mForumID are read every time a
 * request is built, so mode setters and setForumID take effect on the next load.
 */
package comm.cchong.BBS;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseFragment.ListState;
import comm.cchong.Common.BaseFragment.RemoteDataList2Fragment;
import comm.cchong.Common.Widget.BannerImageView;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.account.AccountInfo;
import comm.cchong.G7Annotation.Adapter.G7BaseAdapter;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.PersonCenter.MyTopic.UserFeedbackTopicListOperation;
import comm.cchong.PersonCenter.MyTopic.UserReplyTopicListOperation;
import comm.cchong.PersonCenter.MyTopic.UserTopicListOperation;

import java.util.ArrayList;
import java.util.List;

@ContentView(id = R.layout.fragment_bbs_home)
public class BBSHomeTabFragment extends RemoteDataList2Fragment {
	@ViewBinding(id = R.id.home_iv_banner)
	private BannerImageView mBannerImageView;

	@ViewBinding(id = R.id.post_news_btn)
	private View mPostNewsBtn;
	
	@ViewBinding(id = R.id.refreshable_listview_progressbar_loading)
	private View mProgress;
	
	@ViewBinding(id = R.id.refreshable_no_data)
	private TextView mText;
	
	@ViewBinding(id = R.id.gendor_circle_whole_module_fl)
	private FrameLayout mWholeModuleView;
	
	@ViewBinding(id = R.id.timeline_bkg)
	private View mTimeLineBg;
	
	private boolean mHasTop=false;
	private boolean mHasHeader=false;
	/**
	 * This is the forum whose topics are listed when no user mode is set. It defaults to 1 and can
	 * be changed through setForumID.
	 */
	private int mForumID=1;
	
	boolean mbUserList=false;
	boolean mbUserReplayList=false;
	/**
	 * This flag is public so callers can switch on feedback mode directly. It wins over the other
	 * two modes when a request is built.
	 */
	public boolean mbFeedBackMode=false;

	private View getFooterView() {
		LayoutInflater inflater = (LayoutInflater) getActivity().getLayoutInflater();
		return inflater.inflate(R.layout.cell_bbs_list_no_more, null);
	}
	
	/**
	 * Builds the header from the forum's image, name, topic count and abstract. It is called only
	 * once, from the first refreshListView.
	 */
	private View getHeaderView(ForumInfo forum)
	{
		mHasTop=false;
		LayoutInflater inflater = (LayoutInflater) getActivity().getLayoutInflater();
		LinearLayout headerView = (LinearLayout) inflater.inflate(R.layout.cell_bbs_header, null);
		
		((WebImageView) headerView.findViewById(R.id.forum_img)).setImageURL(forum.img, getActivity());
		((TextView) headerView.findViewById(R.id.forum_name)).setText(forum.name);
		((TextView) headerView.findViewById(R.id.forum_topic_num)).setText(forum.topic_num);
		((TextView) headerView.findViewById(R.id.forum_abstract)).setText(forum.class_abstract);
		return headerView;
	}

	@Override
	protected int getBatchSize() {
		return 20;
	}

	@Override
	protected G7BaseAdapter getListAdapter() {
		G7BaseAdapter adapter = new G7BaseAdapter(getActivity());
		adapter.setHolderForObject(TopicItem.class, TopicViewHolder.class);
		return adapter;
	}

	@Override
	protected ApiRequest getLoadDataWebOperation(int pageIndex, int pageSize) {
		AccountInfo ccUser = BloodApp.getInstance().getCCUser();
		// Modes are checked in order: feedback, then replies, then the user's own topics, and
		// otherwise the forum's topic list. When several flags are set, the first match wins. All
		// user modes send the current account's Username along with the page index.
		if(this.mbFeedBackMode)
		{
			return new UserFeedbackTopicListOperation(ccUser.Username,pageIndex,getWebOperationCallback(pageIndex));
		}
		else if(this.mbUserReplayList)
		{
			return new UserReplyTopicListOperation(ccUser.Username,pageIndex,getWebOperationCallback(pageIndex));
		}
		else if(this.mbUserList)
		{

			return new UserTopicListOperation(ccUser.Username,pageIndex,getWebOperationCallback(pageIndex));
		}
		else
			return new NewsListRequest(mForumID,pageIndex,getWebOperationCallback(pageIndex));

	}

	@Override
	protected OperationCallback getWebOperationCallback(int pageIndex) {
		OperationCallback cb = super.getWebOperationCallback(pageIndex);
		return new TopicListCallback(BBSHomeTabFragment.this, getActivity(), pageIndex, cb);
	}

	@Override
	protected boolean isLoadMoreEnabled() {
		return true;
	}

	@Override
	protected boolean isPullRefreshEnabled() {
		return true;
	}

	@Override
	protected void initView(View rootView) {
		super.initView(rootView);

		getListView().setDividerHeight(0);
		getListView().setSelector(new ColorDrawable(
				android.R.color.transparent));
		enablePullRefresh(true);
		
		setForumID(mForumID);
		
		// Mode setters may run before the views are bound, so the post button is hidden here too.
		// Feedback mode on its own does not hide it.
		if(mbUserList||mbUserReplayList)
		{
			mPostNewsBtn.setVisibility(View.GONE);
		}
		
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		super.onResume();
		this.loadDataList(false, false);
	}
	
	protected void refreshListView(boolean loadMore, RequestResult result) {
		NewsListResult listResults = (NewsListResult) result.getData();
		
		List list=listResults.results;
		
		this.preProcessData(list);
		
		// The no-topic text appears only when the status is not "success" and no rows are loaded
		// yet. A failed load-more therefore keeps the rows already shown and hides the text.
		if(!"success".equals(listResults.status)&&mDataArray.size()==0)
		{
			mProgress.setVisibility(View.GONE);
			mText.setText(getString(R.string.bbs_class_no_topic));
			mText.setVisibility(View.VISIBLE);
		}
		else
		{
			mText.setVisibility(View.GONE);
		}
		
		// The header comes from results_forum of the first response only. Later pages and
		// refreshes keep that same header.
		if(!mHasHeader)
		{
			mHasHeader=true;
			mAdapter.addHeader(getHeaderView(listResults.results_forum));
		}

		// A fresh load also clears the no-more footer, so a refresh starts without the footer from
		// the previous run.
		if (!loadMore) {
			mDataArray.clear();
			mAdapter.clearItems();
			mAdapter.clearFooters();
		}

		mDataArray.addAll(list);
		this.postProcessData(mDataArray);

		// 更新UI
		mAdapter.addGroup(list,
				this.getListTitle(isLoadMoreEnabled()));
		mAdapter.notifyDataSetChanged();
		if (mDataArray.size() > 0) {
			this.setListStatus(ListState.STATE_IDLE);
		} else {
			if(!mHasTop)
			{
				this.setListStatus(ListState.STATE_EMPTY, R.string.no_content);
			}
			else
			{
				this.setListStatus(ListState.STATE_IDLE);
				TopicItem fakeObj=new TopicItem();
				fakeObj.isFake=true;
				ArrayList fakeList=new ArrayList();
				fakeList.add(fakeObj);
				mDataArray.addAll(fakeList);
			}
		}

		// 刷新后如果小于BatchSize,则没有更多了
		if (isLoadMoreEnabled()) {
			int resultSize = list.size();
			// A short page, for example 5 results against 20, adds the no-more footer and stops
			// load-more. A full page of 20 leaves load-more on.
			if (resultSize < this.getBatchSize()) {
				mAdapter.addFooter(this.getFooterView());
				this.enableLoadMore(false);
			} else {
				this.enableLoadMore(true);
			}
		}

		mAdapter.notifyDataSetChanged();
	}
	
	public void setForumID(int forumID)
	{
		mForumID=forumID;
	}

	public void setUserListMode() {
		// The flag is set before the button is touched. If the view is not bound yet, the caught
		// exception still leaves the mode on, and initView hides the button later.
		try {
			mbUserList=true;
			mPostNewsBtn.setVisibility(View.GONE);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

	}
	
	public void setUserReplayListMode() {
		try {
			// This follows the same pattern as setUserListMode, for the list of topics the user
			// replied to.
			mbUserReplayList=true;
			mPostNewsBtn.setVisibility(View.GONE);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

	}
}

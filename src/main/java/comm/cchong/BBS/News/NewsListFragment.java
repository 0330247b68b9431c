/*
 * Shows a pull-to-refresh, load-more list of news or, in food mode, food entries, fetched 20 at a
 * time. The base list fragment asks for one request per page. Each request gets a
 * NewsListRefreshCallback that calls refreshListView, which replaces or extends mDataArray and the
 * adapter and decides whether more pages can load. setInfoID and setFoodMode pick the source and
 * take effect from the next load, which onResume triggers.
 */
package comm.cchong.BBS.News;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import comm.cchong.BBS.TopicItem;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseFragment.ListState;
import comm.cchong.Common.BaseFragment.RemoteDataList2Fragment;
import comm.cchong.G7Annotation.Adapter.G7BaseAdapter;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;

import java.util.ArrayList;
import java.util.List;

@ContentView(id=R.layout.fragment_bbs_list_home)
public class NewsListFragment extends RemoteDataList2Fragment {
	/**
	 * Category id sent as class_id in news mode; it is ignored while food mode is on.
	 */
	private int mInfoID = 1;
	private boolean mbFoodMode = false;
	
	@ViewBinding(id=R.id.gendor_circle_whole_module_fl)
	private FrameLayout mWholeModuleView;
	
	@Override
	protected void initView(View rootView) {
		super.initView(rootView);
		
		getListView().setDividerHeight(0);
		
		getListView().setSelector(new ColorDrawable(android.R.color.transparent));
		super.enablePullRefresh(true);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Loads the list each time the fragment resumes, so returning to the screen fetches fresh
		// data.
		this.loadDataList(false, false);
	}
	
	@Override
	protected boolean isPullRefreshEnabled() {
		return true;
	}

	@Override
	protected boolean isLoadMoreEnabled() {
		return true;
	}
	
	@Override
	protected int getBatchSize() {
		// Matches the 20 items per page that the request URLs ask for. refreshListView compares
		// each page's size against this value to detect the last page.
		return 20;
	}
	
	@Override
	protected G7BaseAdapter getListAdapter() {
		G7BaseAdapter adapter = new G7BaseAdapter(getActivity());
		adapter.setHolderForObject(NewsItem.class, NewsItemViewHolder.class);
		return adapter;
	}
	
	@Override
	protected ApiRequest getLoadDataWebOperation(int pageIndex, int batchSize) {
		// pageIndex is an item offset; the chosen request divides it by 20 to get the page number
		// sent to the server.
		return mbFoodMode?new FoodListRequest(pageIndex, getWebOperationCallback(pageIndex)):new NewsListRequest(mInfoID, pageIndex, getWebOperationCallback(pageIndex));
	}

	@Override
	protected OperationCallback getWebOperationCallback(int pageIndex) {
		OperationCallback callback = super.getWebOperationCallback(pageIndex);
		// Wraps the base callback so that a success is routed to refreshListView while a failure
		// still reaches the base handling.
		return new NewsListRefreshCallback(this, getActivity(), pageIndex, callback);
	}
	
	/**
	 * Receives isLoadMore false for the first page and true for later pages, from
	 * NewsListRefreshCallback.
	 */
	protected void refreshListView(boolean isLoadMore, RequestResult requestResult) {
		NewsListResponse response = (NewsListResponse)requestResult.getData();

		final List<NewsItem> arrays = response.results;
		this.preProcessData(arrays);
		getHeaderView(arrays);
		
		// On the first page, earlier data, adapter items and the no-more footer are dropped so the
		// list is rebuilt from scratch.
		if (isLoadMore == false) {
			this.mDataArray.clear();
			this.mAdapter.clearItems();
			this.mAdapter.clearFooters();
		}

		((List) this.mDataArray).addAll(arrays);
		this.postProcessData(this.mDataArray);
		
		this.mAdapter.addGroup(arrays, this.getListTitle(isLoadMoreEnabled()));
		this.mAdapter.notifyDataSetChanged();

		// With no items, one fake TopicItem is added to mDataArray only, not to the adapter. The
		// status is set to idle in both branches.
		if (this.mDataArray.size() > 0) {
			this.setListStatus(ListState.STATE_IDLE);
		} else {
			this.setListStatus(ListState.STATE_IDLE);
			TopicItem item = new TopicItem();
			item.isFake = true;
			
			ArrayList<TopicItem> items = new ArrayList<TopicItem>();
			items.add(item);
			((List) this.mDataArray).addAll(items);
		}
		
		if (this.isLoadMoreEnabled()) {
			// A page shorter than 20 means the server has no more, so the no-more footer is shown
			// and load-more stops. For example, 7 items add the footer, while exactly 20 keep
			// load-more on even if the next page turns out empty.
			if (arrays.size() < getBatchSize()) {
				this.mAdapter.addFooter(this.getFooterView());
				this.enableLoadMore(false);
			} else {
				this.enableLoadMore(true);
			}
		}

		this.mAdapter.notifyDataSetChanged();
	}
	
	/**
	 * The footer is inflated without a parent, so it is a fresh view each time it is needed.
	 */
	private View getFooterView() {
		View hintView = getActivity().getLayoutInflater().inflate(R.layout.cell_bbs_list_no_more, null);
		return hintView;
	}
	
	private View getHeaderView(List<NewsItem> arrays) {
		LinearLayout layout = (LinearLayout)getActivity().getLayoutInflater().inflate(R.layout.cell_bbs_header_container, null);
		
		return layout;
	}
	
	public void setInfoID(int infoID) {
		mInfoID = infoID;
	}
	
	public void setFoodMode(boolean bFoodMode) {
		mbFoodMode = bFoodMode;
	}
}

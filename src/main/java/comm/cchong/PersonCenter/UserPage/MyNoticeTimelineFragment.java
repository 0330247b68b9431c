/*
 * Shows a paged, pull-to-refresh list of the signed-in user's timeline entries, fetched from a
 * remote endpoint 20 at a time. The base list fragment asks getLoadDataWebOperation for one
 * request per page. The request's callback is wrapped in a NoticeRefreshCallback, and the page
 * result is handed to refreshListView. refreshListView merges the page into mDataArray and the
 * adapter, then sets the empty message, the end-of-list footer and load-more. onResume starts a
 * new load each time the fragment returns to the foreground.
 */
package comm.cchong.PersonCenter.UserPage;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseFragment.ListState;
import comm.cchong.Common.BaseFragment.RemoteDataList2Fragment;
import comm.cchong.account.AccountInfo;
import comm.cchong.G7Annotation.Adapter.G7BaseAdapter;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.PersonCenter.MyTopic.TopicListOperation;
import comm.cchong.PersonCenter.MyTopic.TopicListResult;

import java.util.List;

@ContentView(id = R.layout.fragment_net_circle)
public class MyNoticeTimelineFragment extends RemoteDataList2Fragment{

    @ViewBinding(id = R.id.refreshable_no_data)
    private TextView mText;
    
    @ViewBinding(id = R.id.refreshable_listview_progressbar_loading)
    private View mProgress;

    @Override
    protected void initView(View root) {
        super.initView(root);
        getListView().setDividerHeight(0);
        getListView().setSelector(new ColorDrawable(android.R.color.transparent));
        enablePullRefresh(true);
    }

    /**
     * Set once the end-of-list footer has been added, so consecutive short pages do not add it
     * again.
     */
    private boolean mHasFooter = false;
    
    @Override
    protected G7BaseAdapter getListAdapter() {
        G7BaseAdapter adapter = new G7BaseAdapter(getActivity());
        // Maps UserTopicInfo items to UserTimelineItemHolder views; no holder is registered here
        // for items of any other class.
        adapter.setHolderForObject(UserTopicInfo.class, UserTimelineItemHolder.class);
        return adapter;
    }

    @Override
    protected ApiRequest getLoadDataWebOperation(int offset, int batchSize) {
        // server pages are 1-based, 20 items each
        String pages = String.valueOf(offset/20 + 1);  
        // Expects getCCUser to return an account, because its Username is read with no null check.
        AccountInfo user = BloodApp.getInstance().getCCUser();
        String url = "http://www.health-api.example/api/do_active.php?Action=getUserActive&nums=20&username=" + user.Username + "&pages=" + pages;
   
    	// The callback comes from this class's override, so responses pass through
    	// NoticeRefreshCallback before the base handling.
    	return new TopicListOperation(url, getWebOperationCallback(offset));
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
    protected OperationCallback getWebOperationCallback(int offset) {
        OperationCallback cb = super.getWebOperationCallback(offset);
        // The base callback is kept inside the wrapper rather than replaced.
        return new NoticeRefreshCallback(this, getActivity(), offset, cb);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDataList(false, false);
    }

    @Override
    protected int getBatchSize() {
        // Must stay equal to the nums=20 and offset/20 used in the request URL, or page numbers
        // and the short-page test in refreshListView stop lining up.
        return 20;
    }

    private View getFooterView() {
        View v = getActivity().getLayoutInflater().inflate(R.layout.cell_bbs_no_more, null);
        return v;
    }

    /**
     * Receives each page's result; on a refresh it replaces the list, and on load-more it appends
     * to it.
     */
    protected void refreshListView(boolean isLoadMore, RequestResult ret) {
        TopicListResult result = (TopicListResult)ret.getData();
        UserTimelineItemHolder.SetCommentMode(false);
        
        List items = result.list;
        
        // The empty message depends only on what was loaded before and on this page, and it is set
        // before the status check, so an unsuccessful first load also shows it.
        if(mDataArray.size() == 0 && (items == null || items.size() == 0)) {
            mText.setText(getString(R.string.bbs_discovery_no_concern));
            mText.setVisibility(View.VISIBLE);
        } else {
            mText.setVisibility(View.GONE);
        }

        mProgress.setVisibility(View.GONE);
        
        // On any status other than "success", only the progress bar and empty message change, and
        // the list keeps its earlier contents.
        if (!"success".equals(result.status)) {
            return;
        }

        // A non-empty page shorter than a full batch is treated as the last one: with 7 items, 7 <
        // 20 and the footer is added. Full pages of 20 and empty pages add no footer.
        if(items.size() > 0 && items.size() < getBatchSize()) {
            if(!mHasFooter) {
                mAdapter.addFooter(getFooterView());
                mHasFooter = true;
            }
        } 
        preProcessData(items);
        
        // On a refresh, earlier pages are dropped from both the backing list and the adapter
        // before this page is added.
        if (!isLoadMore) {
            mDataArray.clear();
            mAdapter.clearItems();
            mAdapter.clearFooters();
        }
        
        mDataArray.addAll(items);

        postProcessData(mDataArray);

        // The adapter receives only this page as a new group, while mDataArray holds every page
        // loaded so far.
        mAdapter.addGroup(items, getListTitle(isLoadMoreEnabled()));

        mAdapter.notifyDataSetChanged();

        if(mDataArray.size() > 0) {
            setListStatus(ListState.STATE_IDLE);
        }
        
        // A page of 20 keeps load-more on; 19 or 0 items turn it off.
        if(isLoadMoreEnabled()) {
            if(items.size() < getBatchSize()) {
                enableLoadMore(false);
            } else {
                enableLoadMore(true);
            }
        }
        
        mAdapter.notifyDataSetChanged();
    }

}

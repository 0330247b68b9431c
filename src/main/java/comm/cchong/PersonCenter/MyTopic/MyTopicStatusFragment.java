/*
 * Shows a paged, pull-to-refresh list of the signed-in user's topic status entries. Each load
 * builds a TopicListOperation for a 20-item page and wraps the base callback in a
 * TopicStatusCallback, which calls refreshListView with the parsed TopicListResult.
 * refreshListView updates mDataArray and mAdapter, which the base class also uses. It replaces
 * them for a first page and appends for later pages. It shows a no-data text when nothing exists
 * and adds a "no more" footer once a short page arrives.
 */
package comm.cchong.PersonCenter.MyTopic;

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
import comm.cchong.G7Annotation.Adapter.G7BaseAdapter;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.PersonCenter.UserPage.UserTimelineItemHolder;
import comm.cchong.PersonCenter.UserPage.UserTopicInfo;
import comm.cchong.account.AccountInfo;

import java.util.List;

@ContentView(id = R.layout.fragment_net_circle)
public class MyTopicStatusFragment extends RemoteDataList2Fragment {
	@ViewBinding(id=R.id.refreshable_no_data)
	private TextView mText;
	@ViewBinding(id=R.id.refreshable_listview_progressbar_loading)
    private View mProgress;
	/**
	 * Set once a footer has been added, so later short pages don't add a second one.
	 */
	private boolean mHasFooter = false;
	
	
    @Override
    protected int getBatchSize() {
        // Page size, which must match the 20 used in the page-number math and in the nums query
        // value.
        return 20;
    }

	@Override
    protected void initView(View rootView) {
        super.initView(rootView);

        getListView().setDividerHeight(0);
        getListView().setSelector(new ColorDrawable(android.R.color.transparent));
        enablePullRefresh(true);
    }
	
	private View getFooterView() {
		return getActivity().getLayoutInflater().inflate(R.layout.cell_bbs_no_more, null);
	}

    @Override
    protected ApiRequest getLoadDataWebOperation(int start_idx, final int cat) {
    	AccountInfo user = BloodApp.getInstance().getCCUser();
        // Offsets map to 1-based pages of 20: start_idx 0 gives page 1, and 40 gives page 3.
        final int pageNo = (start_idx / 20) + 1;
        
        final String URL = "http://www.health-api.example/api/do_active.php?Action=getTopicStatus" + "&nums=20"
                + "&username=" + user.Username + "&pages=" + pageNo;

    	// start_idx becomes the callback's request id, which later decides whether the page
    	// replaces the list or is appended to it.
    	return new TopicListOperation(URL, getWebOperationCallback(start_idx));
    }

    @Override
	protected G7BaseAdapter getListAdapter() {
    	G7BaseAdapter adapter = new G7BaseAdapter(getActivity());
    	adapter.setHolderForObject(UserTopicInfo.class, UserTimelineItemHolder.class);
    	return adapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, not only the first time the fragment is shown.
        loadDataList(false, false);
    }
    
	protected void refreshListView(boolean bRefreshing, RequestResult result) {
		TopicListResult res = (TopicListResult) result.getData();  

		final List<UserTopicInfo> list = res.list;

		// The empty text appears only when nothing was shown before and this page also brought
		// nothing.
		if (mDataArray.size() == 0 && (list == null || list.size() == 0)) {
			mText.setText(getString(R.string.cc_userpage_no_dynamic));
			mText.setVisibility(View.VISIBLE);
		} else {
			mText.setVisibility(View.GONE);
		}
		mProgress.setVisibility(View.GONE);

		UserTimelineItemHolder.SetCommentMode(true);
		if ("success".equals(res.status)) {
    		// A page that is shorter than the batch but not empty means the end has been reached.
    		if(list.size()>0 && list.size()<getBatchSize()&&mHasFooter==false) {
    			//add footer
    			mAdapter.addFooter(getFooterView());
    			mHasFooter = true;
    		}
            
            preProcessData(list);
            
            // bRefreshing false means a first page, so old rows and footers are dropped before the
            // new page goes in; true appends.
            if (!bRefreshing) {
            	mDataArray.clear(); 
            	mAdapter.clearItems();
            	mAdapter.clearFooters();
            }
            mDataArray.addAll(list); 
            postProcessData(mDataArray);
            
            mAdapter.addGroup(list, getListTitle(isLoadMoreEnabled()));
            mAdapter.notifyDataSetChanged();
            if(mDataArray.size() > 0){
                setListStatus(ListState.STATE_IDLE);
            }

            // check the batch status
            if (isLoadMoreEnabled()) {
                // A short page, for example 7 of 20, turns further loading off; a full page of 20
                // keeps it on.
                if (list.size() < getBatchSize()) {
                	enableLoadMore(false);
                } else {
                	enableLoadMore(true);
                }
            }
            mAdapter.notifyDataSetChanged();

        }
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
	protected OperationCallback getWebOperationCallback(int requestId) {
		OperationCallback cb = super.getWebOperationCallback(requestId); 
		
		return new TopicStatusCallback(this, getActivity(), requestId, cb);
	}
}

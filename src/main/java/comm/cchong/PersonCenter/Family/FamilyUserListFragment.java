/*
 * Shows the signed-in user's family members in a pull-to-refresh list. Each resume starts a load
 * whose request is built from the current account's username, with a family-specific callback
 * wrapped around the base class's callback. Results come back through refreshListView, which
 * toggles the empty message and progress view, replaces or appends rows and marks the list idle
 * once it holds data. Load-more is switched off, so the paging branch at the end of
 * refreshListView does not run.
 */
package comm.cchong.PersonCenter.Family;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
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
import comm.cchong.account.AccountInfo;

import java.util.List;

@ContentView(id = R.layout.fragment_net_circle)
public class FamilyUserListFragment extends RemoteDataList2Fragment {

	@ViewBinding(id=R.id.refreshable_no_data)
	private TextView mText;
	@ViewBinding(id=R.id.refreshable_listview_progressbar_loading)
	private View mProgress;
	
	@ViewBinding(id=R.id.gendor_circle_whole_module_fl)
	private FrameLayout mWholeModuleView;

	private View getFooterView() {
		return getActivity().getLayoutInflater().inflate(R.layout.cell_bbs_list_no_more, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume, not only on first creation, so the list is fetched again each
		// time the fragment comes back into view.
		loadDataList(false, false);
	}

	@Override
	protected int getBatchSize() {
		return 20;
	}


	@Override
	protected boolean isLoadMoreEnabled() {
		return false;
	}
	
	@Override
	protected boolean isPullRefreshEnabled() {
		return true;
	}
	
	@Override
	protected G7BaseAdapter getListAdapter() {
		G7BaseAdapter adapter = new G7BaseAdapter(getActivity());
		adapter.setHolderForObject(FamilyUser.class, FamilyUserViewHolder.class);
		return adapter;
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		getListView().setDividerHeight(0);
		getListView().setSelector(new ColorDrawable(android.R.color.transparent));
		enablePullRefresh(true);
	}

	@Override
	protected ApiRequest getLoadDataWebOperation(int pos, int count) {
		AccountInfo acc = BloodApp.getInstance().getCCUser();
		FamilyListRequest req = new FamilyListRequest(acc.Username,
				getWebOperationCallback(pos));

		return req;
	}
	
	
	
	@Override
	protected OperationCallback getWebOperationCallback(int loadMoreType) {
		OperationCallback refreshcb = super.getWebOperationCallback(loadMoreType);
		FamilyUserListCallback cb = new FamilyUserListCallback(this, this.getActivity(), loadMoreType, refreshcb);
		return cb;			
	}
	
	protected void refreshListView(boolean loadmore, RequestResult req) {
		List<FamilyUser> list = ((FamilyListResult)req.getData()).list;
		// The empty message appears only when the list already shown and the new batch are both
		// empty.
		if(mDataArray.size() == 0 && (list == null || list.size() == 0)) {
			mText.setText("还没有亲友，快添加亲友吧");
			mText.setVisibility(View.VISIBLE);
		} else {
			mText.setVisibility(View.GONE);
		}
		mProgress.setVisibility(View.GONE);
		
		preProcessData(list);
		
		// A refresh clears the old rows, adapter items and footers before adding, so rows are not
		// shown twice.
		if(!loadmore) {
			mDataArray.clear();
			mAdapter.clearItems();
			mAdapter.clearFooters();
		}

		mDataArray.addAll(list);

		postProcessData(mDataArray);

		mAdapter.addGroup(list, getListTitle(isLoadMoreEnabled()));

		mAdapter.notifyDataSetChanged();

		// The idle state is set only when rows exist.
		if(mDataArray.size() > 0)
			setListStatus(ListState.STATE_IDLE);

		// With paging on, a batch shorter than 20, say 12 rows, would mark the end and turn
		// load-more off.
		if(isLoadMoreEnabled()) {
			if(list.size() < getBatchSize())
				enableLoadMore(false);
			else
				enableLoadMore(true);
		}
		
		mAdapter.notifyDataSetChanged();		
	}
}

package comm.cchong.PersonCenter.MyMsg;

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
import comm.cchong.account.AccountInfo;

import java.util.List;

@ContentView(id = R.layout.fragment_net_circle)
public class MsgUserListFragment extends RemoteDataList2Fragment
{
	@Override
	protected void initView(View contentView)
	{
		super.initView(contentView);

		this.getListView().setDividerHeight(0);
		this.getListView().setSelector(new ColorDrawable(android.R.color.transparent));
		
		enablePullRefresh(true);		
	}

	@Override
	protected G7BaseAdapter getListAdapter()
	{
		G7BaseAdapter adapter = new G7BaseAdapter(getActivity());

		adapter.setHolderForObject(UserMsgItem.class, UserMsgItemHolder.class);

		return adapter;
	}	

	@Override
	public void onResume()
	{
		super.onResume();

		loadDataList(false, false);
	}

	@Override
	protected int getBatchSize()
	{
		return 20;
	}

	@Override
	protected boolean isPullRefreshEnabled()
	{
		return true;
	}

	@Override
	protected boolean isLoadMoreEnabled()
	{
		return true;
	}

	@Override
	protected ApiRequest getLoadDataWebOperation(int pageIndex, int batchSize)
	{
		AccountInfo account = BloodApp.getInstance().getCCUser();
		
		int pageNum = pageIndex/20 + 1;
		String url = "http://www.app-server.example/api/do_msg.php?Action=getUserMsgList";
		url += "&nums="+20;
		url += "&user_id="+account.Username;
		url += "&pages=" + pageNum;
	
		return new UserMsgOperation(url, getWebOperationCallback(pageIndex));
	}

	@Override
	protected OperationCallback getWebOperationCallback(int pageIndex)
	{
		OperationCallback callback = super.getWebOperationCallback(pageIndex);
		return new MsgListRefreshCallback(this, getActivity(), pageIndex, callback);
	}

	protected void refreshListView(boolean isLoadMore, RequestResult result)
	{
		try
		{
			UserMsgListResult resObj = (UserMsgListResult) result.getData();
			List<UserMsgItem> list = resObj.list;
			
			if (list == null || list.size() == 0)
            {
				if(this.mDataArray.size() == 0)
				{
					this.setNodataView();
				}
				else
				{
					this.mText.setVisibility(View.GONE);
				}
            }
			else
			{
				this.mText.setVisibility(View.GONE);
			}

			if("success".equals(resObj.status)){
				if(list.size()>0 && list.size()<getBatchSize() && mHasFooter == false){
					mAdapter.addFooter(getFooterView());
					mHasFooter = true;
				}

				preProcessData(list);

				if (isLoadMore == false)
				{
					mDataArray.clear();
					mAdapter.clearItems();
					mAdapter.clearFooters();
				}

				mDataArray.addAll(list);
				postProcessData(mDataArray);

				mAdapter.addGroup(list, getListTitle(isLoadMoreEnabled()));
				mAdapter.notifyDataSetChanged();

				if (mDataArray.size() > 0)
				{
					this.setListStatus(ListState.STATE_IDLE);
				}

				if (isLoadMoreEnabled())
				{
					if (list.size() < getBatchSize())
					{
						enableLoadMore(false);
					}
					else
					{
						enableLoadMore(true);
					}
				}

				mAdapter.notifyDataSetChanged();
			}
		}
		catch (Exception e)
		{
			setNodataView();
			e.printStackTrace();
		}
	}

	private boolean		mHasFooter = false;
	private View getFooterView(){
		return getActivity().getLayoutInflater().inflate(R.layout.cell_bbs_no_more, null);
	}
	
	@ViewBinding(id=R.id.refreshable_no_data) private TextView mText;
	@ViewBinding(id=R.id.refreshable_listview_progressbar_loading) private View mProgress;

	private void setNodataView(){
		mText.setText("目前还没有消息...");
		mText.setVisibility(View.VISIBLE);
		mProgress.setVisibility(View.GONE);
	}
}

package comm.cchong.PersonCenter.MyMsg;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseFragment.ListState;
import comm.cchong.Common.BaseFragment.RemoteDataList2Fragment;
import comm.cchong.G7Annotation.Adapter.G7BaseAdapter;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.PersonCenter.link.UrlQueryOperation;
import comm.cchong.account.AccountInfo;

import java.util.ArrayList;
import java.util.List;

@ContentView(id = R.layout.fragment_net_circle_timeline)
public class MsgListFragment extends RemoteDataList2Fragment
{
    private String mMsgType = "tongzhi";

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

		adapter.setHolderForObject(MsgItem.class, MsgListItemHolder.class);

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
		
		return new MsgListOperation(account.Username,mMsgType, pageIndex, getWebOperationCallback(pageIndex));
	}

	@Override
	protected OperationCallback getWebOperationCallback(int pageIndex)
	{
		OperationCallback callback = super.getWebOperationCallback(pageIndex);
		return new MsgListCallback(this, getActivity(), pageIndex, callback);
	}

	protected void refreshListView(boolean isLoadMore, RequestResult result)
	{
		try
		{
			MsgListResult resObj = (MsgListResult) result.getData();
			List<MsgItem> list = resObj.list;
			
			setMsgListRead(resObj.list);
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
		catch (Exception e)
		{
			setNodataView();
			e.printStackTrace();
		}
	}
	public void setMsgType(String type){
		mMsgType = type;
	}
	@ViewBinding(id=R.id.refreshable_no_data) private TextView mText;
	@ViewBinding(id=R.id.refreshable_listview_progressbar_loading) private View mProgress;

	private void setNodataView(){
		mProgress.setVisibility(View.GONE);
		String str = getStringByType();
		mText.setText(str);
		mText.setVisibility(View.VISIBLE);
	}
	private String getStringByType(){
		String str = "";
		if("tixing".equals(mMsgType)){
			str = "暂时没有提醒哦";
		}else if("shixin".equals(mMsgType)){
			str = "还没有小伙伴私信你哦";
		}else if("tongzhi".equals(mMsgType)){
			str = "暂时没有通知哦";
		}
		return str;
	}
	private void setMsgListRead(ArrayList<MsgItem> list){
		if(list == null || list.size() == 0)return;
		for(int i = 0;i<list.size();i++){
			MsgItem item = list.get(i);
			if("unread".equals(item.msg_status))setMsgReaded(item.msg_id);
		}
	}
	private void setMsgReaded(String id){
		if(TextUtils.isEmpty(id))return;
		OperationCallback callback = new MarkReadedCallback(this, getActivity());
		String url = "http://www.app-server.example/api/do_msg.php?Action=setMsgReaded&msg_id=" + id;
		UrlQueryOperation op = new UrlQueryOperation(url, callback);
		RequestScheduler scheduler = new RequestScheduler(getActivity());
		scheduler.sendOperation(op);		
	}
}

/*
 * Older generic base for paged remote lists, using GroupedAdapter and RemoteDataListCallback.
 * initView wires item listeners and the adapter with load-more off. onStart triggers the first
 * load once. loadDataList computes the start offset and sends the subclass's request. Unlike
 * RemoteDataList2Fragment, it has no disk cache and no scroll-deferred refresh; its callback edits
 * mAdapter and mDataArray in place.
 */
package comm.cchong.Common.BaseFragment;

import android.view.View;
import android.widget.AdapterView;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Adapter.GroupedAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 用于与远程服务数据，由其它Fragment继承
 */
/**
 * overridable method: getListAdapter 必须实现<br>
 * getLoadDataWebOperation 必须实现<br>
 * getWebOperationCallback 建议使用默认的WebOperation，可以在需要时添加扩展<br>
 * preProcessData 在数据加入list前，进行预处理 <br>
 * postProcessData 在数据加入list后，进行后期处理 （注：在本函数内改变mDataArray时，无法增量刷新）
 */
@Deprecated
public abstract class RemoteDataListFragment<T> extends RefreshableListFragment implements OnRequestDataListener {

	private static final int BATCH_SIZE = 20;

	public GroupedAdapter<T> mAdapter;

	protected ArrayList<T> mDataArray = new ArrayList<T>();

	protected boolean mDataInited = false;

	protected abstract GroupedAdapter getListAdapter();

	/**
	 * listview筛选标题
	 */
	protected String getListTitle(boolean isHistory) {
		return "";
	}

	/**
	 * Page size for each request, and also the load-more threshold used by the callback.
	 */
	protected int getBatchSize() {
		return 20;
	}

	// init default request
	protected abstract ApiRequest getLoadDataWebOperation(int start, int row);

	protected boolean isLoadMoreEnabled() {
		return true;
	}

	protected boolean isPullRefreshEnabled() {
		return true;
	}

	protected AdapterView.OnItemClickListener getOnItemClickListener() {
		return null;
	}

    protected AdapterView.OnItemLongClickListener getOnItemLongClickListener() {
        return null;
    }

	/**
	 * A positive mode yields a callback that appends a page; zero or a negative mode replaces the
	 * list.
	 */
	protected OperationCallback getWebOperationCallback(int mode) {
		return new RemoteDataListCallback(this, mode > 0);
	}

	protected void preProcessData(List<T> items) {

	}

	protected void postProcessData(List<T> items) {

	}

	@Override
	protected void initView(View contentView) {
		super.initView(contentView);
		setOnRequestDataListener(this);

		// Load-more stays off until the callback receives a full page.
		enableLoadMore(false);

		enablePullRefresh(isPullRefreshEnabled());

		AdapterView.OnItemClickListener itemListener = getOnItemClickListener();
		if (itemListener != null) {
			getListView().setOnItemClickListener(itemListener);
		}

        AdapterView.OnItemLongClickListener longClickListener = getOnItemLongClickListener();
        if (longClickListener != null) {
            getListView().setOnItemLongClickListener(longClickListener);
        }

		mAdapter = getListAdapter();
		getListView().setAdapter(mAdapter);
	}

	/**
	 * Worked example: with 25 items held, load-more requests start 25 and size 20, and the state
	 * is left unchanged. A refresh shows the refreshing label; a reload always shows loading.
	 */
	protected void loadDataList(boolean loadMore, boolean refresh) {
		int start = 0;
		if (loadMore) {
			start = mDataArray.size();
		} else {
			if (refresh) {
				setListStatus(ListState.STATE_REFRESH, R.string.pull_to_refresh_refreshing_label);
			} else {
				setListStatus(ListState.STATE_LOADING);
			}
		}

		getScheduler().sendOperation(getLoadDataWebOperation(start, getBatchSize()));
	}

	@Override
	public void onRequestRefresh() {
		loadDataList(false, true);
	}

	@Override
	public void onRequestReload() {
		loadDataList(false, false);
	}

	@Override
	public void onStart() {
		super.onStart();
		getClass().getName();
		// mDataInited makes the automatic first load run once across onStart calls.
		if (!mDataInited) {
			mDataInited = true;
			loadDataList(false, false);
		}
	}

	@Override
	public void onRequestLoadMore() {
		loadDataList(true, false);
	}

}

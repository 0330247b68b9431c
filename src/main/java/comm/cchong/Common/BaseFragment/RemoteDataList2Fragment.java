/*
 * Abstract base for paged lists fetched from a remote service. initView wires the adapter, item
 * listeners and scroll tracking, and under silent loading it shows cached data straight away.
 * onStart triggers the first load once. loadDataList computes the start offset and sends the
 * subclass's request, whose callback calls refreshListView to merge the page. mScrollStatus is
 * shared with the scroll listeners and the callback so the list is never rebuilt mid-scroll.
 */
package comm.cchong.Common.BaseFragment;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import comm.cchong.BloodAssistant.handler.ContextHandler;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.FileUtil;
import comm.cchong.G7Annotation.Adapter.G7BaseAdapter;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class RemoteDataList2Fragment extends RefreshableListFragment implements OnRequestDataListener {

	private static final int BATCH_SIZE = 20;

	protected G7BaseAdapter mAdapter;

	protected ArrayList<Object> mDataArray = new ArrayList<Object>();

	protected boolean mDataInited = false;

	protected abstract G7BaseAdapter getListAdapter();

	/**
	 * Page size for each request, and also the load-more threshold: a page shorter than this is
	 * taken as the last page.
	 */
	protected int getBatchSize() {
		return 20;
	}

	protected String getListTitle(boolean loadingOrRefreshing) {
		return "";
	}

	/**
	 * Item count used as the next start offset and in the load-more check.
	 */
	protected int getRealSize(List items) {
		return items.size();
	}

	// init default request
	protected abstract ApiRequest getLoadDataWebOperation(int start, int size);

	protected boolean isLoadMoreEnabled() {
		return true;
	}

	protected boolean isPullRefreshEnabled() {
		return true;
	}

	/**
	 * When true, the first page is cached to disk and restored at startup. The loading state is
	 * skipped if the cache was restored, and failures show a toast instead of the error state.
	 */
	protected boolean silenceLoad() {
		return false;
	}

	protected AdapterView.OnItemClickListener getOnItemClickListener() {
		return null;
	}

	protected AdapterView.OnItemLongClickListener getOnItemLongClickListener() {
		return null;
	}

	protected AbsListView.OnScrollListener getDefaultScrollListener() {
		return new ScrollStatusListener(this);
	}

	/**
	 * A positive mode yields a callback that appends a page; zero or a negative mode yields one
	 * that replaces the list.
	 */
	protected OperationCallback getWebOperationCallback(int mode) {
		return new RemoteDataList2Callback(this, mode > 0);
	}

	protected void preProcessData(List<?> items) {

	}

	protected void postProcessData(List<?> items) {

	}

	@Override
	protected void initView(View contentView) {
		super.initView(contentView);
		// Handler used by DeferredScrollListener to post the deferred refresh.
		mHandler = new ContextHandler(getActivity());
		setOnRequestDataListener(this);

		// Load-more stays off until refreshListView receives a full page.
		enableLoadMore(false);

		enablePullRefresh(isPullRefreshEnabled());

		AdapterView.OnItemClickListener itemListener = getOnItemClickListener();
		if (itemListener != null) {
			getListView().setOnItemClickListener(itemListener);
		}
        AdapterView.OnItemLongClickListener longListener = getOnItemLongClickListener();
        if (longListener != null) {
            getListView().setOnItemLongClickListener(longListener);
        }

		mAdapter = getListAdapter();
		getListView().setAdapter(mAdapter);
		// The default listener records scroll state so request callbacks know whether to defer the
		// rebuild.
		getListView().setOnScrollListener(getDefaultScrollListener());

		// Restored data is shown at once. mDataRestored stops the first load from covering it with
		// the loading state.
		if (silenceLoad()) {
			List<?> data = restoreListData();
			if (data != null) {
				mDataRestored = true;
				refreshListView(false, data);
				setListStatus(ListState.STATE_IDLE);
			}
		}
	}

	protected boolean mDataRestored = false; // 是否恢复到了数据

	/**
	 * Worked example: with 40 items held, a load-more asks for start 40 and size 20, and the state
	 * is left unchanged. A refresh shows the refreshing label. A reload shows loading unless
	 * silent loading already restored data.
	 */
	protected void loadDataList(boolean loadMore, boolean refresh) {
		int start = 0;
		if (loadMore) {
			start = getRealSize(mDataArray);
		} else {
			if (refresh) {
				setListStatus(ListState.STATE_REFRESH, R.string.pull_to_refresh_refreshing_label);
			} else {
				if (!silenceLoad() || !mDataRestored) {
					setListStatus(ListState.STATE_LOADING);
				}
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
		// mDataInited makes the automatic first load happen once, not on every onStart.
		if (!mDataInited) {
			mDataInited = true;
			loadDataList(false, false);
		}
	}

	@Override
	public void onRequestLoadMore() {
		loadDataList(true, false);
	}

	protected ContextHandler mHandler = null;

	/**
	 * Latest scroll state. Its initial 0 equals SCROLL_STATE_IDLE, so results arriving before any
	 * scroll are applied at once.
	 */
	int mScrollStatus = 0;

	/**
	 * Records the first visible position and its top offset, and detaches the adapter while the
	 * data changes. It then reattaches the adapter and restores the scroll position.
	 */
	protected void refreshListView(boolean loadMore, List items) {
		View v = getListView().getChildAt(0);
		int index = getListView().getFirstVisiblePosition();
		// 记住滚动位置，刷新后恢复
		int top = (v == null) ? 0 : v.getTop();
		new StringBuilder("index: ").append(index).append(", top: ").append(top);

		getListView().setAdapter(null);
		preProcessData(items);
		// Without load-more the new page replaces the held data and adapter contents.
		if (!loadMore) {
			mDataArray.clear();
			mAdapter.clearItems();
		}
		mDataArray.addAll(items);
		// postProcessData sees the whole accumulated array, while the adapter receives only the
		// new page.
		postProcessData(mDataArray);
		mAdapter.addGroup(items, getListTitle(isLoadMoreEnabled()));
		getListView().setAdapter(mAdapter);
		getListView().setSelectionFromTop(index, top);
		if (mAdapter.getCount() > 0) {
			setListStatus(ListState.STATE_IDLE);
		} else {
			setListStatus(ListState.STATE_EMPTY, R.string.no_content);
		}
		// With batch size 20, a page of 20 keeps load-more on; a page of 7 turns it off.
		enableLoadMore(isLoadMoreEnabled() && getRealSize(items) >= this.getBatchSize());
	}

	/**
	 * Reads objects until end of file. EOFException is the normal end and returns what was read,
	 * which may be an empty list that then shows the empty state. Any other error returns null,
	 * meaning no cache.
	 */
	protected List<?> restoreListData() {
		List<Object> data = new ArrayList<Object>();
		try {
			// The file is keyed by the concrete class's canonical name, so each subclass has its
			// own cache.
			File cacheFile = FileUtil.getDataFile(this.getClass().getCanonicalName());
			ObjectInputStream ois = new ObjectInputStream(new FileInputStream(cacheFile));
			while (true) {
				data.add(ois.readObject());
			}
		} catch (EOFException ex) {
			ex.printStackTrace();
			// end of stream
		} catch (Exception e) {
			e.printStackTrace();
			data = null;
		}
		return data;
	}

	/**
	 * Writes each item as a separate object, matching the read-until-EOF loop in restoreListData.
	 * IOExceptions are ignored, so a failed save leaves no error for the caller.
	 */
	protected void saveListData(List<?> data) {
		try {
			File cacheFile = FileUtil.getDataFile(this.getClass().getCanonicalName());
			ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(cacheFile));
			for (Object o : data) {
				oos.writeObject(o);
			}
			oos.close();
		} catch (IOException e) {

		}
	}
}

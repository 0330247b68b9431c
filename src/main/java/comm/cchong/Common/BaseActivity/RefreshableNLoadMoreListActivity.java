/*
 * Base activity for a paged list with pull-to-refresh and load-more. On create it reads the
 * intent, sets the subclass layout, builds a ListStatusView with retry and pull listeners,
 * attaches the adapter and starts the first load. Each load asks the subclass for an ApiRequest
 * covering an offset and a batch size, then sends it through the scheduler. ListLoadCallback
 * merges the reply into mDataArray and the adapter, so the array's size becomes the offset the
 * next load-more asks for.
 */
package comm.cchong.Common.BaseActivity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.AdapterView;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.View.ListStatusView;
import comm.cchong.Common.View.ViewState;
import comm.cchong.G7Annotation.Adapter.GroupedAdapter;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public abstract class RefreshableNLoadMoreListActivity<T> extends CCSupportNetworkActivity {

    protected ListStatusView mCommonListView;
    protected GroupedAdapter<T> mAdapter;
    /**
     * Items loaded so far across all pages. ListLoadCallback clears it on a full load and appends
     * to it on a load-more.
     */
    protected ArrayList<T> mDataArray = new ArrayList<T>();

    /**
     * ListLoadCallback also uses this value as a threshold: a reply shorter than the batch size
     * turns load-more off.
     */
    private static final int BATCH_SIZE = 20; // 默认每一批次的大小为20

    protected abstract int getLayoutResource();

    protected AdapterView.OnItemLongClickListener getOnItemLongClickListener() {
        return null;
    }

    /** 获取每一页的长度 */
    protected int getBatchSize() {
        return BATCH_SIZE;
    }

    /** 返回某一页的数据，比如根据0开始和20条记录，生成一个特定的 Operation */
    protected abstract ApiRequest getLoadDataWebOperation(int listSize, int batchSize);

    /** 数据处理前处理， 比如去重 */
    protected void preProcessData(List<T> data) {

    }

    /** 数据处理后处理， 比如生成新的标签等 */
    protected void postProcessData(List<T> data) {

    }

    /** 获取列表数据的Adapter */
    protected abstract GroupedAdapter<T> getListAdapter();

    protected AdapterView.OnItemClickListener getOnItemClickListener() {
        return null;
    }

    protected Drawable getDividerDrawable() {
        return null;
    }

    protected int getDividerHeight() {
        return 0;
    }

    /** 加载数据，默认是重头加载 */
    protected void loadDataList(boolean moreData, boolean refresh) {
        int listSize = 0;
        if (moreData) {
            // Example: with 40 items loaded, the request asks for offset 40 and 20 items. The list
            // status is left unchanged for a load-more.
            listSize = mDataArray.size(); // start from end
        } else if (!refresh) {
            mCommonListView.setStatus(ViewState.LOADING); // get up from 0 start
        } else {
            mCommonListView.setStatus(ViewState.REFRESH, R.string.pull_to_refresh_refreshing_label);
        }
        // Full loads and refreshes both use offset 0. They differ only in the status shown while
        // waiting.
        ApiRequest webOp = getLoadDataWebOperation(listSize, getBatchSize());
        getScheduler().sendOperation(webOp);
    }

    protected OperationCallback getWebOperationCallback(int arrayLength) {
        // An offset above 0 marks an append. A first page at offset 0 replaces the list, and later
        // pages add to it.
        return new ListLoadCallback(this, arrayLength > 0);
    }

    @Override
    protected void onContentViewSet() {
        /** Init View */
        mCommonListView = new ListStatusView(this, new ListRetryListener(this), new ListLoadListener(this));
        mCommonListView.getListView().setRefreshEnabled(true);
        // Load-more starts on; ListLoadCallback turns it off once a short page arrives.
        mCommonListView.getListView().setLoadMoreEnabled(true); // default state
        mCommonListView.getListView().setDivider(getDividerDrawable());
        mCommonListView.getListView().setDividerHeight(getDividerHeight());

        AdapterView.OnItemClickListener onItemClickListener = getOnItemClickListener();
        if (onItemClickListener != null) {
            mCommonListView.getListView().setOnItemClickListener(onItemClickListener);
        }

        AdapterView.OnItemLongClickListener onItemLongClickListener = getOnItemLongClickListener();
        if (onItemLongClickListener != null) {
            mCommonListView.getListView().setOnItemLongClickListener(onItemLongClickListener);
        }

        /** Adapter */
        mAdapter = getListAdapter();
        mCommonListView.getListView().setAdapter(mAdapter);
    }

    @Override
    public void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);

        // The intent is read before setContentView, so subclasses can use its extras when they
        // choose the layout or build the list.
        processIntent(getIntent());
        setContentView(getLayoutResource());
        onContentViewSet();
        // The view and adapter must exist before this first load, because loadDataList and
        // ListLoadCallback use mCommonListView and mAdapter.
        loadDataList(false, false);
    }

    protected void processIntent(Intent intent) {
    }
}

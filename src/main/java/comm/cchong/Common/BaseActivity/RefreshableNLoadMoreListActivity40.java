/*
 * Base activity for a paged list, like RefreshableNLoadMoreListActivity. Here the layout comes
 * from its ContentView annotation, and more behavior is left to hooks that subclasses can
 * override: whether refresh and load-more are enabled, how the adapter is attached, and whether
 * the first load starts on create. Each load asks the subclass for a request at an offset and
 * batch size and sends it through the scheduler. getWebOperationCallback pairs each request with a
 * ListOperationCallback whose append flag depends on that offset.
 */
package comm.cchong.Common.BaseActivity;

import android.os.Bundle;
import android.widget.AdapterView;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.View.ListStatusView;
import comm.cchong.Common.View.ViewState;
import comm.cchong.G7Annotation.Adapter.GroupedAdapter;
import comm.cchong.G7Annotation.Annotation.ContentView;

import java.util.ArrayList;
import java.util.List;

/** “分组显示”、“加载更多”、“下拉刷新” 列表的基类 */
@Deprecated
@ContentView(id = R.layout.activity_refreshable_list_40)
public abstract class RefreshableNLoadMoreListActivity40<T> extends CCSupportNetworkActivity {

    public ListStatusView mCommonListView;
    public GroupedAdapter<T> mAdapter;
    /**
     * Items loaded so far. Its size is the offset used by the next load-more.
     */
    protected ArrayList<T> mDataArray = new ArrayList<T>();

    /**
     * Default page size; override getBatchSize to change it.
     */
    private static final int BATCH_SIZE = 20; // 默认每一批次的大小为20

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

    /** 加载数据，默认是重头加载 */
    protected void loadDataList(boolean moreData, boolean refresh) {
        int listSize = 0;
        if (moreData) {
            // Example: with 20 items loaded, the request asks for offset 20 and 20 items, and no
            // status is shown here.
            listSize = mDataArray.size(); // start from end
        } else if (!refresh) {
            mCommonListView.setStatus(ViewState.LOADING); // get up from 0 start
        } else {
            mCommonListView.setStatus(ViewState.REFRESH, R.string.pull_to_refresh_refreshing_label);
        }
        ApiRequest webOp = getLoadDataWebOperation(listSize, getBatchSize());
        getScheduler().sendOperation(webOp);
    }

    protected OperationCallback getWebOperationCallback(int arrayLength) {
        // Offset 0 marks a full load, and any larger offset marks an append.
        return new ListOperationCallback(this, arrayLength > 0);
    }

    @Override
    protected void onContentViewSet() {
        // Base setup runs first, before the list view is built.
        super.onContentViewSet();

        /** Init View */
        mCommonListView = new ListStatusView(this, new RetryLoadingListener(this), new LoadMoreRefreshListener(this));
        // Both gestures start from hooks that return true by default; a subclass returns false to
        // turn one off.
        mCommonListView.getListView().setRefreshEnabled(isRefreshEnabled());
        mCommonListView.getListView().setLoadMoreEnabled(isLoadMoreEnabled());
        mCommonListView.getListView().setDividerHeight(0);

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
        setAdapter(mAdapter);
    }

    /**
     * Attaches the adapter to the list view directly; subclasses can override this to change how
     * it is attached.
     */
    protected void setAdapter(GroupedAdapter<T> adapter) {
        mCommonListView.getListView().setAdapter(adapter);
    }

    protected boolean isRefreshEnabled() {
        return true;
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        // loadDataList uses mCommonListView, so onContentViewSet must have built it before this
        // runs. Return false from isLoadDataOnCreate to start the first load later.
        if (isLoadDataOnCreate()) {
            loadDataList(false, false);
        }
    }

    protected boolean isLoadDataOnCreate() {
        return true;
    }
}

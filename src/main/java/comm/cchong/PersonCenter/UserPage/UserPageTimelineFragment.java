/*
 * Shows one user's timeline from the server, 20 entries per page, each drawn by a
 * TimelineItemViewHolder. initData stores the user's name, nickname and face and also puts them
 * into static setters on the holder class, so every row shares them. onResume starts a load, and
 * refreshListView then shows or hides the empty message, hides the spinner, appends the batch and
 * sets load-more and the no-more footer by the batch size.
 */
package comm.cchong.PersonCenter.UserPage;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseFragment.ListState;
import comm.cchong.Common.BaseFragment.RemoteDataList2Fragment;
import comm.cchong.G7Annotation.Adapter.G7BaseAdapter;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;

import java.util.List;

@ContentView(id = R.layout.fragment_net_circle)
public class UserPageTimelineFragment extends RemoteDataList2Fragment {
    private String mUserName;
    private String mUserface;
    private String mNickName;

    /**
     * Stops the no-more footer from being added more than once over several short batches.
     */
    private boolean mHasFooter = false;

    @ViewBinding(id = R.id.refreshable_listview_progressbar_loading)
    private View mProgress;
    @ViewBinding(id = R.id.refreshable_no_data)
    private TextView mText;

    private View getFooterView() {
        return getActivity().getLayoutInflater().inflate(R.layout.cell_bbs_no_more, null);
    }

    @Override
    protected int getBatchSize() {
        return 20;
    }

    @Override
    protected G7BaseAdapter getListAdapter() {
        G7BaseAdapter adapter = new G7BaseAdapter(getActivity());
        adapter.setHolderForObject(TimelineTopic.class, TimelineItemViewHolder.class);
        return adapter;
    }

    @Override
    protected ApiRequest getLoadDataWebOperation(int start, int count) {
        // Page is offset / 20 + 1: start 0 gives page 1, start 40 gives page 3.
        int pageIndex = start / 20 + 1;
        String strUrl = "http://www.server.example/api/" + "do_userpage.php?Action=getTimeLineItem";
        strUrl += "&nums=20";
        // Only the viewed user's name is sent, not the current account's.
        strUrl += "&username=" + mUserName;
        strUrl += "&pages=" + pageIndex;
        return new TimelineRequest(strUrl, getWebOperationCallback(start));
    }

    @Override
    protected OperationCallback getWebOperationCallback(int start) {
        OperationCallback callback = super.getWebOperationCallback(start);
        return new TimelineCallback(this, getActivity(), start, callback);
    }

    /**
     * Must run before onResume loads, because the request URL uses mUserName. The holder setters
     * are static, so the most recent call sets the values that every timeline row shows.
     */
    public void initData(String strUserName, String strNickName, String strUserFace) {
        mUserName = strUserName;
        mNickName = strNickName;
        mUserface = strUserFace;
        TimelineItemViewHolder.setUserFace(mUserface);
        TimelineItemViewHolder.setNickName(mNickName);
        TimelineItemViewHolder.setUserName(mUserName);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        getListView().setDividerHeight(0);
        getListView().setSelector(new ColorDrawable(android.R.color.transparent));
        enablePullRefresh(true);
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
    public void onResume() {
        super.onResume();
        loadDataList(false, false);
    }

    protected void refreshListView(boolean bClearOld, RequestResult result) {
        // This method has no exception handling, so a reply that is not a TimelineResult throws
        // here.
        TimelineResult data = (TimelineResult)result.getData();
        List<TimelineTopic> loadMore = data.list;

        if (mDataArray.size() == 0 && (loadMore == null || loadMore.size() == 0)) {
            mText.setText(getString(R.string.cc_userpage_no_dynamic));
            mText.setVisibility(View.VISIBLE);
        } else {
            mText.setVisibility(View.GONE);
        }
        // The spinner is hidden after every reply, whether or not it succeeded.
        mProgress.setVisibility(View.GONE);

        if ("success".equals(data.status)) {
            // Sets the face and nickname again before new rows are bound, in case the static
            // values were changed in between.
            TimelineItemViewHolder.setUserFace(mUserface);
            TimelineItemViewHolder.setNickName(mNickName);

            // A batch of 1 to 19 entries is the last page, so the no-more footer is added once.
            if ((loadMore.size() > 0 && loadMore.size() < getBatchSize() && !mHasFooter)) {
                mAdapter.addFooter(getFooterView());
                mHasFooter = true;
            }

            preProcessData(loadMore);
            // When bClearOld is false, the earlier entries, items and footers are dropped before
            // this batch is appended.
            if (!bClearOld) {
                mDataArray.clear();
                mAdapter.clearItems();
                mAdapter.clearFooters();
            }
            mDataArray.addAll(loadMore);
            postProcessData(mDataArray);

            mAdapter.addGroup(loadMore, getListTitle(isLoadMoreEnabled()));
            mAdapter.notifyDataSetChanged();

            if (mDataArray.size() > 0) {
                setListStatus(ListState.STATE_IDLE);
            }

            // Load-more stays on only after a full batch of 20.
            if (isLoadMoreEnabled()) {
                if (loadMore.size() < getBatchSize()) {
                    enableLoadMore(false);
                } else {
                    enableLoadMore(true);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}

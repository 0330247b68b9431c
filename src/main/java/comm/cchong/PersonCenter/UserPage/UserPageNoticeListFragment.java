/*
 * Pages through a user's followings or followers from the server, 20 rows per request, and shows
 * each one with a NoticeItemViewHolder row. initData must set the user id and type before onResume
 * starts the load, because the type picks which server action is called. refreshListView checks
 * each reply: it shows or hides an empty message, appends the batch, adds a no-more footer after a
 * short batch and turns load-more off once a batch comes back short. Any failure while handling a
 * reply shows the empty message.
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
import comm.cchong.G7Annotation.Adapter.G7BaseAdapter;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.account.AccountInfo;

import java.util.List;

@ContentView(id = R.layout.fragment_net_circle)
public class UserPageNoticeListFragment extends RemoteDataList2Fragment {
    private String mUserID;
    private String mType;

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

    /**
     * Shows the empty message that matches the list type and hides the loading spinner.
     */
    private void setNodataView() {
        if ("notice".equals(mType)) {
            mText.setText("目前还没有关注...");
        } else {
            mText.setText("目前还没有粉丝...");
        }
        mText.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.GONE);
    }

    @Override
    protected int getBatchSize() {
        // The request URL also hard-codes 20 in its page math and its nums parameter, so all three
        // must change together.
        return 20;
    }

    @Override
    protected G7BaseAdapter getListAdapter() {
        G7BaseAdapter adapter = new G7BaseAdapter(getActivity());
        adapter.setHolderForObject(UserPageInfo.class, NoticeItemViewHolder.class);
        return adapter;
    }

    @Override
    protected ApiRequest getLoadDataWebOperation(int start, int count) {
        AccountInfo accountInfo = BloodApp.getInstance().getCCUser();
        // Turns a row offset into a 1-based page: start 0 gives page 1, start 20 gives page 2,
        // start 25 also gives page 2.
        int pageIndex = start / 20 + 1;

        String strUrl;
        // "notice" asks for the users this user follows; any other type, including null, asks for
        // followers.
        if ("notice".equals(mType)) {
            strUrl = "http://www.server.example/api/" + "do_userpage.php?Action=" + "getNoticeList";
        } else {
            strUrl = "http://www.server.example/api/" + "do_userpage.php?Action=" + "getFunList";
        }
        strUrl += "&nums=20";
        strUrl += "&username=" + accountInfo.Username;
        strUrl += "&user_id=" + mUserID;
        strUrl += "&pages=" + pageIndex;
        return new NoticeListRequest(strUrl, getWebOperationCallback(start));
    }

    @Override
    protected OperationCallback getWebOperationCallback(int start) {
        OperationCallback callback = super.getWebOperationCallback(start);
        // NoticeListCallback wraps the base callback along with the start offset of this batch.
        return new NoticeListCallback(this, getActivity(), start, callback);
    }

    public void initData(String strUserID, String strType) {
        mUserID = strUserID;
        mType = strType;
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
        // Loads on every resume, so the list is requested again each time the screen comes back.
        loadDataList(false, false);
    }

    protected void refreshListView(boolean bClearOld, RequestResult result) {
        try {
            NoticeListResult midResult =  (NoticeListResult)result.getData();
            List<UserPageInfo> loadMore = midResult.list;

            // The empty message appears only when nothing has been loaded and this batch is null
            // or empty; otherwise it is hidden.
            if (mDataArray.size() == 0 && (loadMore == null || loadMore.size() == 0)) {
                setNodataView();
            } else {
                mText.setVisibility(View.GONE);
            }

            if ("success".equals(midResult.status)) {
                // A batch of 1 to 19 rows is the last page, so the no-more footer is added; e.g. 7
                // rows adds it, 0 or 20 rows do not.
                if ((loadMore.size() > 0 && loadMore.size() < getBatchSize() && !mHasFooter)) {
                    mAdapter.addFooter(getFooterView());
                    mHasFooter = true;
                }

                preProcessData(loadMore);
                // When bClearOld is false, the old rows, adapter items and footers are dropped
                // before the new batch is appended.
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

                // A full batch of 20 keeps load-more on, and anything smaller turns it off.
                if (isLoadMoreEnabled()) {
                    if (loadMore.size() < getBatchSize()) {
                        enableLoadMore(false);
                    } else {
                        enableLoadMore(true);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            setNodataView();
            ex.printStackTrace();
        }
    }
}

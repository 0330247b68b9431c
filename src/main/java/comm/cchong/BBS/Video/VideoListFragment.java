/*
 * Shows a paged, pull-to-refresh list of health videos for one info ID. The host activity calls
 * setInfoID, and each onResume reloads the first page. The base class fetches pages through
 * getLoadDataWebOperation, which builds an a_2 carrying the ID, the page and a b_2 callback
 * wrapped around the base callback. refreshListView then merges each page of z results into
 * mDataArray and the adapter, which renders aa items with holder c.
 */
package comm.cchong.BBS.Video;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import comm.cchong.BBS.News.aa;
import comm.cchong.BBS.News.z;
import comm.cchong.BBS.co;
import comm.cchong.BloodAssistant.g.ai;
import comm.cchong.BloodAssistant.g.aj;
import comm.cchong.BloodAssistant.g.al;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseFragment.RemoteDataList2Fragment;
import comm.cchong.G7Annotation.Adapter.G7BaseAdapter;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;

import java.util.ArrayList;
import java.util.List;

// 健康视频列表
@ContentView(id = R.layout.fragment_bbs_list_home)
public class VideoListFragment extends RemoteDataList2Fragment
{
    @ViewBinding(id = R.id.gendor_circle_whole_module_fl)
    private FrameLayout mWholeModuleView;
    private int mInfoID = 0;

    private View getFooterView() {
        return getActivity().getLayoutInflater().inflate(R.layout.cell_bbs_list_no_more, null);
    }

    private View getHeaderView(List c) {
        LinearLayout lyInfo = (LinearLayout)getActivity().getLayoutInflater().inflate(R.layout.cell_bbs_header_container, null);
        return lyInfo;
    }

    @Override
    protected G7BaseAdapter getListAdapter() {
        G7BaseAdapter adapter = new G7BaseAdapter(getActivity());
        adapter.setHolderForObject(aa.class, c.class);
        return adapter;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // Removes list dividers and uses a transparent selector, so rows show no built-in
        // separator or press highlight.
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
    protected int getBatchSize() {
        // A page shorter than this size is taken as the last one in refreshListView.
        return 10;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A full reload, not a load-more, runs every time the fragment resumes, including on
        // return from another screen.
        loadDataList(false, false);
    }

    protected void refreshListView(boolean isLoadMore, al result) {
        List arrT = ((z) result.getData()).results;

        preProcessData(arrT);
        getHeaderView(arrT);

        // A fresh load clears rows, adapter items and footers so the new page replaces them, while
        // a load-more appends its page after the existing ones.
        if(isLoadMore == false){
            mDataArray.clear();
            mAdapter.clearItems();
            mAdapter.clearFooters();
        }
        mDataArray.addAll(arrT);

        postProcessData(mDataArray);

        mAdapter.addGroup(arrT, getListTitle(isLoadMoreEnabled()));
        mAdapter.notifyDataSetChanged();

        // Both branches set the idle state; when nothing was loaded, a co marked isFake is added
        // to mDataArray only, not to the adapter.
        if (mDataArray.size() > 0) {
            setListStatus(comm.cchong.Common.BaseFragment.d.STATE_IDLE);
        } else {
            setListStatus(comm.cchong.Common.BaseFragment.d.STATE_IDLE);
            co data = new co();
            data.isFake = true;
            ArrayList arr = new ArrayList();
            arr.add(data);

            mDataArray.addAll(arr);
        }

        if (isLoadMoreEnabled()) {
            // Example: a page of 7 items (less than 10) adds the no-more footer and turns
            // load-more off, while a page of exactly 10 keeps load-more on, so a further request
            // runs and its empty result then adds the footer.
            if (arrT.size() < getBatchSize()) {
                mAdapter.addFooter(getFooterView());
                enableLoadMore(false);
            } else {
                enableLoadMore(true);
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected ai getLoadDataWebOperation(int page, int count) {
        return new a_2(mInfoID, page, this.getWebOperationCallback(page));
    }

    @Override
    protected aj getWebOperationCallback(int page) {
        // The base callback is kept and handed to b_2 together with this fragment, the activity
        // and the page number.
        aj comm = super.getWebOperationCallback(page);
        return new b_2(this, getActivity(), page, comm);
    }

    public void setInfoID(int value) {
        this.mInfoID = value;

    }
}

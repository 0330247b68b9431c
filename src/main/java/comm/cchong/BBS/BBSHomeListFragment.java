/*
 * Shows a pull-to-refresh list of ForumInfo entries below an image banner. The list follows the
 * RemoteDataList2Fragment flow: getLoadDataWebOperation builds a ClassListWithoutNewsRequest, each
 * page's callback is wrapped in RefreshListCallback, and refreshListView merges the returned
 * ClassListResult into mDataArray and the adapter. The banner starts in initView with a
 * BannerListRequest. updateBanners hands a non-empty item list to a BannerImageLoader thread.
 * _updateBanners takes the items with their decoded bitmaps and shows either one static image or a
 * paged, dotted, auto-scrolling pager. The auto-scroll Timer runs only between onResume and
 * onPause.
 */
package comm.cchong.BBS;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;

import comm.cchong.Banner.BannerItem;
import comm.cchong.Banner.BannerListRequest;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseFragment.ListState;
import comm.cchong.Common.BaseFragment.RemoteDataList2Fragment;
import comm.cchong.Common.Utility.BitmapUtil;
import comm.cchong.Common.Widget.BannerImageView;
import comm.cchong.Common.Widget.GuideDotView;
import comm.cchong.G7Annotation.Adapter.G7BaseAdapter;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

@ContentView(id = R.layout.fragment_bbs_list_home)
public class BBSHomeListFragment extends RemoteDataList2Fragment {
	@ViewBinding(id = R.id.cc_fragment_banner)
	View mBannerLy;

	@ViewBinding(id = R.id.cc_layout_banner)
	private ViewGroup mBannerLayout;
	@ViewBinding(id = R.id.home_iv_banner)
	private BannerImageView mBannerImageView;
	@ViewBinding(id = R.id.cc_iv_default_banner)
	private ImageView mDefaultBannerView;
	@ViewBinding(id = R.id.cc_view_guide_dot)
	GuideDotView mBannerDotView;
	@ViewBinding(id = R.id.cc_viewpager_banner)
	ViewPager mBannerPager;
	@ViewBinding(id = R.id.gendor_circle_whole_module_fl)
	private FrameLayout mWholeModuleView;

	private View mRoot = null;

	/**
	 * Auto-scroll timer. restartTimer always replaces it with a new instance, because a cancelled
	 * java.util.Timer cannot schedule new tasks.
	 */
	private Timer mTimer;
	private ViewGroup[] mParentInterceptViews;
	private boolean mHasTop=false;
	private boolean mHasHeader=false;

	private View getFooterView() {
		LayoutInflater inflater = (LayoutInflater) getActivity().getLayoutInflater();
		return inflater.inflate(R.layout.cell_bbs_list_no_more, null);
	}
	
	private View getHeaderView(List result)
	{
		mHasTop=false;
		LayoutInflater inflater = (LayoutInflater) getActivity().getLayoutInflater();
		LinearLayout headerView = (LinearLayout) inflater.inflate(R.layout.cell_bbs_header_container, null);
		return headerView;
	}

	private void initBannerPager(Context context) {
		try {
			// replace the pager's scroller through reflection to control the scroll speed
			Field field = ViewPager.class.getDeclaredField("mScroller");
			field.setAccessible(true);
			Scroller scroller = new FixedSpeedScroller(BBSHomeListFragment.this, context);
			field.set(mBannerPager, scroller);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The banner counts as started only when the pager holds an adapter with at least one page.
	 * The cast assumes no adapter other than BannerPagerAdapter is ever set on mBannerPager.
	 */
	private boolean isBannerStarted() {
		BannerPagerAdapter pagerAdapter = (BannerPagerAdapter) mBannerPager.getAdapter();
		if (pagerAdapter == null || pagerAdapter.getCount() == 0) {
			return false;
		}

		return true;
	}

	final void onBannerClicked(BannerItem item) {
		HashMap<String, String> dic = new HashMap<String, String>();
		dic.put("点击种类", "banner");
		// Items that produce no Intent are skipped, so tapping such a banner does nothing.
		Intent i = item.getIntent(getActivity());
		if (i != null) {
			startActivity(i);
		}
	}

	/**
	 * Any running timer is cancelled first so two scroll tasks never overlap. A new one starts
	 * only when the pager has pages. Its task first fires 3000 ms after this call and then every
	 * 3000 ms.
	 */
	final void restartTimer() {
		if (mTimer != null) {
			mTimer.cancel();
		}

		if (isBannerStarted()) {
			mTimer = new Timer();
			BannerAutoScrollTask task = new BannerAutoScrollTask(BBSHomeListFragment.this);
			mTimer.schedule(task, 3000L, 3000L);
		}
	}

	final void stopTimer() {
		if (mTimer != null) {
			mTimer.cancel();
		}
	}

	protected void _updateBanners(ArrayList<BannerItem> bannerList, ArrayList<Bitmap> samples) {
		// Exactly one bitmap shows the static ImageView with no dots and no timer. Any other
		// count, zero included, takes the pager path.
		if (samples.size() == 1) {
			mBannerPager.setVisibility(View.GONE);
			mDefaultBannerView.setVisibility(View.VISIBLE);
			mDefaultBannerView.setImageBitmap(samples.get(0));
			mDefaultBannerView.setOnClickListener(new BannerClickListener(BBSHomeListFragment.this, bannerList));
			stopTimer();
		} else {
			mBannerDotView.setVisibility(View.VISIBLE);
			mBannerDotView.setDotNum(samples.size());
			ViewGroup.LayoutParams params = mBannerDotView.getLayoutParams();
			// The dot strip is 15 dp wide per banner, converted to pixels. For 4 banners that is
			// 60 dp, which is 120 px on a screen of density 2.0.
			params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15 * samples.size(),
					getResources().getDisplayMetrics());
			mBannerDotView.setLayoutParams(params);
			mBannerDotView.invalidate();

			mBannerPager.setVisibility(View.VISIBLE);
			mDefaultBannerView.setVisibility(View.INVISIBLE);
			BannerPagerAdapter pagerAdapter = new BannerPagerAdapter(BBSHomeListFragment.this, bannerList, samples);
			mBannerPager.setAdapter(pagerAdapter);
			mBannerPager.setOnPageChangeListener(new BannerPageChangeListener(BBSHomeListFragment.this, pagerAdapter));
			mBannerPager.setOnTouchListener(new BannerTouchListener(BBSHomeListFragment.this));
			mBannerPager.setCurrentItem(1);
			// Calling this here also replaces a timer left over from an earlier banner load.
			restartTimer();
		}
	}

	@Override
	protected int getBatchSize() {
		// refreshListView also uses this value as the threshold that decides whether load-more
		// stays enabled.
		return 20;
	}

	@Override
	protected G7BaseAdapter getListAdapter() {
		G7BaseAdapter adapter = new G7BaseAdapter(getActivity());
		adapter.setHolderForObject(ForumInfo.class, ForumListViewHolder.class);
		return adapter;
	}

	@Override
	protected ApiRequest getLoadDataWebOperation(int pageIndex, int pageSize) {
		// The request takes no paging arguments. pageIndex only reaches the callback, and pageSize
		// is not passed on.
		return  new ClassListWithoutNewsRequest(getWebOperationCallback(pageIndex));
	}

	@Override
	protected OperationCallback getWebOperationCallback(int pageIndex) {
		OperationCallback cb = super.getWebOperationCallback(pageIndex);
		return new RefreshListCallback(BBSHomeListFragment.this, getActivity(), pageIndex, cb);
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
	protected void initView(View rootView) {
		super.initView(rootView);

		getListView().setDividerHeight(0);
		getListView().setSelector(new ColorDrawable(
				android.R.color.transparent));
		enablePullRefresh(true);
		
		BitmapUtil.adjustHeight(mBannerLayout, 27, 10);
		BitmapUtil.adjustHeight(mBannerPager, 27, 10);
		
		// The dots stay hidden until _updateBanners takes its pager path and makes them visible.
		mBannerDotView.setVisibility(View.GONE);

		// The banner list is fetched once per view creation, separately from the list's own paging
		// and refreshes.
		BannerLoadCallback callback = new BannerLoadCallback(BBSHomeListFragment.this, getActivity());
		BannerListRequest request = new BannerListRequest(callback);
		RequestScheduler scheduler = new RequestScheduler(getActivity());
		scheduler.sendOperation(request);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initBannerPager(getActivity());
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stopping here keeps the auto-scroll task from firing while the fragment is paused.
		// onResume starts it again.
		stopTimer();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every resume calls loadDataList again, so the list is refetched each time the fragment
		// returns to the foreground.
		this.loadDataList(false, false);
		restartTimer();
	}
	
	protected void refreshListView(boolean loadMore, RequestResult result) {
		ClassListResult listResults = (ClassListResult) result.getData();
		
		List list=listResults.results;
		
		this.preProcessData(list);
		
		View headerView=getHeaderView(list);
		if(mHasTop&&!mHasHeader)
		{
			mAdapter.addHeader(headerView);
			mHasHeader=true;
		}

		// A fresh load drops the old rows, adapter items and footers before adding this page. A
		// load-more page is appended to what is already there.
		if (!loadMore) {
			mDataArray.clear();
			mAdapter.clearItems();
			mAdapter.clearFooters();
		}

		mDataArray.addAll(list);
		this.postProcessData(mDataArray);

		// 更新UI
		mAdapter.addGroup(list,
				this.getListTitle(isLoadMoreEnabled()));
		mAdapter.notifyDataSetChanged();
		if (mDataArray.size() > 0) {
			this.setListStatus(ListState.STATE_IDLE);
		} else {
			// With no rows at all, the empty-state message is shown unless mHasTop is set. In that
			// case the list stays idle and one TopicItem flagged isFake is added to mDataArray.
			if(!mHasTop)
			{
				this.setListStatus(ListState.STATE_EMPTY, R.string.no_content);
			}
			else
			{
				this.setListStatus(ListState.STATE_IDLE);
				TopicItem fakeObj=new TopicItem();
				fakeObj.isFake=true;
				ArrayList fakeList=new ArrayList();
				fakeList.add(fakeObj);
				mDataArray.addAll(fakeList);
			}
		}

		// 刷新后如果小于BatchSize,则没有更多了
		if (isLoadMoreEnabled()) {
			int resultSize = list.size();
			// For example, 7 results against a batch size of 20 turn load-more off, while a full
			// 20 keep it on.
			if (resultSize < this.getBatchSize()) {
				this.enableLoadMore(false);
			} else {
				this.enableLoadMore(true);
			}
		}

		mAdapter.notifyDataSetChanged();
	}
	
	public void setParentInterceptViews(ViewGroup ...viewGroups) {
		this.mParentInterceptViews = viewGroups;
	}

	public void updateBanners(ArrayList<BannerItem> bannerList) {
		// Without banners, only the default image is made visible. The pager and dots are left as
		// they were.
		if (bannerList == null || bannerList.isEmpty()) {
			mDefaultBannerView.setVisibility(View.VISIBLE);
			return;
		}

		// Bitmap loading for the banners runs on a new background thread, off the UI thread.
		Thread t = new Thread(new BannerImageLoader(BBSHomeListFragment.this, bannerList));
		t.start();
	}
}

/*
 * Works like CCBanner, but with its own layout, a 25 and 10 height adjustment and the
 * CCTopBanner-prefixed helpers. updateBanners hands a non-empty list to a CCTopBannerLoadTask on a
 * new thread, and _updateBanners then shows one bitmap as a static image, or builds a looping
 * pager started on page 1 for any other count. The auto-advance Timer runs only while an adapter
 * with pages is set; it restarts in onResume and stops in onPause.
 */
package comm.cchong.Banner;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseFragment.CCCheckFragment;
import comm.cchong.Common.Utility.BitmapUtil;
import comm.cchong.Common.Widget.GuideDotView;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

@ContentView(id = R.layout.fragment_cc_top_banner)
public class CCTopBanner extends CCCheckFragment {

	@ViewBinding(id = R.id.cc_layout_banner)
	private ViewGroup mBannerLayout;
	/**
	 * Package-visible so the CCTopBanner page and timer helpers can reach it.
	 */
	@ViewBinding(id = R.id.cc_viewpager_banner)
	ViewPager mBannerPager;
	@ViewBinding(id = R.id.cc_iv_default_banner)
	private ImageView mDefaultBannerView;
	/**
	 * Package-visible so the page listener can move the highlighted dot.
	 */
	@ViewBinding(id = R.id.cc_view_guide_dot)
	GuideDotView mBannerDotView;

	private Timer mTimer;
	private ViewGroup[] mParentInterceptViews;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View v = super.onCreateView(inflater, container, savedInstanceState);

		// Both the layout and the pager go through adjustHeight with 25 and 10; dots stay hidden
		// until _updateBanners takes the pager branch.
		BitmapUtil.adjustHeight(mBannerLayout, 25, 10);
		BitmapUtil.adjustHeight(mBannerPager, 25, 10);
		mBannerDotView.setVisibility(View.GONE);

		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Done here rather than in onCreateView because the scroller is built from the activity's
		// Context.
		initBannerPager(getActivity());
	}

	private void initBannerPager(Context ctx) {
		// 反射调整banner速度
		try {
			// Swaps ViewPager's private mScroller field for a CCTopBannerScroller. If the field is
			// missing or inaccessible, the trace is printed and the default scroller stays.
			Field mScroller = ViewPager.class.getDeclaredField("mScroller");
			mScroller.setAccessible(true);
			CCTopBannerScroller mIScroller = new CCTopBannerScroller(this, ctx);
			mScroller.set(mBannerPager, mIScroller);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Before any adapter is set, restartTimer only cancels an old timer and schedules nothing.
		restartTimer();
	}

	@Override
	public void onPause() {
		super.onPause();
		stopTimer();
	}

	public void setParentInterceptViews(ViewGroup... viewParents) {
		mParentInterceptViews = viewParents;
	}

	public void updateBanners(final ArrayList<BannerItem> banners) {
		// Null or empty input shows the default image and starts no load.
		if (banners != null && !banners.isEmpty()) {
			Thread t = new Thread(new CCTopBannerLoadTask(this, banners));
			t.start();
		} else {// 切换到默认Banner
			mDefaultBannerView.setVisibility(View.VISIBLE);
		}
	}

	protected void _updateBanners(final ArrayList<BannerItem> banners, final ArrayList<Bitmap> bitmaps) {
		// 如果Bitmap数量等于1，认为该Banner为静态
		if (bitmaps.size() == 1) {
			mBannerPager.setVisibility(View.GONE);
			mDefaultBannerView.setVisibility(View.VISIBLE);
			mDefaultBannerView.setImageBitmap(bitmaps.get(0));
			// The tap handler gets the whole list; the static image stands for one banner.
			mDefaultBannerView.setOnClickListener(new CCTopBannerClickListener(this, banners));

			// Cancels any timer left from an earlier call, since a static image has nothing to
			// page.
			stopTimer();
		} else {
			mBannerDotView.setVisibility(View.VISIBLE);
			mBannerDotView.setDotNum(bitmaps.size());
			ViewGroup.LayoutParams layoutParams = mBannerDotView.getLayoutParams();
			// The dot row is 15 dp per bitmap, converted to pixels; 3 bitmaps give 45 dp.
			layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15 * bitmaps.size(),
					getResources().getDisplayMetrics());
			mBannerDotView.setLayoutParams(layoutParams);
			mBannerDotView.invalidate();

			mBannerPager.setVisibility(View.VISIBLE);
			// INVISIBLE, unlike GONE, keeps the default image's layout space while the pager
			// shows.
			mDefaultBannerView.setVisibility(View.INVISIBLE);

			final CCTopBannerPagerAdapter adapter = new CCTopBannerPagerAdapter(CCTopBanner.this, banners, bitmaps);
			mBannerPager.setAdapter(adapter);

			// 循环滚动banner
			mBannerPager.setOnPageChangeListener(new CCTopBannerPageListener(this, adapter));

			// 拦截banner的touch事件，停止/重启轮询
			mBannerPager.setOnTouchListener(new CCTopBannerTouchListener(this));

			// 从第二页开始
			mBannerPager.setCurrentItem(1);

			// The adapter is set now, so isBannerStarted passes and auto-advance begins.
			restartTimer();
		}
	}

	/**
	 * True once an adapter with at least one page is set, which keeps restartTimer from scheduling
	 * before images arrive.
	 */
	private boolean isBannerStarted() {
		CCTopBannerPagerAdapter adapter = (CCTopBannerPagerAdapter) mBannerPager.getAdapter();
		return adapter != null && adapter.getCount() != 0;
	}

	/**
	 * Starts the Intent that the item builds; an item that returns null does nothing when tapped.
	 */
	final void onBannerClicked(final BannerItem sb) {

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("点击种类", "banner");

		Intent i = sb.getIntent(getActivity());
		if (i != null) {
			startActivity(i);
		}
	}

	/**
	 * The old timer is cancelled first so two never run at once, and a fresh Timer is made because
	 * a cancelled one cannot be rescheduled. Ticks start after 3000 ms and repeat every 3000 ms.
	 */
	final void restartTimer() {
		if (mTimer != null)
			mTimer.cancel();

		if (isBannerStarted()) {
			mTimer = new Timer();
			mTimer.schedule(new CCTopBannerTimerTask(this), 3000, 3000);
		}
	}

	/**
	 * mTimer keeps the cancelled Timer; cancelling it again later has no effect.
	 */
	final void stopTimer() {
		if (mTimer != null)
			mTimer.cancel();
	}
}

/*
 * Shows a day-by-day step contest between the user and one friend as swipeable pages with a row of
 * dot indicators. The constructor builds the dots and wires the pager adapter and page listener to
 * this card. setCard then installs a friend's card, adds placeholder results when it has none,
 * refreshes the pages and dots, jumps to today's page and posts a request for the pair's contest
 * results. The request's callback gets this card, so it reaches the same shared mCard state.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.card;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.util.DateUtils;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent.FriendCard;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent.FriendInfo;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent.PkResult;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.sync.UserAccount;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BloodAssistant.net.request.GenericRequest;
import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Network.Http.G7HttpMethod;

import java.util.ArrayList;
import java.util.Calendar;

public final class DetailCard extends BaseCard {
	public static final String TAG = "DetailCard";
	@ViewBinding(id = R.id.card_detail_linearlayout)
	private LinearLayout mDots;

	FriendCard mCard;
	DetailPagerAdapter mContentAdaptor;
	@ViewBinding(id = R.id.card_detail_viewpager)
	ViewPager mViewPager;

	View.OnClickListener mClickListener;
	public View.OnClickListener mInviteListener;
	/**
	 * Only the share listener has a default; the invite, statistic and awake listeners are
	 * assigned from outside.
	 */
	public View.OnClickListener mShareListener = new ShareClickListener(this);
	public View.OnClickListener mStatisticListener;
	public View.OnClickListener mAwakeListener;

	FriendInfo mMyInfo;

	public DetailCard(Context context, FriendInfo myInfo) {
		super(context);
		// Each dot is margin8 pixels square, with margin5 on its left and right; all ten dots
		// share one LayoutParams object.
		int i = mContext.getResources().getDimensionPixelSize(
				R.dimen.margin8);
		int j = mContext.getResources().getDimensionPixelSize(
				R.dimen.margin5);
		LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(
				i, i, 1.0F);
		localLayoutParams.setMargins(j, 0, j, 0);
		// There is a fixed pool of ten dots, and setDots shows only the first getCount() of them.
		for (int k = 0; k < 10; k++) {
			View localView = new View(mContext);
			localView.setLayoutParams(localLayoutParams);
			localView.setBackgroundResource(R.drawable.circle_red_alpha);
			this.mDots.addView(localView);
		}
		this.mCard = new FriendCard();
		// Starting with an empty list keeps getPKResults() non-null before any setCard call.
		this.mCard.setPKResults(new ArrayList<PkResult>());
		this.mContentAdaptor = new DetailPagerAdapter(this, context);
		this.mViewPager.setAdapter(mContentAdaptor);
		this.mViewPager.setOnPageChangeListener(new PageChangeListener(this));
		// setCard reads mMyInfo for the user's own step count on today's placeholder.
		this.mMyInfo = myInfo;
	}

	final void addTomorrowCard(ArrayList<PkResult> arrayList,
			PkResult pkResult) {
		// Only after 21:00 local time is an empty next-day entry added. For example, with 5000
		// steps for the user and 3000 for the friend, the result is 1; equal steps give 0. The
		// awake flag is copied from today's entry.
		if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 21) {
			// add tomorrow
			Calendar c = Calendar.getInstance();
			// 24 * 3600 * 1000 is 86,400,000 ms, exactly one day ahead.
			c.setTimeInMillis(c.getTimeInMillis() + 24 * 3600 * 1000);
			String date = DateUtils.getServerStrYMD(c);
			int hasResult = 0;
			if(pkResult.getStepMe() > pkResult.getStepFriend())
				hasResult = 1;
			else if(pkResult.getStepMe() < pkResult.getStepFriend())
			    hasResult = -1;
			boolean isFrozen = pkResult.isAwake();
			PkResult r = new PkResult();
			r.setDate(date);
			r.setStepMe(0);
			r.setStepFriend(0);
			r.setAwake(isFrozen);
			r.setResult(hasResult);
			arrayList.add(r);
		}
	}

	final void setDots() {
		for (int i = 0; i < this.mDots.getChildCount(); i++) {
			if (i < this.mContentAdaptor.getCount())
				this.mDots.getChildAt(i).setVisibility(View.VISIBLE);
			else {
				this.mDots.getChildAt(i).setVisibility(View.GONE);
			}
		}

		// With one page or none, the first dot is hidden as well, so no lone indicator shows.
		if (this.mContentAdaptor.getCount() <= 1) {
			this.mDots.getChildAt(0).setVisibility(View.GONE);
		}
	}

	final void setSelectDot(int index) {
		// Only the first getCount() dots are reset before the chosen index is highlighted.
		for (int i = 0; i < this.mContentAdaptor.getCount(); i++) {
			this.mDots.getChildAt(i).setBackgroundResource(
					R.drawable.circle_red_alpha);
		}
		this.mDots.getChildAt(index).setBackgroundResource(
				R.drawable.circle_red);
	}

	final void setTodayItem() {
		java.util.Calendar c = Calendar.getInstance();
		String today = DateUtils.getServerStrYMD(c);
		// The search runs from the end, so the last entry dated today is selected.
		for (int i = mCard.getPKResults().size() - 1; i >= 0; i--) {
			PkResult bean = (PkResult) mCard.getPKResults().get(i);
			if (bean.getDate().equals(today)) {
				this.mViewPager.setCurrentItem(i);
				break;
			}
		}
	}

	@Override
	protected final int getLayoutResource() {
		return R.layout.item_card_detail;
	}

	public final void loadData() {
		// union_id0 is the signed-in user's id and union_id1 is the friend's, so mCard must
		// already hold friend info.
		String[] paramValues = new String[] {
				"union_id0",
				UserAccount.getUser(mContext).getUnionId(),
				"union_id1",
				this.mCard.getFriendInfo().getUnionId()};
		GenericRequest request = new GenericRequest(
				"/api/pedometer/pk/", PkResultResponse.class, paramValues,
				G7HttpMethod.POST, new DetailLoadCallback(this));
		// With no results yet, a blocking send is used, which needs mContext to be a
		// FragmentActivity. Otherwise the request is sent in the background.
		if ((this.mCard.getPKResults() == null)
				|| (this.mCard.getPKResults().size() == 0))
			new RequestScheduler(mContext).sendBlockOperation(
					(FragmentActivity) mContext, request);
		else
			new RequestScheduler(mContext).sendOperation(request);
	}

	public final void setCard(FriendCard card) {
		mCard = card;
		
		// A non-empty list is kept as it is. Once this block runs, the list holds one or two
		// entries, so loadData below always takes the non-blocking path.
		if ((mCard.getPKResults() == null)
				|| (mCard.getPKResults().size() == 0)) {
			// add today
			String today = DateUtils.getServerStrYMD(Calendar.getInstance());
			PkResult r = new PkResult();
			r.setDate(today);
			r.setStepMe(mMyInfo.getStepCounts());
			r.setStepFriend(this.mCard.getFriendInfo().getStepCounts());
			this.mCard.getPKResults().add(r);
			addTomorrowCard(this.mCard.getPKResults(), r);			
		}
		// The adapter is refreshed first, because setDots relies on its page count and
		// setTodayItem needs the pages to exist.
		mContentAdaptor.notifyDataSetChanged();
		setDots();
		setTodayItem();		
		loadData();
	}

	public final void setOnClickListener(View.OnClickListener listener) {
		this.mClickListener = listener;
		// The listener is set on the whole card's root view.
		getContentView().setOnClickListener(this.mClickListener);
	}
}

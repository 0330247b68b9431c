/*
 * Supplies DetailCard's pager with ten views made up front, one per possible page, each wrapped in
 * a race card that is created on first use and kept in the view's tag. The page count is the size
 * of the card's PK result list, so it must stay at ten or fewer.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.card;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent.PedometerRaceCard;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent.PkResult;
import comm.cchong.BreathRatePro.R;

import java.util.ArrayList;

final class DetailPagerAdapter extends PagerAdapter {
	final DetailCard detailCard;
	public ArrayList<View> views = new ArrayList<View>();

	DetailPagerAdapter(DetailCard detailCard, Context context) {
		this.detailCard = detailCard;

		int i = 0;
		while (true) {
			if (i >= 10) {
				return;
			}
			View localView = LayoutInflater.from(context).inflate(
					R.layout.item_card_detail_content, null);
			this.views.add(localView);
			i += 1;
		}
	}

	private PkResult getResultAt(int index) {
		if (index < getCount()) {
			return (PkResult) this.detailCard.mCard.getPKResults().get(index);
		}
		return null;
	}

	@Override
	public final void destroyItem(ViewGroup viewGroup, int paramInt,
			Object paramObject) {
		// Removes the view made for this position, as each page has its own fixed view.
		viewGroup.removeView((View) this.views.get(paramInt));
	}

	@Override
	public final int getCount() {
		return this.detailCard.mCard.getPKResults().size();
	}

	@Override
	public final int getItemPosition(Object object) {
		// Returning POSITION_NONE makes ViewPager drop and rebuild every page on
		// notifyDataSetChanged, so instantiateItem binds fresh data each time.
		return PagerAdapter.POSITION_NONE;
	}

	@Override
	public final Object instantiateItem(ViewGroup viewGroup, int position) {
		View view = (View) this.views.get(position);
		PedometerRaceCard card = (PedometerRaceCard) view.getTag();
		// The listeners are copied only when a view's race card is first made. A listener set on
		// DetailCard later will not reach pages that already exist.
		if (card == null) {
			card = new PedometerRaceCard(view, this.detailCard.mContext);
			card.mInviteListener = this.detailCard.mInviteListener;
			card.mShareListener = this.detailCard.mShareListener;
			card.mAwakeListener = this.detailCard.mAwakeListener;
			card.mStatisticListener = this.detailCard.mStatisticListener;
			card.setupListeners();
			view.setTag(card);
			view.setOnClickListener(this.detailCard.mClickListener);
		}
		// Data is bound on every instantiation: the user's info, the friend card and this page's
		// index.
		card.setData(this.detailCard.mMyInfo, this.detailCard.mCard, position);
		viewGroup.addView((View) this.views.get(position));
		return view;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
}

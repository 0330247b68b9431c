/*
 * Opens a share dialog for the page the pager is showing, with that page's bitmap and text plus a
 * fixed hashtag. It first marks the friend card as shared.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.card;

import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent.PedometerRaceCard;
import comm.cchong.Common.Utility.SNSUtils.CChongShareDialog;

final class ShareClickListener implements View.OnClickListener {
	final DetailCard card;

	ShareClickListener(DetailCard detailCard) {
		card = detailCard;
	}

	@Override
	public final void onClick(View paramView) {
		// The shared flag is set before the duplicate check, so it is set even when no dialog
		// opens.
		card.mCard.mShared = true;
	    FragmentActivity localFragmentActivity = (FragmentActivity) card.mContext;
	    // A fragment already shown under DetailCard.TAG means a share dialog is open, so a second
	    // click does nothing.
	    if (localFragmentActivity.getSupportFragmentManager()
	    		.findFragmentByTag(DetailCard.TAG) != null)
	      return;

	    DetailPagerAdapter detailPagerAdapter = card.mContentAdaptor;
	    // Reads the race card stored in the current page's view tag by the adapter's
	    // instantiateItem.
	    PedometerRaceCard pedometerRaceCard = (PedometerRaceCard) (detailPagerAdapter.views.get(card.mViewPager.getCurrentItem())).getTag(); //获取当前页
		
	    Bitmap bitmap = pedometerRaceCard.getShareBitmap();
		String content = pedometerRaceCard.getStringContent() + "#体检宝#";
	    CChongShareDialog dialog = new CChongShareDialog();
	    dialog.setData(localFragmentActivity);
	    dialog.setWeixinPlatform("", "", bitmap, "");
	    dialog.setFriendsPlatform("", "", bitmap, "");
	    dialog.setWeiboPlatform(content, bitmap);
	    dialog.setQZonePlatform(content, "", null, null, bitmap);
	    // DialogFragment.show throws IllegalStateException after the activity has saved its state.
	    // The exception is logged and no dialog is shown.
	    try {
	      dialog.show(localFragmentActivity.getSupportFragmentManager(), DetailCard.TAG);
	    } catch (IllegalStateException e) {
	      e.printStackTrace();
	    }		
	}
}

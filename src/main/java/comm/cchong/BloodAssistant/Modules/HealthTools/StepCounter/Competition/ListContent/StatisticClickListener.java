/*
 * Opens a statistics dialog comparing the user with the friend on the expanded card, passing both
 * union ids and portraits. The adapter's context must be a FragmentActivity for the cast to
 * succeed.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.Dialog.StatisticCardDialog;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.sync.UserAccount;

final class StatisticClickListener implements View.OnClickListener {
    final CardAdapter adapter;
    StatisticClickListener(CardAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public final void onClick(View view) {
        // While a card is expanded, it sits at mFirstVisiblePosition, so this picks the expanded
        // friend's card.
        FriendCard card = adapter.mCardSet.getCards().get(adapter.mFirstVisiblePosition);
        StatisticCardDialog dialog = new StatisticCardDialog();
        dialog.setUnionId(UserAccount.getUser(adapter.mContext).getUnionId(), card.getFriendInfo().getUnionId());
        dialog.setPortrait(UserAccount.getUser(adapter.mContext).getPortrait(), card.getFriendInfo().getPortrait());
        // show throws IllegalStateException when the fragment manager refuses the transaction, for
        // example after state is saved; the exception is printed and no dialog appears.
        try {
            dialog.show(((FragmentActivity) adapter.mContext).getSupportFragmentManager(), CardAdapter.TAG);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}

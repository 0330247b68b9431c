/*
 * Flips whether the open problem is among the user's favourites. A progress dialog shows a remove
 * or an add message, chosen from the state before the flip, and then FavorProblemManager is asked
 * to toggle it, with the activity passed in both remaining argument slots.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.view.View;

import comm.cchong.BloodAssistant.data.FavorProblemManager;
import comm.cchong.BreathRatePro.R;

/** 收藏或取消收藏他人的问题 */
final class FavorClickListener implements View.OnClickListener {
    final OthersProblemDetailActivity361 activity;

    FavorClickListener(OthersProblemDetailActivity361 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FavorProblemManager manager = FavorProblemManager.getInstance(activity.getApplicationContext());
        // The state is read before toggleFavor, so the message matches the action about to run.
        activity.showDialog(manager.isFavored(activity.getProblemId()) ? R.string.delete_problem_into
                : R.string.collect_problem_info, OthersProblemDetailActivity361.SUBMITING_DIALOG);
        manager.toggleFavor(activity.getProblemId(), activity, activity);
    }
}

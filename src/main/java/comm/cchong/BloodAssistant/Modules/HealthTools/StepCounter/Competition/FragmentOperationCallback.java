/*
 * Handles the reply to the friends-list request and updates the fragment through its
 * package-visible fields. On failure it hides the loading dialog and shows the exception text. It
 * then picks EMPTY or NORMAL depending on whether cards are already cached. On success it gives
 * the returned friends to the adapter, switches to NORMAL, and selects the card whose union id
 * matches mAcceptedUnionId, if a push set one.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition;

import android.text.TextUtils;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.response.FriendsResponse;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

final class FragmentOperationCallback implements OperationCallback {
    final PedometerCompetitionFragment fragment;

    FragmentOperationCallback(PedometerCompetitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void operationExecutedFailed(ApiRequest req,
            Exception ex) {
        fragment.dismissDialogLoading();
        fragment.showToast(ex.toString());
        // Cards restored from an earlier session keep the list usable after a failed refresh.
        if (fragment.mCardSet.getCards().size() == 0) {
            fragment.setState(CompetitionType.EMPTY);
        } else {
            fragment.setState(CompetitionType.NORMAL);
        }
        fragment.mAdapterCard.notifyDataSetChanged();
    }

    @Override
    public final void operationExecutedSuccess(ApiRequest req,
            RequestResult result) {
        fragment.dismissDialogLoading();
        if (result != null) {
            FriendsResponse response = (FriendsResponse) result.getData();
            // A missing payload, a missing friend list and an empty friend list are all shown as
            // EMPTY.
            if (response == null || response.getFriends() == null || response.getFriends().size() == 0) {
                fragment.setState(CompetitionType.EMPTY);
            } else {
                fragment.mAdapterCard.setData(response.getFriends());
                fragment.setState(CompetitionType.NORMAL);

                if (!TextUtils.isEmpty(fragment.mAcceptedUnionId)) {
                    // A linear scan that stops at the first card with a matching union id and
                    // selects it by its list position.
                    for (int i = 0; i < fragment.mCardSet.getCards().size(); i++) {
                        if (fragment.mCardSet.getCards().get(i).getFriendInfo()
                                .getUnionId().equals(fragment.mAcceptedUnionId)) {
                            fragment.mAdapterCard.setSelected(i);
                            break;
                        }
                    }
                }
            }
            // Cleared only when a non-null result arrives, so the pending selection is used at
            // most once. A failure or a null result leaves it set for the next request.
            fragment.mAcceptedUnionId = null;
        }
    }
}

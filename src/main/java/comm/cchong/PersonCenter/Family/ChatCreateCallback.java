/*
 * Handles the reply to a create request for FamilyChatDetailFragment. On failure it shows the
 * bbs_create_failed toast and calls change2State_before(0). A "success" status instead calls
 * change2State_before(0) and then resetFragment.
 */
package comm.cchong.PersonCenter.Family;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BreathRatePro.R;
import comm.cchong.PersonCenter.link.RegIdResponse;

final class ChatCreateCallback implements OperationCallback {
    final FamilyChatDetailFragment fragment ;

    ChatCreateCallback(FamilyChatDetailFragment fragment) {
        this.fragment = fragment ;
    }

    @Override
    public final void operationExecutedFailed( ApiRequest request, Exception exception ) {
        this.fragment.showToast( R.string.bbs_create_failed );
        this.fragment.change2State_before( 0 );
    }

    @Override
    public final void operationExecutedSuccess( ApiRequest request, RequestResult result ) {
        try {
            RegIdResponse response = (RegIdResponse)result.getData();
            if ( "success".equals( response.status ) ) {
                this.fragment.change2State_before( 0 );
                this.fragment.resetFragment();
            } else {
                // Any status other than "success" takes the failure path, with a null exception.
                operationExecutedFailed( request, null );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

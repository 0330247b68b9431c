/*
 * Handles the reply to a submit request for FamilyChatDetailFragment and re-enables the fragment's
 * mSubmitView on both outcomes. A "success" status also calls resetFragment, and any other status
 * shows the failure toast.
 */
package comm.cchong.PersonCenter.Family;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BreathRatePro.R;
import comm.cchong.PersonCenter.link.RegIdResponse;

final class ChatSubmitCallback implements OperationCallback {
    final FamilyChatDetailFragment fragment ;

    ChatSubmitCallback(FamilyChatDetailFragment fragment) {
        this.fragment = fragment ;
    }

    @Override
    public final void operationExecutedFailed( ApiRequest request, Exception exception ) {
        this.fragment.showToast( R.string.bbs_create_failed );
        // Re-enabling the submit view here lets the user send again after the request fails.
        this.fragment.mSubmitView.setEnabled( true );
    }

    @Override
    public final void operationExecutedSuccess( ApiRequest request, RequestResult result ) {
        try {
            RegIdResponse response = (RegIdResponse)result.getData();
            if ( "success".equals( response.status ) ) {
                this.fragment.mSubmitView.setEnabled( true );
                this.fragment.resetFragment();
            } else {
                // A status other than "success" reuses the failure path with a null exception.
                operationExecutedFailed( request, null );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

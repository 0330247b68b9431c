/*
 * Shows the msg text of an AddFamilyUserResult reply as a toast in the fragment's activity.
 * Failures go to ToastOperationCallback's own handling.
 */
package comm.cchong.PersonCenter.Family;

import android.content.Context;
import android.widget.Toast;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;

final class ShowMessageOperation extends ToastOperationCallback {
    final FamilyChatDetailFragment fragment ;

    ShowMessageOperation( FamilyChatDetailFragment fragment, Context context ) {
        super( context );
        this.fragment = fragment ;
    }

    @Override
    public final void operationExecutedSuccess( ApiRequest request, RequestResult result ) {
        try {
            AddFamilyUserResult afur = (AddFamilyUserResult)result.getData();
            // Duration 0 is Toast.LENGTH_SHORT. A reply of another type fails the cast and is only
            // printed.
            Toast.makeText( this.fragment.getActivity(), afur.msg, 0 ).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Its success handler reads the result data and discards it. Failures go to
 * ToastOperationCallback, since this class does not override that method.
 */
package comm.cchong.PersonCenter.Family;

import android.content.Context;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;

final class NoOpOperation extends ToastOperationCallback {
    final FamilyChatDetailFragment fragment ;

    NoOpOperation( FamilyChatDetailFragment fragment, Context context ) {
        super( context );
        this.fragment = fragment ;
    }

    @Override
    public final void operationExecutedSuccess( ApiRequest request, RequestResult result ) {
        result.getData();
    }
}

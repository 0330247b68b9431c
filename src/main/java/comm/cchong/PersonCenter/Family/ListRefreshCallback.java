/*
 * Passes a list reply to FamilyChatDetailFragment.refreshListView, choosing between replace and
 * append by position. Failures go to the wrapped callback unchanged.
 */
package comm.cchong.PersonCenter.Family;

import android.content.Context;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;

final class ListRefreshCallback extends ToastOperationCallback {
    final int position ;
    final OperationCallback callback ;
    final FamilyChatDetailFragment fragment ;

    ListRefreshCallback( FamilyChatDetailFragment fragment, Context context, int position, OperationCallback callback ) {
        super( context );
        this.fragment = fragment ;
        this.position = position ;
        this.callback = callback ;
    }

    /**
     * This override does not call the superclass, so a failure reaches only the wrapped callback.
     */
    @Override
    public final void operationExecutedFailed( ApiRequest request, Exception exception ) {
        this.callback.operationExecutedFailed( request, exception );
    }

    @Override
    public final void operationExecutedSuccess( ApiRequest request, RequestResult result ) {
        // A position of 0 or below replaces the list (loadmore false). Any positive position, such
        // as 20, appends to it.
        if ( this.position <= 0 ) {
            this.fragment.refreshListView( false, result );
        } else {
            this.fragment.refreshListView( true, result );
        }
    }
}

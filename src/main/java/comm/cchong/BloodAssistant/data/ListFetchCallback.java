/*
 * Wraps a caller's OperationCallback for favorite list fetches. Both outcomes are forwarded to the
 * caller, and on success the result data is cast to a List and handed to the owning FavorManager's
 * processRemoteList.
 */
package comm.cchong.BloodAssistant.data;

import java.util.List;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

final class ListFetchCallback implements OperationCallback {
    final FavorManager owner;
    final OperationCallback callback;
    
    ListFetchCallback(FavorManager owner, OperationCallback cb) {
        super();
        this.owner = owner;
        this.callback = cb;
    }
    
    @Override
    public final void operationExecutedFailed(ApiRequest request, Exception ex) {
        if(this.callback != null) {
            this.callback.operationExecutedFailed(request, ex);
        }
    }
    
    @Override
    public final void operationExecutedSuccess(ApiRequest request, RequestResult rr) {
        if(this.callback != null) {
            this.callback.operationExecutedSuccess(request, rr);
        }
        // The caller is notified before the owner processes the list; a null result skips
        // processing, and getData must return a List or the cast throws.
        if(rr != null) {
            @SuppressWarnings("rawtypes")
            List news = (List)rr.getData();
            this.owner.processRemoteList(news);
        }
    }
}

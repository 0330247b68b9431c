/*
 * Relays the outcome of a favorite request to a FavorReturnListener as the stored favorId plus
 * true on success or false on failure. A null listener makes both paths do nothing.
 */
package comm.cchong.BloodAssistant.data;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

/**
 * 监听收藏请求结果回调
 */
final class FavorOperationCallback implements OperationCallback {
	final String favorId;
	final FavorReturnListener listener;
	final FavorManager owner;

	FavorOperationCallback(FavorManager manager, FavorReturnListener listener, String favorId) {
        owner = manager;
		this.listener = listener;
		this.favorId= favorId;
	}

	@Override
    public final void operationExecutedFailed(final ApiRequest request,
                                              final Exception ex) {
		// The exception is not forwarded; the listener learns only that the operation failed.
		if (listener != null) {
			listener.onOperationFavorReturn(favorId, false);
		}
	}

	@Override
    public final void operationExecutedSuccess(final ApiRequest request,
                                               final RequestResult result) {
		if (listener != null) {
			listener.onOperationFavorReturn(favorId, true);
		}
	}

}

/*
 * Continuation for one UploadManager item. On success it stores the path from an UploadedFileInfo
 * result; on failure, or on any other result, it stores the failed marker. Either way it then
 * calls UploadManager.uploadMedia again with the same collection, so the next pending item starts
 * or the listener is told the outcome.
 */
package comm.cchong.BloodAssistant.net;

import android.content.Context;

import java.util.Collection;

import comm.cchong.BloodAssistant.request.UploadedFileInfo;

final class UploadOperationCallback implements OperationCallback {
	final UploadItem item;
	final Collection items;
	final UploadCompletionListener listener;
	final Context context;
	
	UploadOperationCallback(UploadItem item, Collection items,
			UploadCompletionListener listener, Context context) {
		this.item = item;
		this.items = items;
		this.listener = listener;
		this.context = context;
	}
	
	@Override
	public final void operationExecutedFailed(ApiRequest apiRequest,
			Exception e) {
		item.uploadedUrl = UploadManager.sFailedURL;
		
		UploadManager.uploadMedia(items, listener, context);
	}
	
	@Override
	public final void operationExecutedSuccess(ApiRequest apiRequest,
			RequestResult result) {
		if (result != null
				&& result.getData() != null
				&& result.getData() instanceof UploadedFileInfo) {
			UploadedFileInfo upload = (UploadedFileInfo)result.getData();
			item.uploadedUrl = upload.mFilePath;
			
		} else {
			item.uploadedUrl = UploadManager.sFailedURL;
		}
		
		UploadManager.uploadMedia(items, listener, context);
	}
}

/*
 * Uploads a collection of items one at a time through a shared RequestScheduler, chaining through
 * callbacks rather than looping. Each uploadMedia call sends the first item whose uploadedUrl is
 * empty. Its UploadOperationCallback stores the outcome on that item and calls uploadMedia again.
 * Once no item is empty, failed markers are cleared back to null and the listener is called once
 * with the whole collection.
 */
package comm.cchong.BloodAssistant.net;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import comm.cchong.BloodAssistant.request.FileUploadRequest;
import comm.cchong.Common.Utility.BitmapUtil;
import comm.cchong.Common.Utility.ScaledImage;

public final class UploadManager {
	/**
	 * Marker stored in uploadedUrl when an upload fails. It counts as done so the chain moves on,
	 * and it is cleared before the listener is called.
	 */
	protected static final String sFailedURL = "failed_url";

	protected static UploadManager sInstance = null;
	protected RequestScheduler mScheduler = null;
	
	protected static UploadManager sharedInstance() {
		if (sInstance == null) {
			sInstance = new UploadManager();
		}
		
		return sInstance;
	}
	
	public static void uploadMedia(
			Collection<UploadItem> tasks,
			UploadCompletionListener listener,
			Context context) {
		
		// An empty collection needs no upload, so the listener is called at once with a null
		// exception.
		boolean needUpload = false;
		for (UploadItem task : tasks) {
			if (TextUtils.isEmpty(task.uploadedUrl)) {
				needUpload = true;
				break;
			}
		}
		
		// If all the task has uploaded, notify it.
		if (!needUpload) {
			// Every uploadedUrl here is non-empty, so equals never sees null. Example: [url1,
			// failed_url] becomes [url1, null] with one UploadCancelledException; if every item
			// succeeded, the exception stays null.
			UploadCancelledException e = null;
			for (UploadItem task : tasks) {
				if (task.uploadedUrl.equals(sFailedURL)) {
					task.uploadedUrl = null;
					e = (e == null ? new UploadCancelledException() : e);
				}
			}
			listener.onUploadReturn(tasks, e);
			return;
		}

		// Get the first undone task.
		UploadItem task = null;
		for (UploadItem item : tasks) {
			if (TextUtils.isEmpty(item.uploadedUrl)) {
				task = item;
				break;
			}
			
			task = null;
		}
		
		if (task != null) {
			// Transfer the Task to the Request Operation.
			String type = "";
			String path = task.path;
		
			// 119 is the audio type, 67 the image type
			if (task.contentType == 119){
				type = "audio";
			} else if (task.contentType == 67){
				type ="image";
				// If scaling returns null, the original path is uploaded instead.
				ScaledImage scaledImage = BitmapUtil.scaleImageToWithSize(task.path, 768, 1024);
				if (null!=scaledImage) {
					path = scaledImage.imageUri ;
				}
			}

			FileUploadRequest request = new FileUploadRequest(type, path, 
					new UploadOperationCallback(task, tasks, listener, context));
			
			request.sendOperation(sharedInstance().getScheduler(context));
		}
	}
	
	public static void uploadOneMedia(
			Context context,
			UploadItem task,
			UploadCompletionListener listener) {
		List<UploadItem> all =  new ArrayList<UploadItem>();
		all.add(task);
		
		uploadMedia(all, listener, context);
	}
	
	protected final RequestScheduler getScheduler(Context context) {
		if (mScheduler == null) {
			// The application context is used so the scheduler does not hold the caller's context.
			mScheduler = new RequestScheduler(context.getApplicationContext());
		}
		
		return mScheduler;
	}
}

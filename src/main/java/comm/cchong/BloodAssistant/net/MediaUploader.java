/*
 * Uploads a list of files one pass at a time on a background thread and reports back through
 * runnables posted to sHandler, which is built on the context's main looper. Each pass uploads
 * every entry whose uploadedUrl is still null through a lazily created UploadClient and writes the
 * returned URL and size back into that entry. A pass ends in one of four ways: success, an early
 * result on an IOException, a failure once the pass count reaches mMaxRetryTimes, or a new pass
 * 500 ms later. Tasks, listener and retry limit are set before startUpload, as fastUploadImage
 * shows.
 */
package comm.cchong.BloodAssistant.net;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import comm.cchong.BloodAssistant.handler.ContextHandler;

/**
 * A deprecated class.
 */
@Deprecated
public final class MediaUploader {
	/**
	 * Shared with the result runnables, which hand this list to the listener. An entry counts as
	 * pending while its uploadedUrl is null.
	 */
	ArrayList<UploadTask> mTasksList = new ArrayList<UploadTask>();
	UploadListener mListener;
	private UploadClient mUploader;
	
	private int mMaxRetryTimes = 1;
	/**
	 * Counts finished passes that left work pending. It grows across every pass of this instance
	 * and is compared with mMaxRetryTimes.
	 */
	private int mRetryTime = 0;
	private ContextHandler sHandler = null;
	private Context mContext;
	
	public MediaUploader(Context context) {
		sHandler = new ContextHandler(context, context.getMainLooper());
		mContext = context;
	}
	/**
	 * 
	 * @param index The task index.
	 * @return The idx th task to be uploaded if exists, or null if not.
	 */
	private UploadFileRequest getUploadTask(int index) {
		int count = 0;
		UploadFileRequest task = null;
		
		// Uploaded entries are skipped, so index counts pending entries only: with [done, B, C],
		// index 1 yields C.
		for (UploadTask item : mTasksList) {
			if (item.uploadedUrl != null) {
				continue;
			}
			
			if (count == index) {
				task = new UploadFileRequest(Uri.parse(item.path), item.contentType);
				break;
			}
			
			++count;
		}
		
		return task;
	}
	
	private int getUploadTaskCount() {
		int count = 0;
		for (UploadTask item : mTasksList) {
			if (item.uploadedUrl == null) {
				count++;
			}
		}
		
		return count;
	}
	
	/**
	 * On success it stores the URL and size on the entry whose path equals the request URI's
	 * string. It returns false only for an IOException, which makes uploadMedia report and stop;
	 * other failures let the pass go on to the next task.
	 */
	private boolean onUploadTaskFinish(int index, UploadFileRequest task, UploadResult result, Exception e) {
		if (e == null) {
			for (UploadTask item : mTasksList) {
				if (item.path.equals(task.fileUri.toString())) {
					item.uploadedUrl = result.remoteUrl;
					item.width = result.width;
					item.height = result.height;
					break;
				}
			}
			
			return true;
		}
		
		if (e instanceof IOException) {
			return false;
		}
		
		return true;
	}

	private void retryPost(Context context) {
		// Schedules the next pass 500 ms later through the handler instead of running it straight
		// away.
		sHandler.postDelayed(new UploadRetryRunnable(this, context), 500);
	}
	
	final void uploadMedia(Context context) {
		int taskCount = getUploadTaskCount();
		
		if (taskCount > 0) {				
			// All requests are built before any upload starts, so entries marked done during the
			// loop do not shift the indexes getUploadTask counts over.
			ArrayList<UploadFileRequest> taskList = new ArrayList<UploadFileRequest>();
			
			for (int i=0; i<taskCount; ++i) {
				taskList.add(getUploadTask(i));
			}
			
			for (int i=0; i<taskList.size(); ++i) {
				UploadFileRequest task = taskList.get(i);
				
				if (task != null) {
					UploadResult result = new UploadResult();
					
					try {
						// 67 is the image type
						if (task.type == 67) {
							UploadImageResult imageResult;
							
							// The image path also returns the scaled image's size, which is copied
							// into the result and from there onto the entry.
							imageResult =  getUploadClient(context).uploadImage(task);
							result.remoteUrl = imageResult.remoteUrl;
							result.width = imageResult.localWidth;
							result.height = imageResult.localHeight;
							
						} else {
							result.remoteUrl = getUploadClient(context).uploadFile(task);
						}
						
						result.task = task;
						if (onUploadTaskFinish(i, task, result, null) == false) {
							sHandler.post(new UploadResultRunnable(this, null));
							return;
						}
						
					} catch (IOException e) {
						e.printStackTrace();
						result.task = task;
						result.exception = e;
						if (onUploadTaskFinish(i, task, result, e) == false) {
							sHandler.post(new UploadResultRunnable(this, e));
							return;
						}
						
					} catch (Exception e) {
						e.printStackTrace();
						result.task = task;
						result.exception = e;
						if (onUploadTaskFinish(i, task, result, e) == false) {
							sHandler.post(new UploadResultRunnable(this, e));
							return;
						}
					}
					
				} else {
					onUploadTaskFinish(i, task, null, null);
				}
			}
			
			// Example with mMaxRetryTimes 3: passes one and two leave work pending and schedule
			// retries, and the third reaches 3 and reports failure. With the default of 1, the
			// first incomplete pass reports failure.
			if (getUploadTaskCount() > 0) {
				// Some tasks are still pending, retry.
				mRetryTime++;
				
				if (mRetryTime >= mMaxRetryTimes) {
					sHandler.post(new UploadErrorRunnable(this));
					return;
				}
				
				retryPost(context);
			} else {
				sHandler.post(new UploadSuccessRunnable(this));
			}
		}
	}

	public final void fastUploadImage(String filePath, UploadListener uploadListener) {
		// A single image task with one attempt; the upload runs on a new thread, and the listener
		// hears back through the handler.
		setMaxRetryTimes(1);
		UploadTask mFeedbackUploadTask = new UploadTask(filePath, 67);
		ArrayList<UploadTask> taskList = new ArrayList<UploadTask>();
		taskList.add(mFeedbackUploadTask);
		setUploadTasks(taskList);
		setUploadListener(uploadListener);
		startUpload(mContext);
	}
	
	protected final UploadClient getUploadClient(Context context) {
		if (mUploader == null) {
			mUploader = new UploadClient(context);
		}
		
		return mUploader;
	}

	/*
	 * Configure the parameters to upload.
	 */
	public final void setMaxRetryTimes(int maxRetryTimes) {
		mMaxRetryTimes = maxRetryTimes;
	}

	public final void setUploadListener(UploadListener uploadListener) {
		mListener = uploadListener;
	}

	public final void setUploadTasks(Collection<UploadTask> tasks) {
		mTasksList.clear();
		mTasksList.addAll(tasks);
	}

	/*
	 * Trigger the upload process.
	 */
	public final void startUpload(Context context) {
		// uploadMedia runs off the calling thread, while the listener callbacks are posted to
		// sHandler.
		new Thread(new UploadStartRunnable(this, context)).start();
	}
}

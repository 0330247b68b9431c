/*
 * Sends ApiRequests through the shared G7HttpClient and keeps the id of each task it sends, so
 * that destroy can cancel them all. Before sending, it gives the request the application context
 * and, when the scheduler was built from a FragmentActivity, that activity. Blocking sends add a
 * LoadingDialogCallback, which shows a progress dialog until the request returns.
 */
package comm.cchong.BloodAssistant.net;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Network.Http.G7HttpClient;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7HttpRequestCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 
 * 请求调度 ---  使用 G7HttpClient
 */
public final class RequestScheduler
{
	/**
	 * Holds the application context, not the context passed in, through a weak reference.
	 */
	protected WeakReference<Context>  mContext;
    protected FragmentActivity mFragmentActivity;
    /**
     * Ids are only added, never removed, so destroy also calls cancelTask for requests that have
     * already finished.
     */
    protected List<Integer> mAsyncTaskIds;
    
    public RequestScheduler(Context context)
    {
        this(context, 0);
    }

    public RequestScheduler(Context context, int flags)
    {
        // The context must be non-null; only its application context is kept.
        this.mContext = new WeakReference<Context>(context.getApplicationContext());
        if (context instanceof FragmentActivity) {
        	this.mFragmentActivity = (FragmentActivity)context;
        }
        mAsyncTaskIds = new ArrayList<Integer>();
    }

    // 各种 取消 请求
    public final void cancelOperation(int operationIndex) {
        G7HttpClient.getInstance(getContext()).cancelTask(operationIndex);
    }
    
    /**
     * Cancels every task sent through this scheduler.
     */
    public final void destroy() {
    	G7HttpClient httpClient = G7HttpClient.getInstance(this.getContext());
    	for (Integer asyncTask: mAsyncTaskIds) {
    		httpClient.cancelTask(asyncTask.intValue());
    	}
    }

    protected final Context getContext() {
        return this.mContext.get();
    }

    
    /** 发送请求  */
    public final int sendBlockOperation(FragmentActivity activity, ApiRequest request) {
    	// The dialog title defaults to the loading string resource.
    	return sendBlockOperation(activity, request, getContext().getString(R.string.loading));
    }
    
    /** 发送请求  */
    public final int sendBlockOperation(FragmentActivity activity, ApiRequest request, String title) {
    	return sendOperation(request, new LoadingDialogCallback(this, title, activity));
    }
    
    
    /**
     * The request itself is placed first in the callback list, so its own result handling is
     * registered ahead of any extra callback, such as the loading dialog. The returned id is the
     * one cancelOperation accepts.
     */
    public final int sendOperation(ApiRequest request, G7HttpRequestCallback... callbacks)
    {
        request.setContext(getContext());
        request.setFragmentActivity(this.mFragmentActivity);

        ArrayList<G7HttpRequestCallback> httpCallbacks = new ArrayList<G7HttpRequestCallback>();
        httpCallbacks.add(request);
        if ((callbacks != null) && (callbacks.length > 0)) {
            httpCallbacks.addAll(Arrays.asList(callbacks));
        }
        
        // The request's priority is passed to G7HttpClient unchanged.
        int taskId = G7HttpClient.getInstance(getContext()).sendRequest(request.getPriority(),request, httpCallbacks.toArray(new G7HttpRequestCallback[0]));
        mAsyncTaskIds.add(taskId);
        return taskId;
    }
    
    protected final void setContext(Context context)
    {
        this.mContext = new WeakReference<Context>(context.getApplicationContext());
        if (null != context && context instanceof FragmentActivity) {
            this.mFragmentActivity = ((FragmentActivity)context);
        }
    }
}

/*
 * Callbacks for an asynchronous request's lifecycle: start, progress from 0 to 100, the returned
 * response, and cancellation.
 */
package comm.cchong.G7Annotation.Network.Http.HttpRequest;

/**
 * 异步业务相关接口
 */
public interface G7HttpRequestCallback {

	public void onRequestCancelled(G7HttpResponse resp);

	/**
	 * 请求进度更新
	 * 
	 * @param progress
	 *            进度0-100
	 */
	public void onRequestProgress(Integer... progress);

	/**
	 * 异步处理结束
	 */
	public void onRequestReturn(G7HttpResponse resp);

	/**
	 * 请求被开始
	 */
	public void onRequestStart();

}

/*
 * Callback that receives a remote result, or the exception that ended the request.
 */
package comm.cchong.BloodAssistant.data;

/**
 * 把远程数据的响应结果传给外部
 */
public abstract interface RemoteDataListener {
	public abstract void onGetRemoteDataFinish(Object result, Exception ex);
}

/*
 * Holds the outcome of G7HttpRequest.execute: the raw body text, the parsed data, the HTTP status,
 * a success flag and any exception caught. execute sets content, code and success only if the read
 * was not cancelled, and sets data only for a non-empty body.
 */
package comm.cchong.G7Annotation.Network.Http.HttpRequest;

public class G7HttpResponse {

	private String mContent;

	private Object mData;

	private Exception mException;

	/**
	 * Stays 0 when the request failed or was cancelled before the status was read.
	 */
	private int mHttpCode;

	private boolean mIsSuccess;

	public String getContent() {
		return mContent;
	}

	public Object getData() {
		return mData;
	}

	public Exception getException() {
		return mException;
	}

	public int getHttpCode() {
		return mHttpCode;
	}

	public boolean isSuccess() {
		return mIsSuccess;
	}

	/**
	 * @param content
	 *            要设置的 content
	 */
	public void setContent(String content) {
		this.mContent = content;
	}

	/**
	 * @param data
	 *            要设置的 data
	 */
	public void setData(Object data) {
		this.mData = data;
	}

	/**
	 * @param exception
	 *            要设置的 exception
	 */
	public void setException(Exception exception) {
		this.mException = exception;
	}

	/**
	 * 不做任何处理
	 */
	public void setException(String exception) {
	}

	/**
	 * @param httpCode
	 *            要设置的 httpCode
	 */
	public void setHttpCode(int httpCode) {
		this.mHttpCode = httpCode;
	}

	/**
	 * @param isSuccess
	 *            要设置的 isSuccess
	 */
	public void setIsSuccess(boolean isSuccess) {
		this.mIsSuccess = isSuccess;
	}

}

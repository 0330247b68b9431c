/*
 * Base class for one HTTP exchange over HttpURLConnection. Subclasses supply the URL, the cache
 * policy and parseContent, and the inherited ReqAttr annotation gives the method and charset.
 * execute sets headers, including a Cookie header built from the default cookie store, and writes
 * a body for POST or PUT with data. It then reads the whole response as a string, reporting
 * progress through mTask, and passes that string to parseContent. Cancelling only sets a flag,
 * which is checked between lines and before the response is filled. Any failure is stored in the
 * returned G7HttpResponse rather than thrown.
 */
package comm.cchong.G7Annotation.Network.Http.HttpRequest;

import android.os.Build;
import android.text.TextUtils;

import comm.cchong.G7Annotation.Network.Http.G7HttpMethod;
import comm.cchong.G7Annotation.OS.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

import org.apache.http.client.methods.HttpUriRequest;

/**
 * {@link AsyncTask}通用，该类只负责解析结构成对象。<br />
 * 如需对结果进行预加工，则可将结果原样返回，然后在外部进行预加工。
 */
@ReqAttr
public abstract class G7HttpRequest {

	/**
	 * 用于记录异步任务，支持取消操作。
	 */
	protected AsyncTask<Void, Integer, G7HttpResponse> mTask;

	/**
	 * 用于判断当前请求是否已经被取消
	 */
	protected boolean mCanceled = false;

	protected String cacheFileName() {
		return getClass().getSimpleName();
	}

	/**
	 * 取消当前请求
	 */
	public void cancel() {
		// The connection is not aborted. A running read stops at the next line boundary.
		mCanceled = true;
	}

	/**
	 * 调用此方法可执行网络请求及结果返回第一次加工
	 */
	public G7HttpResponse execute() {
		G7HttpResponse resp = new G7HttpResponse();
		InputStream input = null;
		OutputStream output = null;
		HttpURLConnection connection = null;
		try {
			URL url = new URL(getUrl());

			connection = (HttpURLConnection) url.openConnection();

			// Request properties must be set before the connection opens, so this precedes
			// getOutputStream and connect.
			setRequestProperty(connection);

			connection.setDoInput(true);
			// getOutputStream connects implicitly, so connect is called only when there is no
			// body.
			if (needWriteOutput()) {
				connection.setDoOutput(true);
				output = connection.getOutputStream();
				writeOutputStream(output);
			} else {
				connection.connect();
			}

			// 获取Cookie
			Map<String, List<String>> headerFields = connection.getHeaderFields();
			List<String> cookies;
			if (null != headerFields) {
				cookies = headerFields.get("Set-Cookie");
				if (null != cookies && cookies.size() > 0) {
					updateCookie(cookies);
				}
				// Below SDK 9, the response headers are handed to the default CookieHandler by
				// hand. Failures there are ignored.
				if (Build.VERSION.SDK_INT < 9) {
					URI uri;
					try {
						uri = new URI(getUrl());
						CookieHandler.getDefault().put(uri, headerFields);
					} catch (URISyntaxException e) {
					} catch (IOException e) {
					}

				}
			}
			try {
				// getInputStream throws for error statuses such as 404, so the error body is read
				// instead. If that stream is null, readInputStream returns "".
				input = connection.getInputStream();
			} catch (IOException e) {
				e.printStackTrace();
				input = connection.getErrorStream();
			}

			// 以字符串方式一次性加载到内存中
			int contentLength = connection.getContentLength();
			String contentCharset = connection.getContentEncoding();
			// A Content-Encoding value, when present, is used as the charset name. Otherwise the
			// ReqAttr charset applies, "utf-8" by default. ReqAttr is @Inherited and this class
			// carries it, so getAnnotation never returns null here.
			contentCharset = TextUtils.isEmpty(contentCharset) ? getClass().getAnnotation(ReqAttr.class).charset() : contentCharset;
			String content = readInputStream(contentLength, contentCharset, input);
			// When cancelled, resp keeps no content, a code of 0 and a success flag of false.
			if (!isCanceled()) {
				resp.setContent(content);
				int code;
				try {
					code = connection.getResponseCode();
				} catch (IOException e) {
					// If the status cannot be read, it is recorded as 401.
					code = 401;
				}
				resp.setHttpCode(code);
				requestResultReturned(resp, code, content);
			}
			connection.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
			resp.setException(e);
		} finally {
			if (null != input) {
				try {
					input.close();
				} catch (IOException e) {
				}
			}
			if (null != output) {
				try {
					output.close();
				} catch (IOException e) {
				}
			}
			if (null != connection) {
				connection.disconnect();
			}
		}
		return resp;
	}

	/**
	 * 是否允许自动重定向，默认不允许
	 * 
	 * @return boolean
	 */
	protected boolean followRedirects() {
		return false;
	}

	/**
	 * 判断是否需要强制从网络获取数据
	 * 
	 * @return 强制重新加载
	 */
	protected abstract boolean forceLoad();

	/**
	 * 获取超时时间，默认3秒
	 * 
	 * @return 超时时间
	 */
	protected int getConnectionTimeout() {
		return 3000;
	}

	/**
	 * 获取Content-type
	 * 
	 * @return 获取Content-type
	 */
	protected String getContentType() {
		return "application/x-www-form-urlencoded";
	}

	protected G7HttpMethod getMethod() {
		return getClass().getAnnotation(ReqAttr.class).method();
	}

	/**
	 * 需要提交的数据，POST/PUT请求时写入请求体
	 * 
	 * @return 需要提交的数据
	 */
	protected String getRequestData() {
		return "";
	}

	protected String getRequestMethod() {
		String r = "GET";
		final G7HttpMethod method = getMethod();
		// Any other method, including GET, maps to "GET".
		if (method == G7HttpMethod.POST) {
			r = "POST";
		} else if (method == G7HttpMethod.DELETE) {
			r = "DELETE";
		} else if (method == G7HttpMethod.PUT) {
			r = "PUT";
		}
		return r;
	}

	/**
	 * 获取当前请求Url
	 * 
	 * @return 当前请求Url
	 */
	protected abstract String getUrl();

	/**
	 * 是否已取消
	 * 
	 * @return 是否已取消
	 */
	public boolean isCanceled() {
		return mCanceled;
	}

	protected boolean needWriteOutput() {
		// A body is sent only for POST or PUT with non-empty data. A POST whose data is "" just
		// connects.
		return (getMethod() == G7HttpMethod.POST || getMethod() == G7HttpMethod.PUT) && !TextUtils.isEmpty(getRequestData());
	}

	protected HttpUriRequest obtainUriRequest() {
		return null;
	}

	/**
	 * 对请求的结果执行第二次加工，如：加工为JSON对象，又如：转化为Bitmap
	 */
	protected abstract Object parseContent(String content);

	/**
	 * 将输入流读取为字符串，并更新任务进度；取消时返回空字符串
	 */
	protected String readInputStream(int length, String charsetName, InputStream input) {
		if (null == input) {
			return "";
		}
		BufferedReader reader = new BufferedReader(new InputStreamReader(input, Charset.forName(charsetName)));
		StringBuilder stringBuilder = new StringBuilder();

		try {
			String line;
			// readLine strips line terminators, so the returned text has no newlines.
			while ((line = reader.readLine()) != null) {
				if (isCanceled()) {
					return "";
				}
				stringBuilder.append(line);
				// 执行任务进度更新
				if (null != mTask && length >= 0) {
					// Progress is the percentage of bytes read so far: with length 2000 and 500
					// bytes read, it publishes 25. A length of -1 (unknown) disables progress.
					mTask.publishProgress(stringBuilder.toString().getBytes(charsetName).length * 100 / length);
				}
			}
		} catch (IOException e) {
			// The IOException is rethrown unchecked and reaches execute's catch block.
			throw sneakyThrow(e);
		} finally {
			try {
				reader.close();
			} catch (IOException e) {
			}
		}

		return stringBuilder.toString();
	}

	/**
	 * 标记请求成功，并解析返回内容
	 */
	protected void requestResultReturned(G7HttpResponse resp, int code, String content) {
		// Success means a response was read without cancellation, whatever the status code. A 500
		// with a body still sets true.
		resp.setIsSuccess(true);
		if (!TextUtils.isEmpty(content)) {
			resp.setData(parseContent(content));
		}
	}

	/**
	 * 配置请求参数：如Method,Content-Type,param等
	 * 
	 * @param conn
	 *            连接
	 */
	protected void setRequestProperty(HttpURLConnection conn) throws ProtocolException {
		String cookie;
		// Below SDK 9 the package's own cookie store types are used. From SDK 9 on, java.net is
		// used.
		if (Build.VERSION.SDK_INT < 9) {
			cookie = G7CookieStore22.getCookieStr(getUrl());
		} else {
			cookie = G7CookieStore.getCookieStr(getUrl());
		}
		conn.setRequestProperty("Cookie", cookie.toString());

		conn.setRequestProperty("Content-Type", getContentType());
		conn.setConnectTimeout(getConnectionTimeout());
		conn.setRequestMethod(getRequestMethod());
		// When forceLoad() returns true, HTTP caching is disabled.
		conn.setUseCaches(!forceLoad());
		conn.setInstanceFollowRedirects(followRedirects());
	}

	/**
	 * 设置异步任务，用于更新读取进度
	 */
	public void setTask(AsyncTask<Void, Integer, G7HttpResponse> task) {
		// Without a task, readInputStream publishes no progress.
		mTask = task;
	}

	/**
	 * 更新Cookie信息
	 */
	protected void updateCookie(List<String> cookies) {
	}

	protected void writeOutputStream(OutputStream output) throws IOException {
		String charsetName = getClass().getAnnotation(ReqAttr.class).charset();
		// The body is encoded with the ReqAttr charset, "utf-8" unless the subclass overrides it.
		output.write(getRequestData().getBytes(charsetName));
		output.flush();
	}

	// 不声明受检异常而重新抛出
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the checked exception is thrown unchanged. The
		// RuntimeException return type lets callers write throw sneakyThrow(e).
		throw (T) thrown;
	}

}

/*
 * Fetches a JSON array from a caller-given URL and turns each element into an instance of a
 * caller-given class. The class is created by reflection and filled through fromJSONObject, so it
 * must be a JSONableObject with an accessible no-argument constructor. Method, post parameters,
 * caching and force-load come from the caller. The short constructors default to GET, no
 * parameters, force load true and a cache duration of 0.
 */
package comm.cchong.BloodAssistant.request;

import android.content.Context;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.G7Annotation.Json.JSONableObject;
import comm.cchong.G7Annotation.Network.Http.G7HttpMethod;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ObjectListRequest extends ApiRequest {
	private String[] mParams;
	private Class<?> mResultClass;
	private String mURL;
	private G7HttpMethod mMethod = G7HttpMethod.GET;
	private int mCacheDuration = 0;

	private boolean mForceLoad = true;

	public ObjectListRequest(String url, Class<?> resultClass, OperationCallback callback) {
		this(url, resultClass, true, 0, callback);
	}

	/**
	 * Delegates with null post data and GET.
	 */
	public ObjectListRequest(String url, Class<?> resultClass, boolean forceLoad, int cacheDuration, OperationCallback callback) {
		this(url, resultClass, null, G7HttpMethod.GET, forceLoad, cacheDuration, callback);
	}

	public ObjectListRequest(String url, Class<?> resultClass, String[] params, G7HttpMethod method, boolean forceLoad, int cacheDuration, OperationCallback callback) {
		super(callback);
		this.mURL = url;
		this.mResultClass = resultClass;
		this.mParams = params;
		this.mMethod = method;
		this.mForceLoad = forceLoad;
		this.mCacheDuration = cacheDuration;
	}

	public final String buildUrlQuery() {
		return this.mURL;
	}

	protected final int cacheDuration() {
		return this.mCacheDuration;
	}

	protected final boolean forceLoad() {
		return this.mForceLoad;
	}

	public final G7HttpMethod getMethod() {
		return this.mMethod;
	}

	protected final String[] getPostData() {
		return this.mParams;
	}

	protected final RequestResult parseJSONArray(Context ctx, JSONArray items) {
		List<JSONableObject> resultList = new ArrayList<JSONableObject>();
		for (int i = 0; i < items.length(); i++) {
			// Elements that are not JSON objects come back null here and are skipped, so the list
			// can be shorter than the array.
			JSONObject json = items.optJSONObject(i);
			if (json != null) {
				try {
					// A failed instantiation is printed and that element is skipped. A class that
					// is not a JSONableObject throws ClassCastException, which reaches the catch
					// in parseResponseString and gives a null result.
					JSONableObject t = (JSONableObject) ((JSONableObject) mResultClass.newInstance()).fromJSONObject(json);
					resultList.add(t);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InstantiationException e) {
					e.printStackTrace();
				}
			}
		}
		// postAdded returns the list unchanged.
		return new RequestResult(postAdded(resultList));
	}

	protected final RequestResult parseResponseString(Context ctx, String response) {
		// This overload passes false, and the three-argument version never reads that flag.
		return this.parseResponseString(ctx, response, false);
	}

	protected final RequestResult parseResponseString(Context ctx, String response, boolean fromStore) {
		RequestResult result = null;
		// Without a result class, the response is not parsed and the result holds null.
		if (mResultClass == null) {
			result = new RequestResult(null);
		} else {
			try {
				// Any parse failure, including a response that is not a JSON array, also gives a
				// result holding null.
				result = parseJSONArray(ctx, new JSONArray(response));
			} catch (Exception e) {
				e.printStackTrace();
				result = new RequestResult(null);
			}
		}
		return result;
	}

	protected final List<JSONableObject> postAdded(List<JSONableObject> objects) {
		return objects;
	}
}

/*
 * Sends a request whose URL, HTTP method, POST parameters and cache policy are all supplied by the
 * caller and handed back through the overridden getters. The response is parsed into a fresh
 * instance of the given result class. The shorter constructors chain down to the full one, filling
 * in GET, no parameters, forced loading and a cache duration of 0.
 */
package comm.cchong.BloodAssistant.net.request;

import android.content.Context;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.G7Annotation.Json.JSONableObject;
import comm.cchong.G7Annotation.Network.Http.G7HttpMethod;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用请求。填入url和结果类即可。
 * 
 * */
public class GenericRequest extends ApiRequest {
    
    private String mURL;
    private Class<?> mResultClazz;

    private G7HttpMethod mMethod = G7HttpMethod.GET;
    private String[] mParams;

    private int mCacheDuration = 0;
    private boolean mForceLoad = true;

    public GenericRequest(String url, Class<?> resultClazz, OperationCallback callback) {
        this(url, resultClazz, G7HttpMethod.GET, callback);
    }

    public GenericRequest(String url, Class<?> resultClazz, G7HttpMethod mothod, OperationCallback callback) {
        this(url, resultClazz, null, mothod, callback);
    }

    public GenericRequest(String url, Class<?> resultClazz, String[] params, G7HttpMethod mothod, OperationCallback callback) {
        this(url, resultClazz, params, mothod, true, 0, callback);
    }

    /**
     * Every other constructor ends here. Method and params are stored as given, so null params
     * leave getPostData returning null.
     */
    public GenericRequest(String url, Class<?> resultClazz, String[] params, G7HttpMethod mothod, boolean forceLoad, int cacheDuration, OperationCallback callback) {
        super(callback);
        this.mURL = url;
        this.mResultClazz = resultClazz;
        this.mParams = params;
        this.mMethod = mothod;

        mForceLoad = forceLoad;
        mCacheDuration = cacheDuration;
    }

    @Override
    public String buildUrlQuery() {
        return mURL;
    }

    @Override
    protected int cacheDuration() {
        return mCacheDuration;
    }

    @Override
    protected boolean forceLoad() {
        return mForceLoad;
    }

    @Override
    public G7HttpMethod getMethod() {
        return mMethod;
    }

    @Override
    protected String[] getPostData() {
        return mParams;
    }

    @Override
    protected RequestResult parseResponseString(Context ctx, String content) {
        
        // A null result class means the response body is ignored and the result wraps null.
        if (mResultClazz == null) {
            return (new RequestResult(null));
        }
        
        try {
            
            JSONObject obj = new JSONObject(content);
            // The class needs an accessible no-argument constructor and must implement
            // JSONableObject. A failed cast throws ClassCastException, which none of the catches
            // below handle.
            JSONableObject result = (JSONableObject) mResultClazz.newInstance();
            return (new RequestResult(result.fromJSONObject(obj)));
            
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached only after one of the caught exceptions, so bad JSON or a class that cannot be
        // instantiated yields a null result rather than an error.
        return (new RequestResult(null));
    }
}

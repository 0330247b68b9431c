/*
 * Base for server calls made through the G7 HTTP layer. A subclass supplies a path through
 * buildUrlQuery, form fields through getPostData and, optionally, a result prototype through
 * prepareResultObject. getUrl and getRequestData turn these into the URL and the request body.
 * When the response arrives, requestResultReturned marks it as success or failure by status code,
 * parseContent builds a RequestResult holding both the parsed data and any coin task, and
 * onRequestReturn hands the outcome to every registered OperationCallback. context and
 * fragmentActivity are filled in by RequestScheduler.sendOperation before the request is sent, and
 * the URL and parsing code that reads context relies on that call.
 */
package comm.cchong.BloodAssistant.net;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import comm.cchong.BloodAssistant.Modules.CoinModule.CoinNotifier;
import comm.cchong.BloodAssistant.Modules.CoinModule.CoinTaskResponse;
import comm.cchong.BloodAssistant.data.AutoLoginManager;
import comm.cchong.Common.Utility.Logger;
import comm.cchong.G7Annotation.Json.JSONableObject;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7HttpRequest;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7HttpRequestCallback;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7HttpResponse;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.ReqAttr;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

// 创建请求要指定  前面的相对路径 buildUrlQuery
// 指定 Post 参数  getPostData
// 构造 数据   prepareResultObject, 还可以  分别处理 异常等

@ReqAttr(charset = "utf-8")
public abstract class ApiRequest extends G7HttpRequest implements G7HttpRequestCallback {
	/**
	 * Message used for any failure that does not arrive as a RequestException, always paired with
	 * code 504.
	 */
	protected static final String Default_Error_Message = "暂时无法连接到服务器";

	protected FragmentActivity fragmentActivity;
	protected Context context;
	
	/**
	 * Listeners are notified in insertion order: the constructor arguments first, then the
	 * CoinNotifier when checkCoinTask allows it.
	 */
	protected ArrayList<OperationCallback> callbacks = new ArrayList<OperationCallback>();
	
    public ApiRequest(OperationCallback... callBacks) {
    	if (callBacks != null && callBacks.length > 0) {
    		callbacks.addAll(Arrays.asList(callBacks));
    	}
    	
    	// checkCoinTask runs inside the constructor, so a subclass override executes before that
    	// subclass's own field initializers have run.
    	if (checkCoinTask()) {
            callbacks.add(new CoinNotifier());
        }
    }
    
    /**
     * Chooses the separator by whether a query string already exists. For example, "/api/x" gets
     * "?" plus the stats, while "/api/x?a=1" gets "&" plus the stats.
     */
    protected void appendStatInfo(StringBuilder buffer) {
    	if (needStatInfo()) {
	    	if (buffer.toString().indexOf("?") < 0) {
	    		buffer.append("?" + HostConfig.getInstance(this.context).getStatInfo());
	    	} else {
	    		buffer.append("&" + HostConfig.getInstance(this.context).getStatInfo());
	    	}
    	}
    }
    
    
    // 相对路径， 或者完整的地址
    public abstract String buildUrlQuery();
    
    // 缓存周期
    protected int cacheDuration() {
        // Zero by default; subclasses override it to set a cache period.
        return 0;
    }
    @Override
    protected String cacheFileName() {
        // The cache key is the query exactly as buildUrlQuery returns it, before the host and stat
        // info are added.
        return buildUrlQuery();
    }
    
    public boolean checkCoinTask() {
    	// True by default, so every request gets a CoinNotifier unless a subclass overrides this.
    	return true;
    }
    
    @Override
    protected boolean forceLoad() {
    	return true;
    }
    
    @Override
    protected int getConnectionTimeout() {
    	// Given to the G7 base class as the connection timeout for every request unless a subclass
    	// overrides it.
    	return 9000;
    }
    
    public Context getContext() {
    	return this.context;
    }

    public FragmentActivity getFragmentActivity() {
        return this.fragmentActivity;
    }

    protected String getPostContentEncoding() {
        return "UTF-8";
    }
    protected abstract String[] getPostData();
    
    protected int getPriority() {
    	return 0;
    }
    
    /**
     * Builds a form-urlencoded body from getPostData, which is read as alternating key and value
     * entries.
     */
    @Override
    protected String getRequestData() {
    	StringBuilder builder = new StringBuilder();
    	
    	String result = "";

    	String[] postData = getPostData();
    			
    	if (postData == null) {
    		result = "";
    	} else {
	    	// The bound postData.length-1 means a trailing key with no value is dropped, and a
	    	// pair with an empty key or an empty value is skipped entirely.
	    	for (int i=0; i<postData.length-1; i+=2) {
	    		String key = postData[i];
	    		String value = postData[i+1];
	    		if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
	    			try {
						// Only the value is encoded, and a failed encoding leaves the raw value in
						// place. For example, {"a","1 2","b",""} gives "a=1+2".
						value = URLEncoder.encode(value, getPostContentEncoding());
					} catch (UnsupportedEncodingException e) {
					}
		    		builder.append(String.format("&%s=%s", key, value, getPostContentEncoding()));
	    		}
	    	}
	    	
	    	if (builder.length() > 0) {
	    		// Removes the leading "&" of the first pair; when no pair was accepted the result
	    		// stays the empty string.
	    		result = builder.substring(1);
	    	}
    	}
    	
    	return result;
	}
    
    protected String getServerAddress() {
    	// The host comes from HostConfig, which notifyExecutedFailed advances after each failure.
    	return HostConfig.getInstance(this.context).onlineHost();
    }
    
    @Override
    protected String getUrl() {
    	// buildUrlQuery must not return null, because startsWith is called on the result directly.
    	String query = buildUrlQuery();
        
    	StringBuilder buffer = new StringBuilder();
    	// A query that already starts with "http" is taken as a full address and used without the
    	// server host.
    	if (!query.startsWith("http")) {
    		buffer.append(getServerAddress());
    	}
        buffer.append(query);
        appendStatInfo(buffer);
        return buffer.toString();
    }
    
    protected boolean needStatInfo() {
    	return true;
    }
    
    /**
     * Moves HostConfig to its next host on every failure, even when no callback is registered, and
     * only then reports the error.
     */
    protected void notifyExecutedFailed(Exception exception) {
    	HostConfig.chooseNextHost();
    	
    	Exception result = exception;
    	
    	if (!callbacks.isEmpty()) {
    		// Any failure that is not a RequestException, including null, is reported as code 504
    		// with the default message.
    		if (exception == null || !(exception instanceof RequestException)) {
    			result = new RequestException(504, ApiRequest.Default_Error_Message);
    		}
    		// An exception thrown by one callback is logged and ends the loop, so the callbacks
    		// after it are not notified.
    		try {
	    		for (OperationCallback callback: callbacks) {
	    		    if (null != callback) {
	    		        callback.operationExecutedFailed(this, result);
	    		    }
	    		}
    		}catch (Exception e){
    			Logger.debug(e);
    		}
    	}
    }
    
    protected void notifyExecutedSuccess(RequestResult result) {
        if (!callbacks.isEmpty()) {
            // As in the failure path, a callback that throws stops the loop, and the exception is
            // only logged.
            try {
	            for (OperationCallback callback : callbacks) {
				    if (callback != null) {
				        callback.operationExecutedSuccess(this, result);
				    }
		        }
            }catch (Exception e) {
            	Logger.debug(e);
            	e.printStackTrace();
            }
        }
    }
    
    @Override
    public void onRequestCancelled(G7HttpResponse response) {
    }

    @Override
    public void onRequestProgress(Integer... progress) {
    }

    @Override
    public void onRequestReturn(G7HttpResponse response) {
        if (response.isSuccess()) {
            // The data here is the RequestResult built by parseContent.
            RequestResult operationResult = (RequestResult)response.getData();
            notifyExecutedSuccess(operationResult);
        } else {
            // 这里处理抛出来的异常
            Exception exception = response.getException();
            // Failures marked by requestResultReturned already carry a RequestException from
            // parseExceptionContent; anything else becomes a 504.
            if (exception == null || !(exception instanceof RequestException)) {
                exception = new RequestException(504, ApiRequest.Default_Error_Message);
            }

            notifyExecutedFailed(exception);
        }
    }

    @Override
    public void onRequestStart() {
    }
    
    /**
     * Always returns a non-null RequestResult. Its data is whatever parseResponseString yields, or
     * null. Its coin task is parsed separately from the same raw content, so the coin task is kept
     * even when there is no result prototype or the body does not parse.
     */
    @Override
	public Object parseContent(String content) {
    	// 解析网络结果
        RequestResult result = new RequestResult(null);

        // 转成请求结果
        RequestResult parsedValue = parseResponseString(context, content);
        if (null != parsedValue) {
            // 给  请求结果 对象 数据
            result.setData(parsedValue.getData());
        }

        // 转成 任务响应
        CoinTaskResponse taskResponse = new CoinTaskResponse();
        // The whole response is also read as a CoinTaskResponse, independent of the subclass's
        // result type.
        taskResponse.fromJSONString(content);
        
        // 保存 金币任务， 回调 到  CoinNotifier 中处理
        result.setCoinTask(taskResponse.coinTask);
        return result;
	}
    
    /**
     * Turns a non-2xx response into a RequestException carrying the status code and the body's
     * error_msg. The default message is used when the key is absent or the body is not JSON.
     */
    protected Exception parseExceptionContent(int httpCode, String content) {
    	if (httpCode == 302) {
    		// A 302 on a relative path, which getUrl sends to the configured host, starts a forced
    		// re-login; for full "http" addresses the 302 is only reported.
    		if (!buildUrlQuery().startsWith("http")) {
	    		// 需要再次登录
    	        AutoLoginManager.getInstance(context).startLogin(true);
    		}
    	}
    	
    	// 处理异常
        String errMsg = null;
        try
        {
            errMsg = new JSONObject(content).optString("error_msg", ApiRequest.Default_Error_Message);
        }
        catch (Exception e)
        {
            Logger.debug(e);
            errMsg = ApiRequest.Default_Error_Message;
        }
        
        return new RequestException(httpCode, errMsg);
    }
    
    /**
     * Returns null when prepareResultObject gives null, which is the default, and
     * RequestResult(null) when the content is not valid JSON. A JSON object is parsed into one
     * result object, and a JSON array becomes an ArrayList with one parsed object per element. Any
     * other top-level JSON value leaves the result null.
     */
    protected RequestResult parseResponseString(Context context, String content) {
    	RequestResult result = null;
    	if (prepareResultObject() != null) {
	        // 检测返回字符串能否转化为 json 对象，或者json 数组
	    	Object nextValue = null;
		    try
	        {
	            // Reads only the first JSON value, to decide between object parsing and array
	            // parsing.
	            nextValue = new JSONTokener(content).nextValue();
	        }
	        catch (JSONException e)
	        {
	        	e.printStackTrace();
	            return new RequestResult(null);
	        }
	
	        if (nextValue instanceof JSONObject) {
	            // 解析对应的对象
	        	result = new RequestResult(prepareResultObject().fromJSONString(content));
	        } else if (nextValue instanceof JSONArray) {
	            // 解析对应数据
	        	try {
		        	// The array is parsed again from the full content, and prepareResultObject is
		        	// called once more for each element. getString returns each element as its
		        	// JSON text.
		        	JSONArray array = new JSONArray(content);
		        	ArrayList<JSONableObject> rets = new ArrayList<JSONableObject>();
		        	for (int i=0; i<array.length(); i++) {
		        		String jsonString = array.getString(i);
		        		rets.add(prepareResultObject().fromJSONString(jsonString));
		        	}
		        	result = new RequestResult(rets);
	        	} catch (JSONException e) {
	        		// On a parse error partway through the array, the partial list is discarded
	        		// and the method returns null.
	        		e.printStackTrace();
	        	}
	        }
    	}
    	return result;
    }
    
    /**
     * The default of null means the body is not parsed into a result object; subclasses return a
     * JSONableObject to fill.
     */
    protected JSONableObject prepareResultObject() {
        return null;
     }
    
    /**
     * A status of -1 counts as success; otherwise only 200 to 299 do, so 302 or 404 become
     * failures. The base call runs first, and its exceptions are swallowed so that the success
     * flag below is always set.
     */
    @Override
    protected void requestResultReturned(G7HttpResponse response, int statusCode, String content) {
        try {
        	super.requestResultReturned(response, statusCode, content);
        } catch (Exception e) {
        	e.printStackTrace();
        }
        
        boolean isSuccess = true;
         if ((statusCode != -1) && (statusCode < 200 || statusCode >= 300)) { // 异常
            isSuccess = false;
         }
         response.setIsSuccess(isSuccess);
         
         if (!isSuccess) {
	         // The exception is built from the body here, so onRequestReturn later finds a
	         // RequestException with the real status code.
	         response.setException(parseExceptionContent(statusCode, content));
         }
    }
    
    /**
     * 发送请求   调用 G7HttpClient
     */
    public int sendOperation(RequestScheduler scheduler) {
    	// Without a scheduler nothing is sent, and -1 is returned instead of a task id.
    	int requestIndex = -1;
    	if (scheduler != null) {
    		requestIndex = scheduler.sendOperation(this);
    	}
    	
    	return requestIndex;
    }
    
    public void setContext(Context context) {
    	this.context = context;
    }
    
    public void setFragmentActivity(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
    }
    
    /**
     * Runs the same parsing used for live responses on supplied JSON, with no network call.
     */
    public RequestResult testParseResult(Context context, String jsonContent) {
    	return parseResponseString(context, jsonContent);
    }

}

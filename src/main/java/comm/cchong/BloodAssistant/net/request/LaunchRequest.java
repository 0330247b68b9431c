/*
 * Requests startup options from a fixed endpoint. Instead of parsing the body itself, it supplies
 * a StartupConfig, created fresh on each call, through prepareResultObject.
 */
package comm.cchong.BloodAssistant.net.request;

import comm.cchong.BloodAssistant.consult.StartupConfig;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.G7Annotation.Json.JSONableObject;

/**
 * 程序启动请求。获取各种启动选项
 * 
 * */
final public class LaunchRequest extends GetRequest {
	
	public LaunchRequest(OperationCallback callback) {
		super(callback);
	}
	
	@Override
	public final String buildUrlQuery() {
		return "/api/launch_request/";
	}

	@Override
	protected final JSONableObject prepareResultObject() {
		return new StartupConfig();
	}
}

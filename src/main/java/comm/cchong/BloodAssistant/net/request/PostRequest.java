/*
 * Base for POST requests: the method is fixed to POST, and subclasses supply the post data, the
 * URL query and the parsing.
 */
package comm.cchong.BloodAssistant.net.request;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.G7Annotation.Network.Http.G7HttpMethod;

public abstract class PostRequest extends ApiRequest {
	public PostRequest(OperationCallback callback) {
		super(callback);
	}
	
	@Override
	public G7HttpMethod getMethod() {
		return G7HttpMethod.POST;
	}
}

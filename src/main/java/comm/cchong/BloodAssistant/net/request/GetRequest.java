/*
 * Base for GET requests: the method is fixed to GET and the post data is null, so subclasses
 * supply only the URL query and the parsing.
 */
package comm.cchong.BloodAssistant.net.request;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.G7Annotation.Network.Http.G7HttpMethod;

public abstract class GetRequest extends ApiRequest {
	public GetRequest(OperationCallback callback) {
		super(callback);
	}

	@Override
	public G7HttpMethod getMethod() {
		return G7HttpMethod.GET;
	}

	@Override
	protected String[] getPostData() {
		return null;
	}
}

/*
 * GET request to the share endpoint carrying the task name as the name parameter; for taskName
 * "weixin" the query is "/api/sns/share?name=weixin".
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GetRequest;

public final class ShareRequest extends GetRequest {

    private String name;
    public ShareRequest(String taskName, OperationCallback callback) {
    	super(callback);
    	name = taskName;
    }

    @Override
    public final String buildUrlQuery() {
        return (new StringBuilder("/api/sns/share?").append("name=")
                .append(name)).toString();
    }


}

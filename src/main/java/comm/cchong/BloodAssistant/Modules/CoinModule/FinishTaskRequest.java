/*
 * GET request that reports a locally finished coin task by name and extra info, with the reply
 * parsed into a CoinTask.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GetRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class FinishTaskRequest extends GetRequest {

    public static final String DAILY_STEPS_AWARD = "daily_steps_award";
    private String name;
    private String info;

    public FinishTaskRequest(String name, String info, OperationCallback callback) {
        super(callback);
        this.name = name;
        this.info = info;
    }

    @Override
    public final String buildUrlQuery() {
        // Both values are inserted as given. For example, name daily_steps_award with info 5000
        // gives the query name=daily_steps_award&info=5000, and a null value becomes the text
        // null.
        return String.format("/api/gold/task/local/finish?name=%s&info=%s", this.name, this.info);
    }

    @Override
    protected final JSONableObject prepareResultObject() {
        return new CoinTask();
    }
}

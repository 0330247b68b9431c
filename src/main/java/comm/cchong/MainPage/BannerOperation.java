/*
 * GET request for the current event shown at app start. It sends a fixed URL with no parameters,
 * and the response is parsed into a HuodongResult.
 */
package comm.cchong.MainPage;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GetRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

/**
 * 主页启动时查询当前的活动(弹出活动页)
 */
public final class BannerOperation extends GetRequest {

    public BannerOperation(OperationCallback callback) {
        super(callback);
    }

    @Override
    public final String buildUrlQuery() {
        // The query is a constant, so every request is identical.
        return "http://www.health-service.example/api/do_banner.php?Action=getHuodong";
    }

    @Override
    protected final JSONableObject prepareResultObject() {
        // HuodongResult receives this request when the response is prepared.
        return new HuodongResult(this);
    }
}

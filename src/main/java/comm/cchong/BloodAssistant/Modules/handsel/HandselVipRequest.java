/*
 * A GET request whose query is a fixed path, with the response parsed into a new HandselVipResult
 * that prepareResultObject creates on each call.
 */
package comm.cchong.BloodAssistant.Modules.handsel;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GetRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class HandselVipRequest extends GetRequest
{
    public HandselVipRequest(OperationCallback callback)
    {
        super(callback);
    }

    @Override
    public String buildUrlQuery()
    {
        return "/api/temp/handsel_vip_activity";
    }

    @Override
    protected JSONableObject prepareResultObject()
    {
        return new HandselVipResult();
    }
}

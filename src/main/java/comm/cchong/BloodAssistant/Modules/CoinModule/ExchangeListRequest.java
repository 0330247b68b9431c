/*
 * POST request for the coin-shop list. It sends the given id as its only form field to the
 * exchanges path and parses the reply into an ExchangeListResult.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.PostRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class ExchangeListRequest extends PostRequest {

    private String id;

    public ExchangeListRequest(String id, OperationCallback callback) {
        super(callback);
        this.id = id;
    }

    @Override
    public final String buildUrlQuery() {
        return "/api/gold/exchanges";
    }

    @Override
    protected final String[] getPostData() {
        // Post data is a flat key, value array, here one pair: the key id followed by its value.
        return new String[]{"id", this.id};
    }

    @Override
    protected final JSONableObject prepareResultObject() {
        return new ExchangeListResult();
    }
}

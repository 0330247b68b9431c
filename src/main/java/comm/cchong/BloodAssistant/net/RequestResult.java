/*
 * Pairs a request's parsed data (a single object, a list, or null) with any coin task found in the
 * same response; ApiRequest.parseContent fills both before the callbacks receive it.
 */
package comm.cchong.BloodAssistant.net;

import comm.cchong.BloodAssistant.Modules.CoinModule.CoinTask;

/**
 *  请求的结果数据
 */
public final class RequestResult {
	private Object data;
    private CoinTask coinTask;

    public RequestResult(Object data) {
    	this.data = data;
    }
    
    public final CoinTask getCoinTask() {
        return coinTask;
    }
    
    public final Object getData() {
    	return data;
    }

    public final void setCoinTask(CoinTask task) {
        coinTask = task;
    }
    
    public final void setData(Object data) {
    	this.data = data;
    }
}

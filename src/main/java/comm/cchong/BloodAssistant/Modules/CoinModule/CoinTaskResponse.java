/*
 * JSON wrapper whose gold_task key is parsed into a CoinTask when handleResponseString is given
 * the raw reply text.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class CoinTaskResponse extends JSONableObject {

    @JSONDict(key = "gold_task")
    public CoinTask coinTask;

    public final void handleResponseString(String response) {
        this.fromJSONString(response);
        if (this.coinTask == null) {
        }
    }
}

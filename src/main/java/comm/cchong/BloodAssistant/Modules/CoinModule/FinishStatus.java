/*
 * Per-channel finish flags of a coin task, read from the JSON keys "sms" and "weixin".
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class FinishStatus extends JSONableObject {

	@JSONDict(key = "sms")
	public boolean isFinishedSMS;

	@JSONDict(key = "weixin")
	public boolean isFinishedWX;

}

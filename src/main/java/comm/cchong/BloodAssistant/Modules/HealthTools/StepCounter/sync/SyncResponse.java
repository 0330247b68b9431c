/*
 * The server reply, mapped from the err_msg, succeed and result JSON keys; SyncCallback reads only
 * result, a list of per-day records.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.sync;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public class SyncResponse extends JSONableObject {
	@JSONDict(key = "err_msg")
	public String errorMessage;
	
	@JSONDict(key = "succeed")
	public boolean succeed;
	
	@JSONDict(key = "result")
	public ArrayList<SyncRecord> result;
}

/*
 * Pairs a condition id with its nested ChannelInfo, read from and written to org.json under the
 * condition_id and info_channel keys. fromJSONObject must run before toJSONObject, which
 * dereferences mChannelInfo.
 */
package comm.cchong.BloodAssistant.consult;

import org.json.JSONException;
import org.json.JSONObject;

public final class Condition {
	private static final String CONDITION_ID = "condition_id";
	private static final String INFO_CHANNEL = "info_channel";

	private int mConditionId;
	private ChannelInfo mChannelInfo;
	
	public Condition fromJSONObject(JSONObject jo) {
		// A missing condition_id becomes -1, matching ChannelInfo's id fallback.
		mConditionId = jo.optInt(CONDITION_ID, -1);
		mChannelInfo = new ChannelInfo().fromJSONObject(jo.optJSONObject(INFO_CHANNEL));
		return this;
	}
	
	public int getConditionId() {
		return this.mConditionId;
	}
	
	public ChannelInfo getChannelInfo() {
		return this.mChannelInfo;
	}
	
	public JSONObject toJSONObject() {
		JSONObject jo = new JSONObject();
		try {
			jo.put(CONDITION_ID, this.mConditionId);
			jo.put(INFO_CHANNEL, this.mChannelInfo.toJSONObject());
		} catch (JSONException e) {

		}
		return jo;
	}
	
	@Override
	public String toString() {
		return this.toJSONObject().toString();
	}
}

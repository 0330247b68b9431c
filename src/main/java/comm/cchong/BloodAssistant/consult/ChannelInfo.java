/*
 * Reads and writes one info channel entry (id, name, type, sub type, digest, image) with org.json.
 * The same six INFO_CHANNEL_* keys are used in both directions, so the output of fromJSONObject
 * round-trips through toJSONObject. Create it with new, then call fromJSONObject. Until then the
 * strings are null and the id is 0.
 */
package comm.cchong.BloodAssistant.consult;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelInfo {
	private static final String INFO_CHANNEL_ID = "info_channel_id";
	private static final String INFO_CHANNEL_NAME = "info_channel_name";
	private static final String INFO_CHANNEL_TYPE = "info_channel_type";
	private static final String INFO_CHANNEL_SUB_TYPE = "info_channel_sub_type";
	private static final String INFO_CHANNEL_DIGEST = "info_channel_digest";
	private static final String INFO_CHANNEL_IMAGE = "info_channel_image";
	
	private int mChannelInfoId;
	private String mChannelInfoName; 
	private String mChannelInfoType;
	private String mChannelInfoSubType;
	private String mChannelInfoDigest;
	private String mChannelInfoImage;
	
	/**
	 * Fills the fields in place and returns this, so it can chain after new. A missing id becomes
	 * -1 and missing strings become empty, so no field is null after parsing. jo must be non-null,
	 * since every line dereferences it.
	 */
	public ChannelInfo fromJSONObject(JSONObject jo) {
		mChannelInfoId = jo.optInt(INFO_CHANNEL_ID, -1);
		mChannelInfoName = jo.optString(INFO_CHANNEL_NAME, "");
		mChannelInfoType = jo.optString(INFO_CHANNEL_TYPE, "");
		mChannelInfoSubType = jo.optString(INFO_CHANNEL_SUB_TYPE, "");
		mChannelInfoDigest = jo.optString(INFO_CHANNEL_DIGEST, "");
		mChannelInfoImage = jo.optString(INFO_CHANNEL_IMAGE, "");
		return this;
	}
	
	public int getChannelInfoId() {
		return this.mChannelInfoId;
	}
	
	public String getChannelInfoName() {
		return this.mChannelInfoName;
	}
	
	public String getChannelInfoType() {
		return this.mChannelInfoType;
	}
	
	public String getChannelInfoSubType() {
		return this.mChannelInfoSubType;
	}
	
	public String getChannelInfoDigest() {
		return this.mChannelInfoDigest;
	}

	public String getChannelInfoImage() {
		return this.mChannelInfoImage;
	}
	
	public JSONObject toJSONObject() {
		JSONObject jo = new JSONObject();
		// A JSONException from put is caught and ignored, so a failure yields a partly filled
		// object rather than an exception.
		try {
			jo.put(INFO_CHANNEL_ID, this.mChannelInfoId);
			jo.put(INFO_CHANNEL_NAME, this.mChannelInfoName);
			jo.put(INFO_CHANNEL_TYPE, this.mChannelInfoType);
			jo.put(INFO_CHANNEL_SUB_TYPE, this.mChannelInfoSubType);
			jo.put(INFO_CHANNEL_DIGEST, this.mChannelInfoDigest);
			jo.put(INFO_CHANNEL_IMAGE, this.mChannelInfoImage);
		} catch (JSONException e) {

		}
		return jo;
	}
	
	/**
	 * Renders the same JSON text that toJSONObject builds, which is handy for logging or storing.
	 */
	@Override
	public String toString() {
		return this.toJSONObject().toString();
	}
	
}

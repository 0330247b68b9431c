/*
 * Parses a phone consultation notice whose "type" is "emergency" or "general". The general case
 * carries a full ConsultOrder under "data".
 */
package comm.cchong.BloodAssistant.Modules.doctor.model;

import comm.cchong.BloodAssistant.consult.ConsultOrder;
import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import org.json.JSONObject;

public final class PhoneOrderInfo extends JSONableObject {
	public static final String TYPE_EMERGENCY = "emergency";
	public static final String TYPE_ORDER = "general";
	@JSONDict(key = {"type"})
	private String mType;
	private ConsultOrder mPhoneOrder;

	@Override
	public final Object fromJSONObject(JSONObject json) {
		// The base parse runs first so mType is already filled when the check below reads it.
		super.fromJSONObject(json);
		// Only regular orders carry order details under "data"
		if (TYPE_ORDER.equals(this.mType)) {
			// optJSONObject gives null when "data" is absent or not an object.
			this.mPhoneOrder = new ConsultOrder().fromJSONObject(json.optJSONObject("data"));
		}
		return this;
	}

	/**
	 * Stays null unless the parsed type was "general", for example for "emergency".
	 */
	public final ConsultOrder getPhoneOrder() {
		return this.mPhoneOrder;
	}

	public final String getType() {
		return this.mType;
	}
}

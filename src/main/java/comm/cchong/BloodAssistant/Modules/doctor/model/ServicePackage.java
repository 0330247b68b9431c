/*
 * Holds one purchasable doctor service offer with purchase count, rate, volunteer slot info, and
 * regular and VIP prices.
 */
package comm.cchong.BloodAssistant.Modules.doctor.model;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class ServicePackage extends JSONableObject {
	@JSONDict(key = {"purchase_num"})
	public String mPurchaseNum;
	@JSONDict(key = {"rate"})
	public String mRate;
	@JSONDict(key = {"volunteer_info"})
	public VolunteerInfo mVolunteerInfo;
	@JSONDict(key = {"price"})
	public int mPrice;
	@JSONDict(key = {"vip_price"})
	public int mVipPrice;

	/**
	 * Only mRate is preset, to an empty string, while mPurchaseNum and mVolunteerInfo start null.
	 */
	public ServicePackage() {
		this.mRate = "";
	}
}

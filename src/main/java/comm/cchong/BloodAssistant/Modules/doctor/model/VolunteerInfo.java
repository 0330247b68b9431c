/*
 * Holds the volunteer slot info nested in a ServicePackage: slots left and the old regular and VIP
 * prices, as ints.
 */
package comm.cchong.BloodAssistant.Modules.doctor.model;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class VolunteerInfo extends JSONableObject {
	@JSONDict(key = {"left_num"})
	public int mLeftNum;
	@JSONDict(key = {"old_price"})
	public int oldPrice;
	@JSONDict(key = {"old_vip_price"})
	public int oldVipPrice;
}

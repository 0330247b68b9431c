/*
 * Holds a subscription-style doctor service with rate, purchase count, tiered PriceInfo, whether
 * the user holds it ("is_in") and its start and end dates as strings.
 */
package comm.cchong.BloodAssistant.Modules.doctor.model;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class ServicePurchase extends JSONableObject {
	@JSONDict(key = {"rate"})
	public String mRate;
	@JSONDict(key = {"purchase_num"})
	public String mPurchaseNum;
	@JSONDict(key = {"price"})
	public PriceInfo mPrice;
	@JSONDict(key = {"is_in"})
	public boolean mIsPurchased;
	@JSONDict(key = {"start_date"})
	public String mStartDate;
	@JSONDict(key = {"end_date"})
	public String mEndDate;
}

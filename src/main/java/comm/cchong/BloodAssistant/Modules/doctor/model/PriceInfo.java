/*
 * Holds weekly and monthly prices, each with a VIP variant, as whole numbers. ServicePurchase
 * holds one of these under "price".
 */
package comm.cchong.BloodAssistant.Modules.doctor.model;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class PriceInfo extends JSONableObject {
    @JSONDict(key = {"fweek_price"})
    public int weekPrice;
    @JSONDict(key = {"fmonth_price"})
    public int monthPrice;
    @JSONDict(key = {"fweek_vip_price"})
    public int weekVipPrice;
    @JSONDict(key = {"fmonth_vip_price"})
    public int monthVipPrice;
}

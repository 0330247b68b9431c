/*
 * One coin-shop product, filled from JSON by the annotated keys.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class CoinProduct extends JSONableObject {

    @JSONDict(key = "gold_coin")
    public int coinNum;
    @JSONDict(key = "id")
    public String id;
    @JSONDict(key = "name")
    public String name;
    @JSONDict(key = "can_exchange")
    public boolean canExchange;
    @JSONDict(key = "type")
    public String type;

    /**
     * Codes compared with the type field. CoinExchangeAdapter checks only TEL_RECHARGE, and for it
     * also requires a bound phone.
     */
    public static final String TEL_RECHARGE = "tr";
    public static final String VIP_RECHARGE = "vr";

}

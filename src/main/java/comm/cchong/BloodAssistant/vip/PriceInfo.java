/*
 * Holds the pricing that AccountInfo binds under "tel_cost_info". The description, price
 * difference and old price stay strings, and only the price itself is an int, so callers must
 * parse the others before any arithmetic.
 */
package comm.cchong.BloodAssistant.vip;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class PriceInfo extends JSONableObject {
    @JSONDict(key = "desc")
    private String mDesc;
    @JSONDict(key = "diff_price")
    private String mDiffPrice;
    @JSONDict(key = "old_price")
    private String mOldPrice;
    @JSONDict(key = "price")
    private int mPrice;

    public final String getDesc() {
        return this.mDesc;
    }

    public final String getDiffPrice() {
        return this.mDiffPrice;
    }

    public final String getOldPrice() {
        return this.mOldPrice;
    }

    public final int getPrice() {
        return this.mPrice;
    }
}

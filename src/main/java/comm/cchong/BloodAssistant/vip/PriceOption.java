/*
 * Describes one entry of AccountInfo's "alipay_info" list: description, month count, current and
 * old price, price difference and whether it is preselected. Only price is numeric, and the month
 * count and the other price figures stay strings, so callers must parse them before doing
 * arithmetic.
 */
package comm.cchong.BloodAssistant.vip;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class PriceOption extends JSONableObject {

    @JSONDict(key = "desc")
    private String mDesc;
    @JSONDict(key = "diff_price")
    private String mDiffPrice;
    @JSONDict(key = "is_selected")
    private boolean mIsSelected;
    @JSONDict(key = "month_num")
    private String mMonthNum;
    @JSONDict(key = "old_price")
    private String mOldPrice;
    @JSONDict(key = "price")
    private int price;

    public final String getDesc() {
        return this.mDesc;
    }

    public final String getDiffPrice() {
        return this.mDiffPrice;
    }

    public final boolean getIsSelected() {
        return this.mIsSelected;
    }

    public final String getMonthNum() {
        return this.mMonthNum;
    }

    public final String getOldPrice() {
        return this.mOldPrice;
    }

    public final int getPrice() {
        return this.price;
    }
}

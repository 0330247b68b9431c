/*
 * Holds a title and description pair bound from JSON; both AccountInfo and VipInfo keep lists of
 * these under the "vip_desc" key.
 */
package comm.cchong.BloodAssistant.vip;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class VipDescription extends JSONableObject {
    @JSONDict(key = "desc")
    private String mDesc;
    @JSONDict(key = "title")
    private String mTitle;

    public final String getDesc() {
        return this.mDesc;
    }

    public final String getTitle() {
        return this.mTitle;
    }
}

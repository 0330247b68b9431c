/*
 * A plain item with description and type strings. It is one of the classes ClassifiedList builds,
 * used when its tag equals TYPE.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class NormalItem extends JSONableObject {

    private static final long serialVersionUID = 1L;
    public static final String TYPE = "normal";

    @JSONDict(key = "desc")
    private String mDesc;

    /**
     * The item's own type value, separate from the list's tag.
     */
    @JSONDict(key = "type")
    private String mType;

    public String getDesc() {
        return mDesc;
    }

    public String getType() {
        return mType;
    }

}

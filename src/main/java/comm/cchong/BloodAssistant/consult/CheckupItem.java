/*
 * A checkup entry with name, info and id strings mapped from JSON. ClassifiedList builds an array
 * of these when its type tag equals TYPE.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class CheckupItem extends JSONableObject {

    private static final long serialVersionUID = 1L;
    /**
     * ClassifiedList compares its "type" field with this tag to choose this class.
     */
    public static final String TYPE = "checkup";

    @JSONDict(key = "name")
    private String mName;
    @JSONDict(key = "info")
    private String mInfo;
    @JSONDict(key = "id")
    private String mId;

    public String getName() {
        return mName;
    }

    public String getInfo() {
        return mInfo;
    }

    public String getId() {
        return mId;
    }
}

/*
 * Pairs a drug id with its name, filled from JSON keys id and name or through the two-argument
 * constructor.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class DrugEntry extends JSONableObject {
    @JSONDict(key = "id")
    private int mId;

    @JSONDict(key = "name")
    private String mName;

    /**
     * Leaves mId 0 and mName null until filled.
     */
    public DrugEntry() {}

    public DrugEntry(int id, String name) {
        mId = id;
        mName = name;
    }

    public final int getId() {
        return mId;
    }

    public final String getName() {
        return mName;
    }
}

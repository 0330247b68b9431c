/*
 * Holds a parsed family-list reply: the member entries from the "res" array as FamilyUser objects,
 * plus the reply status.
 */
package comm.cchong.PersonCenter.Family;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public final class FamilyListResult extends JSONableObject {
    @JSONDict(key = "res")
    public ArrayList<FamilyUser> list;
    @JSONDict(key = "status")
    public String status;
    /**
     * The reply's "msg" key is stored in this field, which is named type.
     */
    @JSONDict(key = "msg")
    public String type;
    final FamilyListRequest outer;

    public FamilyListResult(FamilyListRequest familyListRequest) {
        this.outer = familyListRequest;
    }
}

/*
 * Holds the parsed reply to adding a family member: the "msg" text to show and the "status" that
 * AddFamilyUserCallback compares with "success".
 */
package comm.cchong.PersonCenter.Family;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class AddFamilyUserResult extends JSONableObject {
    @JSONDict(key = "msg")
    public String msg;
    @JSONDict(key = "status")
    public String status;
    /**
     * Refers to the AddFamilyOperation that created this result; no JSON key fills it.
     */
    final AddFamilyOperation outer;

    public AddFamilyUserResult(AddFamilyOperation addFamilyOperation) {
        this.outer = addFamilyOperation;
    }
}

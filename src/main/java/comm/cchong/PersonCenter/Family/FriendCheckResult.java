/*
 * Holds a parsed friend-check reply for FamilyUrlRequest: status, message and an is_friend flag.
 */
package comm.cchong.PersonCenter.Family;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class FriendCheckResult extends JSONableObject {
    final FamilyUrlRequest outer;
    /**
     * The defaults are empty strings and false rather than null.
     */
    @JSONDict(key = "status")
    public String status = "";
    @JSONDict(key = "msg")
    public String msg = "";
    @JSONDict(key = "is_friend")
    public boolean is_friend = false;

    public FriendCheckResult(FamilyUrlRequest familyUrlRequest) {
        this.outer = familyUrlRequest;
    }
}

/*
 * Holds the "result" payload of a friends response: the caller's account record plus a list of
 * FriendInfo entries parsed from the "friends" key.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.response;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent.FriendInfo;
import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public final class FriendsData extends JSONableObject {
    @JSONDict(key = "account")
    public AccountInfo account;

    /**
     * Package-private with no getter here; FriendsResponse.getFriends is the accessor that hands
     * this list out.
     */
    @JSONDict(key = "friends")
    ArrayList<FriendInfo> mFriends;
}

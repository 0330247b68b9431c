/*
 * Top-level envelope for a friends request, with a success flag, an error message and a
 * FriendsData result; getFriends reaches into the result for its friend list.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.response;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent.FriendInfo;
import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public class FriendsResponse extends JSONableObject {
    @JSONDict(key = "succeed")
    public boolean succeed;

    @JSONDict(key = "err_msg")
    public String errorMessage;

    @JSONDict(key = "result")
    public FriendsData result;

    /**
     * Returns the same list object held by result, not a copy; result must be non-null or this
     * throws NullPointerException.
     */
    public ArrayList<FriendInfo> getFriends() {
        return result.mFriends;
    }
}

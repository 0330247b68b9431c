package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.response;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent.FriendInfo;
import comm.cchong.G7Annotation.Annotation.JSONDict;

import java.util.ArrayList;

public final class FriendsData {
    @JSONDict(key = "account")
    public AccountInfo account;

    @JSONDict(key = "friends")
    ArrayList<FriendInfo> mFriends;
}

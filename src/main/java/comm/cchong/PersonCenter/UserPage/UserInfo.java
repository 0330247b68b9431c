/*
 * Reply to a UserInfoRequest describing the viewed user, each field tagged with its JSON key. It
 * holds coin, notice and fun counts as strings, the is_fun and is_friend flags, and the friend
 * name, nickname and face, plus msg and status.
 */
package comm.cchong.PersonCenter.UserPage;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class UserInfo extends JSONableObject {
    @JSONDict(key = "coin_num")
    public String coin_num;
    @JSONDict(key = "friend_name")
    public String friend_name;
    @JSONDict(key = "fun_num")
    public String fun_num;
    @JSONDict(key = "is_friend")
    public boolean is_friend;
    @JSONDict(key = "is_fun")
    public boolean is_fun;
    @JSONDict(key = "msg")
    public String msg;
    @JSONDict(key = "nickname")
    public String nickname;
    @JSONDict(key = "notice_num")
    public String notice_num;
    @JSONDict(key = "status")
    public String status;
    final UserInfoRequest request;
    @JSONDict(key = "userface")
    public String userface;

    public UserInfo(UserInfoRequest userInfoRequest) {
        // Every field starts as empty text or false, so values read before anything overwrites
        // them are empty rather than null.
        super();
        this.coin_num = "";
        this.notice_num = "";
        this.fun_num = "";
        this.is_fun = false;
        this.is_friend = false;
        this.friend_name = "";
        this.status = "";
        this.msg = "";
        this.userface = "";
        this.nickname = "";
        this.request = userInfoRequest;
    }
}

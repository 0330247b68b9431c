/*
 * JSON-mapped summary of one conversation, holding the peer's face image, username, nickname and
 * the latest message's content and date; each field reads the same-named JSON key.
 */
package comm.cchong.PersonCenter.MyMsg;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class UserMsgItem extends JSONableObject {
    
    @JSONDict(key = "userface")
    public String userface;

    @JSONDict(key = "username")
    public String username;
    
    @JSONDict(key = "nickname")
    public String nickname;

    @JSONDict(key = "usermsg_latest_content")
    public String usermsg_latest_content;
    
    @JSONDict(key = "usermsg_latest_date")
    public String usermsg_latest_date;

}

/*
 * One reply in a topic's detail: its author, text and images, plus the comment it answers under
 * the at_ keys. comment_order and comment_id are ints; the other values are strings apart from the
 * isDeleted flag.
 */
package comm.cchong.BBS;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class ReplyItem extends JSONableObject {

    @JSONDict(key = "content")
    public String itemContent;

    @JSONDict(key = "Photo")
    public String itemPortrait;

    @JSONDict(key = "Nickname")
    public String nickname;

    @JSONDict(key = "comment_date")
    public String createTime;

    @JSONDict(key = "picture")
    public String picture;

    @JSONDict(key = "images_full")
    public String images_full;

    @JSONDict(key = "comment_order")
    public int itemOrder;

    @JSONDict(key = "at_id")
    public String atUseiID;

    @JSONDict(key = "at_date")
    public String atDate;

    @JSONDict(key = "at_username")
    public String atUserName;

    @JSONDict(key = "at_content")
    public String atUserContent;

    @JSONDict(key = "at_nickname")
    public String atNickName;

    @JSONDict(key = "comment_id")
    public int itemId;

    /**
     * This field is mapped from the user_id key.
     */
    @JSONDict(key = "user_id")
    public String userName;

    @JSONDict(key = "is_deleted")
    public boolean isDeleted;

    //---------------- Flags:
    public boolean isSofa = false;
}

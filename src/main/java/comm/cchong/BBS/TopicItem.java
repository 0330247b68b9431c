/*
 * One topic as the server sends it, used in topic lists and as the head of a topic's detail. Ids
 * and counts arrive as strings. newsID must hold a plain integer, because the reply screens parse
 * it with Integer.parseInt.
 */
package comm.cchong.BBS;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class TopicItem extends JSONableObject {
    /**
     * hasSeperator starts at 0 when the reply leaves this key out.
     */
    @JSONDict(key = "hasSeperator")
    public int hasSeperator = 0;

    @JSONDict(key = "news_id")
    public String newsID;
    
    @JSONDict(key = "Nickname")
    public String nickName;

    @JSONDict(key = "Photo")
    public String photo;

    @JSONDict(key = "title")
    public String title;

    @JSONDict(key = "content")
    public String content;

    @JSONDict(key = "picture")
    public String picture;

    @JSONDict(key = "images_full")
    public String images_full;

    @JSONDict(key = "user_id")
    public String userID;

    @JSONDict(key = "comment_number")
    public String commentNumber;

    @JSONDict(key = "support_number")
    public String supportNumber;

    @JSONDict(key = "last_date")
    public String lastDate;

    /**
     * The news_date key maps to the field named newsData.
     */
    @JSONDict(key = "news_date")
    public String newsData;

    @JSONDict(key = "top")
    public String isTop;

    @JSONDict(key = "excellent")
    public String isExcellent;

    /**
     * isFake has no JSON key, so parsing never sets it, and it starts false.
     */
    public boolean isFake = false;
}

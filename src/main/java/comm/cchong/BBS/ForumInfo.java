/*
 * One forum board as the server describes it. It appears both in board lists and as the board
 * details attached to a topic list. Every field, the counts included, is read as a string.
 */
package comm.cchong.BBS;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class ForumInfo extends JSONableObject {

    @JSONDict(key = "class_name")
    public String name;

    @JSONDict(key = "class_abstract")
    public String class_abstract;
    @JSONDict(key = "topic_num")
    public String topic_num;

    @JSONDict(key = "lastest_topic_title")
    public String lastest_topic_title;

    @JSONDict(key = "class_id")
    public String class_id;
    
    @JSONDict(key = "class_img")
    public String img;

    @JSONDict(key = "today_total")
    public String today_total;
}

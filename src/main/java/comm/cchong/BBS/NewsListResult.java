/*
 * Parsed topic-list reply: status and message strings, the page's topics under key res, and the
 * board's own details under key res_class.
 */
package comm.cchong.BBS;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public final class NewsListResult extends JSONableObject {

    @JSONDict(key = "status")
    public String status;

    @JSONDict(key = "msg")
    public String errMsg;

    @JSONDict(key = "res")
    public ArrayList<TopicItem> results;

    @JSONDict(key = "res_class")
    public ForumInfo results_forum;

}

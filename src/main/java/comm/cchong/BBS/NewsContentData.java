/*
 * Payload of a topic detail reply: the topic under key topic and its replies under key comments.
 */
package comm.cchong.BBS;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public final class NewsContentData extends JSONableObject {

    @JSONDict(key = "topic")
    public TopicItem topic;

    @JSONDict(key = "comments")
    public ArrayList<ReplyItem> replys;
}

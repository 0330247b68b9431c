/*
 * One timeline post as received, with all four fields kept as strings; topic_id is parsed to an
 * int only when the row is tapped.
 */
package comm.cchong.PersonCenter.UserPage;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class TimelineTopic extends JSONableObject {
    @JSONDict(key = "topic_content")
    public String topic_content;
    @JSONDict(key = "topic_date")
    public String topic_date;
    @JSONDict(key = "topic_id")
    public String topic_id;
    @JSONDict(key = "topic_title")
    public String topic_title;
}

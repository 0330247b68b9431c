/*
 * Parsed reply for a topic status page. The status, msg and the res array of UserTopicInfo entries
 * are filled from the JSON keys named in each annotation.
 */
package comm.cchong.PersonCenter.MyTopic;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;
import comm.cchong.PersonCenter.UserPage.UserTopicInfo;

import java.util.ArrayList;

public final class TopicListResult extends JSONableObject {
    @JSONDict(key = "status")
    public String status;

    @JSONDict(key = "msg")
    public String msg;

    @JSONDict(key = "res")
    public ArrayList<UserTopicInfo> list;
    
    final TopicListOperation operation;
    public TopicListResult(TopicListOperation operation) {
        super();
        this.operation = operation;
    }
}

/*
 * Reply to a TimelineRequest: the res key maps to a list of TimelineTopic, with msg and status
 * beside it. No field has a default value.
 */
package comm.cchong.PersonCenter.UserPage;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public final class TimelineResult extends JSONableObject {
    @JSONDict(key = "msg")
    public String msg;
    @JSONDict(key = "res")
    public ArrayList<TimelineTopic> list;
    @JSONDict(key = "status")
    public String status;
    final TimelineRequest request;

    public TimelineResult(TimelineRequest timelineRequest) {
        super();
        this.request = timelineRequest;
    }
}

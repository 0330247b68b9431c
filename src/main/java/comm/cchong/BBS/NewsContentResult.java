/*
 * Top-level reply for a topic's detail: a status read as a boolean, the topic and its replies
 * under res, and a message.
 */
package comm.cchong.BBS;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class NewsContentResult  extends JSONableObject {
    @JSONDict(key = "status")
    public boolean isSuccess;

    @JSONDict(key = "res")
    public NewsContentData result;
    
    @JSONDict(key = "msg")
    public String msg;
}

/*
 * Generic reply with msg, status, tick and value strings, each tagged with its JSON key. No
 * defaults are set, so unfilled fields stay null.
 */
package comm.cchong.PersonCenter.UserPage;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class SimpleResult extends JSONableObject {
    @JSONDict(key = "msg")
    public String msg;
    @JSONDict(key = "status")
    public String status;
    @JSONDict(key = "tick")
    public String tick;
    @JSONDict(key = "value")
    public String value;
    final SimpleRequest request;

    public SimpleResult(SimpleRequest simpleRequest) {
        super();
        this.request = simpleRequest;
    }
}

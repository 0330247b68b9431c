/*
 * Parsed reply to a new topic. Before parsing, status and msg are empty strings and hadAddCoin is
 * false. The originating request is kept in request.
 */
package comm.cchong.BBS;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class PostNewsResult  extends JSONableObject {
    
    public PostNewsResult(PostNewsRequest that) {
        this.request = that;
    }

    final PostNewsRequest request;

    @JSONDict(key = "status")
    public String status = "";
    
    @JSONDict(key = "msg")
    public String msg = "";
    
    @JSONDict(key = "hadAddCoin")
    public boolean hadAddCoin = false;
}

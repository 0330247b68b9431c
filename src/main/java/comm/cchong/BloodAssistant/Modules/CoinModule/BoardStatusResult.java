/*
 * JSON model of the board status reply. Each annotated field is filled from the key named in its
 * annotation. The three flags start false and the strings start empty.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class BoardStatusResult extends JSONableObject {

    @JSONDict(key = "status")
    public String status = "";
    @JSONDict(key = "msg")
    public String msg = "";
    @JSONDict(key = "hasTopic")
    public boolean hasTopic = false;
    @JSONDict(key = "hasReply")
    public boolean hasReply = false;
    @JSONDict(key = "hasComment")
    public boolean hasComment = false;

    final BoardRequest boardRequest;

    public BoardStatusResult(BoardRequest request){
        this.boardRequest = request;
    }
}

/*
 * Reply to a NoticeListRequest: the res key holds the list of UserPageInfo rows, alongside msg and
 * status. No field has a default, so each stays null unless filled.
 */
package comm.cchong.PersonCenter.UserPage;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public final class NoticeListResult extends JSONableObject {
    @JSONDict(key = "msg")
    public String msg;
    @JSONDict(key = "res")
    public ArrayList<UserPageInfo> list;
    @JSONDict(key = "status")
    public String status;
    final NoticeListRequest request;

    public NoticeListResult(NoticeListRequest noticeListRequest) {
        super();
        this.request = noticeListRequest;
    }
}

/*
 * Holds a history reply: a status string, the type echoed back and the records. JSONableObject
 * builds each list element from the RecordData type argument.
 */
package comm.cchong.DataRecorder.web;

import comm.cchong.DataRecorder.item.RecordData;
import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器上某用户某项目的记录
 */
public class HistoryLoadResult extends JSONableObject {
    @JSONDict(key = "status")
    public String status = "";

    @JSONDict(key = "type")
    public String type = "";

    /**
     * Starts as an empty list, so a reply without "list" leaves it empty rather than null.
     */
    @JSONDict(key = "list")
    public List<RecordData> list = new ArrayList<RecordData>();
}

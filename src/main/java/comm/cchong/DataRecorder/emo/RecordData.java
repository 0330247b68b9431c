package comm.cchong.DataRecorder.emo;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

/** The mood read from heart rates: main and minor result codes (e.g. "calm+"). */
public class RecordData extends JSONableObject {
    @JSONDict(key = "status")
    public String status = "";
    @JSONDict(key = "rc_main")
    public String rc_main = "";
    @JSONDict(key = "rc_minor")
    public String rc_minor = "";
}

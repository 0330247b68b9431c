/*
 * Holds the CheckVersion reply. Its fields match HandVersionInfo's, and each is bound through
 * JSONDict to the JSON key of the same name and filled by JSONableObject.
 */
package comm.cchong.BloodAssistant.net.request;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class VersionInfo extends JSONableObject {
    @JSONDict(key = "latest_version")
    public String latest_version;
    @JSONDict(key = "force_version")
    public String force_version;
    @JSONDict(key = "fuck_version")
    public boolean fuck_version;
    @JSONDict(key = "msg")
    public String msg;
    @JSONDict(key = "status")
    public String status;
}

/*
 * JSON result whose content, success and title fields are each filled from the key of the same
 * name through @JSONDict.
 */
package comm.cchong.BloodAssistant.Modules.handsel;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class HandselVipResult extends JSONableObject
{
    @JSONDict(key = { "content" })
    public String content;

    @JSONDict(key = { "success" })
    public boolean success;

    @JSONDict(key = { "title" })
    public String title;
}

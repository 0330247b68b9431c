/*
 * Holds the details shown on an image ad card: title, image URL, description and two info lines,
 * each filled from its annotated JSON key.
 */
package comm.cchong.BloodAssistant.Modules.ads;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class AdInfo extends JSONableObject {
    @JSONDict(key = "title")
    public String title;
    @JSONDict(key = "image")
    public String image;
    @JSONDict(key = "desc")
    public String desc;
    @JSONDict(key = "info2")
    public String info2;
    @JSONDict(key = "info1")
    public String info1;
}

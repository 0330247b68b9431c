package comm.cchong.BloodAssistant.Modules.CCPushAction;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

/**
 * Fields map to the JSON keys named in JSONDict.
 */
public final class PushAction extends JSONableObject {
	@JSONDict(key = "title")
    public String title;

	@JSONDict(key = "image")
    public String image;

	@JSONDict(key = "url")
    public String url;

	@JSONDict(key = "id")
    public String id;
}

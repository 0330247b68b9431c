/*
 * Holds the answer to a HuodongRequest: each public field names, through its annotation, the JSON
 * key it maps to, and the request that created the object is kept beside them.
 */
package comm.cchong.MainPage;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class HuodongInfoResult extends JSONableObject
{
	/**
	 * Every string starts empty and showGuide starts at 0, so any field that is never assigned
	 * reads as empty rather than null.
	 */
	public HuodongInfoResult(HuodongRequest hr) {
        request = hr;
		status = "";
		msg = "";
		image = "";
		type = "";
		url = "";
		title = "";
		this.showGuide = 0;
	}

	final HuodongRequest request;

    @JSONDict(key = "status")
	public String status;

    @JSONDict(key = "msg")
	public String msg;

    @JSONDict(key = "image")
	public String image;

    @JSONDict(key = "type")
	public String type;

    @JSONDict(key = "url")
	public String url;

    @JSONDict(key = "title")
	public String title;

    @JSONDict(key = "showGuide")
	public int showGuide;
   
}

/*
 * Describes a banner image by URL, width and height, bound from JSON into public fields with no
 * accessors.
 */
package comm.cchong.BloodAssistant.vip;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class VipBanner extends JSONableObject {

	@JSONDict(key = "url")
	public String url;
	@JSONDict(key = "width")
	public int width;
	@JSONDict(key = "height")
	public int height;
}

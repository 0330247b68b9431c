/*
 * Maps the banner list response: a status string, a message, and the BannerItem entries under the
 * res key.
 */
package comm.cchong.Banner;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public final class BannerListResult extends JSONableObject {
	@JSONDict(key = "msg")
	public String errMsg;
	@JSONDict(key = "res")
	public ArrayList<BannerItem> results;
	@JSONDict(key = "status")
	public String status;
}

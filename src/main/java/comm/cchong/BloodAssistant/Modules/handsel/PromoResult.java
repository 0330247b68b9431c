/*
 * JSON result holding success, title and content, each read through @JSONDict from the key of the
 * same name.
 */
package comm.cchong.BloodAssistant.Modules.handsel;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class PromoResult extends JSONableObject 
{
	@JSONDict(key = { "success" })
	public boolean success;
	
	@JSONDict(key = { "title" })
	public String title;

	@JSONDict(key = { "content" })
	public String content;
}

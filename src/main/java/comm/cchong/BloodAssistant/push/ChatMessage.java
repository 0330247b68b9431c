/*
 * Body of a pedometer competition push, which PushMessage.getBody parses into these two public
 * fields.
 */
package comm.cchong.BloodAssistant.push;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class ChatMessage extends JSONableObject {
	@JSONDict(key = "union_id")
	public String unionId;

	@JSONDict(key = "content")
	public String content;
}

/*
 * Holds the avatar image URL read from the JSON key "avatar_url"; the class offers a getter but no
 * setter.
 */
package comm.cchong.BloodAssistant.program;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class UserAvatar extends JSONableObject {
	private static final long serialVersionUID = -2712057306305873646L;

	@JSONDict(key = "avatar_url")
	private String mAvatarUrl;

	public final String getAvatarUrl() {
		return mAvatarUrl;
	}
}

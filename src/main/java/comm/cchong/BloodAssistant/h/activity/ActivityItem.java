/*
 * Holds one activity entry read from JSON: the JSONDict annotation on each field maps the keys
 * title, id, image and url onto it, and the getters only read those values back.
 */
package comm.cchong.BloodAssistant.h.activity;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class ActivityItem extends JSONableObject {
	@JSONDict(key = "title")
	private String mTitle;

	@JSONDict(key = "id")
	private int mActivityId;

	@JSONDict(key = "image")
	private String mImage;

	@JSONDict(key = "url")
	private String mUrl;

	public final int getActivityId() {
		return mActivityId;
	}

	public final String getImage() {
		return mImage;
	}

	public final String getTitle() {
		return mTitle;
	}

	public final String getUrl() {
		return mUrl;
	}
}

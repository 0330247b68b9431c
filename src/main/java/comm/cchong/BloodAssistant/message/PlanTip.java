/*
 * Holds one tip of a health plan: id, title, date, description and image link, each under its own
 * @JSONDict key. It has getters only, so its own methods can't change it. The date is kept as an
 * int rather than as a date type.
 */
package comm.cchong.BloodAssistant.message;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class PlanTip extends JSONableObject {
	public PlanTip() {
	}

	@JSONDict(key = "id")
	private int mTipId;

	@JSONDict(key = "title")
	private String mTitle;

	@JSONDict(key = "date")
	private int mDate;

	@JSONDict(key = "desc")
	private String mDescription;

	@JSONDict(key = "image")
	private String mImageUrl;

	public final int getDate() {
		return this.mDate;
	}

	public final String getDescription() {
		return this.mDescription;
	}

	public final String getImageUrl() {
		return this.mImageUrl;
	}

	public final int getTipId() {
		return this.mTipId;
	}

	public final String getTitle() {
		return this.mTitle;
	}
}

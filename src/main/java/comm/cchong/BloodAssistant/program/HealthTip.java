/*
 * Represents one tip of a health program, filled from JSON or created from its id alone. Its page
 * URL comes either from the server or from generateUrl, which needs the owning program's id.
 */
package comm.cchong.BloodAssistant.program;

import android.content.Context;
import android.text.TextUtils;

import comm.cchong.BloodAssistant.net.HostConfig;
import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class HealthTip extends JSONableObject {
	private static final long serialVersionUID = -7247874232103926652L;

	@JSONDict(key = "id")
	private int mId;

	@JSONDict(key = "title")
	private String mTitle;

	@JSONDict(key = "content")
	private String mContent;

	@JSONDict(key = "day_info")
	private String mDayInfo;

	@JSONDict(key = "url")
	private String mUrl;

	public HealthTip() {

	}

	public HealthTip(int id) {
		mId = id;
	}

	/**
	 * Builds the URL only when none is set; program 9 and tip 42 give the online host plus
	 * "/webapp/health_program/9/tip/42/".
	 */
	public final void generateUrl(Context ctx, int programId) {
		if (TextUtils.isEmpty(mUrl)) {
			mUrl = HostConfig.getInstance(ctx).onlineHost() + String.format("/webapp/health_program/%d/tip/%d/", programId, mId);
		}
	}

	public final String getContent() {
		return mContent;
	}

	public final String getDayInfo() {
		return mDayInfo;
	}

	public final int getId() {
		return mId;
	}

	public final String getTitle() {
		return mTitle;
	}

	public final String getUrl() {
		return mUrl;
	}

	public final void setId(int id) {
		this.mId = id;
	}
}

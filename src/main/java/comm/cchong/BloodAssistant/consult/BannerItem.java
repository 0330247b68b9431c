/*
 * Holds one banner entry (image, link, title, width and height), filled from the JSON keys named
 * in the annotations and read through getters only.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class BannerItem extends JSONableObject {

	/**
	 * Fields start as empty strings and 0, so the getters return non-null values even before any
	 * JSON is loaded.
	 */
	@JSONDict(key = "image")
	private String mImage = "";

	@JSONDict(key = "url")
	private String mUrl = "";

	@JSONDict(key = "title")
	private String mTitle = "";

	@JSONDict(key = "width")
	private int mWidth = 0;

	@JSONDict(key = "height")
	private int mHeight = 0;

	public final int getHeight() {
		return mHeight;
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

	public final int getWidth() {
		return mWidth;
	}

}

/*
 * A news category name and type string, filled either from JSON keys or directly through the
 * two-argument constructor.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class NewsCategory extends JSONableObject {

	@JSONDict(key = NEWS_NAME)
	private String mName;
	@JSONDict(key = NEWS_TYPES)
	private String mType;
	private static final String NEWS_NAME = "name";
	private static final String NEWS_TYPES = "news_types";

	/**
	 * Declared explicitly because adding the two-argument constructor removes Java's implicit
	 * no-argument one.
	 */
	public NewsCategory() {

	}

	public NewsCategory(String type, String name) {
		this.mType = type;
		this.mName = name;
	}

	public final String getName() {
		return mName;
	}

	public final String getType() {
		return mType;
	}
}

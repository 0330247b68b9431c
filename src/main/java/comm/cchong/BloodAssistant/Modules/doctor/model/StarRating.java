/*
 * Holds a star score and a count read from "star" and "number".
 */
package comm.cchong.BloodAssistant.Modules.doctor.model;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class StarRating extends JSONableObject {
	@JSONDict(key = {"star"})
	private int mStar = 4;
	@JSONDict(key = {"number"})
	private int mNumber = 0;

	public final int getNumber() {
		return this.mNumber;
	}

	public final int getStar() {
		return this.mStar;
	}
}

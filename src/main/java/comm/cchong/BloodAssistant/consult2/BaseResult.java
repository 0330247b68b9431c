/*
 * Holds the result type and title shared by consult results, with @JSONDict annotations tying the
 * fields to the JSON keys "type" and "name" that the JSONableObject base reads.
 */
package comm.cchong.BloodAssistant.consult2;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class BaseResult extends JSONableObject {

	private static final long serialVersionUID = -9190496955345768172L;
	@JSONDict(defValue = "", key = "type")
	private String mResultType;
	@JSONDict(defValue = "", key = "name")
	private String mTitle;
	
	public String getResultType() {
		return mResultType;
	}
	public String getTitle() {
		return mTitle;
	}
	public void setResultType(String mType) {
		this.mResultType = mType;
	}
	public void setTitle(String title) {
		this.mTitle = title;
	}
	
}

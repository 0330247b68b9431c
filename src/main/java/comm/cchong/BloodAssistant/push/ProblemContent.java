/*
 * Body of a doctor reply push (type 1), parsed by PushMessage.getBody; it names the problem and
 * the content entry by id and offers only getters.
 */
package comm.cchong.BloodAssistant.push;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class ProblemContent extends JSONableObject {

	@JSONDict(key = "title")
	private String mTitle;

	@JSONDict(key = "problem_id")
	private int mProblemId;

	@JSONDict(key = "content_id")
	private int mContentId;

	public final int getContentId() {
		return mContentId;
	}

	public final int getProblemId() {
		return mProblemId;
	}

	public final String getTitle() {
		return mTitle;
	}
}

/*
 * Holds one question-and-answer pair from a consult result: problem id, question text, answer text
 * and the answering doctor, each bound to a JSON key by @JSONDict. It adds no parsing of its own,
 * so its fields are filled through the inherited fromJSONObject or the setters, and it can serve
 * as a ListResult seed.
 */
package comm.cchong.BloodAssistant.consult2;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.BloodAssistant.message.DoctorInfo;

public final class ProblemAnswer extends ResultItem {

	private static final long serialVersionUID = -3280862463403108570L;
	@JSONDict(key = "id")
	private String mProblemId;
	@JSONDict(defValue = "", key = "ask")
	private String mQuestion;
	@JSONDict(defValue = "", key = "answer")
	private String mAnswer;
	@JSONDict(key = "doctor")
	private DoctorInfo mDoctor;
	
	public String getAnswer() {
		return mAnswer;
	}
	public DoctorInfo getDoctor() {
		return mDoctor;
	}
	public String getProblemId() {
		return mProblemId;
	}
	public String getQuestion() {
		return mQuestion;
	}
	public void setAnswer(String mAnswer) {
		this.mAnswer = mAnswer;
	}
	public void setDoctor(DoctorInfo mDoctor) {
		this.mDoctor = mDoctor;
	}
	public void setProblemId(String mProblemId) {
		this.mProblemId = mProblemId;
	}
	public void setQuestion(String mQuestion) {
		this.mQuestion = mQuestion;
	}
	
}

/*
 * A deprecated plain holder for one answered question and its doctor's details, filled by
 * fromJSONObject rather than through annotations. Every key is read with an opt call and a
 * default, so missing keys fall back instead of throwing. Strings default to empty, the count to 0
 * and the flags to false. Only the collect count and the collected flag can change afterwards,
 * through the setters.
 */
package comm.cchong.BloodAssistant.consult;

import org.json.JSONObject;

@Deprecated
public final class DoctorAnswer {

    private String mQuestion;
    private String mAnswer;
    private int mCollectNum;
    private String mProblemId;
    private boolean mIsCollected;
    private boolean mIsAudio;
    private String mTitle;

    private String mDoctorId;
    private String mDoctorName;
    private String mDoctorImage;
    private String mHospital;
    private String mTime;

    /**
     * Returns this so the call can be chained right after construction, as DiseaseQuestionInfo
     * does when it fills its list.
     */
    public final DoctorAnswer fromJSONObject(JSONObject object) {
        mQuestion = object.optString("ask", "");
        mAnswer = object.optString("answer", "");
        // The key must match the response spelling exactly, character for character, or the count
        // falls back to 0.
        mCollectNum = object.optInt("colllect_num", 0);
        mProblemId = object.optString("problem_id", "");
        mIsCollected = object.optBoolean("is_collect", false);
        mIsAudio = object.optBoolean("is_answer_audio", false);
        mTitle = object.optString("clinic_title", "");
        mDoctorId = object.optString("doc_id", "");
        mDoctorName = object.optString("doc_name", "");
        mDoctorImage = object.optString("image", "");
        mHospital = object.optString("doc_hospital", "");
        mTime = object.optString("time", "");
        return this;
    }

    public final String getAnswer() {
        return mAnswer;
    }

    public final int getCollectNum() {
        return mCollectNum;
    }

    public final String getDoctorId() {
        return mDoctorId;
    }

    public final String getDoctorImage() {
        return mDoctorImage;
    }

    public final String getDoctorName() {
        return mDoctorName;
    }

    public final String getHospital() {
        return mHospital;
    }

    public final String getProblemId() {
        return mProblemId;
    }

    public final String getQuestion() {
        return mQuestion;
    }

    public final String getTime() {
        return mTime;
    }

    public final String getTitle() {
        return mTitle;
    }

    public final boolean isAudio() {
        return mIsAudio;
    }

    public final boolean isCollected() {
        return mIsCollected;
    }

    /**
     * Lets a caller change the count and the collected state locally without reparsing JSON.
     */
    public final void setCollectNum(int collectNum) {
        mCollectNum = collectNum;
    }

    public final void setIsCollected(boolean isCollected) {
        mIsCollected = isCollected;
    }
}

/*
 * Holds a doctor attached to a news item, filled by hand from org.json: fromJSONObject reads each
 * field with a fallback and returns this so it can be chained after construction.
 */
package comm.cchong.BloodAssistant.consult;

import org.json.JSONObject;

public final class NewsDoctor {
    private String mDoctorImage;
    private String mDoctorName;
    private String mDoctorId;
    private String mDoctorTitle;
    private String mTitle;
    private String mHospital;
    private int mNewsId;
    private boolean mIsCChongDoctor;

    /**
     * No null check: a null json throws NullPointerException at the first optString call.
     */
    public final NewsDoctor fromJSONObject(JSONObject json) {
        mDoctorImage = json.optString("doc_image", "");
        mDoctorName = json.optString("doc_name", "");
        mDoctorTitle = json.optString("doc_title", "");
        mDoctorId = json.optString("doc_id", "");
        mTitle = json.optString("title", "");
        mHospital = json.optString("hospital", "");
        // Missing strings become empty, a missing news id -1 and a missing flag false, so callers
        // can test for -1 to spot an absent id.
        mNewsId = json.optInt("news_id", -1);
        mIsCChongDoctor = json.optBoolean("is_cchong_doctor", false);
        return this;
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

    public final String getDoctorTitle() {
        return mDoctorTitle;
    }

    public final String getHospital() {
        return mHospital;
    }

    public final int getNewsId() {
        return mNewsId;
    }

    public final String getTitle() {
        return mTitle;
    }

    public final boolean isCChongDoctor() {
        return mIsCChongDoctor;
    }
}

/*
 * Holds one consultation order read from JSON, where each annotated field is tied to the JSON key
 * named in its annotation. fromJSONObject runs the base-class parse first and then turns the
 * one-letter status string into a numeric code. Callers read the parsed values through getters,
 * and only the viewed flag can be changed afterwards.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import org.json.JSONObject;

public final class ConsultOrder extends JSONableObject {
    /**
     * These are the codes getStatus returns. fromJSONObject assigns the same numbers as literals,
     * so any change here must be made there too.
     */
    public static final int ORDER_STATUS_COMFIRMED = 4;
    public static final int ORDER_STATUS_DECLINED = 2;

    public static final int ORDER_STATUS_FINISHED = 5;
    public static final int ORDER_STATUS_SCHEDULED = 3;
    public static final int ORDER_STATUS_UNPAIED = 1;
    @JSONDict(key = "cost")
    private int mCost;
    @JSONDict(key = "doc_department")
    private String mDepartment;
    @JSONDict(key = "doc_id")
    private String mDoctorId;
    @JSONDict(key = "doc_image")
    private String mDoctorImageUrl;

    @JSONDict(key = "doc_name")
    private String mDoctorName;
    @JSONDict(key = "star")
    private double mDoctorStar;
    @JSONDict(key = "doc_title")
    private String mDoctorTitle;
    @JSONDict(key = "duration")
    private int mDuration;

    @JSONDict(key = "doc_hospital")
    private String mHospital;

    @JSONDict(key = "order_id")
    private String mOrderId;
    @JSONDict(key = "tel_no")
    private String mPhone;
    @JSONDict(key = "problem_id")
    private String mProblemId;

    @JSONDict(key = "problem_title")
    private String mProblemTitle;

    /**
     * This field has no annotation, so only the override below sets it, and it is 0 until
     * fromJSONObject runs.
     */
    private int mStatus;
    @JSONDict(key = "inquiry_time")
    private String mTime;
    @JSONDict(key = "is_viewed")
    private boolean mIsViewed=true;
    
    @Override
    public final ConsultOrder fromJSONObject(final JSONObject paramJSONObject) {
        // The base parse runs first so the annotated fields are filled before the status is
        // derived.
        super.fromJSONObject(paramJSONObject);
        // unknown status codes count as scheduled
        final String str = paramJSONObject.optString("status", "");
        // For example, "c" gives 4 (ORDER_STATUS_COMFIRMED) and "t" gives 5
        // (ORDER_STATUS_FINISHED). The comparison is case-sensitive, so "C" gives 3.
        if (str.equals("i")) {
            this.mStatus = 1;
        } else if (str.equals("d")) {
            this.mStatus = 2;
        } else if (str.equals("c")) {
            this.mStatus = 4;
        } else if (str.equals("t")) {
            this.mStatus = 5;
        } else {
            this.mStatus = 3;
        }
        return this;
    }

    public final int getCost() {
        return this.mCost;
    }

    public final String getDepartment() {
        return this.mDepartment;
    }

    public final String getDoctorId() {
        return this.mDoctorId;
    }

    public final String getDoctorImageUrl() {
        return this.mDoctorImageUrl;
    }

    public final String getDoctorName() {
        return this.mDoctorName;
    }

    public final double getDoctorStar() {
        return this.mDoctorStar;
    }

    public final String getDoctorTitle() {
        return this.mDoctorTitle;
    }

    public final int getDuration() {
        return this.mDuration;
    }

    public final String getHospital() {
        return this.mHospital;
    }

    public final String getOrderId() {
        return this.mOrderId;
    }

    public final String getPhone() {
        return this.mPhone;
    }

    public final String getProblemId() {
        return this.mProblemId;
    }

    public final String getProblemTitle() {
        return this.mProblemTitle;
    }

    public final int getStatus() {
        return this.mStatus;
    }

    public final String getTime() {
        return this.mTime;
    }

	public final boolean isViewed() {
		return mIsViewed;
	}

	/**
	 * This is the only setter in the class, so the viewed flag is the one value a caller can
	 * change after parsing.
	 */
	public final void setIsViewed(boolean isViewed) {
		this.mIsViewed= isViewed;
	}
}

/*
 * Models one consultation question parsed from JSON. The base JSONableObject fills the @JSONDict
 * fields, then the override turns the one-letter status into a ProblemStatus int and
 * created_time_ms into a Date. Doctor name, image and id are also kept as deprecated flat fields,
 * beside the nested DoctorDetail read from doctor. After parsing, the status, viewed flag and
 * title can still be changed through setters.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.BloodAssistant.Modules.doctor.model.DoctorDetail;
import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.Date;

import org.json.JSONObject;

public final class Problem extends JSONableObject {
    @JSONDict(key = "id")
    private String mProblemId;
    @JSONDict(key = "title")
    private String mProblemTitle;

    @JSONDict(key = "clinic_no")
    private int mClinicId;
    @JSONDict(key = "clinic_name")
    private String mClinicName;
    @JSONDict(key = "assessment_choice")
    private int mAssessment;
    @JSONDict(key = "is_viewed")
    private boolean mIsViewed;

    /**
     * Not annotated. Only fromJSONObject sets it, from created_time_ms.
     */
    private Date mCreatedTime;

    @JSONDict(key = "doc_name")
    @Deprecated
    private String mDoctorName;
    @JSONDict(key = "doc_image")
    @Deprecated
    private String mDoctorImage;
    @JSONDict(key = "doc_id")
    @Deprecated
    private String mDoctorId;

    @JSONDict(key = "to_doc")
    private boolean isToDoctor;

    /**
     * Not annotated. It is set from the status letter in fromJSONObject or later by
     * setProblemStatus.
     */
    private int mProblemStatus;

    @JSONDict(key = "doctor")
    private DoctorDetail mDoctor;

    @JSONDict(key = "price_info")
    private String mPriceInfo;
    @JSONDict(key = "price")
    private int mPrice;

    @Override
    public Problem fromJSONObject(JSONObject json) {
        // The base parse runs first. The lines below then fill the two fields that carry no
        // annotation.
        super.fromJSONObject(json);

        // 将status离散化
        String status = json.optString("status", "");
        // For example, "s" becomes STATUS_ANSWERED (4). An unknown or missing letter matches no
        // branch and leaves mProblemStatus as it was, 0 (STATUS_INITIAL) on a new object.
        if (status.equals("a")) {
            this.setProblemStatus(ProblemStatus.STATUS_ASSIGNED);
        } else if (status.equals("c")) {
            this.setProblemStatus(ProblemStatus.STATUS_CLOSED);
        } else if (status.equals("s")) {
            this.setProblemStatus(ProblemStatus.STATUS_ANSWERED);
        } else if (status.equals("n")) {
            this.setProblemStatus(ProblemStatus.STATUS_NEW);
        } else if (status.equals("v")) {
            this.setProblemStatus(ProblemStatus.STATUS_VIEWED);
        } else if (status.equals("e")) {
            this.setProblemStatus(ProblemStatus.STATUS_ASSESSED);
        } else if (status.equals("d")) {
            this.setProblemStatus(ProblemStatus.STATUS_DEAD);
        } else if (status.equals("i")) {
            this.setProblemStatus(ProblemStatus.STATUS_EMPTY);
        } else if (status.equals("w")) {
            this.setProblemStatus(ProblemStatus.STATUS_WATING);
        } else if (status.equals("f")) {
            this.setProblemStatus(ProblemStatus.STATUS_FORBIDDEN);
        }

        // created_time_ms must be present and numeric. Otherwise Long.parseLong throws
        // NumberFormatException out of this method. A value of "1000" gives the Date one second
        // after the epoch.
        String timeMs = json.optString("created_time_ms", "");
        mCreatedTime = new Date(Long.parseLong(timeMs));
        return this;
    }

    public String getProblemId() {
        return mProblemId;
    }

    public String getProblemTitle() {
        return mProblemTitle;
    }

    public String getPriceInfo() {
        return mPriceInfo;
    }
    
    public int getProblemPrice() {
        return mPrice;
    }

    public String getProblemClinicName() {
        return mClinicName;
    }

    public int getAssessment() {
        return mAssessment;
    }

    public boolean isViewed() {
        return mIsViewed;
    }

    public int getProblemStatus() {
        return mProblemStatus;
    }

    public Date getCreatedTime() {
        return mCreatedTime;
    }

    /**
     * The deprecated getters return the flat doc_* values, independent of getDoctor().
     */
    @Deprecated
    public String getDoctorName() {
        return mDoctorName;
    }

    @Deprecated
    public String getDoctorId() {
        return mDoctorId;
    }

    @Deprecated
    public String getDoctorImage() {
        return mDoctorImage;
    }

    public int getClinicId() {
        return mClinicId;
    }

    public void setIsViewed(boolean isRead) {
        mIsViewed = isRead;
    }

    public void setProblemStatus(int problemStatus) {
        mProblemStatus = problemStatus;
    }

    /**
     * Autoboxes the primitive field, so the result is never null.
     */
    public Boolean isToDoctor() {
        return isToDoctor;
    }

    public DoctorDetail getDoctor() {
        return mDoctor;
    }

    public void setProblemTitle(String title) {
        mProblemTitle = title;
    }
}

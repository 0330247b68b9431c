/*
 * Holds one doctor's reply to a question, together with the question text, the doctor's id, name,
 * image, titles and hospital, the favor state and count, an audio flag and a time string. Every
 * field is bound to a JSON key through @JSONDict for the JSONableObject base parser. The class
 * declares only getters and no setters, so its values come from that parse.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class Answer extends JSONableObject {
    /**
     * Sort-mode codes 0 and 1 for answer lists. Nothing in this class reads them, so their meaning
     * rests with the code that passes them.
     */
    public static final int SORT_TYPE_FAVOR = 0;
    public static final int SORT_TYPE_TIME  = 1;
	/**
	 * Fixed serialization id. Changing it makes previously serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -6326208840286659465L;
    
    /** 医生ID */
    @JSONDict(key = "doc_id")
    private String mDoctorId;
    
    /** 医生头像 */
    @JSONDict(key = "image")
    private String mDoctorImage;

    /** 问题ID */
    @JSONDict(key = "problem_id")
    private String mProblemId;
     
    /** 问题 */
    @JSONDict(key = "ask")
    private String mProblem;

    /** 回复 */
    @JSONDict(key = "answer")
    private String mAnswer;
    
    /** 是否点赞 */
    @JSONDict(defValue = "false", key = "is_favor")
    private boolean mIsFavor;
    
    /** 是否有语音 */
    @JSONDict(defValue = "false", key = "is_answer_audio")
    private boolean mIsAudio;
    
    /** 赞数目 */
    @JSONDict(key = "favor_num")
    private int mFavorNum;
    
    /** 医生姓名 */
    @JSONDict(key = "doc_name")
    private String mDoctorName;
    
    /** 医生级别 */
    @JSONDict(key = "level_title")
    private String mLevelTitle;
    
    /** 医生职称 */
    @JSONDict(key = "clinic_title")
    private String mDoctorTitle;
    
    /** 问题时间 */
    @JSONDict(key = "time")
    private String mTime;
    
    /** 医院 */
    @JSONDict(key = "hospital")
    private String mHospital;
    
    public String getDoctorId() {
    	return mDoctorId;
    }
    
    public String getProblemId() {
    	return mProblemId;
    }
    
    public String getDoctorName() {
    	return mDoctorName;
    }
    
    public String getLevelTitle() {
    	return mLevelTitle;
    }
    
    public String getDoctorTitle() {
    	return mDoctorTitle;
    }
    
    public String getDoctorImage() {
    	return mDoctorImage;
    }
    
    public String getTime() {
    	return mTime;
    }
    
    public String getHospital() {
    	return mHospital;
    }
    
    public String getProblem() {
    	return mProblem;
    }
    
    public String getAnswer() {
    	return mAnswer;
    }
    
    /**
     * Reads false when the JSON has no is_favor key, per the annotation's defValue.
     */
    public boolean isFavor() {
    	return mIsFavor;
    }
    
    /**
     * Likewise false when is_answer_audio is absent.
     */
    public boolean isAudio() {
    	return mIsAudio;
    }
    
    /**
     * favor_num declares no defValue, unlike the two flags. Its Java default is 0.
     */
    public int getFavorNum() {
    	return mFavorNum;
    }

}

/*
 * Holds a doctor profile: identity, image, hospital, department, titles, specialty, rating, good
 * and quick flags, whether registration is accepted, and counts of assessments, favors and
 * replies. Each field is bound to a JSON key via @JSONDict for the JSONableObject base parser.
 * Each field also has a plain getter and setter, so code can assemble or adjust a Doctor by hand
 * after parsing. The DOC_TYPE_* constants are single-letter type codes kept beside the model.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

/**
 * QA问诊的Model。医生会有擅长，个人信息特点等等
 */
public final class Doctor extends JSONableObject {
	/**
	 * Codes q, g and n. This class never compares them against its own fields.
	 */
	public static final String DOC_TYPE_QUICK = "q";
	public static final String DOC_TYPE_GOOD = "g";
	public static final String DOC_TYPE_ALL = "n";
	
	/** 医生ID */
	@JSONDict(key = "id")
	private String mDoctorId;

	/** 医生头像 */
	@JSONDict(key = "image")
	private String mImageUrl;

	/** 医生姓名 */
	@JSONDict(key = "name")
	private String mDoctorName;

	/** 医院 */
	@JSONDict(key = "hospital")
	private String mHospital;

	/** 科室 */
	@JSONDict(key = "department")
	private String mDepartment;

	/** 职称 */
	@JSONDict(key = "title")
	private String mDoctorTitle;

	/** 诊所职称 */
	@JSONDict(key = "clinic_title")
	private String mClinicTitle;

	/** 擅长 */
	@JSONDict(key = "good_at")
	private String mGoodAt;

	/** 评级 */
	@JSONDict(defValue = "4.5", key = "star")
	private double mStar;

	/** 是否是好大夫 */
	@JSONDict(defValue = "false", key = "is_good")
	private boolean mIsGood = false;

	/** 是否是快速回复 */
	@JSONDict(defValue = "false", key = "is_quick")
	private boolean mIsQuick = false;
	
	/**评价数*/
	@JSONDict(key="assess_num")
	private int mAssessNum;
	
	/**收获的赞数*/
    @JSONDict(key = "favor_num")
    private int mFavorNum;
    
    /**
     * reply_num declares no defValue, unlike the flags and the star rating.
     */
    @JSONDict(key = "reply_num")
    private int mReplyNum;
	
	/**是否可以接受挂号*/
	@JSONDict(defValue = "false", key = "is_registerable")
	private boolean mCanGuahao;
	
	/** Get */
	public final String getDoctorId() {
		return mDoctorId;
	}

	public final String getImageUrl() {
		return mImageUrl;
	}

	public final String getDoctorName() {
		return mDoctorName;
	}

	public final String getHospital() {
		return mHospital;
	}

	public final String getDepartment() {
		return mDepartment;
	}

	public final String getDoctorTitle() {
		return mDoctorTitle;
	}

	public final String getClinicTitle() {
		return mClinicTitle;
	}

	public final String getGoodAt() {
		return mGoodAt;
	}

	/**
	 * Returns 4.5 when star is missing, per the annotation's defValue, rather than the double
	 * default 0.
	 */
	public final double getStar() {
		return mStar;
	}

	/**
	 * Both flags start false, from their initializers and from their defValue alike.
	 */
	public final boolean isGood() {
		return mIsGood;
	}

	public final boolean isQuick() {
		return mIsQuick;
	}
	
	public final int getAssessNum() {
		return mAssessNum;
    }
	
	public final int getFavorNum() {
		return mFavorNum;
	}
	
	public final int getReplyNum() {
		return mReplyNum;
	}
	
	/**
	 * Reports the is_registerable flag, false when absent.
	 */
	public final boolean canGuahao() {
		return mCanGuahao;
	}

	/** Set */
	public final void setDoctorId(String id) {
		mDoctorId = id;
	}

	public final void setImageUrl(String imageUrl) {
		mImageUrl = imageUrl;
	}

	public final void setDoctorName(String doctorName) {
		mDoctorName = doctorName;
	}

	public final void setHospital(String hospital) {
		mHospital = hospital;
	}

	public final void setDepartment(String depart) {
		mDepartment = depart;
	}

	public final void setDoctorTitle(String title) {
		mDoctorTitle = title;
	}

	public final void setClinicTitle(String title) {
		mClinicTitle = title;
	}

	public final void setGoodAt(String goodAt) {
		mGoodAt = goodAt;
	}

	/**
	 * No range check is made, so any double, including negatives or NaN, is stored as given.
	 */
	public final void setStar(double star) {
		mStar = star;
	}

	public final void setIsGood(boolean isGood) {
		mIsGood = isGood;
	}

	public final void setIsQuick(boolean isQuick) {
		mIsQuick = isQuick;
	}

	/**
	 * Counts are stored unchecked, so negative values pass through.
	 */
	public final void setAssessNum(int assessNum) {
		mAssessNum = assessNum;
	}
	
	public final void setFavorNum(int favorNum) {
		mFavorNum = favorNum;
	}
	
	public final void setReplyNum(int replyNum) {
		mReplyNum = replyNum;
	}
	
	/**
	 * Overrides whatever is_registerable was parsed.
	 */
	public final void setCanGuahao(boolean can) {
		mCanGuahao = can;
	}
}

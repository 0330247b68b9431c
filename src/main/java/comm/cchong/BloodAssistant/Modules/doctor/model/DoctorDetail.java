/*
 * Holds a doctor's profile page data: identity, hospital and department, clinic and appointment
 * hours, fans and follow state, recommendation figures, a list of service ratings, and three
 * ServicePackage offers plus one ServicePurchase. Each field is filled from the key named in its
 * annotation.
 */
package comm.cchong.BloodAssistant.Modules.doctor.model;

import comm.cchong.BloodAssistant.consult.AppointmentDay;
import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public final class DoctorDetail extends JSONableObject {
	@JSONDict(key = {"hospital"})
	public String mHospital;
	@JSONDict(key = {"department"})
	public String mDepartment;
	@JSONDict(key = {"level_title"})
	public String mLevelTitle;
	@JSONDict(key = {"id"})
	public String mDoctorId;
	@JSONDict(key = {"name"})
	public String mDoctorName;
	@JSONDict(key = {"doc_title"})
	public String mDoctorTitle;
	@JSONDict(key = {"image"})
	public String mAvatar;
	@JSONDict(key = {"good_at"})
	public String mGoodAt;
	@JSONDict(key = {"reply_num"})
	public String mReplyNum;
	@JSONDict(key = {"fans_count"})
	public int mFansCount;
	@JSONDict(key = {"has_followed"})
	public boolean mHasFollowed;
	@JSONDict(key = {"duration"})
	public int mDuration;
	@JSONDict(key = {"is_registerable"})
	public boolean mIsRegisterable;
	/**
	 * Either the "clinic" or the "clinic_name" key fills this field, since the annotation lists
	 * both.
	 */
	@JSONDict(key = {"clinic", "clinic_name"})
	public String mClinicName;
	@JSONDict(key = {"clinic_no"})
	public int mClinicNo;
	@JSONDict(key = {"clinic_title"})
	public String mClinicTitle;
	/**
	 * Each entry is an AppointmentDay, and the list starts empty rather than null.
	 */
	@JSONDict(key = {"inquiry_hour"})
	public ArrayList<AppointmentDay> mClinicHours;
	@JSONDict(key = {"recommend_trend"})
	public boolean mRecommendTrend;
	@JSONDict(key = {"recommend_hint"})
	public String mRecommendHint;
	@JSONDict(key = {"recommend_rate"})
	public String mRecommendRate;
	@JSONDict(key = {"welcome"})
	public String mWelcomeText;
	/**
	 * The "index" key holds the list of ServiceRating entries.
	 */
	@JSONDict(key = {"index"})
	public ArrayList<ServiceRating> mServiceRatings;
	@JSONDict(key = {"title"})
	public String mTitle;
	@JSONDict(key = {"resume_desc"})
	public String mPromise;
	/**
	 * The telephone, graph and add_hsp_reg offers share the ServicePackage shape, while family_doc
	 * uses ServicePurchase with its weekly and monthly pricing.
	 */
	@JSONDict(key = {"telephone"})
	public ServicePackage mTelephoneService;
	@JSONDict(key = {"graph"})
	public ServicePackage mGraphService;
	@JSONDict(key = {"add_hsp_reg"})
	public ServicePackage mAddRegService;
	@JSONDict(key = {"family_doc"})
	public ServicePurchase mHomeDocService;
	@JSONDict(key = {"promotion"})
	public String mPromotion;

	/**
	 * Before parsing, hospital, doctor name, department, title and clinic name are empty strings
	 * and mClinicHours is an empty list. Every other reference field starts null and every number
	 * or flag starts at 0 or false.
	 */
	public DoctorDetail() {
		this.mHospital = "";
		this.mDoctorName = "";
		this.mDepartment = "";
		this.mDoctorTitle = "";
		this.mClinicName = "";
		this.mClinicHours = new ArrayList<AppointmentDay>();
	}
}

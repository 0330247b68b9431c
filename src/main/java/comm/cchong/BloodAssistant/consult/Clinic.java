/*
 * Describes one consultation clinic: its number, name, free-quota text, welcome and symptom
 * prompts, icon URL, keyword tags and recommended doctors, all bound to JSON through @JSONDict. An
 * instance is built either by the base parser through the no-arg constructor or directly with the
 * seven-argument constructor. getClinicIconRes maps the clinic number to a drawable through
 * ConsultDefaults.clinicIcons. getAllClinicInfo builds a pseudo-clinic with id -1 that stands for
 * all clinics.
 */
package comm.cchong.BloodAssistant.consult;

import android.content.Context;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public final class Clinic extends JSONableObject {
	private static final long serialVersionUID = 1L;

	private static final String CLINIC_NO = "clinic_no";
	private static final String CLINIC_NAME = "clinic_name";
	private static final String CLINIC_FREE_QUOTA_INFO = "clinic_free_quota_info";
	private static final String ASK_WELCOME_INFO = "ask_welcome_info";
	private static final String SYMPTOM_DESC_INFO = "symptom_desc_info";
	private static final String CLINIC_ICON = "clinic_icon";
	private static final String TAG_KEYWORDS = "tag_keywords";
	private static final String DOCTOR_RECOMMENDS = "doctor_recommends";

	/**
	 * Special clinic number handled by both getClinicIconRes and getSpecialClinicName.
	 */
	public static final int GENERAL_CLINIC_ID = 111;

    public Clinic() { }
    
	/**
	 * Field initializers run before this body, so the null arguments passed here overwrite the
	 * empty-string defaults. A null tag list is the one exception: it keeps the default empty
	 * list. mDocRecommendsList is not a parameter and stays empty.
	 */
	public Clinic(int clinicId, String clinicName, String clinicFreeQuotaInfo, String askWelcomeInfo, String symptonDescInfo, String clinicIcon, ArrayList<KeywordTag> tagKeywordsList) {
		mClinicId = clinicId;
		mClinicName = clinicName;
		mClinicFreeQuotaInfo = clinicFreeQuotaInfo;
		mAskWelcomeInfo = askWelcomeInfo;
		mSymptonDescInfo = symptonDescInfo;
		if (tagKeywordsList != null)
			mTagKeywordsList = tagKeywordsList;
		mClinicIcon = clinicIcon;
	}

	@JSONDict(key = CLINIC_NO)
	private int mClinicId = -1;

	@JSONDict(key = CLINIC_NAME)
	private String mClinicName = "";

	@JSONDict(key = CLINIC_FREE_QUOTA_INFO)
	private String mClinicFreeQuotaInfo = "";

	@JSONDict(key = ASK_WELCOME_INFO)
	private String mAskWelcomeInfo = "";

	@JSONDict(key = SYMPTOM_DESC_INFO)
	private String mSymptonDescInfo = "";
	
	@JSONDict(key = CLINIC_ICON)
	private String mClinicIcon = "";

	@JSONDict(key = TAG_KEYWORDS)
	private ArrayList<KeywordTag> mTagKeywordsList = new ArrayList<KeywordTag>();

	@JSONDict(key = DOCTOR_RECOMMENDS)
	private ArrayList<String> mDocRecommendsList = new ArrayList<String>();

	public int getClinicId() {
		return mClinicId;
	}

	public String getClinicName() {
		return mClinicName;
	}

	public String getClinicFreeQuotaInfo() {
		return mClinicFreeQuotaInfo;
	}

	public String getAskWelcomeInfo() {
		return mAskWelcomeInfo;
	}

	public String getSymptonDescInfo() {
		return mSymptonDescInfo;
	}
	
	public String getClinicIcon() {
		return mClinicIcon;
	}
	
	public int getClinicIconRes() {
		int res = 0;
		int iconNo = mClinicId;

		// Ids 1 to the table length index clinicIcons at id-1, so id 3 gives clinicIcons[2]. Ids
		// 111 and -1 (the all-clinics entry) share clinic_00_icon. Any other id, including 0,
		// returns 0, meaning no resource.
		if (iconNo > 0 && iconNo <= ConsultDefaults.clinicIcons.length)
			res = ConsultDefaults.clinicIcons[iconNo - 1];
		else if (iconNo == GENERAL_CLINIC_ID || iconNo == -1)
			res = R.drawable.clinic_00_icon;

		return res;
	}

	public ArrayList<KeywordTag> getTagKeywordsList() {
		return mTagKeywordsList;
	}

	public ArrayList<String> getDocRecommendsList() {
		return mDocRecommendsList;
	}

	/**
	 * True only for a non-null list with at least one entry.
	 */
	public boolean hasDocRecommends() {
		if (mDocRecommendsList != null && mDocRecommendsList.size() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * The name is the localized all-clinics string. The other string fields end up null, not
	 * empty, because nulls pass through the constructor.
	 */
	public static Clinic getAllClinicInfo(Context context) {
		return new Clinic(-1, context.getString(R.string.consultation_all_clinics), null, null, null, null, null);
	}

	/**
	 * Only GENERAL_CLINIC_ID has a hard-coded name. Every other id gives an empty string.
	 */
	public static String getSpecialClinicName(int clinicId) {
		if (clinicId == GENERAL_CLINIC_ID)
			return "全科";
	
		return "";
	}
	
}

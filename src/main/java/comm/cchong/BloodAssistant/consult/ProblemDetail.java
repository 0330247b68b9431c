/*
 * Builds the full view of one consultation problem from a server JSON object. fromJSONObject first
 * calls parseProblemInfo for the nested "problem" object, then fills the post list, doctor data
 * and flags, and the optional summary and ad info, from top-level keys. Getters only return what
 * that parse stored, so none is meaningful before fromJSONObject runs. Unset object fields stay
 * null, and the clinic id and problem status stay -1.
 */
package comm.cchong.BloodAssistant.consult;

import android.text.TextUtils;

import comm.cchong.BloodAssistant.Modules.ads.AdInfo;
import comm.cchong.BloodAssistant.Modules.doctor.model.DoctorDetail;

import java.net.URLDecoder;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProblemDetail
{
  private AdInfo mAdInfo;
  private int mAssessmentChoice;
  private DoctorDetail mDoctor;
  private String mDoctorId;
  private String mDoctorImageUrl;
  private String mDoctorName;
  private String mDoctorTitle;
  private String mExceedLimitStr;
  private int mFavorNum;
  private boolean mHasPatientMeta;
  private int mInteractStatus;
  private int mInteractiveCount;
  private String mInteractiveString;
  private boolean mIsFavor;
  private boolean mIsGood;
  private boolean mIsMine;
  private boolean mIsQuick;
  private LinkedList<PostBatch> mPostList;
  private int mPrice;
  private String mProblemId;
  private String mProblemTitle;
  private String mShareLink;
  private ClassifiedList mSummary;
  /**
   * -1 means no value was parsed: for the clinic id when "clinic_no" is absent, and for the
   * problem status when "problem" is missing or its letter is not one of the seven handled.
   */
  private int mClinicId = -1;
  private int mProblemStatus = -1;

  private void parseProblemInfo(JSONObject paramJSONObject) {

      // Without a "problem" object, every field this method sets keeps its previous value.
      JSONObject localJSONObject1 = paramJSONObject.optJSONObject("problem");
      if (localJSONObject1 != null) {
          mClinicId = localJSONObject1.optInt("clinic_no", -1);
          mFavorNum = localJSONObject1.optInt("favor_num", 0);
          mPrice = localJSONObject1.optInt("price", 0);
          mAssessmentChoice = localJSONObject1.optInt("assessment_choice", 0);
          // The title is percent-decoded twice with the platform default charset, so "%2541"
          // becomes "%41" and then "A". A stray '%' left after the first pass makes URLDecoder
          // throw IllegalArgumentException out of fromJSONObject.
          mProblemTitle = URLDecoder.decode(URLDecoder.decode(localJSONObject1.optString("title")));
          mProblemId = localJSONObject1.optString("id");
          String statu_s = localJSONObject1.optString("status");
          // The letters map to codes 1 to 7. An unlisted letter, or an absent status read as "",
          // leaves mProblemStatus unchanged.
          if (statu_s.equals("a"))
              mProblemStatus = 2;
          else if (statu_s.equals("c"))
              mProblemStatus = 5;
          else if (statu_s.equals("s"))
              mProblemStatus = 4;
          else if (statu_s.equals("n"))
              mProblemStatus = 1;
          else if (statu_s.equals("v"))
              mProblemStatus = 6;
          else if (statu_s.equals("e"))
              mProblemStatus = 3;
          else if (statu_s.equals("d"))
              mProblemStatus = 7;
      }
  }
  
  public final ProblemDetail fromJSONObject(JSONObject paramJSONObject)
  {
     parseProblemInfo(paramJSONObject);
    
	// A new list is made on every call, so re-parsing replaces earlier posts instead of appending.
	// Posts for which PostBatch.fromJSON returns null are dropped, and a missing "content" array
	// leaves the list empty.
	this.mPostList = new LinkedList<PostBatch>();
	JSONArray localJSONArray = paramJSONObject.optJSONArray("content");
	for (int i = 0; localJSONArray != null && i < localJSONArray.length(); ++i) {
		JSONObject localJSONObject2 = localJSONArray.optJSONObject(i);
        PostBatch localDate1 = new PostBatch().fromJSON(localJSONObject2);
		if (localDate1 != null) {
			this.mPostList.add(localDate1);
		}
	}
	this.mDoctor = new DoctorDetail();
	// optString returns a value's text form, so a nested doctor object reaches fromJSONString as
	// its JSON string.
	this.mDoctor.fromJSONString(paramJSONObject.optString("doctor"));
	this.mDoctorImageUrl = paramJSONObject.optString("image");
	this.mDoctorName = paramJSONObject.optString("doc_name");
	this.mDoctorTitle = paramJSONObject.optString("doc_title");
	this.mDoctorId = paramJSONObject.optString("doc_id");
	this.mIsFavor = paramJSONObject.optBoolean("is_favor");
    this.mIsMine = paramJSONObject.optBoolean("is_mine");
    // This defaults to -1 when the key is missing. getInteractiveCount boxes it, so that getter
    // never returns null.
    this.mInteractiveCount = paramJSONObject.optInt("interactive_count", -1);
    this.mInteractiveString = paramJSONObject.optString("interactive_string");
    this.mHasPatientMeta = paramJSONObject.optBoolean("has_patient_meta", false);
    this.mInteractStatus = InteractStatus.fromString(paramJSONObject.optString("interact_status"));
    
    // The empty default means isFreeLimited is false when the key is absent.
    String exceed_str=paramJSONObject.optString("exceed_limit_string","");
    
    
    this.mExceedLimitStr=exceed_str;
    
    this.mIsGood = paramJSONObject.optBoolean("is_good", false);
    this.mIsQuick = paramJSONObject.optBoolean("is_quick", false);
    this.mShareLink = paramJSONObject.optString("share_link");
    // The summary and ad info are set only when their keys exist, so their getters return null
    // otherwise.
    if (paramJSONObject.has("summary_suggest")) {
    	this.mSummary = new ClassifiedList().fromJSONObject(paramJSONObject.optJSONObject("summary_suggest"));
    }
    
	//AD广告
    if(paramJSONObject.has("ad_info")) {
    	this.mAdInfo = (AdInfo) new AdInfo().fromJSONObject(paramJSONObject.optJSONObject("ad_info"));
    }
	
    return this;
  }  
  
  public final AdInfo getAdInfo()
  {
    return this.mAdInfo;
  }

  public final int getAssessmentChoice()
  {
    return this.mAssessmentChoice;
  }

  public final int getClinicId()
  {
    return this.mClinicId;
  }

  public final DoctorDetail getDoctor()
  {
    return this.mDoctor;
  }

  public final String getDoctorId()
  {
    return this.mDoctorId;
  }

  public final String getDoctorImageUrl()
  {
    return this.mDoctorImageUrl;
  }

  public final String getDoctorName()
  {
    return this.mDoctorName;
  }

  public final String getDoctorTitle()
  {
    return this.mDoctorTitle;
  }

  public final String getExceedLimitStr()
  {
    return this.mExceedLimitStr;
  }

  public final int getFavorNum()
  {
    return this.mFavorNum;
  }

  public final int getInteractStatus()
  {
    return this.mInteractStatus;
  }

  public final Integer getInteractiveCount()
  {
    return Integer.valueOf(this.mInteractiveCount);
  }

  public final String getInteractiveString()
  {
    return this.mInteractiveString;
  }

  /**
   * Returns the list held by this object, not a copy, so changes made by the caller show up here.
   */
  public final List<PostBatch> getPostList()
  {
    return this.mPostList;
  }

  public final int getPrice()
  {
    return this.mPrice;
  }

  public final String getProblemId()
  {
    return this.mProblemId;
  }

  public final int getProblemStatus()
  {
    return this.mProblemStatus;
  }

  public final String getProblemTitle()
  {
    return this.mProblemTitle;
  }

  public final String getShareLink()
  {
    return this.mShareLink;
  }

  public final ClassifiedList getSummary()
  {
    return this.mSummary;
  }

  public final boolean hasPatientMeta()
  {
    return this.mHasPatientMeta;
  }

  public final boolean isFavor()
  {
    return this.mIsFavor;
  }

  public final boolean isFreeLimited()
  {
    return !TextUtils.isEmpty(this.mExceedLimitStr);
  }

  public final boolean isGood()
  {
    return this.mIsGood;
  }

  public final boolean isMine()
  {
    return this.mIsMine;
  }

  public final boolean isQuick()
  {
    return this.mIsQuick;
  }
}

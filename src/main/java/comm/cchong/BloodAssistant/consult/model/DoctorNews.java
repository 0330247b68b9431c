/*
 * Holds one news item tied to a doctor: the item's id and title, plus the doctor's id, name,
 * title, image and hospital, each read from the JSON key in its annotation.
 */
package comm.cchong.BloodAssistant.consult.model;

import comm.cchong.G7Annotation.Annotation.JSONDict;

import org.json.JSONObject;

public final class DoctorNews extends BaseModel
{

  @JSONDict(key = "doc_id")
  private String mDoctorId;

  @JSONDict(key = "doc_image")
  private String mDoctorImageUrl;

  @JSONDict(key = "doc_name")
  private String mDoctorName;

  @JSONDict(key = "doc_title")
  private String mDoctorTitle;

  /**
   * This is keyed "hospital" here, while Doctor and Consultation read "hospital_name", so take
   * care when copying annotations between models.
   */
  @JSONDict(key = "hospital")
  private String mHospital;

  @JSONDict(key = "is_chong_doctor")
  private boolean mIsCChongDoctor;

  @JSONDict(key = "news_id")
  private int mNewsId;

  @JSONDict(key = "title")
  private String mTitle;

  @Override
  public final DoctorNews cloneFromJSONObject(JSONObject paramJSONObject)
  {
    // Parses into a fresh DoctorNews and returns it, leaving the receiver unchanged.
    return (DoctorNews)new DoctorNews().fromJSONObject(paramJSONObject);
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

  public final String getHospital()
  {
    return this.mHospital;
  }

  public final int getNewsId()
  {
    return this.mNewsId;
  }

  public final String getTitle()
  {
    return this.mTitle;
  }

  public final boolean isCChongDoctor()
  {
    return this.mIsCChongDoctor;
  }
}

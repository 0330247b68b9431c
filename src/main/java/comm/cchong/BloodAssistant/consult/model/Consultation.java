/*
 * Holds one consultation record (question, answer, doctor, hospital and time), each annotated
 * field tied to the JSON key named in its annotation.
 */
package comm.cchong.BloodAssistant.consult.model;

import comm.cchong.G7Annotation.Annotation.JSONDict;

import org.json.JSONObject;

public final class Consultation extends BaseModel
{

  @JSONDict(key = "answer")
  private String mAnswer;

  @JSONDict(key = "doc_id")
  private String mDoctorId;

  @JSONDict(key = "doc_name")
  private String mDoctorName;

  @JSONDict(key = "favor_num")
  private int mFavorNum;

  @JSONDict(key = "hospital_name")
  private String mHospital;

  @JSONDict(key = "image")
  private String mImageUrl;

  /**
   * This is read from "is_answer_audio", so it marks the answer, not the question, as audio.
   */
  @JSONDict(key = "is_answer_audio")
  private boolean mIsAudio;

  @JSONDict(key = "problem_id")
  private String mProblemId;

  /**
   * The question text comes from the "ask" key, and the title below comes from "clinic_title", not
   * "title".
   */
  @JSONDict(key = "ask")
  private String mQuestion;

  @JSONDict(key = "time")
  private String mTime;

  @JSONDict(key = "clinic_title")
  private String mTitle;

  @Override
  public final Consultation cloneFromJSONObject(JSONObject paramJSONObject)
  {
    // Parses into a brand-new instance and returns it. The receiver is not modified, so any
    // instance can serve as the factory.
    return (Consultation)new Consultation().fromJSONObject(paramJSONObject);
  }

  public final String getAnswer()
  {
    return this.mAnswer;
  }

  public final String getDoctorId()
  {
    return this.mDoctorId;
  }

  public final String getDoctorName()
  {
    return this.mDoctorName;
  }

  public final int getFavorNum()
  {
    return this.mFavorNum;
  }

  public final String getHospital()
  {
    return this.mHospital;
  }

  public final String getImageUrl()
  {
    return this.mImageUrl;
  }

  public final String getProblemId()
  {
    return this.mProblemId;
  }

  public final String getQuestion()
  {
    return this.mQuestion;
  }

  public final String getTime()
  {
    return this.mTime;
  }

  public final String getTitle()
  {
    return this.mTitle;
  }

  public final boolean isAudio()
  {
    return this.mIsAudio;
  }
}

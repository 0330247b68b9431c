/*
 * Holds a doctor's listing data parsed from JSON. The class is Serializable, so an instance can be
 * passed whole wherever Java serialization is used.
 */
package comm.cchong.BloodAssistant.consult.model;

import comm.cchong.G7Annotation.Annotation.JSONDict;

import java.io.Serializable;

import org.json.JSONObject;

public final class Doctor extends BaseModel
  implements Serializable
{
  /**
   * This is the fixed version id for Java serialization. Changing it makes previously serialized
   * Doctor data fail to load.
   */
  private static final long serialVersionUID = 1007749432695040251L;

  @JSONDict(key = "department_name")
  private String mDepartment;

  /**
   * -1 is both the initializer and the annotation's default, so a new instance reports -1 until a
   * distance is read.
   */
  @JSONDict(defValue="-1", key = "dist")
  private int mDistance = -1;

  @JSONDict(key = "id")
  private String mDoctorId;

  @JSONDict(key = "name")
  private String mDoctorName;

  @JSONDict(key = "good_at")
  private String mGoodAt;

  @JSONDict(key = "hospital_name")
  private String mHospital;

  @JSONDict(defValue="false",key = "is_chong_doctor")
  private boolean mIsCChongDoctor;

  @JSONDict(key = "title")
  private String mTitle;

  @Override
  public final Doctor cloneFromJSONObject(JSONObject paramJSONObject)
  {
    // Builds and returns a separate Doctor from the JSON and leaves the receiver unchanged.
    return (Doctor)new Doctor().fromJSONObject(paramJSONObject);
  }

  public final String getDepartment()
  {
    return this.mDepartment;
  }

  public final int getDistance()
  {
    return this.mDistance;
  }

  public final String getDoctorId()
  {
    return this.mDoctorId;
  }

  public final String getDoctorName()
  {
    return this.mDoctorName;
  }

  public final String getGoodAt()
  {
    return this.mGoodAt;
  }

  public final String getHospital()
  {
    return this.mHospital;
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

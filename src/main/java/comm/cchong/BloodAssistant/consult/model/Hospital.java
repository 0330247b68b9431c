/*
 * Holds a hospital's id, name, alias, grade, distance and register-phone flag, each tied to the
 * JSON key named in its annotation.
 */
package comm.cchong.BloodAssistant.consult.model;

import comm.cchong.G7Annotation.Annotation.JSONDict;

import org.json.JSONObject;

public final class Hospital extends BaseModel
{

  @JSONDict(key = "alias")
  private String mAlias;

  /**
   * The annotation names "-1" as the default, matching the distance convention in Doctor.
   */
  @JSONDict(key = "dist", defValue = "-1")
  private int mDistance;

  @JSONDict(key = "grade")
  private String mGrade;

  /**
   * Unlike the snake_case keys elsewhere, this key is camelCase, and it must match the server's
   * key exactly.
   */
  @JSONDict(key = "hasRegisterPhone")
  private boolean mHasRegisterPhone;

  @JSONDict(key = "id")
  private String mHospitalId;

  @JSONDict(key = "name")
  private String mName;

  @Override
  public final Hospital cloneFromJSONObject(JSONObject paramJSONObject)
  {
    return (Hospital)new Hospital().fromJSONObject(paramJSONObject);
  }

  public final String getAlias()
  {
    return this.mAlias;
  }

  public final int getDistance()
  {
    return this.mDistance;
  }

  public final String getGrade()
  {
    return this.mGrade;
  }

  public final String getHospitalId()
  {
    return this.mHospitalId;
  }

  public final String getName()
  {
    return this.mName;
  }

  public final boolean hasRegisterPhone()
  {
    return this.mHasRegisterPhone;
  }
}

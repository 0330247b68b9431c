/*
 * Holds a disease's id, name and alias parsed from JSON, plus three type constants numbered 1 to
 * 3.
 */
package comm.cchong.BloodAssistant.consult.model;

import comm.cchong.G7Annotation.Annotation.JSONDict;

import org.json.JSONObject;

public final class Disease extends BaseModel
{
  public static final int DISEASE_39 = 3;
  public static final int DISEASE_LOCAL = 2;
  public static final int DISEASE_SYMPTOM = 1;

  @JSONDict(key = "alias")
  private String mAlias;

  /**
   * The annotation names "-1" as this field's default value.
   */
  @JSONDict(key = "id", defValue = "-1")
  private int mDiseaseId;

  @JSONDict(key = "name")
  private String mDiseaseName;

  @Override
  public final Disease cloneFromJSONObject(JSONObject paramJSONObject)
  {
    // Returns a new Disease built from the JSON and leaves this instance as it is.
    return (Disease)new Disease().fromJSONObject(paramJSONObject);
  }

  public final String getAlias()
  {
    return this.mAlias;
  }

  public final int getDiseaseId()
  {
    return this.mDiseaseId;
  }

  public final String getDiseaseName()
  {
    return this.mDiseaseName;
  }
}

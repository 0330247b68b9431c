/*
 * Holds a symptom's id, name and alias, each read from the JSON key in its annotation.
 */
package comm.cchong.BloodAssistant.consult.model;

import comm.cchong.G7Annotation.Annotation.JSONDict;

import org.json.JSONObject;

public final class Symptom extends BaseModel
{

  @JSONDict(key = "alias")
  private String mAlias;

  /**
   * The annotation names "-1" as this id's default value.
   */
  @JSONDict(key = "id", defValue = "-1")
  private int mSymptomId;

  @JSONDict(key = "name")
  private String mSymptomName;

  @Override
  public final Symptom cloneFromJSONObject(JSONObject paramJSONObject)
  {
    // Returns a new Symptom from the JSON without changing the receiver.
    return (Symptom)new Symptom().fromJSONObject(paramJSONObject);
  }

  public final String getAlias()
  {
    return this.mAlias;
  }

  public final int getSymptomId()
  {
    return this.mSymptomId;
  }

  public final String getSymptomName()
  {
    return this.mSymptomName;
  }
}

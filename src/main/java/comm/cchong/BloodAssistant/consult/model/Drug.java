/*
 * Holds a drug's id and name, each read from the JSON key named in its annotation.
 */
package comm.cchong.BloodAssistant.consult.model;

import comm.cchong.G7Annotation.Annotation.JSONDict;

import org.json.JSONObject;

public final class Drug extends BaseModel
{

  @JSONDict(key = "id")
  private String mDrugId;

  @JSONDict(key = "name")
  private String mDrugName;

  @Override
  public final Drug cloneFromJSONObject(JSONObject paramJSONObject)
  {
    // Returns a new Drug from the JSON and leaves the receiver unchanged.
    return (Drug)new Drug().fromJSONObject(paramJSONObject);
  }

  public final String getDrugId()
  {
    return this.mDrugId;
  }

  public final String getDrugName()
  {
    return this.mDrugName;
  }
}

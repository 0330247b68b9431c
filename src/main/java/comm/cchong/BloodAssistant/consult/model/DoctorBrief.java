/*
 * Holds an id and a name parsed from JSON. The id is read from the "id" key and exposed through
 * getCheckupId.
 */
package comm.cchong.BloodAssistant.consult.model;

import comm.cchong.G7Annotation.Annotation.JSONDict;

import org.json.JSONObject;

public final class DoctorBrief extends BaseModel
{

  @JSONDict(key = "id")
  private String mCheckupId;

  @JSONDict(key = "name")
  private String mName;

  @Override
  public final DoctorBrief cloneFromJSONObject(JSONObject paramJSONObject)
  {
    // Returns a new instance and leaves this one unchanged.
    return (DoctorBrief)new DoctorBrief().fromJSONObject(paramJSONObject);
  }

  public final String getCheckupId()
  {
    return this.mCheckupId;
  }

  public final String getName()
  {
    return this.mName;
  }
}

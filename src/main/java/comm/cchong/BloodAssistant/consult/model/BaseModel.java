/*
 * Abstract JSON-backed model: subclasses build fresh instances through cloneFromJSONObject, and
 * toString prints the JSON text.
 */
package comm.cchong.BloodAssistant.consult.model;

import comm.cchong.G7Annotation.Json.JSONableObject;

import org.json.JSONObject;

public abstract class BaseModel extends JSONableObject
{
  public abstract BaseModel cloneFromJSONObject(JSONObject paramJSONObject);

  @Override
  public String toString()
  {
    return toJSONObject().toString();
  }
}

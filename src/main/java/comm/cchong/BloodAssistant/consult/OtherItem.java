/*
 * A nested result group. After the base mapping fills the raw array and the type, fromJSONObject
 * builds PediaItem instances, but only when the type is "pedia". For any other type, the result
 * array and the class both stay null. ClassifiedList creates these objects when its tag equals
 * TYPE.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import org.json.JSONArray;
import org.json.JSONObject;

public class OtherItem extends JSONableObject {

    private static final long serialVersionUID = 1L;
    public static final String TYPE = "other";
    private JSONableObject[] mResult;

    @JSONDict(key = "result")
    private JSONArray _mResult;
    @JSONDict(key = "type")
    private String mType;
    private Class<?> mTypeClass;

    @Override
    public OtherItem fromJSONObject(JSONObject json) {
        super.fromJSONObject(json);
        if (mType.equals("pedia")) {
            mTypeClass = PediaItem.class;
            // A plain JSONableObject array, unlike ClassifiedList's typed array, so PediaItem
            // instances sit in a supertype array.
            mResult = new JSONableObject[_mResult.length()];
            for (int i = 0; i < _mResult.length(); i++) {
                try {
                    // Creating and parsing share one try block. A failed instantiation is logged,
                    // that slot stays null, and the loop moves on.
                    mResult[i] = (JSONableObject) mTypeClass.newInstance();
                    mResult[i].fromJSONObject(_mResult.optJSONObject(i));
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return this;
    }

    public JSONableObject[] getResult() {
        return mResult;
    }

    public Class<?> getTypeClass() {
        return mTypeClass;
    }
}

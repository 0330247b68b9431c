/*
 * Parses a typed result list. The base mapping fills the raw "result" array, type and description.
 * fromJSONObject then picks one of four item classes by the type tag and builds an array of that
 * class, parsing each JSON element into a fresh instance. Callers use getTypeClass to learn what
 * the getResult elements are.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.lang.reflect.Array;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ClassifiedList extends JSONableObject {

    private static final long serialVersionUID = 1L;

    @JSONDict(key = "result")
    private JSONArray _mResult;
    @JSONDict(key = "type")
    private String mType;
    @JSONDict(key = "desc")
    private String mDesc;
    /**
     * The typed item array, built only when the type tag matches a known class.
     */
    private JSONableObject[] mResult;
    private Class<?> mTypeClass;

    @Override
    public final ClassifiedList fromJSONObject(JSONObject json) {
        super.fromJSONObject(json);
        if (mType.equals(DiseaseItem.TYPE)) {
            mTypeClass = DiseaseItem.class;
        } else if (mType.equals(NormalItem.TYPE)) {
            mTypeClass = NormalItem.class;
        } else if (mType.equals(OtherItem.TYPE)) {
            mTypeClass = OtherItem.class;
        } else if (mType.equals(CheckupItem.TYPE)) {
            mTypeClass = CheckupItem.class;
        } else {
            // With an unknown tag this returns early, so getResult and getTypeClass both return
            // null.
            return this;
        }
        // Array.newInstance gives an array whose runtime component type is the chosen class. For
        // example, three entries with the tag "disease" produce a DiseaseItem[] of length 3.
        mResult = (JSONableObject[]) Array.newInstance(mTypeClass, _mResult.length());
        for (int i = 0; i < _mResult.length(); i++) {
            try {
                // newInstance needs an accessible no-argument constructor on each item class.
                mResult[i] = (JSONableObject) mTypeClass.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            mResult[i].fromJSONObject(_mResult.optJSONObject(i));
        }
        return this;
    }

    public final String getDesc() {
        return mDesc;
    }

    public final JSONableObject[] getResult() {
        return mResult;
    }

    public final Class<?> getTypeClass() {
        return mTypeClass;
    }

}

/*
 * A disease summary read with opt calls, so missing keys give defaults instead of exceptions.
 */
package comm.cchong.BloodAssistant.consult;

import org.json.JSONObject;

public final class RelatedDisease {

    private int mDiseaseId;

    private String mName;

    private String mDigest;

    public final RelatedDisease fromJSONObject(JSONObject object) {
        // A missing or non-numeric id becomes -1, and the two strings default to empty.
        mDiseaseId = object.optInt("id", -1);
        mDigest = object.optString("digest", "");
        mName = object.optString("name", "");
        return this;
    }

    public final String getDigest() {
        return mDigest;
    }

    public final int getDiseaseId() {
        return mDiseaseId;
    }

    public final String getName() {
        return mName;
    }
}

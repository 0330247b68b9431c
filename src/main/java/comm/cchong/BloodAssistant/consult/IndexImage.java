/*
 * Reads and writes an image entry by hand with org.json instead of JSONDict: fromJSONObject fills
 * the fields and returns this, and toJSONObject writes the same three keys back, so toString
 * output can be fed to fromJSONObject again.
 */
package comm.cchong.BloodAssistant.consult;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class IndexImage {
    private static final String INDEX_IMAGE_URL = "image_url";
    private static final String INDEX_IMAGE_TYPE = "type";
    private static final String INDEX_IMAGE_ID = "id";

    private String mImageUrl = "";
    private String mType = "";
    private int mImageId = -1;

    public final IndexImage fromJSONObject(JSONObject object) {
        // A null object leaves the defaults: empty URL and type, id -1.
        if (object != null) {
            mImageUrl = object.optString(INDEX_IMAGE_URL, "");
            // optString without a default still yields an empty string when the key is missing,
            // which isEmpty relies on.
            mType = object.optString(INDEX_IMAGE_TYPE);
            mImageId = object.optInt(INDEX_IMAGE_ID, -1);
        }
        return this;
    }

    public final int getImageId() {
        return mImageId;
    }

    public final String getImageType() {
        return mType;
    }

    public final String getImageUrl() {
        return mImageUrl;
    }

    /**
     * Checks only the type, so an entry with a URL but no type counts as empty.
     */
    public final boolean isEmpty() {
        return TextUtils.isEmpty(mType);
    }

    public final JSONObject toJSONObject() {
        JSONObject object = new JSONObject();
        try {
            object.put(INDEX_IMAGE_URL, mImageUrl);
            object.put(INDEX_IMAGE_TYPE, mType);
            object.put(INDEX_IMAGE_ID, mImageId);
        } catch (JSONException e) {
        }
        return object;
    }

    @Override
    public final String toString() {
        return toJSONObject().toString();
    }
}

/*
 * Collects one kind of search hit: fromJSONObject reads the count and turns each result_set item
 * into a T by cloning from a seed model, and toJSONObject writes the same keys back. setSeed must
 * be called before fromJSONObject whenever result_set has items.
 */
package comm.cchong.BloodAssistant.consult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import comm.cchong.BloodAssistant.consult.model.BaseModel;

public final class SearchResult<T extends BaseModel>
{
    private int mResultCount = 0;
    private ArrayList<T> mResultList = new ArrayList<T>();
    private T mSeed;

    public final SearchResult<T> fromJSONObject(JSONObject result)
    {
        mResultCount = result.optInt("count");

        JSONArray result_set = result.optJSONArray("result_set");
        // A missing result_set skips the loop; items are appended, so a second call adds to the
        // list while the count is replaced.
        for (int i = 0; result_set != null && i < result_set.length(); i++) {
            JSONObject item  = result_set.optJSONObject(i);
            // mSeed serves only as a template; a null seed throws NullPointerException on the
            // first item.
            mResultList.add((T) mSeed.<T>cloneFromJSONObject(item));
        }

        return this;
    }

    public final JSONObject toJSONObject()
    {
        JSONObject result = new JSONObject();
        JSONArray result_set = new JSONArray();
        for (T result_item : mResultList) {
            result_set.put(result_item.toJSONObject());
        }

        try {
            result.put("result_set", result_set);
            result.put("count", mResultCount);
        } catch (JSONException e) {
        }

        return result;
    }

    @Override
    public final String toString()
    {
        return toJSONObject().toString();
    }

    public final int getResultCount()
    {
        return mResultCount;
    }

    public final List<T> getResultList()
    {
        return mResultList;
    }

    public final boolean hasResult()
    {
        // True if either source shows hits, so a count of 0 with three items still gives true.
        return mResultCount > 0 || mResultList.size() > 0;
    }

    public final SearchResult<T> setSeed(T seed)
    {
        mSeed = seed;
        return this;
    }
}

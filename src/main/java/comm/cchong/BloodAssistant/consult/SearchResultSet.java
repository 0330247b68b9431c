/*
 * Groups search results by type: the constructor registers one SearchResult per type, each seeded
 * with the model that parses its items, and fromJSONArray routes each array element to the result
 * whose key matches its type field. getSearchResult then hands out a registered result by type
 * string. Results accumulate across calls, since each SearchResult appends items.
 */
package comm.cchong.BloodAssistant.consult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import comm.cchong.BloodAssistant.consult.model.Consultation;
import comm.cchong.BloodAssistant.consult.model.Disease;
import comm.cchong.BloodAssistant.consult.model.Doctor;
import comm.cchong.BloodAssistant.consult.model.DoctorBrief;
import comm.cchong.BloodAssistant.consult.model.DoctorNews;
import comm.cchong.BloodAssistant.consult.model.Drug;
import comm.cchong.BloodAssistant.consult.model.Hospital;
import comm.cchong.BloodAssistant.consult.model.News;
import comm.cchong.BloodAssistant.consult.model.Symptom;

public final class SearchResultSet
{
    private HashMap<String, SearchResult> mSearchResultMap = null;
    public static final String SEARCH_TYPE_DOCTOR = "doctor";
    public static final String SEARCH_TYPE_DISEASE = "disease";
    public static final String SEARCH_TYPE_SYMPTOM = "symptom";
    public static final String SEARCH_TYPE_PROBLEM = "problem";
    public static final String SEARCH_TYPE_NEWS = "news";
    public static final String SEARCH_TYPE_HOSPITAL = "hospital";
    public static final String SEARCH_TYPE_CHECKUP = "checkup";
    public static final String SEARCH_TYPE_DRUG = "drug";
    /**
     * No SearchResult is registered for all, so getSearchResult with it returns null and array
     * elements of type all are skipped.
     */
    public static final String SEARCH_TYPE_ALL = "all";
    public static final String SEARCH_TYPE_RECOMMEND = "doctor_recommends";

    public SearchResultSet()
    {
        mSearchResultMap = new HashMap<String, SearchResult>();

        mSearchResultMap.put(SEARCH_TYPE_DOCTOR, new SearchResult<Doctor>().setSeed(new Doctor()));
        mSearchResultMap.put(SEARCH_TYPE_DISEASE, new SearchResult<Disease>().setSeed(new Disease()));
        mSearchResultMap.put(SEARCH_TYPE_SYMPTOM, new SearchResult<Symptom>().setSeed(new Symptom()));
        mSearchResultMap.put(SEARCH_TYPE_PROBLEM, new SearchResult<Consultation>().setSeed(new Consultation()));
        mSearchResultMap.put(SEARCH_TYPE_NEWS, new SearchResult<News>().setSeed(new News()));
        mSearchResultMap.put(SEARCH_TYPE_HOSPITAL, new SearchResult<Hospital>().setSeed(new Hospital()));
        // The checkup type parses its items as DoctorBrief models.
        mSearchResultMap.put(SEARCH_TYPE_CHECKUP, new SearchResult<DoctorBrief>().setSeed(new DoctorBrief()));
        mSearchResultMap.put(SEARCH_TYPE_DRUG, new SearchResult<Drug>().setSeed(new Drug()));
        mSearchResultMap.put(SEARCH_TYPE_RECOMMEND, new SearchResult<DoctorNews>().setSeed(new DoctorNews()));
    }

    public final SearchResultSet fromJSONArray(JSONArray result_set)
    {
        for (int i = 0; i < result_set.length(); i++) {
            // A null element makes the next line throw NullPointerException; a missing type yields
            // an empty string, which matches no key.
            JSONObject result = result_set.optJSONObject(i);
            String type = result.optString("type");

            SearchResult searchResult = mSearchResultMap.get(type);
            // Unknown types are skipped without error, so a new type is ignored until it is
            // registered in the constructor.
            if (searchResult != null) {
                searchResult.fromJSONObject(result);
            }
        }

        return this;
    }

    /**
     * Looks only at getResultCount, unlike SearchResult.hasResult which also counts list items, so
     * results parsed with count 0 but non-empty lists give false here.
     */
    public final boolean hasResult()
    {
        boolean hasResult = false;
        SearchResult searchResult = null;
        for (Map.Entry<String, SearchResult> entry : mSearchResultMap.entrySet())
        {
            searchResult = entry.getValue();
            if (searchResult.getResultCount() > 0) {
                hasResult = true;
                break;
            }
        }

        return hasResult;
    }

    /**
     * Returns null for any type not registered in the constructor.
     */
    public final SearchResult getSearchResult(String searchType)
    {
        return mSearchResultMap.get(searchType);
    }
}

/*
 * Gathers the answer to a disease question: an optional related disease and info channel, plus
 * lists of similar answered problems and recommended doctors. Each part is parsed by its own
 * class's fromJSONObject. Everything runs in one try block, so an exception partway leaves the
 * later fields unset, but the object is still returned.
 */
package comm.cchong.BloodAssistant.consult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DiseaseQuestionInfo {

    private RelatedDisease mRelatedDisease;
    private ChannelInfo mChannelInfo;
    private ArrayList<DoctorAnswer> mSimilarProblemList;
    private ArrayList<NewsDoctor> mRecommendsList;

    public final DiseaseQuestionInfo fromJSONObject(JSONObject json) {
        try {
            // A missing "disease" key leaves mRelatedDisease null. The same holds for the channel
            // below.
            JSONObject diseaseJSON = json.optJSONObject("disease"); // related disease
            if (diseaseJSON != null) {
                mRelatedDisease = new RelatedDisease().fromJSONObject(diseaseJSON);
            }
            JSONObject infoChannelJSON = json.optJSONObject("info_channel"); // disease info channel
            if (infoChannelJSON != null) {
                mChannelInfo = new ChannelInfo().fromJSONObject(infoChannelJSON);
            }
            // The list is created before the array is checked, so a missing key yields an empty
            // list rather than null.
            mSimilarProblemList = new ArrayList<DoctorAnswer>();
            JSONArray similarProblemJSONArray = json.optJSONArray("similar_problems"); // similar
            if (similarProblemJSONArray != null) {
                for (int i = 0; i < similarProblemJSONArray.length(); i++) {
                    // getJSONObject throws when an element is not an object. The catch below then
                    // stops all parsing, and the recommend list stays null if it has not been
                    // created yet.
                    JSONObject jsonObject = similarProblemJSONArray.getJSONObject(i);
                    mSimilarProblemList.add(new DoctorAnswer().fromJSONObject(jsonObject));
                }
            }

            mRecommendsList = new ArrayList<NewsDoctor>();
            JSONArray recommendsList = json.optJSONArray("doctor_recommends");
            if (recommendsList != null) {
                for (int i = 0; i < recommendsList.length(); i++) {
                    JSONObject jsonObject = recommendsList.getJSONObject(i);
                    mRecommendsList.add(new NewsDoctor().fromJSONObject(jsonObject));
                }
            }
        } catch (Exception e) {
            // The error is only logged, so callers get a partly filled object rather than an
            // exception.
            e.printStackTrace();
        }
        return this;
    }

    public final ChannelInfo getChannelInfo() {
        return mChannelInfo;
    }

    public final ArrayList<NewsDoctor> getRecommendsList() {
        return mRecommendsList;
    }

    public final RelatedDisease getRelatedDisease() {
        return mRelatedDisease;
    }

    public final ArrayList<DoctorAnswer> getSimilarProblemList() {
        return mSimilarProblemList;
    }
}

/*
 * Holds a survey's link, id and title, read from a JSON string. fromString skips empty input and
 * logs malformed JSON, and it returns this in every case. isEmpty treats a survey without a URL as
 * absent.
 */
package comm.cchong.BloodAssistant.consult;

import android.text.TextUtils;

import comm.cchong.Common.Utility.StringUtils;
import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import org.json.JSONException;
import org.json.JSONObject;

public final class Survey extends JSONableObject {

	@JSONDict(key = SURVEY_URL)
	private String mSurveyUrl = "";
	
	@JSONDict(key = SURVEY_ID)
	private int mSurveyId = 0;
	
	@JSONDict(key = SURVEY_TITLE)
	private String mSurveyTitle = "";
	
	public final Survey fromString(String surveyString) {
		
		try {
			// Empty input skips parsing, so the fields keep their initial empty strings and id 0.
			if (!StringUtils.isEmpty(surveyString)) {
				fromJSONObject(new JSONObject(surveyString));
			}
		} catch (JSONException e) {

			e.printStackTrace();
		}
		
		return this;
	}

	public final int getSurveyId() {
		return mSurveyId;
	}

	public final String getSurveyTitle() {
		return mSurveyTitle;
	}

	public final String getSurveyUrl() {
		return mSurveyUrl;
	}
	
	/**
	 * Only the URL is checked, so a survey that has an id and title but no URL still counts as
	 * empty.
	 */
	public final boolean isEmpty() {
	    return TextUtils.isEmpty(mSurveyUrl);
	}
	
	private static final String SURVEY_URL = "url";
	
	private static final String SURVEY_ID = "id";
	
	private static final String SURVEY_TITLE = "title";
}

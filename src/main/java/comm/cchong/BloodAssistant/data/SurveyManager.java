/*
 * Tracks, in the survey_pref SharedPreferences, which page surveys have been taken, and holds the
 * current daily survey. The problem, news and disease surveys each store the short API version at
 * which they were taken, defaulting to "0.0.0". A survey counts as taken while that string
 * compares at least equal to the current version, so a newer version makes it due again. The daily
 * survey is saved as its string form and reset to "{}" once taken. The singleton loads all values
 * once, on construction.
 */
package comm.cchong.BloodAssistant.data;

import android.content.Context;
import android.content.SharedPreferences;

import comm.cchong.BloodApp.AppVersion;
import comm.cchong.BloodAssistant.consult.Survey;

/**
 * 问卷管理
 */
public final class SurveyManager {
    /**
     *  每日问卷
     */
    public static final int DAILY_SURVEY = 1;
    /**
     *  问答问卷
     */
    public static final int GENERAL_SURVEY = 2;

    private static SurveyManager manager;
    private Survey dailySurvey;
    private static final String PREF_NAME = "survey_pref";
    private static final String PROBLEM_SURVEY_KEY = "prob";
    private static final String NEWS_SURVEY_KEY = "news";
    private static final String DISEASE_SURVEY_KEY = "disease";
    private static final String DAILY_SURVEY_CONTENT_KEY = "survey_content";
    private SharedPreferences pref;
    private String problemSurveyTaken;
    private String newsSurveyTaken;
    private String diseaseSurveyTaken;

    private SurveyManager(Context ctx) {
        this.dailySurvey = new Survey();
        
    	
   		// Mode 0 is MODE_PRIVATE; all values are read once here, and later the setters update both
   		// field and preferences.
   		pref = ctx.getSharedPreferences(PREF_NAME, 0);
   		problemSurveyTaken = pref.getString(PROBLEM_SURVEY_KEY, "0.0.0");
   		newsSurveyTaken = pref.getString(NEWS_SURVEY_KEY, "0.0.0");
   		diseaseSurveyTaken = pref.getString(DISEASE_SURVEY_KEY, "0.0.0");
        String data = pref.getString(DAILY_SURVEY_CONTENT_KEY, "{}");
   		dailySurvey.fromString(data);
    }

    public static SurveyManager getInstance(Context ctx) {
        if (manager == null) {
            manager = new SurveyManager(ctx);
        }
        return manager;
    }

    public final void dailySurveyTaken() {
        dailySurvey = new Survey();
        // Stores "{}", the same default the constructor reads.
        pref.edit().putString(DAILY_SURVEY_CONTENT_KEY, "{}").commit();
    }

	
    public final void diseaseDetailSurveyTaken() {
    	diseaseSurveyTaken = AppVersion.getShortApiVersion();
    	pref.edit().putString(DISEASE_SURVEY_KEY, diseaseSurveyTaken).commit();
    }

    /**
     * 获取每日问卷
     * 
     * @return 当前可用的每日问卷。如果没有返回null。
     */
    public final Survey getDailySurvey() {
        // Null is returned both for a missing survey and for one that reports itself empty.
        if (dailySurvey == null || dailySurvey.isEmpty()) {
            return null;
        }
        return dailySurvey;
    }

    
    public final boolean isDiseaseDetailSurveyTaken() {
    	// compareTo is lexicographic; with current version "3.2", a stored "3.2" or "3.5" counts
    	// as taken, while the default "0.0.0" does not.
    	return diseaseSurveyTaken.compareTo(AppVersion.getShortApiVersion()) >= 0;
    }
    
    
    
    public final boolean isNewsDetailSurveyTaken() {
    	return newsSurveyTaken.compareTo(AppVersion.getShortApiVersion()) >= 0;
    }
    
    
    
    public final boolean isProblemDetailSurveyTaken() {
    	return problemSurveyTaken.compareTo(AppVersion.getShortApiVersion()) >= 0;
    }

    
    
    public final void newsDetailSurveyTaken() {
    	newsSurveyTaken = AppVersion.getShortApiVersion();
    	pref.edit().putString(NEWS_SURVEY_KEY, newsSurveyTaken).commit();
    }



    public final void problemDetailSurveyTaken() {
    	problemSurveyTaken = AppVersion.getShortApiVersion();
    	pref.edit().putString(PROBLEM_SURVEY_KEY, problemSurveyTaken).commit();
    }

    /**
     * 设置并保存每日问卷
     */
    public final void setDailySurvey(Survey survey) {
        dailySurvey = survey;
        // survey must be non-null, since toString is called on it; commit writes synchronously.
        pref.edit().putString(DAILY_SURVEY_CONTENT_KEY, dailySurvey.toString()).commit();
    }
}

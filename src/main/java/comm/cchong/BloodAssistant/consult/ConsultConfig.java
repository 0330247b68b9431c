/*
 * Holds consultation settings read from JSON through JSONDict keys: the clinic list, news tabs,
 * survey, price and text hints, version notes and contact numbers, plus a refresh date and
 * counter. Most fields are read-only after parsing; only the refresh date and count change through
 * methods here, with setRefreshedDate storing the day and addRefreshTimes adding one to the count.
 * String fields start as empty strings and mProblemPrice as 6, so getters return those until JSON
 * supplies values.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public final class ConsultConfig extends JSONableObject
{
    /**
     * Public limit of 5; addRefreshTimes does not compare against it, so the count can pass 5 and
     * any cap is the caller's check.
     */
    public static final int MAX_REFRESH_TIME = 5;
    private static final String CLINIC_LIST = "clinic_list";
    private static final String BANNER = "banner";
    private static final String INDEX_IMAGE = "index_image";
    private static final String SURVEY = "survey";
    /**
     * The key string, not the constant name, is what the field maps to in JSON, so mRefreshedDate
     * is bound to refreshed_data.
     */
    private static final String REFRESHED_DATE = "refreshed_data";
    private static final String REFRESHED_TIMES = "refreshed_times";

    private static final String CLINIC_SUPPORT_PRICES = "clinic_support_prices";
    private static final String CLINIC_DISCLAIMER_INFO = "clinic_disclaimer_info";
    private static final String NEW_VERSION = "new_version";
    private static final String NEW_UPDATES = "new_updates";
    private static final String CONTACT_NUMBER = "contact_number";
    private static final String EMERGENCY_CALL_PRICE = "emergency_call_price";

    private static final String ASK_WELCOME_INFO = "ask_welcome_info";
    private static final String SYMPTOM_DESC_INFO = "symptom_desc_info";
    private static final String HEALTH_INFO_NO_DISEASE_INFO = "health_info_no_disease_info";
    private static final String SIMILAR_PROBLEM_HINT = "similar_problem_hint";
    /**
     * Despite its name this constant binds mRefundHint; the JSON key after_24_hours_refund_hint is
     * what matters.
     */
    private static final String CHOOSE_PAY_PRICE_INFO = "after_24_hours_refund_hint";



    private static final String TYPE_LIST = "type_list";
    private static final String DOCTOR_GOOD_AT_LIST = "doctor_good_at_list";
    private static final String CONDITION_CHANNEL_LIST = "condition_channel_list";
    private static final String IDEA_PIRCE_STRING = "idea_pirce_string";
    private static final String NEWS_TABS = "news_tabs";
    private static final String PROBLEM_PRICE = "problem_price";

    private static final String FEEDBACK_PHONE = "feedback_phone";

    /**
     * No initializer, unlike the news tab list, so getClinicList returns null until JSON assigns
     * it and callers need a null check.
     */
    @JSONDict(key = CLINIC_LIST)
    private ArrayList<Clinic> mClinicList; // 科室列表
    
    @JSONDict(key = CLINIC_DISCLAIMER_INFO)
    private String mClinicDisclaimerInfo = "";

    @JSONDict(key = ASK_WELCOME_INFO)
    private String mAskWelcomeInfo = "";

    @JSONDict(key = SYMPTOM_DESC_INFO)
    private String mSymptomDescInfo = "";

    @JSONDict(key = HEALTH_INFO_NO_DISEASE_INFO)
    private String mHealthInfoNoDiseaseInfo = "";

    @JSONDict(key = SIMILAR_PROBLEM_HINT)
    private String mSimilarProblemHint = "";

    @JSONDict(key = CHOOSE_PAY_PRICE_INFO)
    private String mRefundHint = "";

    @JSONDict(key = IDEA_PIRCE_STRING)
    private String mIdeaPrice = "";

    @JSONDict(key = NEWS_TABS)
    private ArrayList<NewsCategory> mCCCommonTabList = new ArrayList<NewsCategory>();

    /**
     * Starts at 6 and keeps that value unless parsed JSON replaces it.
     */
    @JSONDict(key = PROBLEM_PRICE)
    private int mProblemPrice = 6;

    @JSONDict(key = NEW_VERSION)
    private String mNewVersion = "";

    @JSONDict(key = NEW_UPDATES)
    private String mNewUpdates = "";

    @JSONDict(key = CONTACT_NUMBER)
    private String mContactNumber = "";

    @JSONDict(key = EMERGENCY_CALL_PRICE)
    private String mEmergencyCallPrice = "";

    @JSONDict(key = FEEDBACK_PHONE)
    private String mFeedbackPhone = "0000000000";

    @JSONDict(key = SURVEY)
    private Survey mSurvey;

    /**
     * Stored as an int with no format checked here; getRefreshedDate returns whatever
     * setRefreshedDate last stored.
     */
    @JSONDict(key = REFRESHED_DATE)
    private int mRefreshedDate; // 记录刷新日期

    /**
     * Only addRefreshTimes changes it, one step at a time, and nothing in this class resets it
     * when the date changes, so a caller starting a new day must handle that itself.
     */
    @JSONDict(key = REFRESHED_TIMES)
    private int mRefreshTimes; // 记录刷新次数

    public ArrayList<Clinic> getClinicList()
    {
        return mClinicList;
    }
    
    public final String getClinicDisclaimerInfo()
    {
        return mClinicDisclaimerInfo;
    }

    /**
     * @return the survey
     */
    public final Survey getSurvey()
    {
        return mSurvey;
    }

    public int getRefreshTimes()
    {
        return mRefreshTimes;
    }

    public int getRefreshedDate()
    {
        return mRefreshedDate;
    }

    public void setRefreshedDate(int refreshedDate)
    {
        this.mRefreshedDate = refreshedDate;
    }

    public void addRefreshTimes()
    {
        mRefreshTimes++;
    }

    public String getRefundHint() {
        return mRefundHint;
    }

    public String getIdeaPrice() { return mIdeaPrice; }

    /**
     * Returns the live list, so edits by the caller change this config.
     */
    public ArrayList<NewsCategory> getNewsTabList() { return mCCCommonTabList; }

    public String getAskWelcomeInfo()
    {
        return mAskWelcomeInfo;
    }

    public String getSymptomDescInfo()
    {
        return mSymptomDescInfo;
    }

    public String getHealthInfoNoDiseaseInfo()
    {
        return mHealthInfoNoDiseaseInfo;
    }

    public String getSimilarProblemHint()
    {
        return mSimilarProblemHint;
    }

    public String getNewVersion()
    {
        return mNewVersion;
    }

    public String getNewUpdates()
    {
        return mNewUpdates;
    }

    public String getContactNumber()
    {
        return mContactNumber;
    }

    public String getEmergencyCallPrice()
    {
        return mEmergencyCallPrice;
    }

    public int getProblemPrice()
    {
        return mProblemPrice;
    }
    public String getFeedbackPhone() { return mFeedbackPhone;}
}

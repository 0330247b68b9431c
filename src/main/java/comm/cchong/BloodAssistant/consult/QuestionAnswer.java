/*
 * Holds one answered question read from JSON: question and answer text, asker name, time, id, a
 * star rating and a favor count, with getters only, so within this class its values come from
 * parsing.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class QuestionAnswer extends JSONableObject
{
    private static final long serialVersionUID = 485976091343491866L;

    @JSONDict(key = "ask")
    private String mQuestion;

    @JSONDict(key = "answer")
    private String mAnswer;

    @JSONDict(key = "username")
    private String mUsername;

    /**
     * The time is kept as the raw string from JSON; no date parsing happens here.
     */
    @JSONDict(key = "time")
    private String mProblemTime;

    @JSONDict(key = "id")
    private String mProblemId;

    /**
     * Starts at 4.5 and keeps that value unless parsing replaces it.
     */
    @JSONDict(key = "star")
    private double mStar = 4.5;

    /**
     * Starts at 0 until parsing sets it.
     */
    @JSONDict(key = "favor_num")
    private int mFavorNum = 0;

    @JSONDict(key = "assess_remark")
    private String mAssessRemark;

    public String getAnswer()
    {
        return mAnswer;
    }

    public String getQuestion()
    {
        return mQuestion;
    }

    public double getStar()
    {
        return mStar;
    }

    public String getUsername()
    {
        return mUsername;
    }

    public String getProblemId()
    {
        return mProblemId;
    }

    public String getProblemTime()
    {
        return mProblemTime;
    }

    public int getFavorNum()
    {
        return mFavorNum;
    }

    public String getAssessRemark()
    {
        return mAssessRemark;
    }
}

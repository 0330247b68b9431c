/*
 * Holds one patient profile bound to JSON keys, with id, name, birthday, sex, age, a type code and
 * a selected flag, and setters so a caller can build or edit a profile before writing it back. It
 * is also Serializable with a fixed serialVersionUID.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.io.Serializable;

public final class PatientInfo extends JSONableObject implements Serializable
{
    private static final long serialVersionUID = 282329659973056938L;
    /**
     * Codes 1 to 4 for mInfoType; setInfoType accepts any int, so nothing here limits it to these
     * four.
     */
    public static final int COMMON = 1;
    public static final int PARENT = 2;
    public static final int KID = 3;
    public static final int FAKE = 4;

    @JSONDict(key = "id")
    private int mPatientId = -1;

    @JSONDict(key = "name")
    private String mPatientName;

    /**
     * Birthday and age are separate strings; neither is derived from the other here, so updating
     * one leaves the other as it was.
     */
    @JSONDict(key = "birthday")
    private String mBirthday;

    /**
     * Stored from JSON key sex as a free string that is not checked here.
     */
    @JSONDict(key = "sex")
    private String mGender;

    @JSONDict(key = "age")
    private String mPatientAge;

    @JSONDict(key = "type")
    private int mInfoType = COMMON;

    @JSONDict(defValue = "false", key = "selected")
    private boolean mIsSelected = false;

    public String getBirthday()
    {
        return mBirthday;
    }

    public String getGender()
    {
        return mGender;
    }

    public int getInfoType()
    {
        return mInfoType;
    }

    public String getPatientAge()
    {
        return mPatientAge;
    }

    public int getPatientId()
    {
        return mPatientId;
    }

    public String getPatientName()
    {
        return mPatientName;
    }

    public boolean isIsSelected()
    {
        return mIsSelected;
    }

    public void setBirthday(String mBirthday)
    {
        this.mBirthday = mBirthday;
    }

    public void setGender(String mGender)
    {
        this.mGender = mGender;
    }

    public void setInfoType(int patientType)
    {
        this.mInfoType = patientType;
    }

    public void setIsSelected(boolean isSelected)
    {
        this.mIsSelected = isSelected;
    }

    public void setPatientAge(String mPatientAge)
    {
        this.mPatientAge = mPatientAge;
    }

    public void setPatientId(int mPatientId)
    {
        this.mPatientId = mPatientId;
    }

    public void setPatientName(String mPatientName)
    {
        this.mPatientName = mPatientName;
    }
}

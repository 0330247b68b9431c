/*
 * Holds a doctor's id, name and title, fillable from JSON through JSONDict keys or directly
 * through its setters, and serializable with standard Java serialization.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.io.Serializable;

public final class DoctorInfo extends JSONableObject implements Serializable
{
    /**
     * Fixed so serialized instances stay readable after the class is recompiled, as long as field
     * changes remain compatible.
     */
    private static final long serialVersionUID = 7525205033433296487L;

    @JSONDict(key = "id")
    private String mDoctorId;

    @JSONDict(key = "name")
    private String mDoctorName;

    @JSONDict(key = "title")
    private String mDoctorTitle;

    public String getDoctorId()
    {
        return mDoctorId;
    }

    public String getDoctorName()
    {
        return mDoctorName;
    }

    public String getDoctorTitle()
    {
        return mDoctorTitle;
    }

    public void setDoctorId(String mDoctorId)
    {
        this.mDoctorId = mDoctorId;
    }

    public void setDoctorName(String mDoctorName)
    {
        this.mDoctorName = mDoctorName;
    }

    public void setDoctorTitle(String mDoctorTitle)
    {
        this.mDoctorTitle = mDoctorTitle;
    }
}

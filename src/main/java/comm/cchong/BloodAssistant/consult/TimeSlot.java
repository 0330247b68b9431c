/*
 * Holds one appointment time string with an availability code from JSON.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class TimeSlot extends JSONableObject
{

    @JSONDict(key = "time")
    private String mTime;

    @JSONDict(key = "available")
    private int mIsAvailable = 0; // 0 = unavalibale 1 = availabe;

    public String getTime()
    {
        return mTime;
    }

    /**
     * Only 1 counts as available; 0, the default, and any other value give false.
     */
    public boolean isAvailable()
    {
        return mIsAvailable == 1;
    }

}

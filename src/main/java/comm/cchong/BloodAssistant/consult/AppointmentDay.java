/*
 * Holds one day of appointment times read from JSON: the date text, the weekday and the list of
 * time slots under key hour, each a TimeSlot that reports its own availability.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public final class AppointmentDay extends JSONableObject
{
    @JSONDict(key = "date_str")
    private String mDateStr;

    @JSONDict(key = "weekday")
    private String mWeekday;

    @JSONDict(key = "date")
    private String mDate;

    /**
     * Starts empty rather than null, so getPhoneTime can be iterated before any JSON fills it.
     */
    @JSONDict(key = "hour")
    private ArrayList<TimeSlot> mTimeList = new ArrayList<TimeSlot>();

    public String getDate()
    {
        return mDate;
    }

    public String getDateStr()
    {
        return mDateStr;
    }

    public ArrayList<TimeSlot> getPhoneTime()
    {
        return mTimeList;
    }

    public String getWeekday()
    {
        return mWeekday;
    }

}

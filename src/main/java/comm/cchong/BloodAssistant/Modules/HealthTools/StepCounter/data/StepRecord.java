/*
 * In-memory step history: a date-sorted list of StepEntry objects plus an all-time maximum,
 * serialized through @JSONDict keys. Most accessors first call getRecordStepCount, which creates
 * the list if absent and, whenever the date has changed since the last check, makes sure an entry
 * for today exists in date order. Lookups by date then resolve through getDateIndex.
 * PedometerFileManager.formatOldData reads getSteps to move these entries into day files.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data;

import android.text.TextUtils;
import android.util.Pair;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.util.DateUtils;
import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;
import java.util.Calendar;

@Deprecated
public final class StepRecord extends JSONableObject
{
	/**
	 * Stays -1 until setStep or setMaxStep stores a value; setStep only ever raises it.
	 */
	@JSONDict(key = "max_step")
	protected int mMaxStep = -1;

	// sorted by date, oldest first
	@JSONDict(key = "steps")
	protected ArrayList<StepEntry> mSteps;

	/**
	 * Date last checked by getRecordStepCount, so the today check runs only when the date string
	 * changes.
	 */
	private String mToday = "";

	/**
	 * Walks back from the newest entry and stops at an entry dated today, or inserts today right
	 * after the first earlier-dated entry it meets; if none is earlier, today goes to the front.
	 * E.g. dates [d1,d3] with today d2 become [d1,d2,d3].
	 */
	private void checkTodayRecordExist(String todayStr)
	{
		mToday = todayStr;

		if (mSteps.size() != 0)
		{
			int i = mSteps.size() - 1;
			Calendar lTodayCalendar = DateUtils.getCalendarFromYMD(todayStr);
			for (; i >= 0; i--)
			{
				StepEntry step = mSteps.get(i);
				Calendar lCalendar = DateUtils.getCalendarFromYMD(step.getDate());
				int lInterval = DateUtils.getDayInterval(lCalendar, lTodayCalendar);
				if (lInterval > 0)
				{// 如果不存在，且今天应该比已记录中的日期晚, 应该插到sortedList中的这里
					if (mSteps.size() == i + 1)
						mSteps.add(new StepEntry(todayStr, 0));
					else
						mSteps.add(i + 1, new StepEntry(todayStr, 0));
					break;
				}
				else if (lInterval == 0)
					break;
			}
			if (i < 0)
			{
				mSteps.add(0, new StepEntry(todayStr, 0));
			}
		}
		else
		{
			mSteps.add(new StepEntry(todayStr, 0));
		}
	}

	/**
	 * The loop condition calls getRecordStepCount on each pass, so today's entry is ensured; an
	 * unknown date returns 0, the oldest entry.
	 */
	public final int getDateIndex(String date)
	{
		for (int i = 0; i < getRecordStepCount(); i++)
			if (mSteps.get(i).getDate().equals(date))
				return i;
		return 0;
	}

	public final boolean getGoldTaken(String date)
	{
		getRecordStepCount();
		return mSteps.get(getDateIndex(date)).mGoldTaken;
	}

	/**
	 * Returns the entry's own list, so setHourRecord's changes land directly in the record.
	 */
	public final ArrayList<Integer> getHourRecord(String date)
	{
		getRecordStepCount();
		return mSteps.get(getDateIndex(date)).mDataLineChart;
	}

	public final int getMaxStep()
	{
		return mMaxStep;
	}

	/**
	 * 得到指定日期的后一天 if not exist, return ""
	 */
	public final String getNextDay(String paramString)
	{
		getRecordStepCount();
		for (int i = 0; i < mSteps.size() - 1; i++)
		{
			if (paramString.equals(mSteps.get(i).getDate()))
				return mSteps.get(i + 1).getDate();
		}
		return "";
	}

	/** 
	 * 得到指定日期的前一天 if not exist, return "" 
	 * */
	public final String getPreviousDay(String paramString)
	{
		getRecordStepCount();
		for (int i = mSteps.size() - 1; i > 0; i--)
		{
			if (paramString.equals(mSteps.get(i).getDate()))
				return mSteps.get(i - 1).getDate();
		}
		return "";
	}

	/**
	 * Scans from the oldest entry and stops at the first one not strictly before date, keeping the
	 * highest step among the earlier entries; because of >=, a tie goes to the later date. Returns
	 * null when no entry precedes date or date yields no calendar.
	 */
	public final Pair<String, Integer> getPreviousMaxStepsInfo(String date)
	{
		Pair<String, Integer> mMaxStepsInfo = null;
		getRecordStepCount();
		Calendar dateCalendar = DateUtils.getCalendarFromYMD(date);
		if (dateCalendar != null)
		{
			for (StepEntry entry : mSteps)
			{
				Calendar entryCalendar = DateUtils.getCalendarFromYMD(entry.getDate());
				if (entryCalendar != null)
				{
					if (dateCalendar.after(entryCalendar))
					{
						if (mMaxStepsInfo == null)
							mMaxStepsInfo = new Pair<String, Integer>(entry.getDate(), entry.getStep());
						else if (entry.getStep() >= mMaxStepsInfo.second)
							mMaxStepsInfo = new Pair<String, Integer>(entry.getDate(), entry.getStep());
					}
					else
						break;
				}
			}
		}
		return mMaxStepsInfo;
	}
	

	/**
	 * Other methods call this for its side effects, the lazy list creation and the today check,
	 * and ignore the count it returns.
	 */
	public final int getRecordStepCount()
	{
		if (mSteps == null)
		{
			mSteps = new ArrayList<StepEntry>();
		}

		String todayStr = DateUtils.getServerStrYMD(Calendar.getInstance());
		if (!mToday.equals(todayStr))
			checkTodayRecordExist(todayStr);

		return mSteps.size();
	}

	public final int getStep(String date)
	{
		if (!TextUtils.isEmpty(date))
		{
			getRecordStepCount();
			for (StepEntry entry : mSteps)
			{
				if (date.equals(entry.getDate()))
					return entry.getStep();
			}
		}
		return 0;
	}

	/**
	 * Reads mSteps directly without getRecordStepCount, so the list must already exist and the
	 * index must be in range.
	 */
	public final String getStepRecordDate(int paramInt)
	{
		return mSteps.get(paramInt).getDate();
	}

	public final ArrayList<StepEntry> getSteps()
	{
		if (mSteps == null)
			mSteps = new ArrayList<StepEntry>();
		return mSteps;
	}

	public final void setGoldTaken(String date)
	{
		getRecordStepCount();
		mSteps.get(getDateIndex(date)).mGoldTaken = true;
	}

	/**
	 * Within the list, the slot is set to newStep even if that is lower, and later slots are
	 * lifted to at least newStep. Past the end, the list is padded with the last value and the
	 * slot is raised only if newStep is higher. E.g. [4,10] with (1,6) gives [4,6], and with
	 * (3,12) gives [4,10,10,12].
	 */
	public final void setHourRecord(String date, int paramInt2, int newStep)
	{
		ArrayList<Integer> mDataLineChart = getHourRecord(date);
		int mMax = 0;
		if (mDataLineChart.size() > 0)
			mMax = mDataLineChart.get(mDataLineChart.size() - 1);

		if (mDataLineChart.size() > paramInt2)
		{
			mDataLineChart.set(paramInt2, newStep);
			for (int i = paramInt2 + 1; i < mDataLineChart.size(); i++)
			{
				mDataLineChart.set(i, Math.max(newStep, mDataLineChart.get(i)));
			}
		}
		else
		{
			while (mDataLineChart.size() <= paramInt2)
			{
				mDataLineChart.add(mMax);
			}
			if (newStep > mDataLineChart.get(paramInt2))
				mDataLineChart.set(paramInt2, newStep);
		}
	}

	public final void setMaxStep(int paramInt)
	{
		this.mMaxStep = paramInt;
	}

	/**
	 * Raises mMaxStep first, then overwrites the step of every entry whose date matches; if none
	 * matches, a new entry is appended at the end whatever its date.
	 */
	public final void setStep(String date, int sensorStep)
	{
		if (sensorStep > mMaxStep)
			mMaxStep = sensorStep;

		getRecordStepCount();
		StepEntry entryOfDate = null;
		for (StepEntry entry : mSteps)
		{
			if (date.equals(entry.getDate()))
			{
				entryOfDate = entry;
				entryOfDate.setStep(sensorStep);
			}
		}

		if (entryOfDate == null)
		{
			StepEntry entry = new StepEntry(date, sensorStep);
			mSteps.add(entry);
		}
	}

}

/*
 * JSON-mapped record of one day: a date, a total step count, two flags and a per-slot step series.
 * @JSONDict binds each field to a short key for JSONableObject serialization.
 * PedometerFileManager.saveData2File turns an entry into a day file and writes mDataSend as that
 * file's flag.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public final class StepEntry extends JSONableObject
{
	@JSONDict(key = "g")
	public boolean mGoldTaken = false;

	@JSONDict(key = "date")
	protected String mDate;

	@JSONDict(key = "step")
	protected int mStep;

	@JSONDict(key = "p")
	public boolean mDataSend = false;

	@JSONDict(key = "r")
	public ArrayList<Integer> mDataLineChart = new ArrayList<Integer>();

	public StepEntry()
	{

	}

	public StepEntry(final String paramString, final int paramInt)
	{
		this.mDate = paramString;
		this.mStep = paramInt;
	}

	/**
	 * 
	 * @return 返回日期
	 */
	public final String getDate()
	{
		return mDate;
	}

	public final int getStep()
	{
		return mStep;
	}

	/**
	 * Keeps the list passed in rather than a copy, so later changes to that list show up here.
	 */
	public final void setDataLineChart(ArrayList<Integer> mDataLineChart)
	{
		this.mDataLineChart = mDataLineChart;
	}

	public final void setDate(String mDate)
	{
		this.mDate = mDate;
	}

	public final void setStep(int mStep)
	{
		this.mStep = mStep;
	}

}

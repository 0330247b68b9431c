/*
 * Stores each day's pedometer data as one text file in a dedicated directory, named by the day's
 * date string and holding a flag followed by comma-separated step counts. Callers go through a
 * lazily created single instance. Data goes DailySteps or StepEntry → saveData2File → file, and
 * comes back through getDailySteps → convertStringToData. Index-based lookups use the cached
 * sorted name list in mFileNames, which is filled once and only refreshed by resortFileNames, so
 * files written later are not seen by index until that is called. The highest step count found is
 * kept in preferences under PREF_MAX_STEP.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.util.DateUtils;
import comm.cchong.Common.Utility.FileUtil;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public final class PedometerFileManager
{	
	public static final String DIRECTORY_NAME = ".stepCounter";

	private static PedometerFileManager sInstance;

	public static final String PREF_MAX_STEP = "pref_max_step";

	private File mDirectory;

	/**
	 * Cached sorted file names shared by every index-based lookup; stays null until the first
	 * getSortedFileNames call.
	 */
	private String[] mFileNames;

	private boolean mMakeSuccess;

	private PedometerFileManager()
	{
		setDirectory();
	}

	private File getDirectory()
	{
		if (mDirectory == null)
			setDirectory();
		return mDirectory;
	}

	/**
	 * Creates the single instance on the first call and returns the same one afterwards.
	 */
	public static PedometerFileManager getPedometerFileManager()
	{
		if (sInstance == null)
			sInstance = new PedometerFileManager();
		return sInstance;
	}

	/**
	 * Ensures the directory exists; if a plain file occupies the path it is deleted and replaced
	 * by a directory, and mMakeSuccess records the result of the mkdir call.
	 */
	private void setDirectory()
	{
		mDirectory = FileUtil.getPedometerDirectory();
		if (!mDirectory.exists())
			mMakeSuccess = mDirectory.mkdirs();
		else
		{
			if (!mDirectory.isDirectory())
			{
				mDirectory.delete();
				mMakeSuccess = mDirectory.mkdir();
			}
		}
	}

	public final void appendData2File(int paramInt)
	{

	}

	/** 检查是否需要重新计算峰值 */
	public final void checkMaxStep(Context paramContext)
	{
		int mMaxStep = getPreviousMaxStep(paramContext);
		if (mMaxStep == 0) // maxStep为0，则查找以前的文件
			exploreMaxStep(paramContext);
	}

	/** 删除所有数据及文件夹 */
	public final void clear()
	{
		File[] files = getFiles();
		for (File f : files)
			f.delete();
		getDirectory().delete();
	}

	/** 从字符串中得到数据 */
	public final DailySteps convertStringToData(String paramString)
	{
		if (TextUtils.isEmpty(paramString))
			return new DailySteps();

		String[] arrayStr = paramString.split(",");
		if (arrayStr.length == 0)
			return new DailySteps();

		DailySteps data = new DailySteps();
		data.goldTaken = arrayStr[0].equals("1");
		data.stepArray = new ArrayList<Integer>();

		for (int i = 1; i < arrayStr.length; i++)
			data.stepArray.add(Integer.valueOf(arrayStr[i]));

		return data;
	}

	/** 从文件中找到一个月内最大步数 */
	public final void exploreMaxStep(Context paramContext)
	{
		int checkFileNum = 30;
		if (getSortedFileNames().length <= 30) 
			checkFileNum = getSortedFileNames().length;
		int maxStep = getPreviousMaxStep(paramContext);
		for (int i = checkFileNum - 1; i >= 0; i--)
		{
			DailySteps lStep = getDailySteps(i);
			if (lStep.getStep() > maxStep)
				maxStep = lStep.getStep();
		}
		setPreviousMaxStep(paramContext, maxStep);
	}

	public final boolean fileExist(String paramString)
	{
		return getFileByName(paramString).exists();
	}

	/** 读取旧版本数据文件，重新写入新版本 */
	public final void formatOldData(Context paramContext, StepRecord paramStep)
	{
		int maxStep = 0;
		for (StepEntry entry : paramStep.getSteps())
		{
			if (entry.getStep() > maxStep)
				maxStep = entry.getStep();
			saveData2File(entry);
		}
		setPreviousMaxStep(paramContext, maxStep);
	}

	/**
	 * Reads only the last comma field, so "0,10,40" gives 40; a file holding just the flag returns
	 * the flag's value.
	 */
	public final int getDailyStep(String paramString)
	{
		int mMaxStep = 0;
		String lStr = FileUtil.getStringFromFile(getFileByName(paramString));
		if (!TextUtils.isEmpty(lStr))
		{
			String[] lStrs = lStr.split(",");
			if (lStrs.length != 0)
				mMaxStep = Integer.valueOf(lStrs[lStrs.length - 1]);
		}
		return mMaxStep;
	}

	/**
	 * Maps a position in the sorted name list to its date, then loads that day's file.
	 */
	public final DailySteps getDailySteps(int paramInt)
	{
		return getDailySteps(getDateByIndex(paramInt));
	}

	/**
	 * Returns null for an empty date; empty file content yields an empty DailySteps that still
	 * carries the requested date.
	 */
	public final DailySteps getDailySteps(String paramString)
	{
		if (TextUtils.isEmpty(paramString))
			return null;

		String lStr = FileUtil.getStringFromFile(getFileByName(paramString));
		DailySteps data = convertStringToData(lStr);
		data.date = paramString;
		return data;
	}

	/**
	 * 得到日期 <br/>
	 * <strong>based on mFileNames</strong>
	 */
	public final String getDateByIndex(int paramInt)
	{
		String result = "";
		try
		{
			String[] lFiles = getSortedFileNames();
			if (lFiles == null || lFiles.length == 0)
			{// 如果文件也没有，那就读今天的文件
				Calendar c = Calendar.getInstance();
				result = DateUtils.getServerStrYMD(c);
			}
			else
				result = lFiles[paramInt];
		}
		catch (Exception e)
		{
		}
		return result;
	}

	/**
	 * 获得文件对象
	 * 
	 * return null if paramString is Empty
	 **/
	public final File getFileByName(String paramString)
	{
		if (TextUtils.isEmpty(paramString))
			return null;

		return new File(getDirectory(), paramString);
	}

	public final int getFileCount()
	{
		return getFileNames().length;
	}

	/** 得到文件名，已经按照字典序升序排列 </p> <strong>new File</strong> */
	public final String[] getFileNames()
	{
		String[] lFileNames = getDirectory().list();
		if (lFileNames == null)
			lFileNames = new String[0];
		Arrays.sort(lFileNames);
		return lFileNames;
	}

	public final File[] getFiles()
	{
		File[] mFiles = getDirectory().listFiles();
		if (mFiles == null)
			mFiles = new File[0];
		return mFiles;
	}

	/**
	 * 得到日期在文件数组中的位置 <br/>
	 * <strong>based on mFileNames</strong>
	 * */
	public final int getIndexByDate(String date)
	{
		String[] lFileNames = getSortedFileNames();
		for (int i = lFileNames.length - 1; i >= 0; i--)
		{
			if (date.equals(lFileNames[i]))
				return i;
		}
		return 0;
	}

	/** 上次存储的最大步数 */
	public final int getPreviousMaxStep(Context context)
	{
		return (Integer) PreferenceUtils.get(context, PREF_MAX_STEP, 0);
	}

	/** 上次峰值步数 */
	public final Pair<String, Integer> getPreviousMaxSteps(Context context)
	{
		Pair<String, Integer> maxStepInfo = null;
		int maxStep = getPreviousMaxStep(context);
		if (maxStep != 0)
		{
			// FIXME 得到峰值日期!!!!
			String fakeDate = "fake day";
			maxStepInfo = new Pair<String, Integer>(fakeDate, maxStep);
		}
		return maxStepInfo;
	}

	/** Be aware! Return sorted fileNames array. */
	public final String[] getSortedFileNames()
	{
		if (mFileNames == null)
		{
			mFileNames = getFileNames();
			Arrays.sort(mFileNames);
		}
		return mFileNames;
	}

	/**
	 * 得到今天在文件数组中的位置 <br/>
	 * <strong>based on mFileNames</strong>
	 * */
	public final int getTodayIndex()
	{
		Calendar c = Calendar.getInstance();
		String todayStr = DateUtils.getServerStrYMD(c);
		return getIndexByDate(todayStr);
	}

	/** 重新获取FileNames */
	public final void resortFileNames()
	{
		mFileNames = getFileNames();
		Arrays.sort(mFileNames);
	}

	/** 将数据存入文件中 */
	public final void saveData2File(DailySteps paramData)
	{
		File lFile = getFileByName(paramData.date);

		// lStringBuffer like '1,0,23,56,78'
		StringBuilder lStringBuffer = new StringBuilder();
		lStringBuffer.append(paramData.goldTaken ? "1" : "0");

		for (Integer i : paramData.stepArray)
			lStringBuffer.append(",").append(i);

		String str = lStringBuffer.toString();
		FileUtil.saveStringToFile(lFile, str);
	}

	/** 将数据存入文件中 */
	public final void saveData2File(StepEntry dailySteps)
	{
		File lFile = getFileByName(DateUtils.getServerStrYMD(DateUtils.getCalendarFromYMD(dailySteps.getDate())));
		// lStringBuffer like '0,0,23,56,78'
		StringBuilder lStringBuffer = new StringBuilder();
		lStringBuffer.append(dailySteps.mDataSend ? "1" : "0");
		// make sure real time steps increase only
		Integer lLastInt = 0;
		for (Integer i : dailySteps.mDataLineChart)
		{
			lStringBuffer.append(",");
			if (lLastInt > i)
			{
				lStringBuffer.append(lLastInt);
				continue;
			}
			lStringBuffer.append(i);
			lLastInt = i;
		}
		String str = lStringBuffer.toString();

		FileUtil.saveStringToFile(lFile, str);
	}

	/** 设置上次峰值步数 */
	public final void setPreviousMaxStep(Context paramContext, int paramInt)
	{
		PreferenceUtils.set(paramContext, "pref_max_step", paramInt);
	}
}

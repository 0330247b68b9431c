/*
 * Stores one recorded measurement for a user: a value string, three date strings at month, day and
 * second precision, a millisecond tick and a free-form extra string, each field carrying a
 * JSONDict key. setAllDateInfo fills all four date fields from a single Calendar, so they stay
 * consistent only when set through it rather than one by one. The value setter and getter strip
 * unit words in both the fixed Chinese form and the localized resource form. getUnit maps a
 * measurement key to the unit label shown beside it.
 */
package comm.cchong.DataRecorder.item;

import android.content.Context;

import comm.cchong.BreathRatePro.R;
import comm.cchong.DataRecorder.DataRecorderUtils;
import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.Calendar;

public class RecordData extends JSONableObject {
	/**
	 * Every field starts as an empty string rather than null, so the plain getters return "" until
	 * something is set.
	 */
	@JSONDict(key = "cc_user")
	private String mUserName = "";
	@JSONDict(key = "cc_value")
	private String mValue = "";
	@JSONDict(key = "cc_day")
	private String mDay = "";
	@JSONDict(key = "cc_month")
	private String mMonth = "";
	@JSONDict(key = "cc_time")
	private String mTime = "";
	@JSONDict(key = "cc_tick")
	private String mTick = "";
	@JSONDict(key = "cc_extra")
	private String mExtra = "";

	/**
	 * Only an exact, case-sensitive key matches. Any other key, including null, returns "" because
	 * equals is called on the literal. The Context is touched only for the temperature, weight and
	 * stature keys. heartRate and breathRate share the same bpm label.
	 */
	public static String getUnit(Context context, String title_en) {
		String unit = "";

		if ("bloodPressure".equals(title_en))
			unit = "mmHg";
		else if ("heartRate".equals(title_en))
			unit = "bpm";
		else if ("breathRate".equals(title_en))
			unit = "bpm";
		else if ("temperature".equals(title_en))
			unit = context.getString(R.string.cc_data_degree);
		else if ("weight".equals(title_en))
			unit = context.getString(R.string.cc_data_kg);
		else if ("stature".equals(title_en))
			unit = context.getString(R.string.cc_data_cm);
		else if ("oxygen".equals(title_en))
			unit = "%";
		else if ("listen".equals(title_en))
			unit = "Hz";

		return unit;
	}

	public String getDay() {
		return mDay;
	}

	public String getExtra() {
		return mExtra;
	}

	public String getMonth() {
		return mMonth;
	}

	public String getTick() {
		return mTick;
	}

	public String getTime() {
		return mTime;
	}

	public String getUserName() {
		return mUserName;
	}

	public String getValue() {
		return mValue;
	}

	/**
	 * "true" and "正常" both map to cc_data_normal, and "false" and "疑似" both map to
	 * cc_data_disnormal. Any other value is returned as a number-like string with its unit words
	 * removed.
	 */
	public String getValue_multilang(Context context) {
		if ("true".equals(mValue)) {
			return context.getString(R.string.cc_data_normal);
		} else if ("false".equals(mValue)) {
			return context.getString(R.string.cc_data_disnormal);
		} else if ("正常".equals(mValue))
			return context.getString(R.string.cc_data_normal);
		else if ("疑似".equals(mValue))
			return context.getString(R.string.cc_data_disnormal);
		else {
			// Trimming happens before the unit words are removed. Whitespace that sat between a
			// number and a removed unit word therefore stays in the result.
			String value = mValue.trim().replace("公斤", "");
			value = value.replace(context.getString(R.string.cc_data_kg), "");
			value = value.replace("厘米", "");
			value = value.replace(context.getString(R.string.cc_data_cm), "");
			value = value.replace("摄氏度", "");
			value = value.replace(context.getString(R.string.cc_data_degree), "");

			return value;
		}
	}

	/**
	 * Each finer field is built by appending to the coarser one, so the month string is a prefix
	 * of the day string, which is a prefix of the time string. Calendar.MONTH is zero-based, so
	 * March arrives as 2 and is passed on as 3.
	 */
	public void setAllDateInfo(Calendar cal) {
		String mon = cal.get(Calendar.YEAR) + "-" + DataRecorderUtils.LeftPad_Tow_Zero(cal.get(Calendar.MONTH) + 1);
		this.setMonth(mon);

		String day = mon + "-" + DataRecorderUtils.LeftPad_Tow_Zero(cal.get(Calendar.DAY_OF_MONTH));
		this.setDay(day);

		String time = day + "-" + DataRecorderUtils.LeftPad_Tow_Zero(cal.get(Calendar.HOUR_OF_DAY)) + "-" + DataRecorderUtils.LeftPad_Tow_Zero(cal.get(Calendar.MINUTE)) + "-" + DataRecorderUtils.LeftPad_Tow_Zero(cal.get(Calendar.SECOND));
		this.setTime(time);

		// The tick is the Calendar's epoch milliseconds written as a decimal string, which makes
		// it the only field that holds sub-second precision.
		this.setTick(cal.getTimeInMillis() + "");
	}

	public void setDay(String day) {
		mDay = day;
	}

	public void setExtra(String extra) {
		mExtra = extra;
	}

	public void setMonth(String month) {
		mMonth = month;
	}

	public void setTick(String tick) {
		mTick = tick;
	}

	public void setTime(String time) {
		mTime = time;
	}

	public void setUserName(String userName) {
		mUserName = userName;
	}

	public void setValue(String value) {
		mValue = value;
	}

	/**
	 * Unlike the getter, this does not trim. Each replace reassigns value, so a failure partway
	 * through stores the partly stripped text. A null value fails on the first replace, is caught,
	 * and leaves mValue null.
	 */
	public void setValue_multilang(Context context, String value) {
		try {
			value = value.replace("公斤", "");
			value = value.replace(context.getString(R.string.cc_data_kg), "");
			value = value.replace("厘米", "");
			value = value.replace(context.getString(R.string.cc_data_cm), "");
			value = value.replace("摄氏度", "");
			value = value.replace(context.getString(R.string.cc_data_degree), "");
		} catch (Exception e) {
			// keep the value as far as it was cleaned
		}
		// Runs whether or not the stripping finished, so the field is always overwritten.
		mValue = value;
	}

}

/*
 * Turns stored health records into MPAndroidChart LineData with one x point per calendar day, from
 * the first record's day through today. Each generator reads its records, either by item id from
 * DataWriter's helper or from the pedometer files. It then walks the shared Calendar cursor mDate
 * forward one day at a time, matching getDateTxt's text against each record's day string. Days
 * without a record either carry the last value forward or get zero. preProValue turns a stored
 * value string into one or two numbers, and exceedTody stops the walk at dates after today.
 */
package comm.cchong.DataRecorder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.DailySteps;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerFileManager;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BloodAssistant.coin.HealthDataHelper;
import comm.cchong.BreathRatePro.R;
import comm.cchong.DataRecorder.item.RecordData;

import java.util.ArrayList;
import java.util.Calendar;

public final class ChartDataBuilder {

	/**
	 * Lazily created shared builder, so every user of getInstance also shares its mDate cursor.
	 */
	private static ChartDataBuilder mInstance = null;
	
	/**
	 * Day cursor: each generator moves it one day per chart point. setCalenderByStr changes only
	 * its year, month and day, so the time of day stays whatever it last was.
	 */
	private  Calendar mDate = Calendar.getInstance();

	private PedometerFileManager mManager ;
	public ChartDataBuilder() {

		mDate = Calendar.getInstance();
		mManager = PedometerFileManager.getPedometerFileManager();
	}
	
	/**
	 * Creates the builder on the first call and returns that same object on every later call.
	 */
	public static ChartDataBuilder getInstance() {
		if (mInstance == null)
			mInstance = new ChartDataBuilder();
		return mInstance;
	}
	
	// 日期是否晚于今天
	private boolean exceedTody(String _date) {
		// Separators are removed so the input lines up with the year+month+day string built below
		// from today.
		_date = _date.trim();
		_date = _date.replace("-", "");
		_date = _date.replace("_", "");

		Calendar source = Calendar.getInstance();
		String ye = source.get(Calendar.YEAR) + "";
		// Calendar.MONTH is zero-based, hence the +1.
		ye = ye + DataRecorderUtils.LeftPad_Tow_Zero(source.get(Calendar.MONTH) + 1);
		ye = ye + DataRecorderUtils.LeftPad_Tow_Zero(source.get(Calendar.DAY_OF_MONTH));

		// Plain string comparison: true only when the input sorts after today's text.
		if(ye.compareTo(_date) < 0)
			return true;
		return false;
	}
	
	/**
	 * Formats mDate as year-month-day joined by '-'. The generators compare this text with
	 * RecordData.getDay() using equals, so a stored day in another layout never matches.
	 */
	private String getDateTxt() {
		return mDate.get(Calendar.YEAR) + "-" + DataRecorderUtils.LeftPad_Tow_Zero(mDate.get(Calendar.MONTH) + 1) + "-" + DataRecorderUtils.LeftPad_Tow_Zero(mDate.get(Calendar.DAY_OF_MONTH));
	}


	/**
	 * Reduces a value string to at most two numeric strings. Slot 0 feeds the left series and slot
	 * 1 the right one, and a null or empty slot adds no point.
	 */
	private String[] preProValue(String value, String category, Context context) {

		// Units are stripped both as literal Chinese words and as localized resource strings, so a
		// weight followed by either kg form becomes just the number.
		value = value.replace("公斤", "");
		value = value.replace(context.getString(R.string.cc_data_kg), "");
		value = value.replace("厘米", "");
		value = value.replace(context.getString(R.string.cc_data_cm), "");
		value = value.replace("摄氏度", "");
		value = value.replace(context.getString(R.string.cc_data_degree), "");

		// Both slots start null. Blood pressure replaces the array with the parts split on '/', so
		// "120/80" gives {"120","80"}, and "listen" splits on '~'.
		String[] ret = new String[]{null, null};

		// 二值项目：正常记为1，否则记为0
		if (category.equals("visionSemang") || category.equals("visonSeruo") ||
				category.equals("xinliZibi") || category.equals("xinliYiyu")) {
			// Any text other than the localized normal string, including empty text, counts as 0.
			if (value.equals(context.getString(R.string.cc_data_normal)))
				ret[0] = "1";
			else
				ret[0] = "0";
		} else if (category.equals("bloodPressure"))
			ret = value.split("/");
		else if (category.equals("listen"))
			ret = value.split("~");
		else
			ret[0] = value;
		return ret;
	}


	private void setCalenderByStr(String _date) {
		String date[] = _date.split("-");
		// Calendar months start at 0, so a month part of 3 becomes index 2. Non-numeric parts
		// throw NumberFormatException.
		mDate.set(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
	}

	/**
	 * Builds the left series, labelled title_l, and possibly a right series, labelled title_r, for
	 * item id. Any exception is caught and null is returned, so callers must handle null.
	 */
	public final LineData generateDataLine(Context context, String id, String title, String title_l, String title_r) {

		LineData d = null;
		try {
			HealthDataHelper dh = DataWriter.getInstance(context);
			ArrayList<Entry> values_l = new ArrayList<Entry>();
			ArrayList<Entry> values_r = new ArrayList<Entry>();
			ArrayList<String> xDates = new ArrayList<String>();
			// j is the x index of the next point, and xDates.add(j, date) keeps each label at the
			// same index as its entries.
			int j = 0;
			// The walk below advances through vlist in step with the calendar, so it relies on
			// records in ascending day order.
			ArrayList<RecordData> vlist = dh.getTijianItemAll(id);
			if(vlist.size() > 0 ){
				setCalenderByStr(vlist.get(0).getDay());
				String date = getDateTxt();
				int i =0;
				while(i < vlist.size()){
					if(date.equals(vlist.get(i).getDay())){
						// 填充连续时间的记录
						int k; // 重复上次日期的时候
						// Skips every record sharing day i, so k ends at the first later day or at
						// vlist.size(). The last record of the day, k-1, is the one charted. With
						// records at 2, 3 and 4 for one day and a new day at 5, k=5, the value
						// comes from index 4, and i becomes 5.
						for(k = i ; k < vlist.size(); k++){
							if(vlist.get(i).getDay().equals(vlist.get(k).getDay())){
								// 重复的时候不计算
							}else
								break;
						}
						
						String[] value2 = preProValue(vlist.get(k-1).getValue_multilang(context), id, context);
						if (!TextUtils.isEmpty(value2[0])) {
							values_l.add(new Entry(Float.parseFloat(value2[0]), j));
						}
						if (!TextUtils.isEmpty(value2[1])) {
							values_r.add(new Entry(Float.parseFloat(value2[1]), j));
						}

						xDates.add(j, date);
						j++;
						mDate.add(Calendar.DAY_OF_YEAR, 1);
						date = getDateTxt();
						if (i == k)
							i++;
						else
							i = k;
					}else{ // 当前时间没有记录的点
						// A gap day past today ends the walk. With ordered records this happens
						// only when later records are dated in the future.
						if(exceedTody(date)){
							//已经超过今日，不在填充值
							break;
						}
						// 前面已有记录时，沿用上次记录的值
						if(i>0){
							// Gap day: record i-1's value is repeated so the line stays flat. i
							// does not move, so the same record is tested against the next date.
							String[] value2 = preProValue(vlist.get(i - 1).getValue_multilang(context), id, context);
							if (!TextUtils.isEmpty(value2[0])) {
								values_l.add(new Entry(Float.parseFloat(value2[0]), j));
							}
							if (!TextUtils.isEmpty(value2[1])) {
								values_r.add(new Entry(Float.parseFloat(value2[1]), j));
							}
							xDates.add(j, date);
							j++;
							mDate.add(Calendar.DAY_OF_YEAR, 1);
							date = getDateTxt();
						}else{
							i++; // 如果第一次都没找到的话，就找下一个
						}
					}
					
				}
				// 讲最后一次记录加入到近期的时间记录
				String[] value2 = preProValue(vlist.get(vlist.size()-1).getValue_multilang(context), id, context);
				// From the cursor through today, each remaining day repeats the last record's
				// value.
				Calendar calendar = Calendar.getInstance();
				Calendar date_target = Calendar.getInstance();
				// The target is tomorrow at 00:00:00. A day of month+1 past the month's end rolls
				// into the next month because Calendar is lenient by default, so the loop stops
				// after today's point.
				date_target.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)+1,0,0,0);
				while(mDate.compareTo(date_target)<0){
					if (!TextUtils.isEmpty(value2[0])) {
						values_l.add(new Entry(Float.parseFloat(value2[0]), j));
					}
					if (!TextUtils.isEmpty(value2[1])) {
						values_r.add(new Entry(Float.parseFloat(value2[1]), j));
					}
					xDates.add(j, date);
					j++;mDate.add(Calendar.DAY_OF_YEAR, 1);
					date = getDateTxt();
				}
				
			}
			
			ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
			LineDataSet mlist = new LineDataSet(values_l, title_l);
			mlist.I();
			mlist.c();
			mlist.a(Color.rgb(244, 117, 117));
			mlist.a(false);
			dataSets.add(mlist);
			
			// The right series is added only when it has as many points as the left, so both share
			// x indices. A day missing slot 1 drops it entirely.
			if(values_l.size() == values_r.size() && values_r.size()>0){
				LineDataSet mlist_r = new LineDataSet(values_r, title_r);
				mlist_r.I();
				mlist_r.c();
				mlist_r.a(Color.rgb(244, 117, 117));
				mlist_r.e(com.github.mikephil.charting.l.b_2.g[0]);
				mlist_r.g(com.github.mikephil.charting.l.b_2.g[0]);
				mlist_r.a(false);
				dataSets.add(mlist_r);
			}
			d = new LineData(xDates, dataSets);

		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return d;
	}
	
	/**
	 * Exercise line: 1 on each day with a record of id and 0 on other days through today. It
	 * resets mDate first and catches nothing, so a malformed day string throws to the caller.
	 */
	public final LineData generateExeLine(Context context,String id){
		mDate = Calendar.getInstance();
		HealthDataHelper dh = DataWriter.getInstance(context);
		ArrayList<Entry> values = new ArrayList<Entry>();
		ArrayList<String> xDates = new ArrayList<String>();
		int j = 0;
		ArrayList<RecordData> vlist = dh.getTijianItemAll(id);
		if(vlist.size() > 0 ){
			setCalenderByStr(vlist.get(0).getDay());
			String date = getDateTxt();
			int i =0;
			while(i < vlist.size()){
				if(date.equals(vlist.get(i).getDay())){
					// A recorded day plots 1 whatever its stored value; the inner loop below
					// collapses same-day records into that one point.
					values.add(new Entry(1, j));
					xDates.add(j, date);
					j++;
					mDate.add(Calendar.DAY_OF_YEAR, 1);
					date = getDateTxt();
					i++;
					while (i < vlist.size() && vlist.get(i).getDay().equals(vlist.get(i - 1).getDay())) i++; // an exercise done twice a day is one point
				}else{ // 当前时间没有记录的点
					if(exceedTody(date)){
						//已经超过今日，不在填充值
						break;
					}
					// Gap days plot 0 rather than repeating the previous value.
					values.add(new Entry(0, j));
					xDates.add(j, date);
					j++;
					mDate.add(Calendar.DAY_OF_YEAR, 1);
					date = getDateTxt();
				}
			}
			Calendar calendar = Calendar.getInstance();
			Calendar date_target = Calendar.getInstance();
			date_target.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)+1,0,0,0);
			while(mDate.compareTo(date_target)<0){
				values.add(new Entry(0, j));
				xDates.add(j, date);
				j++;
				mDate.add(Calendar.DAY_OF_YEAR, 1);
				date = getDateTxt();
			}
		}
		ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
		LineDataSet mlist = new LineDataSet(values, "");
		mlist.I();
		mlist.c();
		mlist.a(Color.rgb(244, 117, 117));
		mlist.a(false);
		dataSets.add(mlist);

		LineData d = new LineData(xDates, dataSets);
		return d;
	}
	
	/*
	 * 计步
	 */
	public final LineData generateStepConterLine(Context context){

		// Step line: each pedometer file name is taken as the day text and its step count as the
		// value. The same day walk plots the count on recorded days and 0 on missing ones.
		ArrayList<Entry> values = new ArrayList<Entry>();
		ArrayList<String> xDates = new ArrayList<String>();
		int j = 0;
		ArrayList<RecordData> vlist = new ArrayList<RecordData>();
		
		try{
			// File names must follow getDateTxt's layout to match, and the walk expects them in
			// ascending order.
			if(mManager.getFileCount()>0){
				String[] fileNames = mManager.getFileNames();
				for(int i =0; i < fileNames.length; i++){
					DailySteps dailySteps =  mManager.getDailySteps(fileNames[i]);
					RecordData recordData = new RecordData();
					recordData.setDay(fileNames[i]);
					recordData.setValue(dailySteps.getStep()+"");
					vlist.add(recordData);
				}
			}
			
			// mDate is not reset here; only its date is replaced.
			if(vlist.size() > 0 ){
				setCalenderByStr(vlist.get(0).getDay());
				String date = getDateTxt();
				int i =0;
				while(i < vlist.size()){
					if(date.equals(vlist.get(i).getDay())){
						float value = 0;
						try{
							 // A count that fails to parse is logged and plotted as 0.
							 value = Integer.parseInt(vlist.get(i).getValue());
						}catch(Exception e){
							e.printStackTrace();
						}
						values.add(new Entry(value, j));
						xDates.add(j, date);
						j++;
						mDate.add(Calendar.DAY_OF_YEAR, 1);
						date = getDateTxt();
						i++;
					}else{ // 当前时间没有记录的点
						if(exceedTody(date)){
							//已经超过今日，不在填充值
							break;
						}
						values.add(new Entry(0, j));
						xDates.add(j, date);
						j++;
						mDate.add(Calendar.DAY_OF_YEAR, 1);
						date = getDateTxt();
					}
				}
				Calendar calendar = Calendar.getInstance();
				Calendar date_target = Calendar.getInstance();
				date_target.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)+1,0,0,0);
				while(mDate.compareTo(date_target)<0){
					values.add(new Entry(0, j));
					xDates.add(j, date);
					j++;
					mDate.add(Calendar.DAY_OF_YEAR, 1);
					date = getDateTxt();
				}
			}
			
		}catch(Exception e){
			// Points collected before the failure are still charted below.
			e.printStackTrace();
		}
		
		ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
		LineDataSet mlist = new LineDataSet(values, "");
		mlist.I();
		mlist.c();
		mlist.a(Color.rgb(244, 117, 117));
		mlist.a(false);
		dataSets.add(mlist);

		LineData d = new LineData(xDates, dataSets);
		return d;
	}

}

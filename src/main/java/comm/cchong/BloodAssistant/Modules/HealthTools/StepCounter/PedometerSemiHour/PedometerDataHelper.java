/*
 * Converts a day's step series into JSON keyed by its date. run calls updateData and then
 * checkOutOfDate, in that order.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.PedometerSemiHour;

import android.content.Context;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.StepEntry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PedometerDataHelper {

	public static void run(Context context) {
		updateData();
		checkOutOfDate(context);
	}

	private static void updateData() {

	}

	private static void checkOutOfDate(Context context) {

	}

	private static void sendData(String data, Context context) {

	}
	
	public static JSONObject transformSingleData(StepEntry entry) {
		JSONArray array = new JSONArray();
		for (Integer data : entry.mDataLineChart) {
			array.put(data.intValue());
		}
		// The series must be non-empty, or get throws IndexOutOfBoundsException. For example, 10
		// readings ending in 3200 gain 39 copies of 3200, while a series of 49 or more stays
		// unpadded.
		int step = entry.mDataLineChart.get(entry.mDataLineChart.size() - 1);
		// pad the series to 49 points with the last value
		while (array.length() < 49) {
			array.put(step);
		}
		JSONObject object = new JSONObject();
		try {
			object.put(entry.getDate(), array);
		} catch (JSONException e) {
			// Callers get null on a JSONException and must check for it.
			object = null;
		}
		return object;
	}

}

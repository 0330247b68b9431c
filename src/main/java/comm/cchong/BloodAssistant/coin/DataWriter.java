/*
 * Offers static shortcuts that read and write body check records through one DataWriter, created
 * on first use and bound to the body check database. Each write builds a RecordData from a value,
 * the current user's name and a date, then passes it to insertTijianItem, which stores the row and
 * also queues an upload. hasGainCoinToday reads the latest row stored for today in a table and
 * reports whether its value is positive. restoreData2Local goes through restoreItemToLocal, so it
 * neither duplicates a stored tick nor uploads.
 */
package comm.cchong.BloodAssistant.coin;

import android.content.Context;
import android.text.TextUtils;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.DataRecorder.item.RecordData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DataWriter extends HealthDataHelper {
	public static String appInitialUseDate = "";
	private static DataWriter dbHelper = null;

	protected DataWriter(Context context) {
		super(context);
	}

	/**
	 * Formats the current moment as yyyy-MM-dd in the default time zone. hasGainCoinToday compares
	 * this text with cc_day, so a row matches only if its day was stored in the same form.
	 */
	public static String getCurrentDate() {
		Date date = new Date();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(date);
	}

	/**
	 * The first call creates the instance and binds its adapter through init, keeping that call's
	 * Context. Later calls ignore their argument, and the check is not synchronized.
	 */
	public static DataWriter getInstance(Context context) {
		if (dbHelper == null) {
			dbHelper = new DataWriter(context);
			dbHelper.init();
		}
		return dbHelper;
	}

	/**
	 * Returns true only when today's latest row holds a value that parses to an integer above
	 * zero. An empty or null value, as on a day with no row, gives false, while a non-numeric
	 * value makes Integer.parseInt throw NumberFormatException.
	 */
	public static boolean hasGainCoinToday(Context context, String table) {
		boolean result = false;
		String value = getInstance(context).getTijianItemByDay(getCurrentDate(), table).getValue();
		if (!TextUtils.isEmpty(value)) {
			if (Integer.parseInt(value) > 0) {
				result = true;
			}
		}

		return result;
	}

	public static void restoreData2Local(Context context, String tableName, RecordData record) {
		DataWriter dataWriter = getInstance(context);
		// A record whose tick is already in the table is skipped, and nothing is uploaded on this
		// path.
		dataWriter.restoreItemToLocal(record, tableName);
	}

	public static void writeData(Context context, String table, String value) {
		DataWriter dataWriter = getInstance(context);
		RecordData tijianData = new RecordData();
		tijianData.setValue_multilang(context, value);
		tijianData.setUserName(BloodApp.getInstance().getCCUser().Username);
		Calendar ca = Calendar.getInstance();
		tijianData.setAllDateInfo(ca);
		// 添加到数据库
		dataWriter.insertTijianItem(tijianData, table);
	}

	public static void writeDataWithExtra(Context context, String table, String value, String extra) {
		// A null context makes this a no-op; the other writers dereference it without a check.
		if (context != null) {
			DataWriter dataWriter = getInstance(context);
			RecordData tijianData = new RecordData();
			tijianData.setValue_multilang(context, value);
			tijianData.setUserName(BloodApp.getInstance().getCCUser().Username);
			Calendar ca = Calendar.getInstance();
			tijianData.setAllDateInfo(ca);
			tijianData.setExtra(extra); // 增加备注信息
			dataWriter.insertTijianItem(tijianData, table);
		}
	}

	/**
	 * Works like the four-argument form but dates the record with the given Calendar instead of
	 * the current time.
	 */
	public static void writeDataWithExtra(Context context, String table, String value, String extra, Calendar date) {
		DataWriter dataWriter = getInstance(context);
		RecordData tijianData = new RecordData();
		tijianData.setValue_multilang(context, value);
		tijianData.setUserName(BloodApp.getInstance().getCCUser().Username);
		tijianData.setAllDateInfo(date);
		tijianData.setExtra(extra);
		dataWriter.insertTijianItem(tijianData, table);
	}

    @Override
    protected final DatabaseHelper getAdapter(final Context paramContext) {
        return BodyCheckDbHelper.getInstance(paramContext);
    }

    @Override
    protected final String getDbName() {
        return BodyCheckDbHelper.DB_NAME;
    }

}

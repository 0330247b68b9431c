/*
 * Serves as the base for helpers that keep health check and coin records in one SQLite database,
 * with one table per item and the same columns in each. A subclass supplies the DatabaseHelper
 * through getAdapter. The SQLiteDatabase is taken from that adapter on the first query and reused
 * afterwards. initDatabaseNew creates the tables, the getters turn rows into RecordData, and
 * insertTijianItem both stores a row and sends the record through a RequestScheduler.
 * restoreItemToLocal stores a record only when its tick is absent, without any upload.
 */
package comm.cchong.BloodAssistant.coin;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.DataRecorder.item.RecordData;
import comm.cchong.DataRecorder.sync.DataUploadRequest;

import java.util.ArrayList;

/**
 * Base helper for the tables of body check records:
 * creates, queries, inserts and removes records, and uploads inserted records.
 */
public abstract class HealthDataHelper {
    /**
     * Becomes true once getDb has fetched the connection; no code here sets it back to false.
     */
    public boolean IS_OPEN = false;

	/******************** 数据表字段 **********************************/
	public static final String KEY_VALUE = "cc_value"; // 值
	public static final String KEY_USER = "cc_user"; // 用户
	public static final String KEY_MONTH = "cc_month"; // 月
	public static final String KEY_DAY = "cc_day"; // 日
	public static final String KEY_TIME = "cc_time"; // 时间
	public static final String KEY_TICK = "cc_tick"; // 时间戳
	/**
	 * This column is not part of the table that createTijianTable builds, and neither insert path
	 * writes it.
	 */
	public static final String KEY_EXTRA = "cc_extra"; // 备注

	/******************** 数据表 **********************************/
	public static final String CC_STATURE_TABLE = "stature"; // 身高 table is Stature
	/**
	 * Each string below is an on-disk table name spliced directly into SQL text. It must stay a
	 * plain identifier, and changing one points reads and writes at a new, empty table while the
	 * old rows stay behind.
	 */
	public static final String CC_WEIGHT_TABLE = "weight"; // 体重
	public static final String CC_BMI_TABLE = "bmi"; // BMI table is BMI
	public static final String CC_Temperature_TABLE = "temperature"; // 体温
	public static final String CC_VISION_VALUE_TABLE = "visionValue"; // 视力
	public static final String CC_VISION_SEMANG_TABLE = "visionSemang"; // 色盲
	public static final String CC_VISION_SERUO_TABLE = "visonSeruo"; // 色弱
	public static final String CC_VISION_COLOR_GAME_TABLE = "visonColorGame"; // colour game
	public static final String CC_LISTEN_TABLE = "listen"; // 听力
	public static final String CC_BLOOD_PRESSURE_TABLE = "bloodPressure"; // 血压
	public static final String CC_HEART_RATE_TABLE = "heartRate"; // 心跳
	public static final String CC_BREATH_RATE_TABLE = "breathRate"; // 呼吸率
	public static final String CC_LUNGS_BREATH_TABLE = "lungsBreath"; // 肺活量
	public static final String CC_Cardiogram_TABLE = "cardiogram"; // 心电图
	public static final String CC_Oxygen_TABLE = "oxygen"; // 血氧
	public static final String CC_XinliKangya_TABLE = "xinliKangya"; // 压力值
	public static final String CC_XinliZibi_TABLE = "xinliZibi"; // 自闭症值
	public static final String CC_XinliYiyu_TABLE = "xinliYiyu"; // 抑郁
	/**************** KKK ******************/
	/**************** Wave ******************/
	public static final String CC_KKK_TABLE = "kkk"; // KKK训练
	public static final String CC_Wave_TABLE = "wave"; // Wave训练
	/**************** EMO 心态表 ******************/
	public static final String CC_EMO_TABLE = "emo"; // 心态训练

	/**************** 计步数table ******************/
    public static final String CC_STEP_COUNTER_TABLE = "stepCounter";

	/************************** 前端视力训练项目 ***************************************/
	public static final String CC_VISION_TRAIN_1 = "visionTrain1";
	public static final String CC_VISION_TRAIN_2 = "visionTrain2";
	public static final String CC_VISION_TRAIN_3 = "visionTrain3";
	public static final String CC_VISION_TRAIN_4 = "visionTrain4";
	public static final String CC_VISION_TRAIN_5 = "visionTrain5";
	public static final String CC_VISION_TRAIN_6 = "visionTrain6";
	public static final String CC_VISION_TRAIN_7 = "visionTrain7";
	public static final String CC_VISION_TRAIN_8 = "visionTrain8";
	public static final String CC_VISION_TRAIN_9 = "visionTrain9";

	/************************** 前端听力训练 ***************************************/
	public static final String CC_LISTEN_TRAIN_1 = "listenTrain1";
	public static final String CC_LISTEN_TRAIN_2 = "listenTrain2";
	public static final String CC_LISTEN_TRAIN_3 = "listenTrain3";
	public static final String CC_LISTEN_TRAIN_4 = "listenTrain4";
	public static final String CC_LISTEN_TRAIN_5 = "listenTrain5";

	/************************** 前端血压训练 ***************************************/
	public static final String CC_BLOOD_PRESS_TRAIN_1 = "bloodPressTrain1";
	public static final String CC_BLOOD_PRESS_TRAIN_2 = "bloodPressTrain2";

	/************************** 前端体重训练 ***************************************/
	public static final String CC_WEIGHT_TRAIN_1 = "weightTrain1";
	public static final String CC_WEIGHT_TRAIN_2 = "weightTrain2";

	/************************** 前端心理训练 ***************************************/
	public static final String CC_XINLI_TRAIN_1 = "xinliTrain1";

	/************************** 前端金币table ***************************************/
	public static final String CC_COIN_GAIN = "coinGain";

	/************************** 个人中心金币 ***************************************/
	public static final String CC_COIN_STATURE_TABLE = "statureCoin";
	public static final String CC_COIN_WEIGHT_TABLE = "weightCoin";
	public static final String CC_COIN_VISION_VALUE_TABLE = "visionValueCoin";
	public static final String CC_COIN_VISION_SEMANG_TABLE = "visionSemangCoin";
	public static final String CC_COIN_VISION_SERUO_TABLE = "visonSeruoCoin";
	public static final String CC_COIN_VISION_COLOR_GAME_TABLE = "visonColorGameCoin";
	public static final String CC_COIN_LISTEN_TABLE = "listenCoin";
	public static final String CC_COIN_BLOOD_PRESSURE_TABLE = "bloodPressureCoin";
	public static final String CC_COIN_HEART_RATE_TABLE = "heartRateCoin";
	public static final String CC_COIN_BREATH_RATE_TABLE = "breathRateCoin";
	public static final String CC_COIN_LUNGS_BREATH_TABLE = "lungsBreathCoin";
	public static final String CC_COIN_Cardiogram_TABLE = "cardiogramCoin";
	public static final String CC_COIN_Oxygen_TABLE = "oxygenCoin";
	public static final String CC_COIN_XinliKangya_TABLE = "xinliKangyaCoin";
	public static final String CC_COIN_XinliYiyu_TABLE = "xinliYiyuCoin";
	public static final String CC_COIN_XinliZibi_TABLE = "xinliZibiCoin";
	public static final String CC_COIN_KKK_TABLE = "kkkCoin";
	public static final String CC_COIN_WAVE_TABLE = "waveCoin";
	public static final String CC_COIN_EMO_TABLE = "emoCoin";

	/************************** 前端视力训练金币 ***************************************/
	public static final String CC_VISION_COIN_1 = "visionCoin1";
	public static final String CC_VISION_COIN_2 = "visionCoin2";
	public static final String CC_VISION_COIN_3 = "visionCoin3";
	public static final String CC_VISION_COIN_4 = "visionCoin4";
	public static final String CC_VISION_COIN_5 = "visionCoin5";
	public static final String CC_VISION_COIN_6 = "visionCoin6";
	public static final String CC_VISION_COIN_7 = "visionCoin7";
	public static final String CC_VISION_COIN_8 = "visionCoin8";
	public static final String CC_VISION_COIN_9 = "visionCoin9";

	/************************** 前端听力训练金币 ***************************************/
	public static final String CC_LISTEN_COIN_1 = "listenCoin1";
	public static final String CC_LISTEN_COIN_2 = "listenCoin2";
	public static final String CC_LISTEN_COIN_3 = "listenCoin3";
	public static final String CC_LISTEN_COIN_4 = "listenCoin4";
	public static final String CC_LISTEN_COIN_5 = "listenCoin5";

	/************************** 前端血压训练金币 ***************************************/
	public static final String CC_BLOOD_PRESS_COIN_1 = "bloodPressCoin1";
	public static final String CC_BLOOD_PRESS_COIN_2 = "bloodPressCoin2";

	/************************** 前端体重训练金币 ***************************************/
	public static final String CC_WEIGHT_COIN_1 = "weightCoin1";
	public static final String CC_WEIGHT_COIN_2 = "weightCoin2";

	/************************** 前端心理训练金币 ***************************************/
	public static final String CC_XINLI_COIN_1 = "xinliCoin1";

	// 数据库
	private DatabaseHelper adapter;

    // 数据库连接
	private SQLiteDatabase db;

	/**
	 * One callback per helper is shared by every upload it starts, and it ignores both outcomes,
	 * so an upload result never reaches this class.
	 */
	private OperationCallback callback = new SilentOperationCallback(this);

    private Context mContext;

	protected HealthDataHelper(Context context) {
        mContext = context;
	}

	/**
	 * If init was never called, the adapter is fetched here first. The connection is then cached
	 * in the field for the life of the helper, and every read and write in this class goes through
	 * this method.
	 */
	private SQLiteDatabase getDb() {
		if (db == null) {
            if (adapter == null) {
                adapter = getAdapter(mContext);
            }

			db = adapter.getDatabase();
			IS_OPEN = true;
		}
		return db;
	}

	/**
	 * For "weight" this runs CREATE TABLE IF NOT EXISTS weight (_id INTEGER PRIMARY KEY
	 * AUTOINCREMENT ,cc_value TEXT NOT NULL ,cc_month … ,cc_user TEXT NOT NULL );. A table that
	 * already exists is left unchanged, even if its columns differ. Because every data column is
	 * NOT NULL, any insert that leaves one of them null fails.
	 */
	public void createTijianTable(String tablename) {
		try {
			SQLiteDatabase db = getDb();
			StringBuilder createSql = new StringBuilder();
			createSql.append("CREATE TABLE IF NOT EXISTS ");
			createSql.append(tablename);
			createSql.append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT ,");
			createSql.append(KEY_VALUE).append(" TEXT NOT NULL ,");
			createSql.append(KEY_MONTH).append(" TEXT NOT NULL ,");
			createSql.append(KEY_DAY).append(" TEXT NOT NULL ,");
			createSql.append(KEY_TIME).append(" TEXT NOT NULL ,");
			createSql.append(KEY_TICK).append(" TEXT NOT NULL ,"); // 时间戳
			createSql.append(KEY_USER).append(" TEXT NOT NULL ");
			createSql.append(");");
			db.execSQL(createSql.toString());
		} catch (SQLException e) {
			// SQL errors are printed and swallowed, so the caller cannot tell whether the table
			// now exists.
			e.printStackTrace();
		} catch (NullPointerException e) {

		}
	}

	/**
	 * Creates the tables listed here, plain records first and coin tables after. A table name left
	 * out of this list must be created some other way before it is read or written, or those calls
	 * fail with "no such table".
	 */
	public void cretaTijianTable() {
		createTijianTable(CC_STATURE_TABLE);
		createTijianTable(CC_WEIGHT_TABLE);
		createTijianTable(CC_BMI_TABLE);
		createTijianTable(CC_Temperature_TABLE);
		createTijianTable(CC_VISION_VALUE_TABLE);
		createTijianTable(CC_VISION_SEMANG_TABLE);
		createTijianTable(CC_VISION_SERUO_TABLE);
		createTijianTable(CC_VISION_COLOR_GAME_TABLE);
		createTijianTable(CC_LISTEN_TABLE);
		createTijianTable(CC_BLOOD_PRESSURE_TABLE);
		createTijianTable(CC_HEART_RATE_TABLE);
		createTijianTable(CC_BREATH_RATE_TABLE);
		createTijianTable(CC_LUNGS_BREATH_TABLE);
		createTijianTable(CC_Cardiogram_TABLE);
		createTijianTable(CC_Oxygen_TABLE);
		createTijianTable(CC_XinliKangya_TABLE);
		createTijianTable(CC_XinliYiyu_TABLE);
		createTijianTable(CC_XinliZibi_TABLE);
		createTijianTable(CC_KKK_TABLE);
		createTijianTable(CC_Wave_TABLE);
        // 心态表
		createTijianTable(CC_EMO_TABLE);

		/************************** 前端视力训练项目 ***************************************/
		createTijianTable(CC_VISION_TRAIN_1);
		createTijianTable(CC_VISION_TRAIN_2);
		createTijianTable(CC_VISION_TRAIN_3);
		createTijianTable(CC_VISION_TRAIN_4);
		createTijianTable(CC_VISION_TRAIN_5);
		createTijianTable(CC_VISION_TRAIN_6);
		createTijianTable(CC_VISION_TRAIN_7);
		createTijianTable(CC_VISION_TRAIN_8);
		createTijianTable(CC_VISION_TRAIN_9);

		/************************** 前端听力训练 ***************************************/
		createTijianTable(CC_LISTEN_TRAIN_1);
		createTijianTable(CC_LISTEN_TRAIN_2);
		createTijianTable(CC_LISTEN_TRAIN_3);
		createTijianTable(CC_LISTEN_TRAIN_4);
		createTijianTable(CC_LISTEN_TRAIN_5);

		/************************** 前端血压训练 ***************************************/
		createTijianTable(CC_BLOOD_PRESS_TRAIN_1);
		createTijianTable(CC_BLOOD_PRESS_TRAIN_2);

		/************************** 前端体重训练 ***************************************/
		createTijianTable(CC_WEIGHT_TRAIN_1);
		createTijianTable(CC_WEIGHT_TRAIN_2);

		/************************** 前端心理训练 ***************************************/
		createTijianTable(CC_XINLI_TRAIN_1);

		/************************** 前端金币table ***************************************/
		createTijianTable(CC_COIN_GAIN);
		/************************** 个人中心金币 ***************************************/

		createTijianTable(CC_COIN_STATURE_TABLE);
		createTijianTable(CC_COIN_WEIGHT_TABLE);
		createTijianTable(CC_COIN_VISION_VALUE_TABLE);
		createTijianTable(CC_COIN_VISION_SEMANG_TABLE);
		createTijianTable(CC_COIN_VISION_SERUO_TABLE);
		createTijianTable(CC_COIN_VISION_COLOR_GAME_TABLE);
		createTijianTable(CC_COIN_LISTEN_TABLE);
		createTijianTable(CC_COIN_BLOOD_PRESSURE_TABLE);
		createTijianTable(CC_COIN_HEART_RATE_TABLE);
		createTijianTable(CC_COIN_BREATH_RATE_TABLE);
		createTijianTable(CC_COIN_LUNGS_BREATH_TABLE);
		createTijianTable(CC_COIN_Cardiogram_TABLE);
		createTijianTable(CC_COIN_Oxygen_TABLE);
		createTijianTable(CC_COIN_XinliKangya_TABLE);
		createTijianTable(CC_COIN_XinliYiyu_TABLE);
		createTijianTable(CC_COIN_XinliZibi_TABLE);
		createTijianTable(CC_COIN_KKK_TABLE);
		createTijianTable(CC_COIN_WAVE_TABLE);
		createTijianTable(CC_COIN_EMO_TABLE);

		/************************** 前端视力训练金币 ***************************************/
		createTijianTable(CC_VISION_COIN_1);
		createTijianTable(CC_VISION_COIN_2);
		createTijianTable(CC_VISION_COIN_3);
		createTijianTable(CC_VISION_COIN_4);
		createTijianTable(CC_VISION_COIN_5);
		createTijianTable(CC_VISION_COIN_6);
		createTijianTable(CC_VISION_COIN_7);
		createTijianTable(CC_VISION_COIN_8);
		createTijianTable(CC_VISION_COIN_9);

		/************************** 前端听力训练金币 ***************************************/
		createTijianTable(CC_LISTEN_COIN_1);
		createTijianTable(CC_LISTEN_COIN_2);
		createTijianTable(CC_LISTEN_COIN_3);
		createTijianTable(CC_LISTEN_COIN_4);
		createTijianTable(CC_LISTEN_COIN_5);

		/************************** 前端血压训练金币 ***************************************/
		createTijianTable(CC_BLOOD_PRESS_COIN_1);
		createTijianTable(CC_BLOOD_PRESS_COIN_2);

		/************************** 前端体重训练金币 ***************************************/
		createTijianTable(CC_WEIGHT_COIN_1);
		createTijianTable(CC_WEIGHT_COIN_2);

		/************************** 前端心理训练金币 ***************************************/
		createTijianTable(CC_XINLI_COIN_1);

	}

    /**
     * Provides the DatabaseHelper this class reads and writes; init calls it, and getDb calls it
     * too when init was skipped.
     */
    protected abstract DatabaseHelper getAdapter(Context paramContext);

	/**
	 * Returns the cached connection only, so it stays null until some call has passed through
	 * getDb.
	 */
	protected SQLiteDatabase getDatabase() {
		return db;
	}

    /**
     * Gives the name of the database file that the subclass's adapter works with.
     */
    protected abstract String getDbName();

	/************************ 体检项目 ************************************/
	/**
	 * 获取项目全部表数据
	 * 
	 * @param tableName
	 * @return
	 */
	public ArrayList<RecordData> getTijianItemAll(String tableName) {
		// Rows are sorted on cc_tick, which is a TEXT column, so ticks compare character by
		// character. "9" sorts after "10" unless all ticks have the same number of digits. If the
		// query fails, for example on a missing table, the rows read so far are returned, possibly
		// none. cc_extra is not read.
		ArrayList<RecordData> dataItems = new ArrayList<RecordData>();
		try {
			Cursor cursor = getDb().rawQuery("SELECT * FROM " + tableName + " ORDER BY " + KEY_TICK + " ASC ", null);
			while (cursor.moveToNext()) {
				RecordData data = new RecordData();
				data.setValue(cursor.getString(cursor.getColumnIndex(KEY_VALUE)));
				data.setMonth(cursor.getString(cursor.getColumnIndex(KEY_MONTH)));
				data.setTime(cursor.getString(cursor.getColumnIndex(KEY_TIME)));
				data.setTick(cursor.getString(cursor.getColumnIndex(KEY_TICK)));// 时间戳
				data.setDay(cursor.getString(cursor.getColumnIndex(KEY_DAY)));// day
				data.setUserName(cursor.getString(cursor.getColumnIndex(KEY_USER)));// user
				dataItems.add(data);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dataItems;
	}

	/**
	 * 获取指定体检项日的数据(here is day)
	 * 
	 * @param day
	 * @param tableName
	 * @return
	 */
	public RecordData getTijianItemByDay(String day, String tableName) {
		// When no row matches or the query fails, the RecordData comes back with none of its
		// fields set, so callers must handle those defaults, as hasGainCoinToday does with
		// TextUtils.isEmpty.
		RecordData data = new RecordData();
		try {
			Cursor cursor = getDb().rawQuery("SELECT * FROM " + tableName + " WHERE " + KEY_DAY + " = ? ", new String[] { day });
			// There is no ORDER BY, so the last row is simply the last one in the order SQLite
			// returns them.
			if (cursor.moveToLast()) { // 获取最后一条数据
				data.setValue(cursor.getString(cursor.getColumnIndex(KEY_VALUE)));
				data.setMonth(cursor.getString(cursor.getColumnIndex(KEY_MONTH)));
				data.setTime(cursor.getString(cursor.getColumnIndex(KEY_TIME)));
				data.setTick(cursor.getString(cursor.getColumnIndex(KEY_TICK)));// 时间戳
				data.setDay(cursor.getString(cursor.getColumnIndex(KEY_DAY)));// day
				data.setUserName(cursor.getString(cursor.getColumnIndex(KEY_USER)));// user
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 获取指定体检项日的数据(here is month)
	 * 
	 * @param month
	 * @param tableName
	 * @return
	 */
	public RecordData getTijianItemByMonth(String month, String tableName) {
		// This works like getTijianItemByDay but matches on cc_month, returning the last of that
		// month's rows.
		RecordData data = new RecordData();
		try {
			Cursor cursor = getDb().rawQuery("SELECT * FROM " + tableName + " WHERE " + KEY_MONTH + " = ? ", new String[] { month });
			if (cursor.moveToLast()) { // 获取最后一条数据
				data.setValue(cursor.getString(cursor.getColumnIndex(KEY_VALUE)));
				data.setMonth(cursor.getString(cursor.getColumnIndex(KEY_MONTH)));
				data.setTime(cursor.getString(cursor.getColumnIndex(KEY_TIME)));
				data.setTick(cursor.getString(cursor.getColumnIndex(KEY_TICK)));// 时间戳
				data.setDay(cursor.getString(cursor.getColumnIndex(KEY_DAY)));// day
				data.setUserName(cursor.getString(cursor.getColumnIndex(KEY_USER)));// user
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * Binds the adapter without opening a connection; DataWriter.getInstance calls this right
	 * after construction.
	 */
	public void init() {
        adapter = getAdapter(mContext);
	}

	/**
	 * 创建尚不存在的数据表
	 */
	public void initDatabaseNew() {
        // Only creates missing tables; existing tables are never dropped or altered.
        cretaTijianTable();
	}

	/**
	 * 添加体检项目数据
	 * 
	 * @param data
	 * @param tableName
	 */
	public void insertTijianItem(RecordData data, String tableName) {
		// The extra note on the record is not written to the table, although the whole RecordData
		// is passed to DataUploadRequest below.
		ContentValues values = new ContentValues();
		values.put(KEY_VALUE, data.getValue());
		values.put(KEY_USER, data.getUserName());
		values.put(KEY_MONTH, data.getMonth());
		values.put(KEY_DAY, data.getDay());
		values.put(KEY_TIME, data.getTime());
		values.put(KEY_TICK, data.getTick());

		// insertOrThrow raises SQLException on failure, such as a missing table or a null in a NOT
		// NULL column. The exception is only printed, and the upload below is sent even so.
		try {
            // 数据库插入数据
            getDb().insertOrThrow(tableName, null, values);

		} catch (SQLException e) {
			e.printStackTrace();
		}

        // 数据接口上传数据
        DataUploadRequest up = new DataUploadRequest(tableName, data, callback);
        // Each insert builds a new scheduler from the Context given to the constructor.
        RequestScheduler request = new RequestScheduler(mContext);
        request.sendOperation(up);
    }

	/**
	 * 删除体检项目
	 * 
	 * @param data
	 * @param tableName
	 */
	public void removeTijianItem(RecordData data, String tableName) {
		// Deletes every row whose cc_tick equals the record's tick, so rows that share a tick are
		// removed together. Nothing is uploaded on this path.
		String where = KEY_TICK + "=?";
		String[] wherevalue = { String.valueOf(data.getTick()) };
		try {
			getDb().delete(tableName, where, wherevalue);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 本地没有相同时间戳的记录时写入该记录
	 * 
	 * @param data
	 * @param tableName
	 */
	public void restoreItemToLocal(RecordData data, String tableName) {
		// The tick acts as the duplicate key, so restoring the same record twice leaves a single
		// row. Unlike insertTijianItem, this method sends nothing to the upload scheduler.
		try {
			String searchSql = "SELECT * FROM " + tableName + " WHERE " + KEY_TICK + "=?";
			Cursor cur = getDb().rawQuery(searchSql, new String[] { String.valueOf(data.getTick()) });
			int size = cur.getCount();
			// A count of zero means the tick is absent, so the record is written. Any other count,
			// even from rows written under another user, skips it.
			if (size <= 0) {
				ContentValues values = new ContentValues();
				values.put(KEY_VALUE, data.getValue());
				values.put(KEY_USER, data.getUserName());
				values.put(KEY_MONTH, data.getMonth());
				values.put(KEY_DAY, data.getDay());
				values.put(KEY_TIME, data.getTime());

				values.put(KEY_TICK, data.getTick());
				getDb().insertOrThrow(tableName, null, values);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}

/*
 * Singleton symptom lookup over AppDatabase, whose file is built from the single raw resource
 * symptoms by the inherited join logic. Each query builds SQL against the bodypart, symptom_term,
 * symptom_bodies and vt_symptom_term tables, walks the cursor and returns a name or a list of
 * BodyPart or SymptomTerm objects. Queries read the connection through getDatabase, which stays
 * null until an inherited status-table method has opened it, so initDatabaseNew has to run before
 * any query.
 */
package comm.cchong.BloodAssistant.coin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;

import comm.cchong.BreathRatePro.R;

import java.util.ArrayList;

@SuppressLint("DefaultLocale")
public final class SymptomDatabase extends BaseDatabaseManager {
	private static SymptomDatabase dbHelper = null;
	public static String appInitialUseDate = "";

	protected SymptomDatabase(Context m_context) {
		super(m_context);
	}

	/**
	 * Surrounds each character with code 255 or above with spaces and copies other characters
	 * unchanged, so each Chinese character becomes its own full-text token. For example, "a中b"
	 * becomes "a 中 b". No space is added before the first character or after the last, and two
	 * adjacent wide characters end up two spaces apart.
	 */
	public static String filterChineseQuery(String query) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < query.length(); i++) {
			char c = query.charAt(i);
			if (c < 255) {
				s.append(c);
			} else {
				if (i > 0)
					s.append(" ");
				s.append(c);
				if (i < query.length() - 1)
					s.append(" ");
			}

		}
		return s.toString();
	}

	/**
	 * 获取SymptomDatabase的单例对象。
	 * @param context 上下文。
	 * @return 单例对象。
	 */
	public static SymptomDatabase getInstance(Context context) {
		// Not synchronized; the first caller's context is the one kept.
		if (dbHelper == null) {
			dbHelper = new SymptomDatabase(context);
			dbHelper.init();
		}
		return dbHelper;
	}

	@Override
	protected final DatabaseHelper getAdapter(Context m_context) {
		return AppDatabase.getInstance(m_context);
	}

	/**
	 * The id is placed into the SQL text as given, and the method returns "" when no row matches.
	 */
	public final String getBodyPartName(String bodyId) {
		String sql = String.format("SELECT name FROM bodypart WHERE id=%s",
				bodyId);
		Cursor cursor = getDatabase().rawQuery(sql, null);
		String result = "";
		if (cursor.moveToFirst()) {
			result = cursor.getString(0);
		}
		cursor.close();
		return result;
	}

	/**
	 * 获取身体部位。
	 * @param bodyParts 逗号分隔的身体部位ID列表。
	 */
	public final ArrayList<BodyPart> getBodyParts(String bodyParts) {
		ArrayList<BodyPart> parts = new ArrayList<BodyPart>();
		// bodyParts is a comma-separated id list such as BodyPartGroups.Head; results come back
		// sorted by id.
		String sql = String.format(
				"SELECT id, name FROM bodypart WHERE id in (%s) ORDER BY id",
				bodyParts);
		Cursor c = getDatabase().rawQuery(sql, null);
		if (c.moveToFirst()) {
			int idColumn = c.getColumnIndex("id");
			int nameColumn = c.getColumnIndex("name");
			do {
				BodyPart bodyPart = new BodyPart();
				bodyPart.bodyId = c.getInt(idColumn);
				bodyPart.bodyName = c.getString(nameColumn);
				// The row named 全身 is relabelled 全身症状 for display.
				if (bodyPart.bodyName.equals("全身"))
					bodyPart.bodyName = "全身症状";
				parts.add(bodyPart);
			} while (c.moveToNext());
		}
		c.close();
		return parts;
	}

	@Override
	protected final String getDbName() {
		return AppDatabase.DB_NAME;
	}

	@Override
	protected final int[] getSplittedDbFiles() {
		return new int[] {R.raw.symptoms};
	}

	/**
	 * 获取指定id的症状术语。
	 * @param id 症状术语id。
	 */
	public final String getSymptomName(int id) {
		// Returns null, not "", when no term has this sid.
		String sql = String.format("SELECT name FROM symptom_term WHERE sid=%d",
		        id);
		String result = null;
		Cursor cursor = getDatabase().rawQuery(sql, null);
		if (cursor.moveToFirst())
			result = cursor.getString(0);
		cursor.close();
		return result;
	}

	/**
	 * 获取指定id的症状。
	 * @param bodyParts 逗号分隔的症状术语id列表。
	 */
	public final ArrayList<SymptomTerm> getSymptomNames(String bodyParts) {
		ArrayList<SymptomTerm> result = new ArrayList<SymptomTerm>();
		String sql = String
		        .format("SELECT name, sid, name_order FROM symptom_term WHERE sid IN (%s) ORDER BY name_order ASC",
		                bodyParts);
		Cursor c = getDatabase().rawQuery(sql, null);
		if (c.moveToFirst()) {
			int nameColumn = c.getColumnIndex("name");
			int idColumn = c.getColumnIndex("sid");
			do {
				// Here sid goes into the object's id, termId is 0 and the order is fixed at 1.
				// getSymptoms and querySymptom instead store s.id in id and sid in termId.
				SymptomTerm symptom = new SymptomTerm(0, c.getInt(idColumn),
				        c.getString(nameColumn), "", 1);
				result.add(symptom);
			} while (c.moveToNext());
		}
		c.close();
		return result;
	}

	/**
	 * 根据性别获取所有身体部位的症状。
	 * @param gender 性别。
	 * @return 所有身体部位的症状的列表。
	 */
	public final ArrayList<SymptomTerm> getSymptoms(int gender) {
		// A body part id of -1 selects the branch without the body-part join, so terms from every
		// part are returned.
		return this.getSymptoms(-1, gender);
	}

	/**
	 * 根据身体部位和性别获取症状。
	 * @param bodyPartId 身体部位ID。
	 * @param gender 性别。
	 * @return 症状列表。
	 */
	public final ArrayList<SymptomTerm> getSymptoms(int bodyPartId,
	        int gender) {
		ArrayList<SymptomTerm> result = new ArrayList<SymptomTerm>();
		String sql = null;
		// A negative bodyPartId skips the symptom_bodies join. For a gender other than UniSex,
		// terms marked with the opposite sex are excluded. Male excludes sex 2 and every other
		// value excludes sex 1. Example: bodyPartId 13 with Male gives "WHERE sb.bid =13 AND s.sex
		// != 2".
		if (bodyPartId >= 0) {
			if (gender != Gender.UniSex)
				sql = String
				        .format("SELECT s.id, s.name, s.sid, s.name_order "
				                + "FROM symptom_term s "
				                + "INNER JOIN symptom_bodies sb ON s.sid=sb.sid "
				                + "WHERE sb.bid =%d AND s.sex != %d ORDER BY s.name_order ASC",
				                bodyPartId,
				                gender == Gender.Male ? Gender.Female
				                        : Gender.Male);
			else
				sql = String.format("SELECT s.id, s.name, s.sid, s.name_order "
				        + "FROM symptom_term s "
				        + "INNER JOIN symptom_bodies sb ON s.sid=sb.sid "
				        + "WHERE sb.bid =%d ORDER BY s.name_order ASC",
				        bodyPartId);
		} else {
			if (gender == Gender.UniSex)
				sql = "SELECT s.id, s.name, s.sid, s.name_order "
				        + "FROM symptom_term s ORDER BY s.name_order ASC";
			else
				sql = String
				        .format("SELECT s.id, s.name, s.sid, s.name_order "
				                + "FROM symptom_term s "
				                + "WHERE s.sex != %d ORDER BY s.name_order ASC",
				                gender == Gender.Male ? Gender.Female
				                        : Gender.Male);
		}
		Cursor c = getDatabase().rawQuery(sql, null);
		if (c.moveToFirst()) {
			int idColumn = c.getColumnIndex("id");
			int nameColumn = c.getColumnIndex("name");
			int termIdColumn = c.getColumnIndex("sid");
			int orderIdColumn = c.getColumnIndex("name_order");
			do {
				int id = c.getInt(idColumn);
				String name = c.getString(nameColumn);
				int termId = c.getInt(termIdColumn);
				int orderId = c.getInt(orderIdColumn);
				SymptomTerm symptom = new SymptomTerm(termId, id, name, "",
				        orderId);
				result.add(symptom);
			} while (c.moveToNext());
		}
		c.close();
		return result;
	}

	public final ArrayList<SymptomTerm> querySymptom(String alias, int gender) {
		String sql = "SELECT s.id, s.name, s.sid, s.name_order FROM symptom_term s "
		        + "INNER JOIN vt_symptom_term vt ON vt.docid=s.id WHERE vt_symptom_term MATCH ? "
		        + "ORDER BY s.name_order ASC;";
		ArrayList<SymptomTerm> result = new ArrayList<SymptomTerm>();

		// The filtered alias is bound as a parameter to the full-text MATCH; matches are joined
		// back to symptom_term by docid and ordered by name_order.
		Cursor cursor = getDatabase().rawQuery(sql, new String[] {filterChineseQuery(alias)});
		if (cursor.moveToFirst()) {
			int idColumn = cursor.getColumnIndex("id");
			int nameColumn = cursor.getColumnIndex("name");
			int termIdColumn = cursor.getColumnIndex("sid");
			int orderColumn = cursor.getColumnIndex("name_order");
			do {
				int id = cursor.getInt(idColumn);
				int termId = cursor.getInt(termIdColumn);
				String name = cursor.getString(nameColumn);
				int orderId = cursor.getInt(orderColumn);
				SymptomTerm symptom = new SymptomTerm(termId, id, name, "",
				        orderId);
				result.add(symptom);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return result;
	}
}

/*
 * Holds one health-plan entry: subscription flag, index and record counts, plan id, title, type
 * id, type name, and a nested PlanTip under the "tip" key. Setters exist only for the index count,
 * record count, title and type id. The subscription flag, plan id, type and tip have getters only,
 * so this class's methods can't change them.
 */
package comm.cchong.BloodAssistant.message;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class HealthPlan extends JSONableObject {
	public HealthPlan() {
	}

	/**
	 * Primitive fields default to false or 0, not null, when never assigned.
	 */
	@JSONDict(key = "is_subscribe")
	private boolean mSubscribed;

	@JSONDict(key = "index_num")
	private int mIndexNum;

	@JSONDict(key = "record_num")
	private int mRecordNum;

	@JSONDict(key = "id")
	private int mPlanId;

	@JSONDict(key = "title")
	private String mTitle;

	@JSONDict(key = "type_id")
	private int mTypeId;

	@JSONDict(key = "type")
	private String mType;

	/**
	 * Nested JSONableObject; getTip returns null while no tip has been assigned.
	 */
	@JSONDict(key = "tip")
	private PlanTip mTip;

	public final int getIndexNum() {
		return this.mIndexNum;
	}

	public final int getPlanId() {
		return this.mPlanId;
	}

	public final int getRecordNum() {
		return this.mRecordNum;
	}

	public final PlanTip getTip() {
		return this.mTip;
	}

	public final String getTitle() {
		return this.mTitle;
	}

	public final String getType() {
		return this.mType;
	}

	public final int getTypeId() {
		return this.mTypeId;
	}

	public final boolean isSubscribed() {
		return this.mSubscribed;
	}

	public final void setIndexNum(int indexNum) {
		this.mIndexNum = indexNum;
	}

	public final void setRecordNum(int recordNum) {
		this.mRecordNum = recordNum;
	}

	public final void setTitle(String title) {
		this.mTitle = title;
	}

	public final void setTypeId(int typeId) {
		this.mTypeId = typeId;
	}
}

/*
 * Deprecated mutable symptom holding an id, a name and two selection flags: a committed one and a
 * temporary one. The three-argument constructor starts both flags from the same value and stores a
 * null or empty name as "".
 */
package comm.cchong.BloodAssistant.coin;

import android.text.TextUtils;

@Deprecated
public final class Symptom {

	private String name;
	private int symptomId;
	private boolean selected;
	private boolean tmpSelected;

	public final String getName() {
		return name;
	}

	public final int getSymptomId() {
		return symptomId;
	}

	public final boolean isTmpSelected() {
		return tmpSelected;
	}

	public final boolean selected() {
		return selected;
	}

	public final void setName(String name) {
		// Unlike the constructor, this trims without a null check, so a null name throws
		// NullPointerException.
		this.name = name.trim();
	}

	public final void setSelect(boolean isChecked) {
		this.selected = isChecked;
	}

	public final void setSymptomId(int symptomId) {
		this.symptomId = symptomId;
	}

	public final void setTmpSelected(boolean temSelect) {
		this.tmpSelected = temSelect;
	}

	public Symptom() {
		super();
	}

	/**
	 * Constructor.
	 */
	public Symptom(int id, String name, boolean selected) {
		super();
		this.symptomId = id;
		if (!TextUtils.isEmpty(name)) {
			this.name = name.trim();
		} else {
			this.name = "";
		}
		this.selected = selected;
		this.tmpSelected = selected;
	}

}

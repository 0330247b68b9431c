package comm.cchong.Common.Utility;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.io.Serializable;

public final class CheckupItem extends JSONableObject implements Serializable {
	private String mCheckupId;
	/**
	 * 静态数据
	 */
	@JSONDict(key = "alias")
	private String mAlias;
	@JSONDict(key = "clinic_guide")
	private String mClinicGuide;
	@JSONDict(key = "introduct")
	private String mIntroduction;
	@JSONDict(key = "name")
	private String mName;
	@JSONDict(key = "normal_value")
	private String mNormalValue;
	@JSONDict(key = "notice")
	private String mNotice;
	@JSONDict(key = "price")
	private String mPrice;
	@JSONDict(key = "process")
	private String mProcess;

	/**
	 * Keep this value unchanged, or instances serialized earlier will fail to deserialize.
	 */
	private static final long serialVersionUID = 4559072702406853728L;

	/**
	 * @return the mCheckupId
	 */
	public final String getCheckupId() {
		return this.mCheckupId;
	}

	/**
	 * @return the alias
	 */
	public final String getAlias() {
		return this.mAlias;
	}

	/**
	 * @return the clinicGuide
	 */
	public final String getClinicGuide() {
		return this.mClinicGuide;
	}

	/**
	 * @return the introduct
	 */
	public final String getIntroduct() {
		return this.mIntroduction;
	}

	/**
	 * @return the name
	 */
	public final String getName() {
		return this.mName;
	}

	/**
	 * @return the normalValue
	 */
	public final String getNormalValue() {
		return this.mNormalValue;
	}

	/**
	 * @return the notice
	 */
	public final String getNotice() {
		return this.mNotice;
	}

	/**
	 * @return the price
	 */
	public final String getPrice() {
		return this.mPrice;
	}

	/**
	 * @return the process
	 */
	public final String getProcess() {
		return this.mProcess;
	}

	/**
	 * @param id
	 *            the checkupId to set
	 */
	public final void setCheckupId(String id) {
		this.mCheckupId = id;
	}

}

/*
 * Holds one predicted disease, read from JSON through the @JSONDict keys, with plain getters and
 * setters that do no checking.
 */
package comm.cchong.BloodAssistant.disease;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class DiseasePrediction extends JSONableObject {
	private static final long serialVersionUID = -9080572006991579766L;

	@JSONDict(key = "name")
	private String mDiseaseName;

	@JSONDict(key = "id")
	private String mDiseaseId;

	@JSONDict(key = "desc")
	private String mDescription;

	/**
	 * The JSON key "confidence" fills mPossibility, so getPossibility returns the server's
	 * confidence value; a freshly built instance starts at 0.0.
	 */
	@JSONDict(key = "confidence")
	private double mPossibility;

	public final String getDescription() {
		return mDescription;
	}

	public final String getDiseaseId() {
		return mDiseaseId;
	}

	public final String getDiseaseName() {
		return mDiseaseName;
	}

	public final double getPossibility() {
		return mPossibility;
	}

	public final void setDescription(String description) {
		this.mDescription = description;
	}

	public final void setDiseaseId(String diseaseId) {
		this.mDiseaseId = diseaseId;
	}

	public final void setDiseaseName(String diseaseName) {
		this.mDiseaseName = diseaseName;
	}

	public final void setPossibility(double possibility) {
		this.mPossibility = possibility;
	}
}

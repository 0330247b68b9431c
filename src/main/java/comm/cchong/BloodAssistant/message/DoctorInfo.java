/*
 * Holds one doctor's details as plain String fields, each tagged with a @JSONDict key. There is a
 * public no-argument constructor and a getter and setter for every field, and no other logic. Only
 * name, image and title give an empty-string defValue in their annotations; id, hospital,
 * level_title and clinic give none.
 */
package comm.cchong.BloodAssistant.message;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class DoctorInfo extends JSONableObject {
	/**
	 * Explicit serialVersionUID: changing it changes the class identity that Java serialization
	 * checks for this type.
	 */
	private static final long serialVersionUID = 2853135830276445373L;

	/**
	 * Leaves every field null until a setter assigns it or the annotated keys are filled.
	 */
	public DoctorInfo() {
	}

	/**
	 * The id is held as a String, so an id arriving as text is stored as given, with no numeric
	 * parsing.
	 */
	@JSONDict(key = "id")
	private String mDoctorId;

	@JSONDict(key = "name", defValue = "")
	private String mDoctorName;

	@JSONDict(key = "image", defValue = "")
	private String mDoctorImage;

	@JSONDict(key = "title", defValue = "")
	private String mDoctorTitle;

	@JSONDict(key = "hospital")
	private String mHospitalName;

	@JSONDict(key = "level_title")
	private String mLevelTitle;

	@JSONDict(key = "clinic")
	private String mClinicName;

	public final String getClinicName() {
		return this.mClinicName;
	}

	public final String getDoctorId() {
		return this.mDoctorId;
	}

	public final String getDoctorImage() {
		return this.mDoctorImage;
	}

	public final String getDoctorName() {
		return this.mDoctorName;
	}

	public final String getDoctorTitle() {
		return this.mDoctorTitle;
	}

	public final String getHospitalName() {
		return this.mHospitalName;
	}

	public final String getLevelTitle() {
		return this.mLevelTitle;
	}

	public final void setClinicName(String clinicName) {
		this.mClinicName = clinicName;
	}

	public final void setDoctorId(String doctorId) {
		this.mDoctorId = doctorId;
	}

	public final void setDoctorImage(String doctorImage) {
		this.mDoctorImage = doctorImage;
	}

	public final void setDoctorName(String doctorName) {
		this.mDoctorName = doctorName;
	}

	public final void setDoctorTitle(String doctorTitle) {
		this.mDoctorTitle = doctorTitle;
	}

	public final void setHospitalName(String hospitalName) {
		this.mHospitalName = hospitalName;
	}

	public final void setLevelTitle(String levelTitle) {
		this.mLevelTitle = levelTitle;
	}
}

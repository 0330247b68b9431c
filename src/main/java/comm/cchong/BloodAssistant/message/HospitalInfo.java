/*
 * Holds a hospital's name and address as two String fields tagged "name" and "address", each with
 * a getter and setter. Both stay null until they are assigned.
 */
package comm.cchong.BloodAssistant.message;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class HospitalInfo extends JSONableObject {
	public HospitalInfo() {
	}

	@JSONDict(key = "address")
	private String mHospitalAddr;
	@JSONDict(key = "name")
	private String mHospitalName;

	public final String getHospitalAddr() {
		return mHospitalAddr;
	}

	public final String getHospitalName() {
		return mHospitalName;
	}

	public final void setHospitalAddr(String hospitalAddr) {
		mHospitalAddr = hospitalAddr;
	}

	public final void setHospitalName(String hospitalName) {
		mHospitalName = hospitalName;
	}
}

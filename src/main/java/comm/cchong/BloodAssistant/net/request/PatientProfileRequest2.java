/*
 * Fetches patient profiles, either all of them or one by id, and parses the JSON array reply into
 * a list of PatientInfo. The parsing is done by parseString, which is public and static so it
 * works on any string.
 */
package comm.cchong.BloodAssistant.net.request;

import android.content.Context;

import comm.cchong.BloodAssistant.consult.PatientInfo;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

import java.util.ArrayList;

import org.json.JSONArray;

public final class PatientProfileRequest2 extends GetRequest {
	
	/**
	 * -1 is the sentinel for "no id", and the one-argument constructor leaves it in place.
	 */
	private int id = -1;
	
	public PatientProfileRequest2(int id, OperationCallback callback) {
		super(callback);
		this.id = id;
	}
	
	public PatientProfileRequest2(OperationCallback callback) {
		super(callback);
	}

	/**
	 * 解析患者信息json串,然后返回ArrayList<PatientInfo>
	 * 
	 *@param str json数据串
	 *@return ArrayList<PatientInfo> 解析后的患者信息列表
	 */
	public static ArrayList<PatientInfo> parseString(String str) {
		// An empty array yields an empty list. Any exception during parsing discards the elements
		// already read and returns null.
		ArrayList<PatientInfo> patientInfoList = new ArrayList<PatientInfo>();
		try {
			JSONArray arr = new JSONArray(str);
			for (int i = 0; i < arr.length(); i++) {
				PatientInfo patient = (PatientInfo) new PatientInfo().fromJSONObject(arr.optJSONObject(i));
				patientInfoList.add(patient);
			}
		} catch (Exception e) {
			e.printStackTrace();
			patientInfoList = null;
		}
		return patientInfoList;
	}

	@Override
	public final String buildUrlQuery() {
		// An id of 7 gives /api/patient_profile/?id=7, while -1 drops the query.
		return this.id == -1 ? "/api/patient_profile/" : String.format("/api/patient_profile/?id=%d", this.id);
	}

	@Override
	protected final RequestResult parseResponseString(Context ctx, String text) {
		return new RequestResult(parseString(text));
	}

}

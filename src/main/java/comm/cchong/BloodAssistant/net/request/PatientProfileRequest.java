/*
 * Posts a patient profile (id, name, birthday, sex and a tag derived from type) to
 * /api/patient_profile/, and parses the returned JSON into a PatientInfo.
 */
package comm.cchong.BloodAssistant.net.request;

import android.content.Context;

import comm.cchong.BloodAssistant.consult.PatientInfo;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

import org.json.JSONException;
import org.json.JSONObject;

public final class PatientProfileRequest extends PostRequest {
	private int id;
	private String name;
	private String birthday;
	private String sex;
	private int type;

	public PatientProfileRequest(int id, String name, String birthday, String sex, int type, OperationCallback callback) {
		super(callback);
		this.id = id;
		this.name = name;
		this.birthday = birthday;
		this.type = type;
		this.sex = sex;
	}

	@Override
	public final String buildUrlQuery() {
		return "/api/patient_profile/";
	}

	@Override
	protected final String[] getPostData() {
		// id为-1时不上传id
		return new String[] {
				id != -1 ? "id" : null, id != -1 ? String.valueOf(id) : null,
				"name", name,
				"birthday", birthday,
				"sex", sex,
				"tag", type == 3 ? "yuer_child" : "yuer_parent"
		};
	}

	@Override
	protected final RequestResult parseResponseString(Context context, String response) {
		// A parse error is only printed. The profile is still wrapped and returned, so the result
		// is never null.
		PatientInfo profile = new PatientInfo();
		try {
			profile.fromJSONObject(new JSONObject(response));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return new RequestResult(profile);
	}
}

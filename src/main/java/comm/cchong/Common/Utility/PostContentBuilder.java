/*
 * Serializes chat messages and optional patient details into a JSON array string. Text messages
 * become text entries. Audio and image messages become entries holding their remote URI, and
 * images also carry their content as a tag. Messages of any other type, or whose remote URI is the
 * literal string "null", are dropped. A patient_meta object goes last, with id only when it is 0
 * or more and name, sex and age only when they are non-empty. Any exception yields "".
 */
package comm.cchong.Common.Utility;

import android.text.TextUtils;

import comm.cchong.BloodAssistant.consult.ChatMessage;
import comm.cchong.BloodAssistant.consult.LocalProblemPost;
import comm.cchong.BloodAssistant.consult.MessageContentType;
import comm.cchong.BloodAssistant.consult.PatientInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 生成发布内容的 JSON 字符串
 * 
 */
public final class PostContentBuilder {

	public static String generatePostContent(ArrayList<ChatMessage> problemPosts, PatientInfo patientInfoDraft) {
		String str = "";
		try {
			JSONArray localJSONArray = new JSONArray();
			for (ChatMessage localLocalProblemPost : problemPosts) {
				JSONObject localJSONObject = new JSONObject();
				if (localLocalProblemPost.getContentType() == MessageContentType.TEXT) {
					localJSONObject.put("type", "text");
					localJSONObject.put("text", localLocalProblemPost.getContent());
				} else if ((localLocalProblemPost.getContentType() == MessageContentType.AUDIO)
						&& (!((LocalProblemPost) localLocalProblemPost).getRemoteURI().equals("null"))) {
					// Audio and image messages are cast to LocalProblemPost; a message of another
					// class, or a null remote URI, throws, and the catch then returns "".
					localJSONObject.put("type", "audio");
					localJSONObject.put("file", ((LocalProblemPost) localLocalProblemPost).getRemoteURI());
				} else if ((localLocalProblemPost.getContentType() == MessageContentType.IMAGE)
						&& (!((LocalProblemPost) localLocalProblemPost).getRemoteURI().equals("null"))) {
					localJSONObject.put("type", "image");
					localJSONObject.put("file", ((LocalProblemPost) localLocalProblemPost).getRemoteURI());
					localJSONObject.put("tag", localLocalProblemPost.getContent());
				} else {
					continue;
				}
				localJSONArray.put(localJSONObject);
			}
			if (patientInfoDraft != null) {
				JSONObject localJSONObject = new JSONObject();
				localJSONObject.put("type", "patient_meta");
				if (patientInfoDraft.getPatientId() >= 0) {
					localJSONObject.put("id", patientInfoDraft.getPatientId());
				}
				if (!TextUtils.isEmpty(patientInfoDraft.getPatientName())) {
					localJSONObject.put("name", patientInfoDraft.getPatientName());
				}
				if (!TextUtils.isEmpty(patientInfoDraft.getGender())) {
					localJSONObject.put("sex", patientInfoDraft.getGender());
				}
				if (!TextUtils.isEmpty(patientInfoDraft.getPatientAge())) {
					localJSONObject.put("age", patientInfoDraft.getPatientAge());
				}
				localJSONArray.put(localJSONObject);
			}
			str = localJSONArray.toString();
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return str;
	}

}

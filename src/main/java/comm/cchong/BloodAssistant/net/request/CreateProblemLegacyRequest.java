/*
 * Builds a POST to /api/problem/creation/ that creates a question from a title, an optional clinic
 * number, a doctor type and a list of chat messages. Each constructor turns the messages, and
 * optional patient data, into a JSON array string through generatePostContent. getPostData sends
 * that string together with the other fields. parseResponseString reads the new id, the reply text
 * and an optional info channel into a ProblemResult, which also carries back the title and content
 * that were sent.
 */
package comm.cchong.BloodAssistant.net.request;

import android.content.Context;
import android.text.TextUtils;

import comm.cchong.BloodAssistant.consult.ChatMessage;
import comm.cchong.BloodAssistant.consult.LocalProblemPost;
import comm.cchong.BloodAssistant.consult.MessageContentType;
import comm.cchong.BloodAssistant.consult.PatientInfo;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.G7Annotation.Network.Http.G7HttpMethod;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 后台接口:/api/problem/creation/
 */
@Deprecated
public final class CreateProblemLegacyRequest extends ApiRequest {
	// 输入参数
	private String title;
	/**
	 * -1 means no clinic. getPostData then puts null in the key slot of the clinic pair.
	 */
	private int clinicId = -1;
	/**
	 * Both constructors assign this field, so the default never reaches the request.
	 */
	private String problemDocType = "n";

	/**
	 * JSON array text built by generatePostContent. It stays null when no message list is given.
	 */
	private String postContent;

    /**
     * 发起问题创建问题
     * @param title              问题标题
     * @param clinicId           医院ID
     * @param problemDocType     医生性质
     * @param callback           回调
     */
	@Deprecated
	public CreateProblemLegacyRequest(String title, int clinicId, PatientInfo patientInfo, String problemDocType, ArrayList<ChatMessage> chatMessages, OperationCallback callback) {
		super(callback);
		this.title = title;
		this.clinicId = clinicId;
		this.problemDocType = problemDocType;

        if(chatMessages != null)
		    this.postContent = generatePostContent(chatMessages, patientInfo);
	}

	// 多条消息都放在postContent
	@Deprecated
	public CreateProblemLegacyRequest(String title, String problemDocType, ArrayList<ChatMessage> chatMessages, OperationCallback callback) {
		// This constructor leaves clinicId at -1 and adds no patient entry.
		super(callback);
		this.title = title;
		this.problemDocType = problemDocType;

        if(chatMessages != null)
		    this.postContent = generatePostContent(chatMessages, null);
	}

	/**
	 * Converts each message, in order, to a JSON object. Text becomes {type:"text", text}, audio
	 * becomes {type:"audio", file}, and image becomes {type:"image", file, tag}. Audio or image
	 * messages whose remote URI is the literal string "null" are skipped, as are all other content
	 * types. When patientInfo is given, a "patient_meta" object is appended after all the
	 * messages.
	 */
	public static String generatePostContent(ArrayList<ChatMessage> chatMessages, PatientInfo patientInfo) {
		String ret = "";
		try {
			JSONArray postContent = new JSONArray();
			for(ChatMessage p : chatMessages) {
				JSONObject json = new JSONObject();
				if(p.getContentType() == MessageContentType.TEXT) {
					json.put("type", "text");
					json.put("text", p.getContent());
				} else if(p.getContentType() == MessageContentType.AUDIO && !((LocalProblemPost) p).getRemoteURI().equals("null")) {
					json.put("type", "audio");
					json.put("file", ((LocalProblemPost) p).getRemoteURI());
				} else if(p.getContentType() == MessageContentType.IMAGE && !((LocalProblemPost) p).getRemoteURI().equals("null")) {
					json.put("type", "image");
					json.put("file", ((LocalProblemPost) p).getRemoteURI());
					json.put("tag", p.getContent());
				} else{
					continue;
				}
				postContent.put(json);
			}

            if(patientInfo != null) {
                JSONObject patientJSON = new JSONObject();
                patientJSON.put("type", "patient_meta");
                patientJSON.put("id", patientInfo.getPatientId());
                patientJSON.put("name", patientInfo.getPatientName());
                patientJSON.put("sex", patientInfo.getGender());
                patientJSON.put("age", patientInfo.getPatientAge());
                postContent.put(patientJSON);
            }

			ret = postContent.toString();
		} catch(Exception e) {
			e.printStackTrace();
		}

		return ret;
	}

	@Override
	public final String buildUrlQuery() {// 有post方法的ApiRequest请在此方法中返回请求页面query
		return String.format("/api/problem/creation/");
	}

	@Override
	public final G7HttpMethod getMethod() {
		return G7HttpMethod.POST;
	}

	@Override
	protected final String[] getPostData() {// 若方法为GET,返回null
		// Keys and values alternate. When clinicId is -1 or problemDocType is empty, only the key
		// slot becomes null and the value is still filled; for example, clinicId -1 gives null,
		// "-1".
		return new String[] {
				"title", title,
				"content", postContent,
				clinicId != -1 ? "clinic_no" : null, String.valueOf(clinicId),
				!TextUtils.isEmpty(problemDocType) ? "doc_type" : null, problemDocType
		};
	}

	@Override
	protected final RequestResult parseResponseString(Context context, String response) {
		// Stays null when the reply is not JSON or has no "id" or "text" key.
		RequestResult ret = null;
		try {
			ProblemResult result = new ProblemResult();
			JSONObject json = new JSONObject(response);
			result.problemId = json.getString("id");
			result.response = json.getString("text");
			// The title and content are copied from this request, so the caller gets back exactly
			// what was sent.
			result.title = title;
			result.postContent = postContent;

			// info_channel is optional. When it is absent, the channel fields keep their defaults
			// of -1 and "".
			if(json.has("info_channel")) {
				JSONObject channel = json.getJSONObject("info_channel");
				result.channelInfoId = channel.getInt("info_channel_id");
				result.channelInfoName = channel.getString("info_channel_name");
				result.channelInfoType = channel.getString("info_channel_type");
			}

			ret = new RequestResult(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ret;
	}
}

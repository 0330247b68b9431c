/*
 * Creates a free medical question on the server with a POST of title, serialized content, clinic
 * number and doc type, and parses the reply into an AcceleratedProblem. The three constructors
 * differ in how they build the content. Two take prepared chat messages, with or without patient
 * details. The third builds it from an optional image URL plus a text, and adds a patient block
 * only when a sex is given.
 */
package comm.cchong.BloodAssistant.request;

import android.content.Context;
import android.text.TextUtils;

import comm.cchong.BloodAssistant.Modules.doctor.model.AcceleratedProblem;
import comm.cchong.BloodAssistant.consult.ChatMessage;
import comm.cchong.BloodAssistant.consult.LocalProblemPost;
import comm.cchong.BloodAssistant.consult.PatientInfo;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.Common.Utility.PostContentBuilder;
import comm.cchong.G7Annotation.Network.Http.G7HttpMethod;

import java.util.ArrayList;

public final class FreeProblemCreateRequest extends ApiRequest {
	private String postContent;
	private String title = "";
	/**
	 * -1 means no clinic was chosen; the second constructor leaves it at that value.
	 */
	private int clinicId = -1;
	private String problemDocType = "n";

	public FreeProblemCreateRequest(String title, int clinicId, PatientInfo info, String problem_doc_type, ArrayList<ChatMessage> contentPieces, OperationCallback callback) {
		super(callback);
		this.title = title;
		this.clinicId = clinicId;
		this.problemDocType = problem_doc_type;
		// With null pieces, postContent stays null.
		if (contentPieces != null) {
			this.postContent = PostContentBuilder.generatePostContent(contentPieces, info);
		}
	}

	public FreeProblemCreateRequest(String title, String problem_doc_type, ArrayList<ChatMessage> contentPieces, OperationCallback callback) {
		super(callback);
		this.title = title;
		this.problemDocType = problem_doc_type;
		if (contentPieces != null)
			this.postContent = PostContentBuilder.generatePostContent(contentPieces, null);
	}

	public FreeProblemCreateRequest(int clinicId, String localInfo, String localT_Info, String sex, String age, OperationCallback callback) {
		super(callback);
		this.clinicId = clinicId;
		ArrayList<ChatMessage> cl = new ArrayList<ChatMessage>();
		boolean hasImage = false;
		if (!TextUtils.isEmpty(localInfo)) {
			// The image post is created empty, then pointed at the already uploaded remote URI,
			// and placed before the text.
			LocalProblemPost t = LocalProblemPost.LocalProblemImagePost("", "", 0);
			t.setRemoteURI(localInfo);
			cl.add(t);
			hasImage = true;
		}
		// The text post gets 1 when an image precedes it and 0 otherwise.
		cl.add(LocalProblemPost.LocaltProblemTextPost(localT_Info, hasImage ? 1 : 0));

		PatientInfo pi = null;
		// Patient details are attached only when sex is non-empty; an age on its own is ignored.
		if (!TextUtils.isEmpty(sex)) {
			pi = new PatientInfo();
			pi.setGender(sex);
			pi.setPatientAge(age);
		}
		this.postContent = PostContentBuilder.generatePostContent(cl, pi);
	}

	public final String buildUrlQuery() {
		// The format string has no placeholders, so the path comes back unchanged.
		return String.format("/api/v4/free_problem/create/", new Object[0]);
	}

	public final G7HttpMethod getMethod() {
		return G7HttpMethod.POST;
	}

	protected final String[] getPostData() {
		String[] postData;
		// Post data is a flat array of alternating keys and values. The clinic number goes under
		// "clinic_no" only when clinicId is set; otherwise that pair is keyed "null" with the
		// value "-1".
		if (this.clinicId != -1) {
			postData = new String[] { "title", this.title, "content", this.postContent, "clinic_no", String.valueOf(this.clinicId), "doc_type",
					this.problemDocType };
		} else {
			postData = new String[] { "title", this.title, "content", this.postContent, "null", String.valueOf(this.clinicId), "doc_type",
					this.problemDocType };
		}
		return postData;
	}

	protected final RequestResult parseResponseString(Context ctx, String response) {
		AcceleratedProblem freeProblem = new AcceleratedProblem();
		// The raw response string is handed to AcceleratedProblem for parsing.
		freeProblem.fromJSONString(response);
		return new RequestResult(freeProblem);
	}
}

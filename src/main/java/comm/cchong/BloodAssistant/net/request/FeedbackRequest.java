/*
 * Sends user feedback (content, version, score and username) entirely as query parameters of a
 * fixed absolute URL, with an empty POST body. The two constructors differ only in where the
 * content comes from: a chat-message list serialized by PostContentBuilder, or plain text. Only
 * the content is URL-encoded, once, in the constructor. The reply is not parsed.
 */
package comm.cchong.BloodAssistant.net.request;

import android.content.Context;

import com.tencent.mm.sdk.platformtools.Log;

import comm.cchong.BloodAssistant.consult.ChatMessage;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.Common.Utility.PostContentBuilder;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 后台接口:/api/feedback.php
 */
public final class FeedbackRequest extends PostRequest {
	// 输入参数
	private String content;
	private String version;
	private String score;
	private String username;
	private String deviceId;

	public FeedbackRequest(ArrayList<ChatMessage> chatMessages, String version, String score, String username, OperationCallback callback) {
		super(callback);
		// Encoded here so buildUrlQuery can append it directly; for example, "a b&c" becomes
		// "a+b%26c".
		this.content = URLEncoder.encode(PostContentBuilder.generatePostContent(chatMessages, null));
		this.version = version;
		this.score = score;
		this.username = username;

		// Logs the already encoded content at error level.
		Log.e("FeedbackOperation", "content = " + this.content);
		Log.e("FeedbackOperation", "score = " + score);
		Log.e("FeedbackOperation", "username = " + this.username);
	}

	/**
	 * 以文本内容构造反馈
	 *
	 * @param content      内容
	 * @param version      版本
	 * @param score        分数
	 * @param username     用户名
	 * @param callback      回调
	 */
	public FeedbackRequest(String content, String version, String score, String username, OperationCallback callback) {
		super(callback);
		// Same encoding as the message-list constructor, applied to plain text.
		this.content = URLEncoder.encode(content);
		this.version = version;
		this.score = score;
		this.username = username;

		Log.e("FeedbackOperation", "content = " + this.content);
		Log.e("FeedbackOperation", "score = " + score);
		Log.e("FeedbackOperation", "username = " + this.username);
	}

	@Override
	public final String buildUrlQuery() {// 有post方法的ApiRequest请在此方法中返回请求页面query
		// version, score and username are appended exactly as given, with no encoding.
		return "http://www.health-app.example/api/feedback.php?content=" + content + "&version=" + version + "&score=" + score + "&username=" + username;
	}

	@Override
	protected final String[] getPostData() {// 若方法为GET,返回null
		// The body is empty because every value travels in the URL.
		return new String[] {
		};
	}

	@Override
	protected final RequestResult parseResponseString(Context context, String response) {
		// The reply is not parsed; the result is always null.
		return null;
	}
}

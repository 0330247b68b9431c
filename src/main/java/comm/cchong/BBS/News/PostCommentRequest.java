/*
 * Posts a comment, or a reply to another comment, on an article, carrying every value in the
 * request URL. The reply is parsed as a PostCommentResponse that keeps a link to this request.
 */
package comm.cchong.BBS.News;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.PostRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.net.URLEncoder;

public final class PostCommentRequest extends PostRequest {
	private int mAtID;
	private String mUserID;
	private int mInfoID;
	private String mContent;
	private String mImagePath;

	public PostCommentRequest(int infoID, String userid, int atID, String content, OperationCallback callback) {
		super(callback);

		mInfoID = infoID;
		mUserID = userid;
		mAtID = atID;
		// Content is URL-encoded here so that spaces, ampersands and non-ASCII text survive in the
		// query string. The one-argument encode uses the platform default charset.
		mContent = URLEncoder.encode(content);
	}

	@Override
	protected final String[] getPostData() {
		// The POST body is empty; every parameter travels in the URL built below.
		return new String[0];
	}

	@Override
	protected final JSONableObject prepareResultObject() {
		return new PostCommentResponse(this);
	}

	@Override
	public final String buildUrlQuery() {
		String url = "http://www.bbs-service.example/api/do_bbs.php?Action=";
		url = url + "postInfoComment";
		url = url + "&at_id=" + mAtID;
		url = url + "&user_id=" + mUserID;
		url = url + "&info_id=" + mInfoID;
		url = url + "&content=" + mContent;
		return url;
	}
}

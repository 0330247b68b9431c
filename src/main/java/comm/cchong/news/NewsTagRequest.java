/*
 * Posts a title and content to an external tag-suggestion endpoint and parses the reply into a
 * NewsTagResult.
 */
package comm.cchong.news;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.PostRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class NewsTagRequest extends PostRequest{
	private String mTitle;
	private String mContent;
	
	/**
	 * The first string is the title and the second is the content.
	 */
	public NewsTagRequest(String text, String text2,
			OperationCallback callback) {
		super(callback);
		this.mContent=text2;
		this.mTitle=text;
	}

	@Override
	protected String[] getPostData() {
		// Keys and values alternate in this array, so every key must stay directly followed by its
		// value.
		return new String[] { 
				"title",mTitle,
				"content",mContent,
				"site","health-app.example",
				"uid","YOUR_UID",
				};
	}

	@Override
	protected JSONableObject prepareResultObject() {
		return new NewsTagResult();
	}

	@Override
	public String buildUrlQuery() {
		return "/suggest/news_tag";
	}

	@Override
	protected String getServerAddress() {
		return "http://sug.m.so.com";
	}

}

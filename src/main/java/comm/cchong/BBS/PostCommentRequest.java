/*
 * Builds the request that posts a reply to a topic. A reply can point at an earlier comment and
 * can carry image paths. Every value travels in the URL query, URL-encoded in the constructors,
 * and getPostData returns an empty array, so the body carries no fields. The reply is parsed into
 * a PostCommentResult that keeps a reference to this request.
 */
package comm.cchong.BBS;

import android.text.TextUtils;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.PostRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.net.URLEncoder;

import org.json.JSONArray;

public final class PostCommentRequest extends PostRequest {
    private int mTopicId;
    /**
     * Stays 0 when the constructor without at_id is used, and 0 is then sent as at_id.
     */
    private int mReviewId = 0;
    private String mImagePath;
    private String mUserID;
    private String mContent;
    /**
     * Only the constructor that takes picture_full sets this. Otherwise it stays null, and string
     * concatenation appends it to the URL as the text null.
     */
    private String mImagePath_full;

    public PostCommentRequest(int topic_id, int at_id, String user_id, String picture, String content,
            OperationCallback operationCallback) {
        super(operationCallback);
        mTopicId = topic_id;
        mReviewId = at_id;
        mUserID = user_id;
        // URLEncoder.encode without a charset uses the platform default encoding. It throws on a
        // null argument, so picture and content must not be null.
        mImagePath = URLEncoder.encode(picture);
        mContent = URLEncoder.encode(content);
    }

    public PostCommentRequest(int topic_id, int at_id, String user_id, String picture,
            String picture_full, String content, OperationCallback operationCallback) {
        super(operationCallback);
        mTopicId = topic_id;
        mReviewId = at_id;
        mUserID = user_id;
        mImagePath = URLEncoder.encode(picture);
        mImagePath_full = URLEncoder.encode(picture_full);
        mContent = URLEncoder.encode(content);
    }

    public PostCommentRequest(int topic_id, String user_id, String picture, String content,
            OperationCallback operationCallback) {
        super(operationCallback);
        mTopicId = topic_id;
        mUserID = user_id;
        mImagePath = URLEncoder.encode(picture);
        mContent = URLEncoder.encode(content);
    }

    @Override
    public final String buildUrlQuery() {
        String url = "";
        url += "http://www.bbs-service.example/api/do_bbs.php?Action=postComment";

        url += "&at_id=" + mReviewId;

        // The user id is appended as given, without URL-encoding, unlike content and the picture
        // paths.
        url += "&user_id=" + mUserID;
        
        url += "&news_id=" + mTopicId;
        
        url += "&content=" + mContent;

        url += "&picture=" + mImagePath;

        url += "&picture_full=" + mImagePath_full;
        
        return url;
    }

    /**
     * Wraps the already URL-encoded image path in a one-element JSON array string, so a path a.jpg
     * gives ["a.jpg"]. An empty or null path is first set to the empty string, which gives [""].
     * If building the array fails, the stack trace is printed and null is returned.
     */
    protected final String generateImageJSONObj() {
        if (TextUtils.isEmpty(mImagePath)) {
            mImagePath = "";
        }
        String jsonImage = null;
        try {
            JSONArray jsonArrayImages = new JSONArray();
            jsonArrayImages.put(mImagePath);
            jsonImage = jsonArrayImages.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonImage;
    }

    @Override
    protected final JSONableObject prepareResultObject() {
        return  new PostCommentResult(this);
    }
    
    @Override
    protected final String[] getPostData() {
    	// The array is empty because every field already travels in the URL built by
    	// buildUrlQuery.
    	return new String[] {};
    }
}

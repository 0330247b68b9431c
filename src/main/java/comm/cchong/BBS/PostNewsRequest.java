/*
 * Builds the request that starts a new topic in a board, with a title, text and two image paths.
 * Every value goes in the URL query, URL-encoded in the constructor, and getPostData sends an
 * empty array. The reply is parsed into a PostNewsResult that keeps a reference to this request.
 */
package comm.cchong.BBS;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.PostRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.net.URLEncoder;

public final class PostNewsRequest extends PostRequest {
    private String mTitle = "";
    private String mContent = "";
    private String mImagePath = "";
    private String mUserID;
    /**
     * Starts at board 1, the same id NewsListRequest uses as its default, until the constructor
     * sets classID.
     */
    private int mForumID = 1;
    private String mImagePath_full = "";

    public PostNewsRequest(String user_id, int classID, String title, String content, String picture, String picture_full,
            OperationCallback operationCallback) {
        super(operationCallback);
        // Title, content and both picture paths are encoded with the platform default charset. A
        // null in any of the four makes encode throw.
        mTitle = URLEncoder.encode(title);
        mContent = URLEncoder.encode(content);
        mImagePath = URLEncoder.encode(picture);
        mImagePath_full = URLEncoder.encode(picture_full);
        mUserID = user_id;
        mForumID = classID;

    }

    @Override
    public final String buildUrlQuery() {
        String url = "";
        
        url += "http://www.bbs-service.example/api/do_bbs.php?Action=postNews";
        
        url += "&class_id=" + mForumID;
        
        // The user id goes into the URL without encoding.
        url += "&user_id=" + mUserID;
        
        url += "&title=" + mTitle;
        
        url += "&content=" + mContent;

        url += "&picture=" + mImagePath;

        url += "&picture_full=" + mImagePath_full;

        return url;
    }

    @Override
    protected final JSONableObject prepareResultObject() {
        return new PostNewsResult(this);
    }
    
    @Override
    protected final String[] getPostData() {
    	// The body is empty because the URL already holds every field.
    	return new String[] {};
    }
}

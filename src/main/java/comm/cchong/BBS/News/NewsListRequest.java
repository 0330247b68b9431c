/*
 * Builds the GET URL for one page of news in a category, picking the Chinese or English action by
 * region and asking for 20 items per page. The reply is parsed as a NewsListResponse.
 */
package comm.cchong.BBS.News;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GetRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class NewsListRequest extends GetRequest {
    /**
     * Category used by the two-argument constructor; it equals the fragment's default mInfoID.
     */
    public static final int DEFAULT_BOARD_ID = 1;
    private int mInfoClassId;
    private int mPageNum;

    public NewsListRequest(int classID, int pageIndex, OperationCallback callback) {
        super(callback);
        // pageIndex is an item offset: offsets 0 to 19 map to page 1, and 20 to 39 map to page 2.
        this.mPageNum = (pageIndex / 20) + 1;
        this.mInfoClassId = classID;
    }

    public NewsListRequest(int pageIndex, OperationCallback callback) {
        super(callback);
        this.mPageNum = (pageIndex / 20) + 1;
        // Same page math, with category 1 used in place of a caller-given one.
        this.mInfoClassId = 1;
    }

    @Override
    public final String buildUrlQuery() {
        String url =  "http://www.bbs-service.example/api/do_bbs.php?Action=";
        if (BloodApp.getInstance().isChinaUser()) {
			url = url + "getInfoList";
		} else {
			url = url + "getInfoList_en";
		}
        
        url = url  + "&class_id=";
        url = url + this.mInfoClassId;

        url = url  + "&pages=";
        url = url + this.mPageNum;

        url = url + "&nums=20";
        
        return url;
    }

    @Override
    protected final JSONableObject prepareResultObject() {
        return new NewsListResponse();
    }
}

/*
 * Routes a notice-timeline page reply into MyNoticeTimelineFragment.refreshListView and forwards
 * failures to a second callback supplied by the caller. The page number fixed at construction
 * decides which refresh mode is passed.
 */
package comm.cchong.PersonCenter.UserPage;

import android.content.Context;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;

final class NoticeRefreshCallback extends ToastOperationCallback
{
    final MyNoticeTimelineFragment noticeFragment;
    
    /**
     * Page index of the request. Zero or below counts as the first page.
     */
    final int            page;
    final OperationCallback   listener;

    NoticeRefreshCallback(MyNoticeTimelineFragment noticeTimelineFragment, Context context, int page, OperationCallback listener)
    {
        super(context);
        noticeFragment = noticeTimelineFragment;
        this.page = page;
        this.listener = listener;
    }

    @Override
    public final void operationExecutedFailed(ApiRequest apiRequest, Exception e)
    {
        // The failure goes only to listener. The ToastOperationCallback failure handling is
        // overridden here and is not called.
        listener.operationExecutedFailed(apiRequest, e);
    }

    @Override
    public final void operationExecutedSuccess(ApiRequest apiRequest, RequestResult requestResult)
    {
        // first page replaces the list, later pages are appended
        if (page <= 0) {
            noticeFragment.refreshListView(false, requestResult);
        } else {
        	noticeFragment.refreshListView(true, requestResult);
        }
    }
}

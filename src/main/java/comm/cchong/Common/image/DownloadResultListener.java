/*
 * Connects a scheduled image download to a WebImageListener. On success it reports the bitmap that
 * the ImageRequest holds at that moment. A success that left no bitmap on the request is reported
 * the same way as a failure, so in both cases the listener receives null with the image URL.
 */
package comm.cchong.Common.image;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.WebImageListener;

final class DownloadResultListener implements OperationCallback {

    final ImageRequest request;

    final WebImageListener callback;

    final ImageLoader loader;

    DownloadResultListener(ImageLoader loader, ImageRequest req, WebImageListener callback)
    {
        this.loader = loader;
        this.request = req;
        this.callback = callback;
    }

    /** download image and cache it failed. */
    @Override
    public final void operationExecutedFailed(ApiRequest req, Exception error)
    {
        if (callback != null)
        {
            callback.imageDownloaded(null, request.getImageURL());
        }
    }

    /** download image and cache it succeed. */
    @Override
    public final void operationExecutedSuccess(ApiRequest req, RequestResult result)
    {
        // Routing a bitmap-less success to the failure path ensures the listener never gets a
        // success without an image.
        if (request.getImage() == null)
        {
            operationExecutedFailed(req, null);
            return;
        }

        if (callback != null)
        {
            callback.imageDownloaded(request.getImage(), request.getImageURL());
        }
    }
}

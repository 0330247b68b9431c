/*
 * Maps each HTTP request event to a DownloadStatus that the service stores in preferences: start
 * gives Init, progress gives Downloading and cancel gives Corrupt. A returned response gives
 * Finish or Failed, depending on its success flag.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter;

import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7HttpRequestCallback;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7HttpResponse;

final class DownloadCallback implements G7HttpRequestCallback {

    final PedometerDownloadService service;

    DownloadCallback(PedometerDownloadService service) {
        this.service = service;
    }

    @Override
    public final void onRequestCancelled(G7HttpResponse resp) {
        service.setDownloadStatus(DownloadStatus.Corrupt);
    }

    @Override
    public final void onRequestProgress(Integer... values) {
        // Written on every progress callback, so isDownloading turns true once the first one
        // fires.
        service.setDownloadStatus(DownloadStatus.Downloading);
    }

    @Override
    public final void onRequestReturn(G7HttpResponse resp) {
        service.setDownloadStatus(resp.isSuccess() ? DownloadStatus.Finish : DownloadStatus.Failed);
    }

    @Override
    public final void onRequestStart() {
        service.setDownloadStatus(DownloadStatus.Init);
    }
}

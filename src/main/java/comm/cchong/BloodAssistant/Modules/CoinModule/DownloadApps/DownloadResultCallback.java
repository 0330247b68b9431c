/*
 * Ends one queued download and starts the next. Either outcome sends a local FINISH or FAIL
 * broadcast for the task's package. It then removes the head of AppDownloadService.sTasksList and
 * calls startNewDownload, so the running task must be the first entry in that list.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

import java.io.File;

final class DownloadResultCallback implements OperationCallback {

    final AppDownloadService service;
    final DownloadTask task;

    DownloadResultCallback(AppDownloadService service, DownloadTask task) {
        this.service = service;
        this.task = task;
    }

    @Override
    public final void operationExecutedFailed(ApiRequest request, Exception e) {
        Intent intent = new Intent("comm.cchong.Common.Modules.CoinModule.DownloadApps.FAIL");
        intent.putExtra("pkg", task.packageName);
        LocalBroadcastManager.getInstance(service).sendBroadcast(intent);

        // A failed request is not retried here; the task leaves the queue just like a finished
        // one.
        AppDownloadService.sTasksList.remove(0);
        service.startNewDownload();
    }

    @Override
    public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
        // A successful request alone is not enough. FINISH, with the absolute path, goes out only
        // if the file exists at the path the service derives from the package name; otherwise FAIL
        // goes out.
        File file = new File(AppDownloadService.getFilePath(task.packageName));

        if (file.exists()) {
            Intent intent = new Intent("comm.cchong.Common.Modules.CoinModule.DownloadApps.FINISH");
            intent.putExtra("pkg", task.packageName);
            intent.putExtra("path", file.getAbsolutePath());
            LocalBroadcastManager.getInstance(service).sendBroadcast(intent);
        } else {
            Intent intent = new Intent("comm.cchong.Common.Modules.CoinModule.DownloadApps.FAIL");
            intent.putExtra("pkg", task.packageName);
            LocalBroadcastManager.getInstance(service).sendBroadcast(intent);
        }

        AppDownloadService.sTasksList.remove(0);
        service.startNewDownload();
    }

}

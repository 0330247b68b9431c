/*
 * Shows the progress of one HTTP download in a system notification and forwards it to
 * AppDownloadService. onRequestStart must run first: it broadcasts START for the task's package
 * and creates the notification that the progress, return and cancel callbacks all write to. Only
 * every 30th progress callback reaches the service and the notification. onRequestReturn then
 * resets the title and marks the notification done or failed, based on the response's success
 * flag.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7HttpRequestCallback;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7HttpResponse;

import java.util.Locale;

final class DownloadRequestCallback implements G7HttpRequestCallback {

    final AppDownloadService service;

    final DownloadTask task;

    int progressCounter;

    ProcessNotification notification;

    DownloadRequestCallback(AppDownloadService service, DownloadTask task) {
        this.service = service;
        this.task = task;
        this.progressCounter = 0;
    }

    @Override
    public final void onRequestCancelled(G7HttpResponse response) {
        notification.cancel();
    }

    @Override
    public final void onRequestProgress(Integer... progress) {
        // Throttles updates: callbacks 0, 30, 60 and so on pass, and the rest only bump the
        // counter.
        if (this.progressCounter % 30 == 0) {
            this.service.sendProgress(this.task.packageName, progress);

            int i = -1;

            if (progress.length > 0) {
                i = progress[0];
            }

            int j = -1;
            if (progress.length == 2) {
                j = progress[1];
            }

            if (j != -1) {
                // The long multiply keeps i * 100 from overflowing int. For example, 50,000,000 of
                // 200,000,000 gives 5,000,000,000 / 200,000,000 = 25, where int math would wrap.
                notification.update((int) (i * 100L / j));
                notification.setContentTitle(task.appName + String.format(Locale.getDefault(), "（%.1f％）", i * 100.0F / j));
            } else {
                // Without a total, the title shows the amount so far: below 1048576 (1024 squared)
                // in K, below 1073741824 (1024 cubed) in M, and in G otherwise. So 2,097,152 shows
                // as 2.0M.
                if (i < 1048576) {
                    notification.setContentTitle(task.appName + String.format("（%.1fK）", (float) i / 1024.0));
                } else if (i < 1073741824) {
                    notification.setContentTitle(task.appName + String.format("（%.1fM）", (float) i / 1024.0 / 1024.0));
                } else {
                    notification.setContentTitle(task.appName + String.format("（%.1fG）", (float) i / 1024.0 / 1024.0 / 1024.0));
                }
            }
        }

        this.progressCounter += 1;
    }

    @Override
    public final void onRequestReturn(G7HttpResponse response) {
        notification.setContentTitle(task.appName);
        if (response.isSuccess()) {
            notification.finish();
        } else {
            notification.fail();
        }
    }

    @Override
    public final void onRequestStart() {
        Intent intent = new Intent("comm.cchong.Common.Modules.CoinModule.DownloadApps.START");
        intent.putExtra("pkg", task.packageName);
        LocalBroadcastManager.getInstance(this.service).sendBroadcast(intent);

        notification = new ProcessNotification(service.getApplicationContext(), R.drawable.notification);
        notification.setContentTitle(task.appName).setContentText("正在下载");
        notification.setNextActivityClass(GoldModuleDownloadAppsActivity.class);
        notification.show();
    }
}

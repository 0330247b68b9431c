/*
 * Wraps one progress notification, built with NotificationCompat and posted through
 * NotificationManager under an id chosen at construction. show posts an empty bar out of 100 and
 * update moves it. finish and fail replace the text, drop the bar and let a tap dismiss the
 * notification, and cancel removes it. Every post reuses the same id, so each one replaces the
 * last.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import comm.cchong.G7Annotation.Navigator.NV;

public class ProcessNotification extends Notification {

    private static final int NOTIFICATION_BASE_ID = 29754;

    private Context mContext;
    private int mNotificationId = 0;
    private NotificationManager mManager = null;
    private NotificationCompat.Builder mBuilder = null;

    public ProcessNotification(Context context, int small_icon_resource_id) {

        mContext = context;

        mNotificationId = getRandomId();

        mManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        mBuilder = new NotificationCompat.Builder(mContext);

        mBuilder.setSmallIcon(small_icon_resource_id);
    }

    private int getRandomId() {
        // Math.random() * 100000 truncates to 0..99999, so ids fall between 29754 and 129753.
        return (int)(Math.random() * 100000) + NOTIFICATION_BASE_ID;
    }

    public void cancel() {
        mManager.cancel(mNotificationId);
    }

    public void fail() {
        mBuilder.setContentText("下载失败");
        mBuilder.setProgress(0, 0, false).setAutoCancel(true);
        mManager.notify(mNotificationId, mBuilder.build());
    }

    public void finish() {
        mBuilder.setContentText("下载完成");
        mBuilder.setProgress(0, 0, false).setAutoCancel(true);
        mManager.notify(mNotificationId, mBuilder.build());
    }

    public ProcessNotification setContentText(String string) {
        mBuilder.setContentText(string);
        return this;
    }

    public ProcessNotification setContentTitle(String string) {
        mBuilder.setContentTitle(string);
        return this;
    }

    public ProcessNotification setNextActivityClass(Class<?> cls) {
        Intent resultIntent = NV.buildIntent(mContext, cls);

        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification pointing at the same
        // target share one PendingIntent, whose extras the latest call replaces. FLAG_IMMUTABLE
        // marks it as unchangeable by the receiving side, a choice newer Android versions require.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        mContext,
                        0,
                        resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                );

        mBuilder.setContentIntent(resultPendingIntent);

        return this;
    }

    public void show() {
        mBuilder.setProgress(100, 0, false);
        mManager.notify(mNotificationId, mBuilder.build());
    }

    public void update(int process) {
        mBuilder.setProgress(100, process, false);
        mManager.notify(mNotificationId, mBuilder.build());
    }

}

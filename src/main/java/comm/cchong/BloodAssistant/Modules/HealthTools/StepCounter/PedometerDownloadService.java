/*
 * Downloads the step counter package to a fixed temp path and decides whether to install it, leave
 * a running download alone, or start a new download. The static helpers read a status kept in
 * preferences. Once started, the service queues a file request whose callback writes each status
 * change back there, so other code sees progress without binding. hasDownload needs a Finish
 * status, the file on disk and the package still absent.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BloodAssistant.request.FileDownloadRequest;
import comm.cchong.Common.Dialog.AlertDialogFragment;
import comm.cchong.Common.Utility.AppInstallUtils;
import comm.cchong.Common.Utility.DeviceInfo;
import comm.cchong.Common.Utility.FileUtil;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7HttpRequestCallback;
import comm.cchong.G7Annotation.Service.SV;
import comm.cchong.G7Annotation.Service.ServiceRegister;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;

import java.io.File;

@ServiceRegister(id = "download_pedometer")
public class PedometerDownloadService extends Service {

    public static final String APP_PACKAGE_NAME = "comm.cchong.Pedometer";

    public static final String APP_DOWNLOAD_MODE = "comm.cchong.pedometer.mode";

    private static final String APP_CHINESE_NAME = "体检宝计步器";

    private static final String APP_DOWNLOAD_STATUS = "comm.cchong.pedometer.status";

    private static final String TAG = "PedometerDownloadService";

    private static final String APP_DOWNLOAD_URL = "http://download.example/latest/?app=7";

    private RequestScheduler mWebOperationScheduler;

    private G7HttpRequestCallback mRequestCallback = new DownloadCallback(this);

    /**
     * Built once per service instance for the fixed package path; each start command sends this
     * same request object.
     */
    private FileDownloadRequest mOperation = new FileDownloadRequest(APP_DOWNLOAD_URL, getDownloadAppPath(APP_PACKAGE_NAME), 2, null);

    /**
     * Three cases in order. A finished, present and uninstalled file goes straight to install. A
     * running download starts no new service. Anything else starts the service.
     */
    public static void downloadApp(Context context) {
        if (PedometerDownloadService.hasDownload(context)) {
            installDownloadApp(context);
        } else if (PedometerDownloadService.isDownloading(context)) {
            PedometerDownloadService.setSilenceDownload(false);
        } else {
            startService(context);
        }
    }

    public static void downloadAppSilence(Context context) {
        // The silent path starts only when the package is absent, nothing is running or finished,
        // and the connection type reads "wifi".
        if (!PedometerDownloadService.isInstalled(context) && !PedometerDownloadService.isDownloading(context) && !PedometerDownloadService.hasDownload(context) && DeviceInfo.getInstance(context).getConnectionType().equals("wifi")) {
            startService(context);
        }
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static String getDownloadAppPath(String appPackageName) {
        File tempDownloadPath = FileUtil.getTempDownloadPath();
        return new File(tempDownloadPath, appPackageName + ".apk").getAbsolutePath();
    }

    public static DownloadStatus getDownloadStatus(Context context) {
        // Returns Init when no status has been stored yet.
        return PreferenceUtils.get(context, APP_DOWNLOAD_STATUS, DownloadStatus.Init);
    }

    public static AlertDialogFragment getInstallAlertDialog(Context context, Intent intent) {
        return new AlertDialogFragment().setTitle("是否安装体检宝计步器").setButtons("是", "否").setOnButtonClickListener(new InstallDialogListener(context, intent));
    }

    private RequestScheduler getWebOperationScheduler() {
        // Created on first use and reused for later start commands.
        if (this.mWebOperationScheduler == null) {
            this.mWebOperationScheduler = new RequestScheduler(this);
        }
        return this.mWebOperationScheduler;
    }

    public static boolean hasDownload(Context context) {
        return getDownloadStatus(context) == DownloadStatus.Finish && fileExists(getDownloadAppPath(APP_PACKAGE_NAME)) && !AppInstallUtils.isPkgInstalled(context, APP_PACKAGE_NAME);
    }

    static void installDownloadApp(Context context) {
        AppInstallUtils.installApp(context, getDownloadAppPath(APP_PACKAGE_NAME));
    }

    public static boolean isDownloading(Context context) {
        return getDownloadStatus(context) == DownloadStatus.Downloading;
    }

    public static boolean isInstalled(Context context) {
        return AppInstallUtils.isPkgInstalled(context, APP_PACKAGE_NAME);
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        getWebOperationScheduler().sendOperation(mOperation, this.mRequestCallback);
        // START_STICKY asks the system to recreate the service after it is killed, and
        // onStartCommand then sends the request again.
        return Service.START_STICKY;
    }

    final void setDownloadStatus(DownloadStatus status) {
        PreferenceUtils.set(this, APP_DOWNLOAD_STATUS, status);
    }

    @Deprecated
    public static void setSilenceDownload(boolean silenceDownload) {

    }

    private static void startService(Context context) {
        context.startService(SV.getIntentFromId(context.getApplicationContext(), "download_pedometer", PedometerDownloadService.APP_DOWNLOAD_MODE, false));
    }
}

/*
 * Static helpers that build system intents. They can open an APK file for install, open a URI or
 * this app's market page, or check whether a package is installed. They can also start a photo
 * pick or camera capture for result from either an Activity or a support Fragment. The Activity
 * and Fragment overloads share the private intent builders, so both send the same request and
 * results return to whichever object started it.
 */
package comm.cchong.Common.Utility;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;

/**
 * 安装应用、打开市场、选择和拍摄照片等系统调用
 */
public class AppInstallUtils {

    public static void installApp(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Builds a file URI from the path, with the package-archive MIME type so an installer
        // handles it.
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        // NEW_TASK lets a non-Activity Context, such as a service or the application, start the
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isPkgInstalled(Context context, String pkgName) {
        // getPackageInfo throws NameNotFoundException for an absent package, and only that
        // exception becomes false.
        try {
            context.getPackageManager().getPackageInfo(pkgName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isQQInstalled(Context context) {
        // Checks one fixed package name through isPkgInstalled.
        return isPkgInstalled(context, "com.tencent.mobileqq");
    }

    public static void viewUri(Context context, String uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.debug(e);
        }
    }

    public static void openAppInMarket(Context context) {
        // A market: URI with this app's own package name, so without a market app nothing happens
        // beyond the log line.
        viewUri(context, "market://details?id=" + context.getPackageName());
    }

    private static Intent choosePhotoIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        return intent;
    }

    private static Intent takePhotoIntent(Uri output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the picture to output, so the caller chooses that location and reads
        // the file back after the result arrives.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        return intent;
    }

    public static void choosePhoto(Activity activity, int requestCode) {
        activity.startActivityForResult(choosePhotoIntent(), requestCode);
    }

    /**
     * Fragment overload: the result comes back to that fragment's onActivityResult with the same
     * requestCode.
     */
    public static void choosePhoto(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(choosePhotoIntent(), requestCode);
    }

    public static void takePhoto(Activity activity, int requestCode, Uri output) {
        activity.startActivityForResult(takePhotoIntent(output), requestCode);
    }

    public static void takePhoto(Fragment fragment, int requestCode, Uri output) {
        fragment.startActivityForResult(takePhotoIntent(output), requestCode);
    }
}

/*
 * Makes sure an audio file exists at a local path and downloads it only when needed, through one
 * shared scheduler built on the application context.
 */
package comm.cchong.BloodAssistant.net;

import android.content.Context;
import android.text.TextUtils;

import comm.cchong.BloodAssistant.request.FileDownloadRequest;

import java.io.File;

public final class AudioLoader
{
    /**
     * Created lazily on the first sharedInstance call; any context passed on a later call is
     * ignored.
     */
    protected static AudioLoader sAudioLoader = null;
    protected RequestScheduler mScheduler = null;

    protected AudioLoader(Context context)
    {
        this.mScheduler = new RequestScheduler(context.getApplicationContext());
    }

    /**
     * An empty path fails at once with null arguments. An existing, non-empty file succeeds at
     * once with null arguments and sends no request. Otherwise a FileDownloadRequest writes the
     * file and reports to the callback, which must be non-null.
     */
    public final void loadAudio(String url, String filePath, OperationCallback callback)
    {
        if (TextUtils.isEmpty(filePath)) {
        	callback.operationExecutedFailed(null, null);
        } else {
            File file = new File(filePath);
            if ((file.exists()) && (file.length() > 0L)) {
            	callback.operationExecutedSuccess(null, null);
            } else {
                FileDownloadRequest request = new FileDownloadRequest(url, filePath, 1, callback);
                request.sendOperation(this.mScheduler);
            }
        }
    }

    public static AudioLoader sharedInstance(Context context) {
        if (null == sAudioLoader) {
        	sAudioLoader = new AudioLoader(context);
        }
        return sAudioLoader;
    }
}

/*
 * Downloads APK files one at a time into the temporary download folder, driven by START and CANCEL
 * intents carrying a package name. Queued tasks live in the static sTasksList, whose first entry
 * is the one startNewDownload fetches; adding to an empty list starts it at once, otherwise a WAIT
 * broadcast goes out. Each task's attempts field holds a STATUS_ code, which getStatus reports.
 * Progress, wait and cancel events go out as local broadcasts keyed by package name.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BloodAssistant.request.FileDownloadRequest;
import comm.cchong.Common.Utility.FileUtil;
import comm.cchong.G7Annotation.Service.ServiceRegister;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

@ServiceRegister(id = "download_app")
public class AppDownloadService extends Service
{
	public static final String KEY_PATH = "path";

	public static final String KEY_URL = "url";

	public static final String KEY_NAME = "name";

	public static final String KEY_PACKAGE_NAME = "pkg";
	
	public static final String KEY_PROGRESS = "progress";

	public static final String ACTION_START =
			"comm.cchong.Common.Modules.CoinModule.DownloadApps.START";

	public static final String ACTION_PROGRESS =
			"comm.cchong.Common.Modules.CoinModule.DownloadApps.PROGRESS";

	public static final String ACTION_FINISH =
			"comm.cchong.Common.Modules.CoinModule.DownloadApps.FINISH";

	public static final String ACTION_FAIL =
			"comm.cchong.Common.Modules.CoinModule.DownloadApps.FAIL";

	public static final String ACTION_CANCEL =
			"comm.cchong.Common.Modules.CoinModule.DownloadApps.CANCEL";
	
	public static final String ACTION_WAIT =
			"comm.cchong.Common.Modules.CoinModule.DownloadApps.ACTION_WAIT";

	private static final String APK_EXTENSION = ".apk";

	private static final String TEMP_EXTENSION = ".temp";

	public static final int STATUS_INVALID = 3;

	public static final int STATUS_TO_CANCEL = 4;

	public static final int STATUS_DOWNLOADING = 1;

	public static final int STATUS_WAITING = 2;
	 
	public static final int STATUS_DOWNLOADED = 5;

	/**
	 * Static so the queue and its statuses are visible to the static helpers without a service
	 * instance.
	 */
	static ArrayList<DownloadTask> sTasksList = new ArrayList<DownloadTask>();
	private RequestScheduler mScheduler = null;

	public static String getFilePath(final String packageName)
	{
		File downloadPath = FileUtil.getTempDownloadPath();
		String filePath = new File(downloadPath, packageName + APK_EXTENSION).getAbsolutePath();
		return filePath;
	}

	/**
	 * For package "x" this is the apk path with ".temp" appended, ending in "x.apk.temp".
	 */
	public static String getTempFilePath(final String packageName)
	{
		return getFilePath(packageName) + TEMP_EXTENSION;
	}

	public static boolean fileExists(final String packageName)
	{
		return new File(getFilePath(packageName)).exists();
	}

	/**
	 * A queued task reports its stored status; otherwise an existing apk file gives
	 * STATUS_DOWNLOADED (5) and no file gives STATUS_INVALID (3).
	 */
	public static int getStatus(final String packageName)
	{
		for (DownloadTask task : sTasksList)
		{
			if (task.packageName.equals(packageName))
			{
				return task.attempts;
			}
		}
		return fileExists(packageName) ? STATUS_DOWNLOADED : STATUS_INVALID;
	}

	private static boolean taskExists(final String packageName)
	{
		for (DownloadTask task : sTasksList)
		{
			if (task.packageName.equals(packageName))
			{
				// A task marked for cancel does not count, so a new START for that package is
				// accepted.
				if (task.attempts != STATUS_TO_CANCEL)
				{
					return true;
				}
			}
		}
		return false;
	}

	final void sendProgress(final String packageName, final Integer... values)
	{
		Intent intent = new Intent(ACTION_PROGRESS);
		intent.putExtra(KEY_PROGRESS, values);
		intent.putExtra(KEY_PACKAGE_NAME, packageName);
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// START_STICKY lets the system restart the service with a null intent, so intent and
		// extras are both checked before use.
		if (intent != null)
		{
			Bundle extras = intent.getExtras();
			if (extras != null)
			{
				if (extras.containsKey(KEY_PACKAGE_NAME))
				{
					String packageName = extras.getString(KEY_PACKAGE_NAME);
					String name = extras.getString(KEY_NAME);

					if (!TextUtils.isEmpty(packageName))
					{
						if (ACTION_START.equals(intent.getAction()))
						{
							// A START for a package already in the list is ignored, so duplicates
							// never enter the queue.
							if (!taskExists(packageName))
							{
								if (extras.containsKey(KEY_URL))
								{
									String url = extras.getString(KEY_URL);
									if (!TextUtils.isEmpty(url))
									{
										addTask(packageName, name, url);
									}
								}
							}
						}
						else if (ACTION_CANCEL.equals(intent.getAction()))
						{
							cancelTask(packageName);
						}
					}
				}
			}
		}
		return START_STICKY;
	}

	@Override
        public IBinder onBind(final Intent intent)
	{
		return null;
	}

	private void addTask(final String packageName, final String appName, final String url)
	{
		DownloadTask task = new DownloadTask();
		task.packageName = packageName;
		task.appName = appName;
		task.attempts = STATUS_WAITING;
		task.url = url;
		sTasksList.add(task);
		// Size 1 means the list was empty, so nothing is downloading and this task starts now; any
		// later task waits its turn.
		if (sTasksList.size() == 1)
		{
			startNewDownload();
		}
		else
		{
			Intent intent = new Intent(ACTION_WAIT);
			intent.putExtra(KEY_PACKAGE_NAME, packageName);
			LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
		}
	}

	private void cancelTask(final String packageName)
	{
		for (DownloadTask task : sTasksList)
		{
			if (task.packageName.equals(packageName))
			{
				// Removal inside the for-each is followed by break, so the loop never advances
				// over the changed list.
				sTasksList.remove(task);
				// A task with a live request is cancelled on the network and the next queued task
				// started; a task with no request, such as one still waiting, is only dropped.
				if (task.request != null && task.request.get() != null)
				{
					task.attempts = STATUS_TO_CANCEL;
					task.request.get().cancel();
					getWebOperationScheduler(getApplicationContext()).cancelOperation(
							task.mode);
					// decide if need to start new task
					startNewDownload();
				}

				Intent intent = new Intent(ACTION_CANCEL);
				intent.putExtra(KEY_PACKAGE_NAME, task.packageName);
				LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
				break;
			}
		}
	}

	final void startNewDownload()
	{
		if (sTasksList.size() > 0)
		{
			DownloadTask task = sTasksList.get(0);
			task.attempts = STATUS_DOWNLOADING;
			// The apk is written to getFilePath, and the request is held weakly so the task does
			// not keep it alive.
			FileDownloadRequest request = new FileDownloadRequest(task.url, getFilePath(
					task.packageName), 2, new DownloadResultCallback(this, task));
			task.request = new WeakReference<ApiRequest>(request);
			task.mode = getWebOperationScheduler(getApplicationContext()).sendOperation(request,
					new DownloadRequestCallback(this, task));
		}
	}

	/**
	 * One scheduler is reused so the mode returned by sendOperation goes back to the same
	 * scheduler's cancelOperation.
	 */
	protected RequestScheduler getWebOperationScheduler(final Context context)
	{
		if (mScheduler == null)
		{
			mScheduler = new RequestScheduler(context);
		}
		return mScheduler;
	}
}

/*
 * Runs an app update download as a started service: each start command posts a custom-layout
 * notification, sends an initial progress message of 0 to an UpdateHandler, and starts a
 * DownloadThread for the "url" extra. The notification fields are rebuilt on every start and
 * shared with the handler through this service. Instanll opens the package installer for a
 * downloaded file.
 */
package comm.cchong.MainPage;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import comm.cchong.BreathRatePro.R;

import java.io.File;

public class UpdateService extends Service{
	/** 取消 */
	boolean mCancelUpdate = false;
	int mDownloadPrecent = 0;
	/**
	 * Fixed id, so every notify with it replaces the same notification.
	 */
	int mNotificationId = 23423;
	RemoteViews mViews;
	NotificationManager mNM;
	NotificationCompat.Builder mBuilder;
	UpdateHandler myHandler;
	@Override
	public IBinder onBind(Intent arg0) {
		// Returning null means the service cannot be bound and is used only through startService.
		return null;
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);

	}

	/** 临时文件 */
	File mTempFile = null;
	/***
	 * 
	 * 安装
	 * 
	 * @param tempFile
	 * @param c 
	 */
	final void Instanll(File tempFile, Context c) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Needed because the context may not be an Activity, and starting an activity from a
		// non-Activity context requires a new task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(tempFile),
				"application/vnd.android.package-archive");
		c.startActivity(intent);
	}
	/***
	 * 
	 * 下载文件
	 * 
	 * @param url
	 */
	private void downFile(final String url) {
		 // The download runs on its own thread so the service's main thread is not blocked.
		 DownloadThread t = new DownloadThread(this, url);
		 t.start();
	}
	@Override
	public int onStartCommand(Intent it, int startArgs, int startId) {
		String apkTitle = it.getStringExtra("apk_name");
		if(TextUtils.isEmpty(apkTitle)){
			// Fallback title used when the "apk_name" extra is missing or empty.
			apkTitle = getString(R.string.update)+" "+getString(R.string.app_name);
		}
		mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		mBuilder = new NotificationCompat.Builder(this);
		mBuilder.setSmallIcon(android.R.drawable.stat_sys_download);
		
		mBuilder.setDefaults(Notification.DEFAULT_LIGHTS);
        
        mBuilder.setAutoCancel(true);
        
        mBuilder.setTicker(apkTitle);
        
		mBuilder.setWhen(System.currentTimeMillis());
		mViews = new RemoteViews(getPackageName(), R.layout.cpa_download_no);
		Intent i=new Intent(this,MainActivity.class);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,i, PendingIntent.FLAG_IMMUTABLE);
		mBuilder.setContent(mViews);
		mBuilder.setContentIntent(contentIntent);

		mNM.notify(mNotificationId, mBuilder.build());
		
		// Looper.myLooper() here is the main looper, so the handler's messages run on the main
		// thread.
		myHandler = new UpdateHandler(this, Looper.myLooper(), this);
		// 初始进度 0
		Message msg  = myHandler.obtainMessage(3, 0);
    	myHandler.sendMessage(msg);

		String url = it.getStringExtra("url");
		downFile(url);
		
		 // This is set after the first notify, so the title appears only once the notification is
		 // posted again with mViews.
		 mViews.setTextViewText(R.id.apk_name, apkTitle);
		// If the process is killed, the same intent is redelivered and the download starts again
		// from the same url.
		return START_REDELIVER_INTENT;
	}
}

/*
 * Shares state with the UpdateService it is given: it sets mTempFile, checks mCancelUpdate before
 * each read, and posts to myHandler what 3 with the percent as obj, then 1 on cancel or any
 * exception, or 2 once the stream ends.
 */
package comm.cchong.MainPage;

import comm.cchong.Common.Utility.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载安装包到临时文件，向UpdateHandler报告进度、完成或失败
 */
final class DownloadThread extends Thread {
	final UpdateService service;
	final String url;

	DownloadThread(UpdateService updateService, String downloadUrl) {
		service = updateService;
		url = downloadUrl;
	}

	@Override
	public void run() {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			int total = conn.getContentLength();
			File dir = FileUtil.getTempDownloadPath();
			dir.mkdirs();
			service.mTempFile = new File(dir, "update.apk");
			InputStream in = conn.getInputStream();
			FileOutputStream out = new FileOutputStream(service.mTempFile);
			byte[] buffer = new byte[8192];
			int done = 0;
			int lastPercent = 0;
			int n;
			while (!service.mCancelUpdate && (n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
				done += n;
				// The long cast keeps done * 100 from overflowing int past about 21 MB; 4,000,000
				// of 8,000,000 bytes gives 50, and an unknown length (-1) keeps it at 0.
				int percent = total > 0 ? (int) ((long) done * 100 / total) : 0;
				// A message goes out only when the percent rises, so at most 100 progress messages
				// are sent.
				if (percent > lastPercent) {
					lastPercent = percent;
					service.myHandler.sendMessage(service.myHandler.obtainMessage(3, percent));
				}
			}
			out.close();
			in.close();
			service.myHandler.sendEmptyMessage(service.mCancelUpdate ? 1 : 2);
		} catch (Exception e) {
			service.myHandler.sendEmptyMessage(1);
		}
	}
}

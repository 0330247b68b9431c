package comm.cchong.BloodAssistant.net;

import android.graphics.Bitmap;

/**
 * This interface will receive event of image download.
 * 
 */
public interface WebImageListener {
	public boolean isValid();	// Return true if the listener can handle the download.
	/**
	 * Asked per URL after isValid passes. Returning false makes the download request invalid.
	 */
	public boolean confirmIsValid(String url);
	public void imageDownloadStarted(String url);
	public void imageDownloaded(Bitmap imageData, String url);
}

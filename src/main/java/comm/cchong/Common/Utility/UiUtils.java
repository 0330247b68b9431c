/*
 * UI helpers for resizing a view to its background's aspect ratio, posting notifications that open
 * a given Intent, showing and hiding the soft keyboard, and capturing, stacking and saving
 * bitmaps. All screenshot calls lead to takeScreenShot(Activity, View, int). It reads the view's
 * drawing cache, crops off the status bar when an activity is given, and halves both sides when
 * the view area exceeds a limit.
 */
package comm.cchong.Common.Utility;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import comm.cchong.BreathRatePro.R;

import java.util.Locale;

public final class UiUtils {
	/**
	 * The view's background must be set before this call and have a positive intrinsic width,
	 * since the listener reads it at the first layout to compute the scale.
	 */
	public static void adjustHeight(View targetView, OnAdjustListener callback) {
		final ViewTreeObserver vto = targetView.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new AdjustHeightListener(targetView, targetView.getBackground(), callback));
	}

	/**
	 * Builds the same notification as displayNotification; only the order in which the builder is
	 * filled differs.
	 */
	public static void displayNewNotification(Context c, int notifyId, Intent i, String titleString, String contentString) {
		NotificationCompat.Builder mBuilder =  new NotificationCompat.Builder(c)
			.setSmallIcon(R.drawable.notification).setContentTitle(titleString).setContentText(contentString).setAutoCancel(true).setDefaults(7)
			.setWhen(System.currentTimeMillis());

		if (!TextUtils.isEmpty(contentString)) {
			// With content, the ticker reads "title: content"; with null or empty content, it
			// shows only the title.
			mBuilder.setTicker(String.format(Locale.CHINA, "%s: %s", titleString, contentString));
		} else {
			mBuilder.setTicker(titleString);
		}
		
		// notifyId is both the PendingIntent request code and the notification id. A repeat call
		// with the same id replaces the shown notification and, through FLAG_UPDATE_CURRENT, the
		// extras of its pending Intent.
		PendingIntent contentIntent = PendingIntent.getActivity(c, notifyId, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		mBuilder.setContentIntent(contentIntent);
			
		((NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE)).notify(notifyId, mBuilder.build());
	}

	public static void displayNotification(Context c, int notifyId, Intent i, String titleString, String contentString) {
		PendingIntent contentIntent = PendingIntent.getActivity(c, notifyId, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(c);

		mBuilder.setSmallIcon(R.drawable.notification);
		mBuilder.setDefaults(7);
		mBuilder.setAutoCancel(true);
		mBuilder.setWhen(System.currentTimeMillis());

		if (!TextUtils.isEmpty(contentString)) {
			mBuilder.setTicker(String.format(Locale.CHINA, "%s: %s", titleString, contentString));
		} else {
			mBuilder.setTicker(titleString);
		}

		mBuilder.setContentTitle(titleString).setContentText(contentString).setContentIntent(contentIntent);

		((NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE)).notify(notifyId, mBuilder.build());
	}

	public static void hideSoftInput(Activity act) {
		View view = act.getCurrentFocus();
		// Without a focused view or a window token, nothing is hidden.
		if (view != null) {
			IBinder ibinder = view.getWindowToken();
			if (ibinder != null) {
				InputMethodManager inputmanger = (InputMethodManager) (act.getSystemService(Context.INPUT_METHOD_SERVICE));
				inputmanger.hideSoftInputFromWindow(ibinder, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}
	
	public static String shotBitmap(Activity act){
		Bitmap b = takeScreenShot(act);
		
		// The path returned is whatever FileUtil.savePic gives for the full-window screenshot.
		String path = FileUtil.savePic(b);
		
		return path; 
	}

	public static void showSoftKeyBoard(Context context, View view){
		// Focus is requested first because showSoftInput acts on the view that holds input focus.
		view.requestFocus();
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);		
	}
	
	public static Bitmap spliceImages(Bitmap bitmap1, Bitmap bitmap2){
		// The bitmaps stack vertically on a canvas as wide as the wider one, with the narrower one
		// centered. Widths 100 and 60 put bitmap1 at x 0 and bitmap2 at x 20; widths 60 and 100
		// put bitmap1 at x 20 and bitmap2 at x 0.
		int width = bitmap1.getWidth() > bitmap2.getWidth() ? bitmap1.getWidth() : bitmap2.getWidth();
		int offset1 = (bitmap1.getWidth() - bitmap2.getWidth());
		Bitmap bitmap = Bitmap.createBitmap(width, bitmap1.getHeight() + bitmap2.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawBitmap(bitmap1, offset1 > 0 ? 0 : -offset1 / 2, 0, null);
		// offset1 / 2 is integer division, so an odd gap of 41 centers at 20.
		float offset2 = offset1 >= 0 ? offset1 / 2 : 0;
		canvas.drawBitmap(bitmap2, offset2, bitmap1.getHeight(), null);
		return bitmap;
	}
	
	public static Bitmap takeScreenShot(Activity act) {
		return takeScreenShot(act, act.getWindow().getDecorView());
	}
	
	public static Bitmap takeScreenShot(Activity act, View v) {
		// 200000 pixels is the default area limit before halving.
		return takeScreenShot(act, v, 200000);
	}

	public static Bitmap takeScreenShot(Activity act, View v, int maxArea) {
		v.setDrawingCacheEnabled(true);
		v.buildDrawingCache();
		Bitmap b = v.getDrawingCache();
		if (act != null) {
			Rect frame = new Rect();
			v.getWindowVisibleDisplayFrame(frame);
			// The top of the visible frame is taken as the status bar height and cut from the top
			// of the capture.
			int statusBarHeight = frame.top;
			int width = act.getWindowManager().getDefaultDisplay().getWidth();
			int height = act.getWindowManager().getDefaultDisplay().getHeight();
			int finalH = height - statusBarHeight;
			try{
				b = Bitmap.createBitmap(b, 0, statusBarHeight, width, finalH);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		
		int w = v.getWidth();
		int h = v.getHeight();
		
		// The test uses the view's size, not the cropped bitmap's. Halving each side quarters the
		// area, so a 1080x1920 view (2,073,600 pixels) is scaled to 540x960.
		if (w * h > maxArea) {//too big, scale it down
			b = Bitmap.createScaledBitmap(b, w / 2, h / 2, false);
		}
		
		return b;
	}
	
	public static Bitmap takeScreenShotWithoutCrop(View v, int maxArea) {
		// A null activity skips the status-bar crop.
		return takeScreenShot(null, v, maxArea);
	}
}

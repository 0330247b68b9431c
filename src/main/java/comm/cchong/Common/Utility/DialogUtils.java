/*
 * Shows update prompts and creates or removes dialogs for fragment-based screens. Both
 * askForUpdate variants ask UpdateManager whether a newer version exists and show a two-button
 * prompt wired to the matching update listener. Otherwise they show a one-button notice, but only
 * when msgUpToDate is set. showDialog and dismissDialog find the same dialog through its tag in
 * the activity's support FragmentManager.
 */
package comm.cchong.Common.Utility;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import comm.cchong.BloodAssistant.update.UpdateManager;
import comm.cchong.Common.BaseActivity.CCDoctorActivity40;
import comm.cchong.Common.Dialog.AlertDialogFragment;
import comm.cchong.G7Annotation.Fragment.G7Fragment;

public final class DialogUtils {
	public static void askForUpdate(CCDoctorActivity40 activity, boolean forceCheck, boolean msgUpToDate) {
		// forceCheck is passed straight to hasNewVersion. When nothing new is reported and
		// msgUpToDate is false, no dialog appears.
		if (UpdateManager.getInstance(activity.getApplicationContext()).hasNewVersion(forceCheck)) {
			String version = UpdateManager.getInstance(activity.getApplicationContext()).getNewVersion();
			activity.showDialog(new AlertDialogFragment()
					.setTitle("\u5347\u7ea7\u63d0\u793a")
					.setMessage(
							"\u6211\u4eec\u63a8\u51fa\u4e86" + version + "\u65b0\u7248\u672c\uff0c\u8fdb\u884c\u4e86\u591a\u5904\u66f4\u65b0\u4f18\u5316\uff0c\u5feb\u5347\u7ea7\u4f53\u9a8c\u5427\u3002")
					.setButtons("\u9a6c\u4e0a\u5347\u7ea7", "\u4ee5\u540e\u518d\u8bf4").setOnButtonClickListener(new ActivityUpdateListener(activity)), "");
		} else if (msgUpToDate) {
			activity.showDialog(new AlertDialogFragment().setTitle("\u6682\u65f6\u6ca1\u6709\u66f4\u65b0").setButtons("\u786e\u5b9a"), "");
		}
	}

	/**
	 * Follows the same flow as the activity variant, but uses the fragment's application context
	 * and a FragmentUpdateListener, and its up-to-date notice has a different title.
	 */
	public static void askForUpdate(G7Fragment fragment, boolean forceCheck, boolean msgUpToDate) {
		if (UpdateManager.getInstance(fragment.getAppContext()).hasNewVersion(forceCheck)) {
			String version = UpdateManager.getInstance(fragment.getAppContext()).getNewVersion();
			fragment.showDialog(new AlertDialogFragment()
					.setTitle("\u5347\u7ea7\u63d0\u793a")
					.setMessage(
							"\u6211\u4eec\u63a8\u51fa\u4e86" + version + "\u65b0\u7248\u672c\uff0c\u8fdb\u884c\u4e86\u591a\u5904\u66f4\u65b0\u4f18\u5316\uff0c\u5feb\u5347\u7ea7\u4f53\u9a8c\u5427\u3002")
					.setButtons("\u9a6c\u4e0a\u5347\u7ea7", "\u4ee5\u540e\u518d\u8bf4").setOnButtonClickListener(new FragmentUpdateListener(fragment)), "");
		} else if (msgUpToDate) {
			fragment.showDialog(new AlertDialogFragment().setTitle("\u5f53\u524d\u5df2\u662f\u6700\u65b0\u7248").setButtons("\u786e\u5b9a"), "");
		}
	}

	public static ProgressDialog createProgressDialog(Context context, String message, DialogInterface.OnCancelListener listener) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(message);
		dialog.setIndeterminate(true);
		// Passing a listener makes the dialog cancelable and routes the cancel to it; without one,
		// the back key cannot dismiss the dialog.
		if (listener != null) {
			dialog.setCancelable(true);
			dialog.setOnCancelListener(listener);
		} else {
			dialog.setCancelable(false);
		}
		return dialog;
	}

	public static ProgressDialog createProgressDialogV40(Context context, String message, DialogInterface.OnCancelListener listener) {
		return createProgressDialog(context, message, listener);
	}

	public static void dismissDialog(FragmentActivity activtiy, String tag) {
		// The fragment under the tag must be a DialogFragment or the cast throws; an unknown tag
		// does nothing.
		DialogFragment frag = (DialogFragment) activtiy.getSupportFragmentManager().findFragmentByTag(tag);
		if (frag != null) {
			// dismiss throws IllegalStateException once the activity state has been saved, and
			// here it is logged instead of propagated.
			try {
				frag.dismiss();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}
	}

	public static void showDialog(FragmentActivity activity, DialogFragment newFrag, String tag) {
		FragmentManager ft = activity.getSupportFragmentManager();
		FragmentTransaction transaction = ft.beginTransaction();
		transaction.add(newFrag, tag);
		// Allowing state loss lets this run after onSaveInstanceState without throwing, but the
		// added dialog may then be lost on restore.
		transaction.commitAllowingStateLoss();
	}
}

/*
 * Compares this build's short API version with the server's force_version and shows an upgrade
 * dialog naming latest_version when the build is older. An empty force_version skips the check. A
 * version string that fails to parse, like any other exception, is printed and ignored, and a
 * failed request does nothing.
 */
package comm.cchong.MainPage;

import android.text.TextUtils;

import comm.cchong.BloodApp.AppVersion;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.request.VersionInfo;
import comm.cchong.Common.Dialog.AlertDialogFragment;

final class MainVersionCheckCallback implements OperationCallback {

	final MainActivity activity;

	MainVersionCheckCallback(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {

		try {
			VersionInfo version = (VersionInfo) result.getData();

			if (!TextUtils.isEmpty(version.force_version)) {
				String curApiVersion = AppVersion.getShortApiVersion();
				String forceApiVersion = version.force_version;
				String latestApiVersion = version.latest_version;

				curApiVersion = curApiVersion.trim();
				forceApiVersion = forceApiVersion.trim();

				// Dots are removed and the rest is read as one integer: "3.2" becomes 32 and "3.5"
				// becomes 35, so 32 < 35 and the dialog is shown.
				curApiVersion = curApiVersion.replace(".", "");
				forceApiVersion = forceApiVersion.replace(".", "");

				int nCurApiVer = Integer.parseInt(curApiVersion);
				int nForceApiVer = Integer.parseInt(forceApiVersion);

				if (nCurApiVer < nForceApiVer) {
					String msg = "我们推出了" + latestApiVersion + "新版本，进行了多处更新优化，快升级体验吧。";
					// A non-empty server msg is placed inside the dialog text; otherwise the
					// shorter generic text built just above is used.
					if (!TextUtils.isEmpty(version.msg)) {
						msg = "我们推出了" + latestApiVersion + "新版本，进行了以下优化：\n" + version.msg +"\n您已经错过多个新版本了，快升级体验吧。";
					}
					// The button listener is given this callback rather than the activity.
					activity.showDialog(new AlertDialogFragment().setTitle("升级提示").setMessage(msg).setButtons("马上升级", "以后再说").setOnButtonClickListener(new MainUpgradeDialogListener(this)), "");
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	
	}

		@Override
	public final void operationExecutedFailed(ApiRequest request, Exception ex) {}

}

/*
 * Handles a click on the update prompt shown from a G7Fragment: index 0 starts the download with
 * the fragment's application context, and any other index tells UpdateManager to update later.
 */
package comm.cchong.Common.Utility;

import android.content.DialogInterface;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.update.UpdateManager;
import comm.cchong.G7Annotation.Fragment.G7Fragment;

final class FragmentUpdateListener implements DialogInterface.OnClickListener {
	final G7Fragment fragment;

	FragmentUpdateListener(G7Fragment s) {
		this.fragment = s;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			BloodApp.startDownloadUpdate(this.fragment.getAppContext());
		} else {
			UpdateManager.getInstance(this.fragment.getAppContext()).updateLater();
		}
	}
}

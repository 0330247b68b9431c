/*
 * Receives the photo picked through PhotoImageLoader and passes its URI string to the task
 * screen's uploadAndModifyPhoto.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.net.Uri;

import comm.cchong.Common.Dialog.PhotoImageLoader;

final class PhotoUploadDialogCallback extends PhotoImageLoader {

    final MyTaskActivity activity;

    PhotoUploadDialogCallback(MyTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final void onSuccess(Uri selectedUri, String uriString) {
        activity.uploadAndModifyPhoto(uriString);
    }
}

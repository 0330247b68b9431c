/*
 * Success callback after a photo file name is saved on the server. It loads the picture into the
 * task screen's image view and stores the name in the account held by the app instance.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Context;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;
import comm.cchong.account.AccountInfo;

final class PhotoUrlSaveOperation extends ToastOperationCallback {

    final MyTaskActivity activity;
    final String photoFileName;

    PhotoUrlSaveOperation(MyTaskActivity activity, Context context, String photoFileName) {
        super(context);
        this.activity = activity;
        this.photoFileName = photoFileName;
    }

    @Override
    public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
        // The view gets the full URL, which is the upload folder plus the file name, while the
        // account keeps only the bare file name.
        this.activity.photoView.setImageURL("http://www.app-server.example/api/upload/" + this.photoFileName, this.activity);

        AccountInfo user = BloodApp.getInstance().getCCUser();
        user.Photo = this.photoFileName;
        BloodApp.getInstance().setCCUser(user);
    }
}

/*
 * Upload completion listener that toasts a failure message when an exception arrives or the item
 * list is null or empty. Otherwise it passes the first item to onUploadSucceed, whose body is
 * empty.
 */
package comm.cchong.BloodAssistant.net;

import android.content.Context;
import android.widget.Toast;

import comm.cchong.BreathRatePro.R;

import java.util.Collection;

public final class ToastUploadListener implements UploadCompletionListener {
	private Context context;
	
	public ToastUploadListener(Context context) {
		this.context = context;
	}

	@Override
	public final void onUploadReturn(Collection<UploadItem> taskList,
			Exception e) {
		if (e != null) {
			e.printStackTrace();
			Toast.makeText(context, context.getString(R.string.upload_failed), Toast.LENGTH_SHORT).show();
			
		} else if (taskList!=null &&taskList.iterator().hasNext()) {
			onUploadSucceed(taskList.iterator().next());
		}  else {
			Toast.makeText(context, context.getString(R.string.upload_failed), Toast.LENGTH_SHORT).show();
		}
	}
	
	public final void onUploadSucceed(UploadItem task) {
			
	}
}

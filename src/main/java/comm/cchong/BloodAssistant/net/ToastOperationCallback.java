/*
 * Operation callback that shows a short toast on failure, using the exception's text or a default
 * network-error string when no exception is given, and does nothing on success.
 */
package comm.cchong.BloodAssistant.net;

import android.content.Context;
import android.widget.Toast;

import comm.cchong.BreathRatePro.R;

public class ToastOperationCallback implements OperationCallback {
	private Context context;
	
	public ToastOperationCallback(Context context) {
		this.context = context;
	}
	
	@Override
	public void operationExecutedFailed(ApiRequest apiRequest, Exception e) {
		if(null==e){
			Toast.makeText(context, context.getString(R.string.default_network_error), Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void operationExecutedSuccess(ApiRequest apiRequest, RequestResult result) {

	}
}

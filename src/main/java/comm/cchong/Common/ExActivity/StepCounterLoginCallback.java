/*
 * Handles the reply to the pedometer account request sent by URILauncherActivity. A non-null reply
 * copies the account's union id, nickname and portrait into the local UserAccount, logs it in and
 * opens PedometerActivity. A network failure or a null result shows a network-error toast.
 */
package comm.cchong.Common.ExActivity;

import android.content.Intent;
import android.net.Uri;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.response.FriendsResponse;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.PedometerActivity;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.sync.UserAccount;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BreathRatePro.R;

final class StepCounterLoginCallback implements OperationCallback
{
  final URILauncherActivity activity;

  StepCounterLoginCallback(URILauncherActivity paramURILauncherActivity)
  {
    this.activity = paramURILauncherActivity;
  }
  
  public final void operationExecutedFailed(ApiRequest paramApiRequest, Exception paramException)
  {
    this.activity.showToast(R.string.network_error);
  }
  
  public final void operationExecutedSuccess(ApiRequest paramApiRequest, RequestResult paramRequestResult)
  {
    if (paramRequestResult != null)
    {
      FriendsResponse localFriendsResponse = (FriendsResponse)paramRequestResult.getData();
      UserAccount user = UserAccount.getUser(activity);
      // Copied field by field from result.account; the portrait value comes from the field named
      // firgure.
      user.setUnionId(localFriendsResponse.result.account.unionId);
      user.setNickname(localFriendsResponse.result.account.nickname);
      user.setPortrait(localFriendsResponse.result.account.firgure);
      // login() is called only after all three fields have been set.
      user.login();
	      	Intent localIntent = new Intent(this.activity.getApplicationContext(), PedometerActivity.class);
            // The intent carries "att" = false and a data URI with scheme "data" and query
            // parameter push = "uri launcher"; it is built from the application context.
            localIntent.putExtra("att", false);
	      	Uri uri = new Uri.Builder().scheme("data").appendQueryParameter("push","uri launcher").build();
	      	localIntent.setData(uri);
	      	this.activity.startActivity(localIntent);
    }
    else
    {
      // A null result goes to the failure path with no exception, producing the same toast as a
      // network error.
      operationExecutedFailed(paramApiRequest, null);
    }
  }
}

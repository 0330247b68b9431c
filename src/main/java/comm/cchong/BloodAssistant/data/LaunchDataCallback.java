/*
 * Handles the server's reply to the LaunchRequest sent by LaunchDataManager.getRemoteData. On
 * success it saves the StartupConfig to the manager's file, and first forces a daily request
 * update if the config asks for one. On every outcome it destroys the manager's scheduler and
 * clears the field, so the next fetch builds a fresh scheduler.
 */
package comm.cchong.BloodAssistant.data;

import comm.cchong.BloodAssistant.consult.StartupConfig;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

final class LaunchDataCallback implements OperationCallback {
    final LaunchDataManager launchManager;

    LaunchDataCallback(LaunchDataManager manager) {
        launchManager = manager;
    }

    @Override
    public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
        StartupConfig config = (StartupConfig) result.getData();
        // A success that carries no config takes the failure path, so the scheduler is still torn
        // down.
        if (config == null) {
            operationExecutedFailed(request, null);
            return;
        }
        if (config.isForceDailyRequest()) {
            DailyRequestManager.getInstance().forceUpdate(launchManager.mContext);
        }
        launchManager.saveToFile(config);
        // Clearing the field after destroy makes LaunchDataManager.getScheduler build a new
        // scheduler on the next request.
        launchManager.mScheduler.destroy();
        launchManager.mScheduler = null;
    }

    @Override
    public final void operationExecutedFailed(ApiRequest request, Exception error) {
        launchManager.mScheduler.destroy();
        launchManager.mScheduler = null;
    }
}

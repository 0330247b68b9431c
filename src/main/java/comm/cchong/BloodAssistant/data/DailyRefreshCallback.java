/*
 * Handles the result of the daily shared-config request sent by DailyRequestManager. Success
 * stamps the config with today's date, publishes its version info and saves it. Failure raises a
 * stored retry counter and schedules another attempt until that counter reaches 5.
 */
package comm.cchong.BloodAssistant.data;

import android.content.Context;

import comm.cchong.BloodAssistant.consult.ConsultConfig;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.Common.Utility.DateTimeUtils;

/**
 * 问医生，健康档案等一些场景下要用到共通的内容每日更新，请求结果回调
 */
final class DailyRefreshCallback implements OperationCallback {

	final DailyRequestManager manager;
	final Context context;

	DailyRefreshCallback(DailyRequestManager manager, Context context) {
		this.manager = manager;
		this.context = context;
	}

	@Override
	public final void operationExecutedFailed(final ApiRequest request,
	                                          final Exception ex) {
		// 自动重试请求
		final ConsultConfig cfg = manager.getLocalData();
		// The counter is saved before the check so that shouldUpdate sees it; a stored count of 4
		// becomes 5 here and no retry follows.
		cfg.addRefreshTimes();
		manager.setLocalData(cfg);
		if (cfg.getRefreshTimes() < 5) {
			manager.scheduleRetry(context);
		}
	}

	@Override
	public final void operationExecutedSuccess(final ApiRequest request,
	                                           final RequestResult result) {
		ConsultConfig config = (ConsultConfig) result.getData();
		// Stamped before saving, so later shouldUpdate calls on the same day skip the request.
		config.setRefreshedDate(DateTimeUtils.getTodayInt());
		NewVersionStore.getInstance(context).setNewVersion(
				config.getNewVersion(), config.getNewUpdates());
		manager.setLocalData(config);
	}
}

/*
 * Drives a push setup made of three steps, each recorded as a boolean preference: m1, m2 and m5. A
 * start runs the job only when no retry alarm is pending. If all three flags are true it stops;
 * otherwise it hands itself to MiPushSetupTask, which does the steps off the main thread and books
 * a retry while any flag is false. resetAllSteps clears the flags so the whole setup runs again.
 */
package comm.cchong.BloodAssistant.Service;

import android.content.Context;
import android.content.Intent;

import comm.cchong.Common.BroadcastReceiver.AlarmReceiver;
import comm.cchong.Common.Utility.DeviceInfo;
import comm.cchong.Common.Utility.Logger;
import comm.cchong.Common.Utility.RsaCodec;
import comm.cchong.G7Annotation.Service.ServiceRegister;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;

@ServiceRegister(id = "replies_push")
public class MiPushHelperService extends CChongPollingService {
	private static final long INTERVAL_SLEEP = 5000;
	private static final long INTERVAL_RESTART = 15;

	private static final long NEWS_GROUP = 120;
	public static final String TOPIC_NEWS_PREFIX = "cy_news_";

	private String buildNewsTopicName(Context ctx) {
		String dev = DeviceInfo.getInstance(ctx).getDeviceId();
		String hash = RsaCodec.encodeMD5String(dev);
		// Example: a hashCode of -250 gives 250, and 250 % 120 is 10, so the topic is cy_news_10.
		long val = hash.hashCode() > 0 ? hash.hashCode() : (0 - hash.hashCode());
		return TOPIC_NEWS_PREFIX + (val % NEWS_GROUP);
	}
	
	public static void resetAllSteps(Context ctx){
		PreferenceUtils.set(ctx, "m1", false, "m2", false, "m5", false);
	}
	
	public void subscribeNews(Context ctx) {
		String topic = buildNewsTopicName(ctx);
		com.xiaomi.mipush.sdk.c_2.b(ctx, topic);
		Logger.debug("subscribe topic: " + topic);
	}

	public void setAlias(Context ctx) {
		// The alias is the MD5 string of the device id, the same string the topic number is
		// derived from.
		String alias = RsaCodec.encodeMD5String(DeviceInfo.getInstance(ctx).getDeviceId());
		com.xiaomi.mipush.sdk.c_2.a(ctx, alias);
		Logger.debug("alias: " + alias);
	}
	
	/**
	 * Blocks the calling thread, so only the background task calls it; an interrupt is logged and
	 * ends the wait early.
	 */
	final void sleep(long ms){
		try {
			Thread.sleep(ms);
		} catch (Exception e){
			Logger.debug(e);
		}
	}
	
	@Override
	protected Class<?> getAlarmReceiverClass() {
		return AlarmReceiver.class;
	}

	@Override
	protected void doMyJob(Intent intent) {
		Logger.debug("doMyJob");
		if (this.isAllStepsDone()){
			stopSelf();
		} else {
			Logger.debug("execute service");
			MiPushSetupTask task = new MiPushSetupTask(this);
			task.execute();
		}
	}

	@Override
	protected int getRequestCode() {
		return 100;
	}
	
	/**
	 * True only when all three flags read true; a flag never written counts as false.
	 */
	public boolean isAllStepsDone(){
		return PreferenceUtils.get(getApplicationContext(), "m1", false) 
				&& PreferenceUtils.get(getApplicationContext(), "m2", false)
				&& PreferenceUtils.get(getApplicationContext(), "m5", false);
	}
}

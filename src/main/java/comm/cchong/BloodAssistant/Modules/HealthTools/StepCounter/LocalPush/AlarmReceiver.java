/*
 * Receives the alarm broadcasts scheduled by StepCounterLocalPushService and routes each action
 * string to the matching static push method in that service, or calls SV.startService with
 * "pedometer" for the start and stop actions.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.LocalPush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.PedometerService;
import comm.cchong.G7Annotation.Service.SV;

public class AlarmReceiver extends BroadcastReceiver {

	public AlarmReceiver() {
		super();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Every action, including the start and stop ones, is dropped while
		// PedometerService.shouldKeepAlive returns false, so nothing is posted or started then.
		if (!PedometerService.shouldKeepAlive(context))
			return;
		String action = intent.getAction();
		// The constant is compared against the action, so an intent without an action falls
		// through every branch instead of throwing.
		if (StepCounterLocalPushService.ACTION_STEP_COUNTER_PUSH.equals(action))
			StepCounterLocalPushService.sendPush(context);
		else if (StepCounterLocalPushService.ACTION_PEDOMETER_COMPETITION.equals(action))
			StepCounterLocalPushService.sendCompetitionPush(context);
		else if (StepCounterLocalPushService.ACTION_PEDOMETER_COMPETITION_AFTERNOON.equals(action))
			StepCounterLocalPushService.sendCompetitionAfternoonPush(context);
		else if (StepCounterLocalPushService.ACTION_PEDOMETER_COMPETITION_WEEK.equals(action))
			StepCounterLocalPushService.sendCompetitionWeekPush(context);
		else if (StepCounterLocalPushService.ACTION_PEDOMETER_COMPETITION_EVENING.equals(action))
			StepCounterLocalPushService.sendCompetitionEveningPush(context);
		else if (StepCounterLocalPushService.ACTION_STEP_COUNTER_START_SERVICE.equals(action))
			SV.startService(context, "pedometer");
		else if (StepCounterLocalPushService.ACTION_STEP_COUNTER_STOP_SERVICE.equals(action)){
            SV.startService(context,"pedometer");
        }
	}

}

/*
 * A polling job that reschedules itself. Before 06:00 it waits until 06:00. Otherwise it restarts
 * the pedometer if the pedometer reports running, then waits until the next half-hour mark, or
 * only 30 seconds when the on_test resource is true.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.PedometerSemiHour;

import android.content.Intent;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerManager;
import comm.cchong.BloodAssistant.Service.CChongPollingService;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BroadcastReceiver.AlarmReceiver;
import comm.cchong.G7Annotation.Service.SV;
import comm.cchong.G7Annotation.Service.ServiceRegister;

import java.util.Calendar;

@ServiceRegister(id = "pedometer_semi_hour")
public class PedometerSemiHourService extends CChongPollingService {

	private static final long DURATION = 1800; // 30min
	
	@Override
	protected void doMyJob(Intent intent) {
		int h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		int m = Calendar.getInstance().get(Calendar.MINUTE);
		
		long optDuration = 0;
		if (h < 6) {
			// This is the seconds left until 06:00, ignoring the seconds of the current minute;
			// 02:15 gives (4*60-15)*60 = 13500.
			optDuration = ((6 - h ) * 60 - m) * 60;
		} else {
			checkAliveAndDoMyJob(); 
		    boolean val = this.getResources().getBoolean(R.bool.on_test);
			if (val) {
				optDuration = 30;
			} else {
				// This aligns to the next :00 or :30; minute 47 gives 1800 - 17*60 = 780 seconds.
				optDuration = DURATION - (m % 30) * 60;
			}
		}
		putAlarm(optDuration);
	}
	
	protected void checkAliveAndDoMyJob() {
		PedometerManager manager = PedometerManager.sharedInstance();
		if (manager.isRunning(PedometerSemiHourService.this)) {
			// restart pedometer service
			SV.startService(PedometerSemiHourService.this, "pedometer");
		}
	}

	@Override
	protected Class<?> getAlarmReceiverClass() {
		return AlarmReceiver.class;
	}

	@Override
	protected int getRequestCode() {
		return 1487623;
	}

}

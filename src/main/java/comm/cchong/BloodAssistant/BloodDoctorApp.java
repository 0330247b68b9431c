package comm.cchong.BloodAssistant;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.util.AppContextHolder;
import comm.cchong.BloodAssistant.push2.AppCredentials;

public class BloodDoctorApp extends BloodApp {

	@Override
	protected AppCredentials getMiPushConf() {
		return new AppCredentials("YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
	}

	@Override
	public boolean isTelecomVip() {
		return false;
	}

	@Override
	public boolean showUnicomVip() {
		return true ;
	}

	@Override
	public void onCreate() {
		// BloodApp.onCreate runs first; the context holder and DEBUG = false are set only after it
		// returns.
		super.onCreate();
		AppContextHolder.setContext(getApplicationContext());
		DEBUG = false;
		AppContextHolder.setContext(getApplicationContext());
		
	}

	@Override
	public int appId() {
		return 0 ;
	}

}

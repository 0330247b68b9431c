/*
 * Runs the push setup steps for MiPushHelperService on a background thread, then decides on the
 * main thread whether to retry. doInBackground waits, runs init when m1 is unset, and only once m1
 * reads true sets the alias or subscribes for whichever of m2 and m5 are still false.
 * onPostExecute books a 15-second alarm while any flag is false and always stops the service.
 */
package comm.cchong.BloodAssistant.Service;

import android.os.AsyncTask;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.Common.Utility.Logger;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;

final class MiPushSetupTask extends AsyncTask<Void, Void, Void> {
	final MiPushHelperService service;
	
	MiPushSetupTask(MiPushHelperService s){ super(); service = s; }
	
	@Override
	protected final Void doInBackground(Void... params) {
		service.sleep(5000L);
		if (!PreferenceUtils.get(service.getApplicationContext(), "m1", false)){
			Logger.debug("do init");
			try {
				((BloodApp) service.getApplication()).initMiPush();
			} catch (Exception e){
				e.printStackTrace();
			}
			service.sleep(5000L);
		}
		
		// m1 is read again, so the alias and subscribe steps run in this pass only if the flag
		// became true after init.
		if (PreferenceUtils.get(service.getApplicationContext(), "m1", false)){
			try {
				if (!PreferenceUtils.get(service.getApplicationContext(), "m2", false)){
					Logger.debug("do set alias");
					service.setAlias(service.getApplicationContext());
					service.sleep(5000L);					
				}
				if (!PreferenceUtils.get(service.getApplicationContext(), "m5", false)){
					Logger.debug("do subscribe");
					service.sleep(5000L);
					service.subscribeNews(service.getApplicationContext());
				}
			} catch (Exception e){
				Logger.debug(e);
			}
		}
		return null;
	}
	
	protected final void onPostExecute(Void result) {
		super.onPostExecute(result);
		if (!service.isAllStepsDone()) {
			Logger.debug("not all steps done");
			// The next start repeats only the steps whose flags are still false.
			service.putAlarm(15L);
		}
		service.stopSelf();
	}
}

/*
 * Runnable that BloodApp.initDB starts on a new thread to set up the symptom database away from
 * the calling thread.
 */
package comm.cchong.BloodApp;

import comm.cchong.BloodAssistant.coin.SymptomDatabase;

final class DbInitTask implements Runnable {

    final BloodApp app;

    DbInitTask(BloodApp BloodApp) {
        super();
        app = BloodApp;
    }

    public final void run() {
        SymptomDatabase.getInstance(app).initDatabaseNew();
    }
}

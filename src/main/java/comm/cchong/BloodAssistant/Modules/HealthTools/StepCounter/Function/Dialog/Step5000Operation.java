/*
 * Network request for the 5000-step reward dialog, built on GenericRequest from the supplied URL,
 * response class and callback, and keeping a reference to the dialog.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Function.Dialog;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GenericRequest;

final class Step5000Operation extends GenericRequest {
    Step5000Operation(StepCounter5000Dialog dialog, String url, Class dataClz, OperationCallback callback) {
        super(url, dataClz, callback);
        this.dialog = dialog;
    }

    final StepCounter5000Dialog dialog;

    @Override
    public boolean checkCoinTask() {
        return false;
    }
}

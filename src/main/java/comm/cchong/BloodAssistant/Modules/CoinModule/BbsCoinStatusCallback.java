/*
 * Takes the board status reply and passes its topic, reply and comment flags to the task screen
 * through setBBSCoinStatus. A failed request leaves the screen as it was.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

final class BbsCoinStatusCallback implements OperationCallback {

    final MyTaskActivity activity;

    BbsCoinStatusCallback(MyTaskActivity activity){
        this.activity = activity;
    }

    @Override
    public final void operationExecutedFailed(ApiRequest request, Exception ex) {

    }

    @Override
    public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
        try {
            // The data is expected to be the BoardStatusResult that BoardRequest prepares. Any
            // other type throws ClassCastException, which the catch below only prints.
            BoardStatusResult statusResult = (BoardStatusResult) result.getData();
            this.activity.setBBSCoinStatus(
                    statusResult.hasTopic,
                    statusResult.hasReply,
                    statusResult.hasComment);
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }
}

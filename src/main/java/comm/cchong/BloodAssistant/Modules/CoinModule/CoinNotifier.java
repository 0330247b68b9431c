/*
 * Announces coins earned from a finished task, either as a dialog or as a custom toast. As a
 * request callback, a successful result that carries a CoinTask leads to showCoinDialog, which
 * posts ShowGoldDialogTask half a second later. That task calls showGoldDialog, which opens
 * CoinFinishTaskDialogFragment on the top-most activity and schedules RemoveDialogTask to take
 * that dialog down five seconds later. Both the dialog and the toast path do nothing when the task
 * awards zero or fewer coins.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.handler.ContextHandler;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BreathRatePro.R;

public final class CoinNotifier implements OperationCallback {

    public static void showCoinDialog(FragmentActivity fragmentActivity, CoinTask coinTask) {
        if (coinTask.coinNum > 0) {
            // Posting to the main looper puts the later dialog work on the UI thread, whatever
            // thread calls this.
            ContextHandler handler = new ContextHandler(fragmentActivity, Looper.getMainLooper());

            handler.postDelayed(new ShowGoldDialogTask(coinTask), 500L);
        }
    }

    public static void showGoldDialog(CoinTask coinTask) {
        // The dialog goes on whichever activity is on top when the delayed task runs, not the one
        // given to showCoinDialog; with none on top, nothing appears.
        if (null != BloodApp.topMostActivity) {
            CoinFinishTaskDialogFragment dialog = new CoinFinishTaskDialogFragment();

            Bundle args = new Bundle();
            args.putSerializable("coin_task", coinTask);
            dialog.setArguments(args);

            dialog.show(BloodApp.topMostActivity.getSupportFragmentManager(),
                    "coin_task_dialog");

            // The removal holds this dialog instance, so it takes down exactly the dialog shown
            // here.
            new Handler(Looper.getMainLooper()).postDelayed(new RemoveDialogTask(dialog), 5000L);
        }
    }


    public static void showCoinToas(Context context, CoinTask coinTask) {
        if (coinTask.coinNum > 0) {

            View view = LayoutInflater.from(context).inflate(R.layout.toast_coin_finish_task, null);

            TextView textName = (TextView) view.findViewById(R.id.coinfinishtask_tv_text);
            TextView textCoinNum = (TextView) view.findViewById(R.id.coinfinishtask_tv_coin_num);

            textName.setText(coinTask.name);
            // A task worth 5 coins shows "+5" beside its name.
            textCoinNum.setText("+" + coinTask.coinNum);

            Toast toast = new Toast(context);

            toast.setView(view);
            toast.setGravity(Gravity.BOTTOM, 0, 0);
            toast.show();
        }
    }

    @Override
    public final void operationExecutedFailed(ApiRequest request, Exception exception) {
    }

    /**
     * Shows the coin dialog when the result carries a coin task.
     */
    @Override
    public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
        if (null != result) {
            CoinTask coinTask = result.getCoinTask();
            if (coinTask != null) {
                if (request.getContext() != null) {
                    FragmentActivity activity = request.getFragmentActivity();
                    CoinNotifier.showCoinDialog(activity, coinTask);
                }
            }
        }
    }

}

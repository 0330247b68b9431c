/*
 * Runnable posted by CoinNotifier.showCoinDialog that later calls showGoldDialog with its task.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

final class ShowGoldDialogTask implements Runnable {

    final CoinTask task;

    ShowGoldDialogTask(CoinTask coinTask) {
        task = coinTask;
    }

    @Override
    public final void run() {
        CoinNotifier.showGoldDialog(task);
    }

}

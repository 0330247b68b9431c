/*
 * Name dialog whose validated nickname is passed straight to the task screen's modifyName.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

final class SetNameDialogSubmitter extends SetNameDialogFragment {

    final MyTaskActivity activity;

    SetNameDialogSubmitter(MyTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final void onSubmit(String name) {
        this.activity.modifyName(name);
    }
}

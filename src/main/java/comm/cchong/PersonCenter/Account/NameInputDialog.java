/*
 * Name input dialog for AddDetailInfoActivity; the submitted text is passed unchanged to the
 * activity's modifyName.
 */
package comm.cchong.PersonCenter.Account;

import comm.cchong.BloodAssistant.Modules.CoinModule.SetNameDialogFragment;

final class NameInputDialog extends SetNameDialogFragment {
    final AddDetailInfoActivity activity;

    NameInputDialog(AddDetailInfoActivity adddetailinfoactivity)
    {
        activity = adddetailinfoactivity;
    }

    protected final void onSubmit(String s)
    {
        activity.modifyName(s);
    }
}

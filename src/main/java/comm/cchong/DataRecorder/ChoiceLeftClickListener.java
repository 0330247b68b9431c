/*
 * Picks the left option of a ChoiceInputDialog by storing 0 in its mValue, then disables the left
 * view and enables the right, so the disabled side marks the current choice.
 */
package comm.cchong.DataRecorder;

import android.view.View;

/** 选择左边的选项(值0) */
final class ChoiceLeftClickListener implements View.OnClickListener {
    final ChoiceInputDialog dialog;

    ChoiceLeftClickListener(ChoiceInputDialog choiceInputDialog) {
        dialog = choiceInputDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.mValue = 0;
        dialog.mLeftView.setEnabled(false);
        dialog.mRightView.setEnabled(true);
    }
}

/*
 * Picks the right option of a ChoiceInputDialog by storing 1 in its mValue, then disables the
 * right view and enables the left, so the disabled side marks the current choice.
 */
package comm.cchong.DataRecorder;

import android.view.View;

/** 选择右边的选项(值1) */
final class ChoiceRightClickListener implements View.OnClickListener {
    final ChoiceInputDialog dialog;

    ChoiceRightClickListener(ChoiceInputDialog choiceInputDialog) {
        dialog = choiceInputDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.mValue = 1;
        dialog.mLeftView.setEnabled(true);
        dialog.mRightView.setEnabled(false);
    }
}

/*
 * Makes the children of mKeyGroup act as a single-choice group: the tapped child becomes the only
 * disabled one, and its index is stored as mAnswerID.
 */
package com.fennonex.cardioface;

import android.view.View;

final class KeyGroupClickListener implements View.OnClickListener {
    final WidgetHeartrateFaceFragment fragment;

    KeyGroupClickListener(final WidgetHeartrateFaceFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        int i = 0;
        while (i < this.fragment.mKeyGroup.getChildCount()) {
            this.fragment.mKeyGroup.getChildAt(i).setEnabled(true);
            ++i;
        }
        view.setEnabled(false);
        // The disabled child's index is the answer, e.g. tapping the third child stores 2; a view
        // outside the group leaves every child enabled and mAnswerID unchanged.
        for (int j = 0; j < this.fragment.mKeyGroup.getChildCount(); ++j) {
            if (!this.fragment.mKeyGroup.getChildAt(j).isEnabled()) {
                this.fragment.mAnswerID = j;
            }
        }
    }
}

/*
 * Starts the heart-rate measurement once an answer option is selected, and puts the start button
 * back if the camera cannot be started.
 */
package com.fennonex.cardioface;

import android.view.View;
import android.widget.Toast;

final class HeartrateStartClickListener implements View.OnClickListener {
    final WidgetHeartrateFaceFragment fragment;

    HeartrateStartClickListener(final WidgetHeartrateFaceFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // -1 means no option has been chosen yet; KeyGroupClickListener sets mAnswerID to the
        // tapped child's index.
        if (this.fragment.mAnswerID != -1) {
            // Disabling the button first stops a second tap from starting another measurement
            // while this one is starting or running.
            this.fragment.startView.setEnabled(false);
            if (!this.fragment.startCardio()) {
                this.fragment.stopCardio();
                Toast.makeText(this.fragment.getActivity(), this.fragment.getActivity().getResources().getString(StringResources.alow_open_camera), 1).show();
                // The button is enabled again only on failure, so the user can retry after
                // allowing the camera.
                this.fragment.startView.setEnabled(true);
            }
        }
        else {
            Toast.makeText(this.fragment.getActivity(), this.fragment.getActivity().getResources().getString(StringResources.kanya_select_option), 0).show();
        }
    }
}

/*
 * Wires radio buttons as children are added to or removed from a group. For a container child, it
 * finds a nested RadioButton and attaches the shared checked-change listener to it. It also makes
 * clicks on both the container and the button check that button. A bare RadioButton child only
 * gets the click handler. Removing a container child clears the button's checked-change listener
 * and the container's click handler.
 */
package comm.cchong.Common.Widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

final class RadioGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    private CompoundButton.OnCheckedChangeListener listener;

    public RadioGroupHierarchyListener(CompoundButton.OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Searches all descendants depth first. When several RadioButtons exist, the last one found in
     * child order is returned; null means there is none.
     */
    private RadioButton findRadioButton(ViewGroup v) {
        RadioButton button = null;
        final int count = v.getChildCount();
        for (int i = 0; i < count; i++) {
            if (v.getChildAt(i) instanceof RadioButton) {
                button = (RadioButton) v.getChildAt(i);
            } else if (v.getChildAt(i) instanceof ViewGroup) {
                RadioButton nested = findRadioButton( (ViewGroup) v.getChildAt(i));
                if (nested != null) {
                    button = nested;
                }
            }
        }
        return button;
    }

    public final void onChildViewAdded(View parent, View child) {
        if (child instanceof ViewGroup) {
            RadioButton button = findRadioButton((ViewGroup) child);
            if (null != button) {
                button.setOnCheckedChangeListener(listener);
                child.setOnClickListener(new RadioClickListener(button));
                button.setOnClickListener(new RadioClickListener(button));
            }
        } else if (child instanceof RadioButton) {
            child.setOnClickListener(new RadioClickListener((RadioButton) child));
        }
    }

    public final void onChildViewRemoved(View p, View v) {
        if (v instanceof ViewGroup) {
            RadioButton button = findRadioButton((ViewGroup) v);
            if (null != button) {
                // Clearing the listener stops a removed button from reporting check changes
                // through the shared listener.
                button.setOnCheckedChangeListener(null);
                v.setOnClickListener(null);
            }
        }
    }

}

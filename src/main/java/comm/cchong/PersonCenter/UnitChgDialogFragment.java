/*
 * Bottom dialog for choosing between a meter side and an inch side. onCreate sets a no-title
 * style. onCreateView anchors the window to the bottom at full width with a slide animation,
 * inflates the layout, and paints whichever side BloodApp.isUSUnit reports as active. A tap on
 * either side or on the switch goes to set, which writes 'unit_setting' and closes the dialog.
 * Subclasses can swap the layout through getLayout and add styling through setCustomStyle.
 */
package comm.cchong.PersonCenter;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Annotation.ClickResponder;
import comm.cchong.G7Annotation.Utils.ClickUtils;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;

public class UnitChgDialogFragment extends DialogFragment {

    /**
     * A subclass that returns another layout must keep every id this class looks up with the same
     * view types, or the lookups and casts in onCreateView fail.
     */
    protected int getLayout() {

        return R.layout.dialog_unit_change_choice;

    }

    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);

        // setStyle only takes effect before the dialog is created, so it belongs in onCreate and
        // not in onCreateView.
        int theme = R.style.cyDialogTheme_Fix;
        setStyle(STYLE_NO_TITLE, theme);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // getDialog is non-null only when the fragment is shown as a dialog, so this fragment must
        // be shown through show() and not added into a layout.
        this.getDialog().getWindow().setGravity(Gravity.BOTTOM);
        this.getDialog().getWindow()
                .setWindowAnimations(R.style.DialogAnimation_Slide);
        // Full width plus wrap-content height, together with bottom gravity, makes the dialog span
        // the bottom edge of the screen.
        this.getDialog().getWindow()
                .setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // setCustomStyle runs before the unit colors and backgrounds below are set, so any change
        // it makes to those views is overwritten.
        View view = inflater.inflate(getLayout(), container);

        setCustomStyle(view);

        ClickUtils.p(view, this);

        // US units highlight the inch side: unit_inch gets button_pedometer_karma_red and labels 1
        // to 9 in text_white, unit_meter gets dashed_rectangle_red and gray labels, and the switch
        // shows icon_switch_on.
        if (BloodApp.getInstance().isUSUnit()) {
            view.findViewById(R.id.unit_meter).setBackgroundResource(
                    R.drawable.dashed_rectangle_red);
            view.findViewById(R.id.unit_inch).setBackgroundResource(
                    R.drawable.button_pedometer_karma_red);
            ((ImageView) view.findViewById(R.id.img_btn))
            .setImageResource(R.drawable.icon_switch_on);
            
            ((TextView) view.findViewById(R.id.unit_meter_1)).setTextColor(getResources()
                    .getColor(R.color.gray));
            ((TextView) view.findViewById(R.id.unit_meter_2)).setTextColor(getResources()
                    .getColor(R.color.gray));
            ((TextView) view.findViewById(R.id.unit_meter_3)).setTextColor(getResources()
                    .getColor(R.color.gray));
            ((TextView) view.findViewById(R.id.unit_meter_4)).setTextColor(getResources()
                    .getColor(R.color.gray));
            ((TextView) view.findViewById(R.id.unit_meter_5)).setTextColor(getResources()
                    .getColor(R.color.gray));
            ((TextView) view.findViewById(R.id.unit_meter_6)).setTextColor(getResources()
                    .getColor(R.color.gray));
            ((TextView) view.findViewById(R.id.unit_meter_7)).setTextColor(getResources()
                    .getColor(R.color.gray));
            ((TextView) view.findViewById(R.id.unit_meter_8)).setTextColor(getResources()
                    .getColor(R.color.gray));
            ((TextView) view.findViewById(R.id.unit_meter_9)).setTextColor(getResources()
                    .getColor(R.color.gray));

            ((TextView) view.findViewById(R.id.unit_inch_1)).setTextColor(getResources()
                        .getColor(R.color.text_white));
            ((TextView) view.findViewById(R.id.unit_inch_2)).setTextColor(getResources()
                        .getColor(R.color.text_white)); 
            ((TextView) view.findViewById(R.id.unit_inch_3)).setTextColor(getResources()
                        .getColor(R.color.text_white));
            ((TextView) view.findViewById(R.id.unit_inch_4)).setTextColor(getResources()
                        .getColor(R.color.text_white));
            ((TextView) view.findViewById(R.id.unit_inch_5)).setTextColor(getResources()
                        .getColor(R.color.text_white));
            ((TextView) view.findViewById(R.id.unit_inch_6)).setTextColor(getResources()
                        .getColor(R.color.text_white));
            ((TextView) view.findViewById(R.id.unit_inch_7)).setTextColor(getResources()
                        .getColor(R.color.text_white));
            ((TextView) view.findViewById(R.id.unit_inch_8)).setTextColor(getResources()
                        .getColor(R.color.text_white));
            ((TextView) view.findViewById(R.id.unit_inch_9)).setTextColor(getResources()
                        .getColor(R.color.text_white));
        } else {
            // Otherwise the mirror image: the meter side gets the highlight background and white
            // labels, the inch side the dashed outline and gray labels, and the switch shows
            // icon_switch_on_left.
            view.findViewById(R.id.unit_inch).setBackgroundResource(
                    R.drawable.dashed_rectangle_red);
            view.findViewById(R.id.unit_meter).setBackgroundResource(
                    R.drawable.button_pedometer_karma_red);
            ((ImageView) view.findViewById(R.id.img_btn))
                    .setImageResource(R.drawable.icon_switch_on_left);
            
            ((TextView) view.findViewById(R.id.unit_meter_1)).setTextColor(getResources()
                    .getColor(R.color.text_white));
            ((TextView) view.findViewById(R.id.unit_meter_2)).setTextColor(getResources()
                    .getColor(R.color.text_white));
            ((TextView) view.findViewById(R.id.unit_meter_3)).setTextColor(getResources()
                    .getColor(R.color.text_white));
            ((TextView) view.findViewById(R.id.unit_meter_4)).setTextColor(getResources()
                    .getColor(R.color.text_white));
            ((TextView) view.findViewById(R.id.unit_meter_5)).setTextColor(getResources()
                    .getColor(R.color.text_white));
            ((TextView) view.findViewById(R.id.unit_meter_6)).setTextColor(getResources()
                    .getColor(R.color.text_white));
            ((TextView) view.findViewById(R.id.unit_meter_7)).setTextColor(getResources()
                    .getColor(R.color.text_white));
            ((TextView) view.findViewById(R.id.unit_meter_8)).setTextColor(getResources()
                    .getColor(R.color.text_white));
            ((TextView) view.findViewById(R.id.unit_meter_9)).setTextColor(getResources()
                    .getColor(R.color.text_white));

            ((TextView) view.findViewById(R.id.unit_inch_1)).setTextColor(getResources()
                    .getColor(R.color.gray));
            ((TextView) view.findViewById(R.id.unit_inch_2)).setTextColor(getResources()
                    .getColor(R.color.gray));
            ((TextView) view.findViewById(R.id.unit_inch_3)).setTextColor(getResources()
                    .getColor(R.color.gray));
            ((TextView) view.findViewById(R.id.unit_inch_4)).setTextColor(getResources()
                    .getColor(R.color.gray));
            ((TextView) view.findViewById(R.id.unit_inch_5)).setTextColor(getResources()
                    .getColor(R.color.gray));
            ((TextView) view.findViewById(R.id.unit_inch_6)).setTextColor(getResources()
                    .getColor(R.color.gray));
            ((TextView) view.findViewById(R.id.unit_inch_7)).setTextColor(getResources()
                    .getColor(R.color.gray));
            ((TextView) view.findViewById(R.id.unit_inch_8)).setTextColor(getResources()
                    .getColor(R.color.gray));
            ((TextView) view.findViewById(R.id.unit_inch_9)).setTextColor(getResources()
                    .getColor(R.color.gray));
        }
        return view;

    }

    /**
     * A side tap stores its fixed value, meter 0 and inch 1, even if that side is already
     * selected. The switch stores the opposite of what isUSUnit reports now: 0 when it is true,
     * else 1. Every branch dismisses right after writing.
     */
    @ClickResponder(idStr = {"unit_meter", "img_btn", "unit_inch" })
    public void set(View view) {

        // If the preference write throws, dismiss is skipped and the dialog stays open with no
        // message.
        try {

            if (view.getId() == R.id.unit_meter) {
                PreferenceUtils.set(getActivity(), "unit_setting", 0);
                this.dismiss();
            } else if (view.getId() == R.id.unit_inch) {
                PreferenceUtils.set(getActivity(), "unit_setting", 1);
                this.dismiss();

            } else if (view.getId() == R.id.img_btn) {
                // The view is not repainted, because it is dismissed immediately; the new choice
                // only shows the next time the dialog is built.
                if (BloodApp.getInstance().isUSUnit()) {
                    PreferenceUtils.set(getActivity(), "unit_setting", 0);
                    this.dismiss();
                } else {
                    PreferenceUtils.set(getActivity(), "unit_setting", 1);
                    this.dismiss();
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Runs on the freshly inflated view before the unit styling in onCreateView; the base version
     * does nothing.
     */
    protected void setCustomStyle(View view) {
        // 子类可按需对视图做额外的样式处理

    }
}

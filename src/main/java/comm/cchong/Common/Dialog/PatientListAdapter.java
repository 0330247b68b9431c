/*
 * List adapter for the patient picker. Patients come from the grouped base adapter and appear as
 * one TextView each, reading name, gender and age, with an icon on the selected patient. One extra
 * row is appended for adding a patient. getView sends the last position to the add-row layout and
 * every earlier position through bindPatientView. setSelectedPosition records which patient gets
 * the icon.
 */
package comm.cchong.Common.Dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import comm.cchong.BloodAssistant.consult.PatientInfo;
import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Adapter.GroupedAdapter;

final class PatientListAdapter extends GroupedAdapter {
    /**
     * Compared by reference, so only this exact object is marked; an equal but distinct
     * PatientInfo instance is not.
     */
    private PatientInfo selectedPatient;
    /**
     * Loaded once in the constructor and reused as the right-hand drawable of whichever row holds
     * the selected patient.
     */
    private Drawable selectedIcon;

    public PatientListAdapter(Context context) {
        super(context);
        selectedIcon = context.getResources().getDrawable(R.drawable.myproblem_icon_profile_selected);
    }

    private View bindPatientView(PatientInfo profile, View view, ViewGroup viewgroup) {
        View view1;
        // A recycled view is reused only if it is a patient row with id info. The add row has a
        // different id, so reusing it here would put patient text on the wrong layout.
        if (view == null || view.getId() != R.id.info) {
            view1 = getInflater().inflate(R.layout.patient_info_dialog_item_view, viewgroup, false);
        } else {
            view1 = view;
        }
        TextView textview = (TextView) view1;
        StringBuilder stringbuilder = new StringBuilder();
        String s = profile.getPatientName();
        // The parts are joined with comma-space separators, giving text of the form "<name>,
        // <gender>, <age>".
        stringbuilder = stringbuilder.append(s).append(", ");
        String s1 = profile.getGender();
        stringbuilder = stringbuilder.append(s1).append(", ");
        String s2 = profile.getPatientAge();
        s2 = stringbuilder.append(s2).toString();
        textview.setText(s2);
        // Drawables are also cleared for unselected rows, because a recycled view may still carry
        // the icon from its previous patient.
        if (profile == selectedPatient) {
            textview.setCompoundDrawablesWithIntrinsicBounds(null, null, selectedIcon, null);
        } else {
            textview.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        return textview;
    }


    public final void setSelectedPosition(int position) {
        Object obj = getItem(position);
        selectedPatient = (PatientInfo) obj;
    }

    // One extra row for the "add patient" entry
    public final int getCount() {
        // With a base count of 3, this returns 4 and position 3 becomes the add row;
        // PatientItemClickListener uses the same last-position rule.
        int count = super.getCount() + 1;
        return count;
    }

    public final View getItemView(Object obj, View view, ViewGroup viewgroup) {
        PatientInfo profile = (PatientInfo) obj;
        return bindPatientView(profile, view, viewgroup);
    }

    public final View getView(int position, View view, ViewGroup viewgroup) {
        View view1;
        // getCount() is the overridden version, so this test hits the appended row; that row's
        // view is reused only if it already has the add_patient id.
        if (position == getCount() - 1) {
            if (view != null && view.getId() == R.id.add_patient) {
                view1 = view;
            } else {
                view1 = getInflater().inflate(R.layout.patient_info_add_item_view, viewgroup, false);
            }
        } else {
            Object obj = getItem(position);
            view1 = bindPatientView((PatientInfo) obj, view, viewgroup);
        }
        return view1;
    }


}

/*
 * Item click handler for PatientSelectDialog's list. The appended last row asks the listener to
 * add a patient. Any other row marks that patient as selected in the adapter and reports it. Both
 * paths then dismiss the dialog.
 */
package comm.cchong.Common.Dialog;

import android.view.View;
import android.widget.AdapterView;

import comm.cchong.BloodAssistant.consult.PatientInfo;

final class PatientItemClickListener implements AdapterView.OnItemClickListener
{
  final PatientSelectDialog dialog;

  PatientItemClickListener(PatientSelectDialog paramPatientSelectDialog)
  {
    this.dialog = paramPatientSelectDialog;
  }

  public final void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3)
  {
    // The last row is the "add patient" entry
    if (position == parent.getAdapter().getCount() - 1) {
      PatientItemClickListener.this.dialog.mListener.onAddNewPatient();
      this.dialog.dismiss();
      return;
    }
  
    
    // Every position before the last one holds a patient, so the item is cast directly.
    PatientInfo profile = (PatientInfo) parent.getAdapter().getItem(position);
    PatientItemClickListener.this.dialog.mAdapter.setSelectedPosition(position);
    PatientItemClickListener.this.dialog.mListener.onSelectPatient(profile);
    this.dialog.dismiss();
   
  }
}

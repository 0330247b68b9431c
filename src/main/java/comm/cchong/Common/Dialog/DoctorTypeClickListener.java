/*
 * Click handler shared by the doctor-type options: it reads the clicked view's string tag, passes
 * it to the dialog's listener when one is set, then dismisses the dialog whether or not a listener
 * exists.
 */
package comm.cchong.Common.Dialog;

import android.view.View;

final class DoctorTypeClickListener implements View.OnClickListener
{
  final DoctorTypeDialog dialog;

  DoctorTypeClickListener(DoctorTypeDialog paramDoctorTypeDialog)
  {
    this.dialog = paramDoctorTypeDialog;
  }
  
  public final void onClick(View paramView)
  {
    String str = (String)paramView.getTag();
    if (this.dialog.mListener != null) {
      this.dialog.mListener.onChooseDoctorType(str);
    }
    this.dialog.dismiss();
  }
}

/*
 * Callback that receives the tag string of the option picked in DoctorTypeDialog.
 */
package comm.cchong.Common.Dialog;

public abstract interface DoctorTypeListener
{
  public abstract void onChooseDoctorType(String paramString);
}

/*
 * Callbacks for the PIN dialog: one for a forgotten PIN and one carrying a PIN string.
 */
package comm.cchong.Common.Dialog;

public abstract interface PinCodeListener
{
  public abstract void onForgetPin();
  
  public abstract void onSetPinCode(String paramString);
}

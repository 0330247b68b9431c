/*
 * Callback that receives a NumberPicker together with two int values when the picker reports a
 * change.
 */
package comm.cchong.Common.Widget;

public interface OnValueChangeListener
{
	public abstract void onChanged(NumberPicker paramNumberPicker, int paramInt1, int paramInt2);
}

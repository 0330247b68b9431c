/*
 * Contract that maps an int value to the String shown for it.
 */
package comm.cchong.Common.Widget;

public interface NumberPickerFormatter
{
	public abstract String toString(int paramInt);
}

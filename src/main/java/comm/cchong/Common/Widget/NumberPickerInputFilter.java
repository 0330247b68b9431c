/*
 * Filters text typed into a NumberPicker. When the picker has no displayed-value labels, it defers
 * to the picker's numeric filter. Otherwise it accepts an edit only if the resulting text is a
 * case-insensitive prefix of some label.
 */
package comm.cchong.Common.Widget;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.Locale;

final class NumberPickerInputFilter
	implements InputFilter
{
	final NumberPicker picker;

	private NumberPickerInputFilter(NumberPicker paramNumberPicker)
	{
		this.picker = paramNumberPicker;
	}

	/**
	 * The byte argument is ignored; this constructor only forwards the picker.
	 */
	NumberPickerInputFilter(NumberPicker paramNumberPicker, byte arg2)
	{
		this(paramNumberPicker);
	}

	public final CharSequence filter(CharSequence paramCharSequence, int paramInt1, int paramInt2, Spanned paramSpanned, int paramInt3, int paramInt4)
	{
		CharSequence localObject;
		if (this.picker.mDisplayedValues == null)
		{
			localObject = this.picker.mNumberInputFilter.filter(paramCharSequence, paramInt1, paramInt2, paramSpanned, paramInt3, paramInt4);
		}else{
		
		localObject = String.valueOf(paramCharSequence.subSequence(paramInt1, paramInt2));
		// Splices the inserted text into the current text at dstart..dend to get the full
		// candidate, lowercased with Locale.US for comparison.
		String str = String.valueOf("" + paramSpanned.subSequence(0, paramInt3) + (String)localObject + paramSpanned.subSequence(paramInt4, paramSpanned.length())).toLowerCase(Locale.US);
		String[] arrayOfString = this.picker.mDisplayedValues;
		int i = arrayOfString.length;
		int j = 0;
		while (true)
			if (j < i)
			{
				// Example: labels {"Jan","Feb"}, field "J", typing "a" gives "ja", a prefix of
				// "jan", so "a" is kept in the case it was typed; typing "x" gives "jx", which
				// matches no label, so "" is returned and the edit is dropped.
				if (arrayOfString[j].toLowerCase(Locale.US).startsWith(str))
					return localObject;
				j++;
			}
			else
			{
				localObject = "";
				break;
			}
		}
		return localObject;
	}
}

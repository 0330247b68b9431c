/*
 * Key filter for a NumberPicker text field. It first limits input to digits, plus '-' when the
 * picker allows signed numbers. It then builds the text the edit would produce. It returns "" to
 * reject the edit if a minus sign is repeated or not first, or if the digits exceed
 * mNumMaxDigitChars. When labels are shown, it also rejects text whose selected position is beyond
 * mEnd.
 */
package comm.cchong.Common.Widget;

import android.text.Spanned;
import android.text.method.NumberKeyListener;

final class NumberPickerKeyListener extends NumberKeyListener
{
	final NumberPicker picker;

	private NumberPickerKeyListener(NumberPicker paramNumberPicker)
	{
		this.picker = paramNumberPicker;
	}

	NumberPickerKeyListener(NumberPicker paramNumberPicker, byte arg2)
	{
		this(paramNumberPicker);
	}

	/**
	 * Searches with indexOf from a running offset and returns 0 when the string has no '-'.
	 * Example: "--" finds a match at 0 (offset becomes 1, count 1), then at 1 (offset becomes 3,
	 * count 2), so it returns 2.
	 */
	private static int countMinusSigns(String paramString)
	{
		int k = 0;
		int i = paramString.length();
		int j = 0;
		while (k < i)
		{
			int m = paramString.indexOf('-', k);
			if (m < 0)
				break;
			m++;
			k += m;
			j++;
		}
		return j;
	}

	public final CharSequence filter(CharSequence paramCharSequence, int paramInt1, int paramInt2, Spanned paramSpanned, int paramInt3, int paramInt4)
	{
		
		// NumberKeyListener returns null when every character is accepted, so null means the
		// source span is kept unchanged.
		CharSequence objectresult = super.filter(paramCharSequence, paramInt1, paramInt2, paramSpanned, paramInt3, paramInt4);
		if (objectresult == null)
			objectresult = paramCharSequence.subSequence(paramInt1, paramInt2);
		String str1 = "" + paramSpanned.subSequence(0, paramInt3) + objectresult + paramSpanned.subSequence(paramInt4, paramSpanned.length());
	
		// An edit that leaves the field empty is allowed, so the user can clear it.
		if ("".equals(str1))
			return str1;
		int k;
		int i;
		if (this.picker.isSignedNumberAllowed())
		{
			// A '-' typed anywhere other than position 0 is refused.
			if ((objectresult.length() > 0) && (objectresult.charAt(0) == '-') && (paramInt3 != 0))
				return "";
			k = countMinusSigns(str1);
			if (k > 1)
				return "";
			if ((k > 0) && (str1.charAt(0) != '-'))
				return "";
		}
		if (this.picker.mDisplayedValues == null) {

			i = str1.length();
			if ((i > 0) && (str1.charAt(0) == '-')) {
				// The sign does not count toward the digit limit: with mNumMaxDigitChars 3, "-123"
				// passes but "1234" is rejected.
				if (i > this.picker.mNumMaxDigitChars + 1)
					return "";
			}
			else if (i > this.picker.mNumMaxDigitChars)
				return "";

		}
		else if (this.picker.getSelectedPos(str1) > this.picker.mEnd) {
			return "";
		}
		return objectresult;
	}

	protected final char[] getAcceptedChars()
	{
		if (this.picker.isSignedNumberAllowed())
		{
			return NumberPicker.SIGNED_DIGIT_CHARACTERS;
			}
			return NumberPicker.DIGIT_CHARACTERS;
			}

	public final int getInputType()
	{
		if (this.picker.isSignedNumberAllowed())
		{
			// 4098 is InputType.TYPE_CLASS_NUMBER (2) combined with TYPE_NUMBER_FLAG_SIGNED
			// (4096).
			return 4098;
		}
		return 2;
	}
}

/*
 * Converts size tags such as "size-14-dp" to whole pixels. The second dash-separated part is the
 * number and an optional third part picks the unit, defaulting to sp; with density 2, "size-14-dp"
 * gives 28.
 */
package comm.cchong.Common.Utility;

import android.content.Context;
import android.util.TypedValue;

import java.util.HashMap;

class DimensionParser {

	public static final HashMap<String, Integer> unitTypes = new HashMap<String, Integer>();

	static {
		unitTypes.put("dp", TypedValue.COMPLEX_UNIT_DIP);
		unitTypes.put("dip", TypedValue.COMPLEX_UNIT_DIP);
		unitTypes.put("sp", TypedValue.COMPLEX_UNIT_SP);
		unitTypes.put("px", TypedValue.COMPLEX_UNIT_PX);
	}

	public static int toPixels(Context ctx, String tag) {
		String values[] = tag.split("-");
		// A tag without a dash or with a non-integer number throws.
		float dimensionValue = Integer.parseInt(values[1]);
		int unitType = TypedValue.COMPLEX_UNIT_SP;

		if (values.length > 2 && unitTypes.get(values[2]) != null) {
			unitType = unitTypes.get(values[2]);
		}

		return (int) TypedValue.applyDimension(unitType, dimensionValue, ctx.getResources().getDisplayMetrics());

	}
}

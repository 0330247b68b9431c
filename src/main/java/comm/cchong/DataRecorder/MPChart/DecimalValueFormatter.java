/*
 * Formats chart values with one decimal place and digit grouping in the default locale, e.g.
 * 1234.56 becomes "1,234.6".
 */
package comm.cchong.DataRecorder.MPChart;

import java.text.DecimalFormat;

public final class DecimalValueFormatter implements com.github.mikephil.charting.l.q {
    private DecimalFormat mFormat = new DecimalFormat("###,###,###,##0.0");

    @Override
    public final String getFormattedValue(float value) {
        return "" + this.mFormat.format(value);
    }
}

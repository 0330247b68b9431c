/*
 * Chart selection listener whose two callbacks have empty bodies, so selecting or clearing a chart
 * value does nothing; it keeps the fragment it was built for.
 */
package comm.cchong.DataRecorder.MPChart;

final class ChartNoopListenerTwo implements com.github.mikephil.charting.i.d {
    final WebHistoryBarChatFragment fragment;

    ChartNoopListenerTwo(WebHistoryBarChatFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public final void onNothingSelected() {
    }

    @Override
    public final void onValueSelected(com.github.mikephil.charting.d.o value, int index, com.github.mikephil.charting.f.d highlight) {
    }
}

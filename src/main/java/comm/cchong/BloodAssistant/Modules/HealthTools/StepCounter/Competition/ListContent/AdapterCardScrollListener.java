/*
 * Collapses the expanded card when the card list reports a vertical scroll, by starting the
 * adapter's exit animation; it always returns false.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent;

final class AdapterCardScrollListener implements CardScrollCallback {
    final CardAdapter adapter;
    AdapterCardScrollListener(CardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onCardScroll() {
        if (adapter.mSelected) {
        	adapter.setUnchecked();
        }
        return false;
    }
}

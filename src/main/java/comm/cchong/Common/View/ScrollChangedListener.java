package comm.cchong.Common.View;

/**
 * Scrolling listener
 */
public interface ScrollChangedListener {

	/**
	 * Listener for observable scroll view
	 * 
	 * @param view
	 *            The ObservableScrollView
	 */
	public void onScrollChanged(ObservableScrollView view, int scrollStateChange, int dragState, int state, int scrollY);
}

package comm.cchong.Common.View;

/**
 * Called from the empty view's click handler, only while the list status is ERROR.
 */
public interface RetryListener {
	/**
	 * Called when user clicks the retry button
	 */
	public void retryLoadingList();
}

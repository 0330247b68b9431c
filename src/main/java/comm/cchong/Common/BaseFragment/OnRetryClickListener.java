/*
 * Callback invoked by LoadingRetryClickListener when its view is clicked.
 */
package comm.cchong.Common.BaseFragment;

public interface OnRetryClickListener {
	void onRetryClicked();
}

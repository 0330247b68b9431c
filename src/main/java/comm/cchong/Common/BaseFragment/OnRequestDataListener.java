/*
 * Requests a list fragment issues to load more, refresh or reload its data.
 */
package comm.cchong.Common.BaseFragment;

public interface OnRequestDataListener {
	void onRequestLoadMore();

	void onRequestRefresh();

	void onRequestReload();
}

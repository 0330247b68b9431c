/*
 * Callback told of a list state code and its status text.
 */
package comm.cchong.Common.BaseFragment;

public interface ListStatusListener {
	void onListStatusChange(int listState, String status);
}

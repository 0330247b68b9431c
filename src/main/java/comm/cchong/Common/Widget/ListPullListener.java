/*
 * Callback contract for a pull list, with one method for a refresh request and one for loading
 * more items.
 */
package comm.cchong.Common.Widget;

public interface ListPullListener {
	public abstract void onRefresh();
	public abstract void onLoadMore();
}

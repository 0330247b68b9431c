/*
 * Callback with a single no-argument method, OnRefresh, for implementers to handle a refresh.
 */
package comm.cchong.Common.Widget;

public abstract interface OnRefreshListener
{
	public abstract void OnRefresh();
}

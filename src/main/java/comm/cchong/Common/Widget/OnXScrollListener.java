/*
 * Adds to the list scroll callbacks an onXScrolling method that receives a View.
 */
package comm.cchong.Common.Widget;

import android.view.View;
import android.widget.AbsListView;

public abstract interface OnXScrollListener extends AbsListView.OnScrollListener
{
	public void onXScrolling(View view);
}

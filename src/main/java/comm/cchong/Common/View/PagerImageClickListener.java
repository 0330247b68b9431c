/*
 * Reports a tap on a pager image to the pager's image click listener, passing the PageImage stored
 * as the tapped view's tag.
 */
package comm.cchong.Common.View;

import android.view.View;

final class PagerImageClickListener implements View.OnClickListener {
	final RotatableImagesPager pager;
	
	PagerImageClickListener(RotatableImagesPager pager)
	{
		super();
		this.pager = pager;
	}
	public final void onClick(View view)
	{
		PageImage pagerImg = (PageImage) view.getTag();
		if (pager.mOnPagerImageClick != null) {
			pager.mOnPagerImageClick.onPageImageClick(pagerImg);
		}
	}

}

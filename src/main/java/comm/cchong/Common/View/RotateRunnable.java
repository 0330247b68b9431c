/*
 * Advances the rotating pager to the next image and wraps from the last back to the first; with 3
 * images, index 2 goes to 0.
 */
package comm.cchong.Common.View;

final class RotateRunnable implements Runnable {
	final RotatableImagesPager pager;
	
	RotateRunnable(RotatableImagesPager pager)
	{
		super();
		this.pager = pager;
	}
	public final void run()
	{
		int next = pager.mCurrentSelectedPage + 1;
		if (next >= pager.mImageItems.size()) {
			next = 0;
		}
		pager.setCurView(next);
	}

}

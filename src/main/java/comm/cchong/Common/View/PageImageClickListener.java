package comm.cchong.Common.View;

/**
 * PagerImage 点击事件监听
 * 
 */
public interface PageImageClickListener {

	/**
	 * 图像点击事件
	 * 
	 * @param image PagerImage Item
	 */
	public void onPageImageClick(PageImage image);
}

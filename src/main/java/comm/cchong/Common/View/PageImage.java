package comm.cchong.Common.View;

/**
 * ImagePager Item 基类
 * 
 */
public interface PageImage {

	/**
	 * 获取PagerImage对应的图像地址
	 */
	public String getImageUrl();

}

package comm.cchong.Common.View;

/**
 * 导航栏连接口
 * 
 */
public interface TabCallback {

	/**
	 * 选择某个导航栏
	 * 
	 * @param index
	 *            导航栏索引
	 */
	public void tabIndexClicked(int index);
}

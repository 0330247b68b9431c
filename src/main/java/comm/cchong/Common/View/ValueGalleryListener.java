package comm.cchong.Common.View;

/**
 * ValueGallery上的数据改变监听接口
 * 
 */
public interface ValueGalleryListener {

	/**
	 * 未选中任何数据
	 */
	public void onNothingSelected();

	/**
	 * 数据改变时的回调
	 * 
	 * @param value
	 *            选择的数据
	 */
	public void onValueChanged(int value);
}

package comm.cchong.Common.View;

/**
 * 界面高度变化监听器
 */
public interface HeightShrinkListener {
	/**
	 * 高度变小
	 */
	public void onHeightShrink();
}

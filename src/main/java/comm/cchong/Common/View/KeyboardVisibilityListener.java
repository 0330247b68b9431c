package comm.cchong.Common.View;

/**
 * 软键盘监听器
 */
public interface KeyboardVisibilityListener {
	
	/**
	 * 键盘显示
	 */
	public void onKeyboardShown();
	
	/**
	 * 键盘隐藏
	 */
	public void onKeyboardHidden();
}

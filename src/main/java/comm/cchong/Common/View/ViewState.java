package comm.cchong.Common.View;

/**
 * Current view state for ListStatusView
 * 当前ListStatusView的状态
 */
public final class ViewState {
	
	// 空闲
	public static final int IDLE = 1;
	// 加载中
	public static final int LOADING = 2;
	// 加载失败(去重试)
	public static final int ERROR = 3;
	// 无内容
	public static final int EMPTY = 4;
	// 下拉刷新
	public static final int REFRESH = 5;

	private static final int[] VALUES = {IDLE, LOADING, ERROR, EMPTY, REFRESH};

	private ViewState() {
	}

	public static int[] values() {
		// Returns a copy, so callers cannot change the shared array.
		return VALUES.clone();
	}
}

/*
 * Integer codes for list states passed to setListStatus; the private constructor prevents
 * instances.
 */
package comm.cchong.Common.BaseFragment;

public final class ListState {
	public static final int STATE_IDLE = 1;
	public static final int STATE_LOADING = 2;
	public static final int STATE_LOADINGMORE = 3;
	public static final int STATE_ERROR = 4;
	public static final int STATE_EMPTY = 5;
	public static final int STATE_REFRESH = 6;

	private ListState(String name, int ordinal) {
	}
}

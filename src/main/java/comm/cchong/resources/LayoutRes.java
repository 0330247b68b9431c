/*
 * Holds two layout resource identifiers as consecutive compile-time int constants, 2131689472 and
 * 2131689473.
 */
package comm.cchong.resources;

/**
 * 所有layout的resource id集合类
 *
 */
public final class LayoutRes {
	public final static int main = 2131689472;

	public final static int mine_problem_detail_361 = 2131689473;
}

/*
 * Drug category bit flags; All (7) equals Common | Child | Fatal (1+2+4).
 */
package comm.cchong.BloodAssistant.coin;

/** Drug categories. */
public final class Category {

	public static final int All = 7;
	/** 普通药品 */
	public static final int Common = 1;
	/** 小儿药 */
	public static final int Child = 2;
	/** 危重药物 */
	public static final int Fatal = 4;
}

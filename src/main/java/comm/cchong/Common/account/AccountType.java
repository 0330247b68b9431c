/*
 * Integer codes naming the kind of account; UserSession stores one, and treats code 0 as already
 * phone-bound.
 */
package comm.cchong.Common.account;

public final class AccountType {
	// CChong
	public static final int CChong_ACCOUNT = 0;
	// SINA
	public static final int SINA_ACCOUNT = 1;
	// QQ
	public static final int QQ_ACCOUNT = 2;
	// LEYU
	public static final int LEYU_ACCOUNT = 3;
	// WEIXIN
	public static final int WEIXIN_ACCOUNT = 4;
}

/*
 * String values for membership state, saved under vip_status and tested by UserSession's isVip
 * methods.
 */
package comm.cchong.Common.account;

public final class VipStatus {

	public static final String NOT_VIP = "not_vip";
	public static final String VIP = "vip";
	public static final String EXPIRE_VIP = "expire_vip";
}

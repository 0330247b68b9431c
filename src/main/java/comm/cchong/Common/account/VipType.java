/*
 * String codes for the VIP payment channel; UserSession falls back to the alipay value.
 */
package comm.cchong.Common.account;

public final class VipType {
	public static final String ALIPAY = "alipay";
	public static final String UNICOM = "unicom";
	public static final String TELECOM = "telecom";
}

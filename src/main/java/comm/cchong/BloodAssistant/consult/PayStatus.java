/*
 * Int codes 0 to 3 for a question's payment state. PAYSTATUS_MAX, 4, is one past the last code.
 */
package comm.cchong.BloodAssistant.consult;

public final class PayStatus {
	// 未缴费的问题
	public static final int PAYSTATUS_UNPAID = 0;
	// 免费问题
	public static final int PAYSTATUS_FREE = 1;
	// 已缴费的问题
	public static final int PAYSTATUS_PAID = 2;
	// 已退款的问题
	public static final int PAYSTATUS_REFUND = 3;
	public static final int PAYSTATUS_MAX = 4;
}

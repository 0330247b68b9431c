/*
 * Plain holder whose public fields are bound by @JSONDict. The key cost lands in mTotalAmount, and
 * every other key lands in a field named after it.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

/**
 * 患者送出问题的账单信息：orderId，problemId
 */

public final class PayOrder extends JSONableObject {
	@JSONDict(key = "order_id")
	public String orderId;

	@JSONDict(key="problem_id")
	public String problemId;
	
	@JSONDict(key="cost")
	public int mTotalAmount;
	
	@JSONDict(key="balance")
	public int balance;
	
	@JSONDict(key="need_pay")
	public int needPay;
	
	@JSONDict(key="paid_by_balance")
	public boolean paidByBalance;
}

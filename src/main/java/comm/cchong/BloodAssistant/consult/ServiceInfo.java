/*
 * Holds a service's wait-time text, reply rate, price and payment id, bound by @JSONDict. Defaults
 * are empty strings and zeros, and the class declares no accessors.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class ServiceInfo extends JSONableObject {
	private static final String WAIT_TIME = "wait_time";
	private static final String REPLY_RATE = "reply_rate";
	private static final String PRICE = "price";
	private static final String IOS_PAYMENT_id = "ios_payment_id";
	
	@JSONDict(key=WAIT_TIME)
	private String mWaitTime = "";
	
	@JSONDict(key=REPLY_RATE)
	private int mReplyRate = 0;
	
	@JSONDict(key=PRICE)
	private int mPrice = 0;
	
	@JSONDict(key=IOS_PAYMENT_id)
	private String mIosPaymentId = "";
}

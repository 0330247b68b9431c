/*
 * Holds a user's account data as bound from JSON by @JSONDict keys: balance, payment options,
 * phone-cost pricing, VIP descriptions and problem counts. Callers read the fields through
 * getters, because the class has no setters. isTelecom is the one derived value, and it compares
 * the phone type with the carrier string.
 */
package comm.cchong.BloodAssistant.vip;

import android.text.TextUtils;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;
import java.util.List;

public final class AccountInfo extends JSONableObject {
	

	@JSONDict(key = "balance")
	private int mBalance;
	
	@JSONDict(key = "can_use_unicom")
	private boolean mCanUseUnicom;
	
	/**
	 * Nested JSON object bound into a PriceInfo.
	 */
	@JSONDict(key = "tel_cost_info")
	private PriceInfo mTelCostInfo;
	
	@JSONDict(key = "queue_problem_rate_info")
	protected String mQueueProblemRateInfo;
	
	@JSONDict(key = "phone_type")
	private String mPhoneType;
	
	@JSONDict(key = "service_num")
	private int mServiceNum;

	/**
	 * Array bound into PriceOption entries, one per element.
	 */
	@JSONDict(key = "alipay_info")
	private List<PriceOption> mAlipayInfoList;

	/**
	 * Known values of the "phone_type" key; only the telecom one is tested here, through the
	 * matching literal in isTelecom.
	 */
	public static final String PHONE_TYPE_MOBILE = "mobile";
	public static final String PHONE_TYPE_UNICOM = "unicom";
	public static final String PHONE_TYPE_TELECOM = "telecom";
	public static final String PHONE_TYPE_OTHER = "other";

	@JSONDict(key = "can_use_tel_cost")
	private boolean mCanUseTelCost;
	
	@JSONDict(key = "vip_desc")
	private ArrayList<VipDescription> mDescList;

	@JSONDict(key = "problem_num")
	private int mProblemNum;

	@JSONDict(key = "problem_subsidy")
	private int mProblemSubsidy;

	@JSONDict(key = "delay_time")
	private int mDelayTime;

	public final boolean canUseUnicom() {
		return mCanUseUnicom;
	}

	public final List<PriceOption> getAlipayInfoList() {
		return mAlipayInfoList;
	}

	public final int getBalance() {
		return mBalance;
	}

	public final int getDelayTime() {
		return this.mDelayTime;
	}

	public final ArrayList<VipDescription> getDescList() {
		return mDescList;
	}

	public final int getProblemNum() {
		return this.mProblemNum;
	}

	public final int getProblemSubsidy() {
		return this.mProblemSubsidy;
	}

	public final String getQueueProblemRateInfo() {
		return this.mQueueProblemRateInfo;
	}

	public final int getServiceNum() {
		return this.mServiceNum;
	}

	public final PriceInfo getTelCostInfo() {
		return this.mTelCostInfo;
	}

	public final boolean isCanUseTelCost() {
		return mCanUseTelCost;
	}

	/**
	 * The isEmpty guard keeps equals from being called on null. For example, "telecom" gives true,
	 * while null, "" or "mobile" give false.
	 */
	public final boolean isTelecom() {
        return !TextUtils.isEmpty(this.mPhoneType)
                && this.mPhoneType.equals("telecom");
	}
}

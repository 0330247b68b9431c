/*
 * Holds a user's VIP subscription state as bound from JSON: title, status, type, renewal flag,
 * problem and service counts, subscribe and unsubscribe text, phone numbers and a banner. Callers
 * mostly read it through getters, and only the banner and title have setters. Several keys also
 * appear in AccountInfo ("vip_desc", "delay_time", "problem_num", "problem_subsidy",
 * "service_num"), so both types can carry the same figures.
 */
package comm.cchong.BloodAssistant.vip;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.List;

public final class VipInfo extends JSONableObject {

    @JSONDict(key = "vip_title")
    private String mVipTitle;
    /**
     * Starts true, so a VipInfo that nothing has filled reports auto-renew as on.
     */
    @JSONDict(key = "vip_autorenew")
    private boolean mAutoRenew = true;
    @JSONDict(key = "vip_desc")
    private List<VipDescription> mDescList;
    @JSONDict(key = "delay_time")
    private int mDelayTime;
    @JSONDict(key = "problem_num")
    private int mProblemNum;
    @JSONDict(key = "problem_subsidy")
    private int mProblemSubsidy;
    @JSONDict(key = "service_num")
    private int mServiceNum;
    @JSONDict(key = "vip_status")
    private String mVipStatus;
    @JSONDict(key = "vip_type")
    private String mVipType;
    @JSONDict(key = "service_info")
    private String mServiceInfo;
    @JSONDict(key = "unsubscribe_info")
    private String mUnsubscribeInfo;
    @JSONDict(key = "subscribe_time_info")
    private String mSubscribeTimeInfo;
    @JSONDict(key = "bind_phone")
    private String mBindPhone;
    /**
     * The field and its getter carry a different name from the "telecom_unsubscribe_info" key they
     * map to, so search by both when changing it.
     */
    @JSONDict(key = "telecom_unsubscribe_info")
    private String mDianxinUnsubscribeInfo;
    @JSONDict(key = "service_phone")
    private String mServicePhone;
    /**
     * Starts as an empty VipBanner rather than null, so getVipBanner returns an object even before
     * any JSON is applied.
     */
    @JSONDict(key = "banner_image")
    private VipBanner mVipBanner = new VipBanner();

    public final boolean getAutoRenew() {
        return this.mAutoRenew;
    }

    public final String getBindPhone() {
        return this.mBindPhone;
    }

    public final int getDelayTime() {
        return this.mDelayTime;
    }

    public final List<VipDescription> getDescList() {
        return this.mDescList;
    }

    public final String getDianxinUnsubscribeInfo() {
        return this.mDianxinUnsubscribeInfo;
    }

    public final int getProblemNum() {
        return this.mProblemNum;
    }

    public final int getProblemSubsidy() {
        return this.mProblemSubsidy;
    }

    public final String getServiceInfo() {
        return this.mServiceInfo;
    }

    public final int getServiceNum() {
        return this.mServiceNum;
    }

    public final String getServicePhone() {
        return this.mServicePhone;
    }

    public final String getSubscribeTimeInfo() {
        return this.mSubscribeTimeInfo;
    }

    public final String getUnsubscribeInfo() {
        return this.mUnsubscribeInfo;
    }

    public final VipBanner getVipBanner() {
        return mVipBanner;
    }

    public final String getVipStatus() {
        return this.mVipStatus;
    }

    public final String getVipTitle() {
        return this.mVipTitle;
    }

    public final String getVipType() {
        return this.mVipType;
    }

    /**
     * Replaces the banner outright; passing null undoes the non-null start value that getVipBanner
     * callers may rely on.
     */
    public final void setVipBanner(VipBanner mVipBanner) {
        this.mVipBanner = mVipBanner;
    }

    public final void setVipTitle(String mVipTitle) {
        this.mVipTitle = mVipTitle;
    }
}

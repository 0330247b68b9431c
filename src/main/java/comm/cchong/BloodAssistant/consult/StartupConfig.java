/*
 * Holds startup settings read from JSON keys: a self banner, a start image, a push action, a drug
 * image and a drug promotion, plus the force-daily-request and online VIP flags. Only the push
 * action and the two flags have setters, so callers can override those three after parsing; the
 * rest come from JSON alone.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.BloodAssistant.Modules.CCPushAction.PushAction;
import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class StartupConfig extends JSONableObject {
    @JSONDict(key = "self_banner")
    private BannerItem mSelfBanner;

    @JSONDict(key = "start_image")
    private String mStartImage;

    @JSONDict(key = "activity")
    private PushAction mCchongAct;

    /**
     * Both booleans start false and stay so unless JSON or a setter changes them.
     */
    @JSONDict(key = "force_daily_request")
    private boolean mForceDailyRequest;

    @JSONDict(key = "drug_image")
    private String mDrugImage;

    /**
     * No initializer, so it is null until parsing sets it.
     */
    @JSONDict(key = "drug_promotion")
    private DrugPromotion mDrugPromotion;

    @JSONDict(key = "online_vip")
    private boolean mVipEnabled;

    public final PushAction getChongAct() {
        return mCchongAct;
    }

    public final String getDrugImage() {
        return mDrugImage;
    }

    public final DrugPromotion getDrugPromotion() {
        return mDrugPromotion;
    }

    public final BannerItem getSelfBanner() {
        return mSelfBanner;
    }

    public final String getStartImage() {
        return mStartImage;
    }

    public final boolean isForceDailyRequest() {
        return mForceDailyRequest;
    }

    public final boolean isVipEnabled() {
        return mVipEnabled;
    }

    public final void setCchongAct(PushAction act) {
        mCchongAct = act;
    }

    public final void setForceDailyRequest(boolean forceDailyRequest) {
        mForceDailyRequest = forceDailyRequest;
    }

    public final void setVipEnabled(boolean vipEnabled) {
        mVipEnabled = vipEnabled;
    }
}

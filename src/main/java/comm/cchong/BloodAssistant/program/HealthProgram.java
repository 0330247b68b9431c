/*
 * Models a health program with its current tip, its doctor and its web page links, filled from
 * JSON or built in code. The id-based constructor or setType sets the type, which isJianFei and
 * isYuer compare against ProgramConstants. The generate methods fill in missing page URLs from
 * HostConfig's online host and the id, so setId must be called before them.
 */
package comm.cchong.BloodAssistant.program;

import android.content.Context;
import android.text.TextUtils;

import comm.cchong.BloodAssistant.message.DoctorInfo;
import comm.cchong.BloodAssistant.net.HostConfig;
import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class HealthProgram extends JSONableObject {
	private static final long serialVersionUID = -1969444018605511303L;

	@JSONDict(key = "id")
	private int mId;

	@JSONDict(key = "type")
	private String mType;

	@JSONDict(key = "title")
	private String mTitle;

	@JSONDict(key = "desc")
	private String mDesc;

	@JSONDict(key = "desc_url")
	private String mDescUrl;

	@JSONDict(key = "doctor")
	private DoctorInfo mDoctor;

	@JSONDict(key = "tip_list_url")
	private String mTipListUrl;

	@JSONDict(key = "subscribe_info")
	private String mSubscribeInfo;

	private boolean isSubscribe;
	@JSONDict(key = "tip")
	private HealthTip mTip;

	public HealthProgram() {

	}

	/**
	 * The type follows from the id: 10 gives "jianfei", 9 gives "yuer", and any other id leaves
	 * mType null, so isJianFei and isYuer both return false.
	 */
	public HealthProgram(int id, String title, HealthTip tip) {
		mId = id;
		mTitle = title;
		mTip = tip;
		if (mId == ProgramConstants.ID_JIANFEI) {
			mType = ProgramConstants.TYPE_JIANFEI;
		} else if (id == ProgramConstants.ID_YUER) {
			mType = ProgramConstants.TYPE_YUER;
		}
	}

	/**
	 * A URL that is already set, for example from JSON, is kept; only a null or empty one is
	 * built, so for id 9 it becomes the online host followed by "/webapp/health_program/9/index/".
	 */
	public final void generateDescUrl(Context ctx) {
		if (TextUtils.isEmpty(mDescUrl)) {
			mDescUrl = HostConfig.getInstance(ctx).onlineHost() + String.format("/webapp/health_program/%d/index/", mId);
		}
	}

	/**
	 * Same rule for the history page: id 9 gives the online host plus
	 * "/webapp/health_program/9/history/".
	 */
	public final void generateTipListUrl(Context ctx) {
		if (TextUtils.isEmpty(mTipListUrl)) {
			mTipListUrl = HostConfig.getInstance(ctx).onlineHost() + String.format("/webapp/health_program/%d/history/", mId);
		}
	}

	public final String getDesc() {
		return mDesc;
	}

	public final String getDescUrl() {
		return mDescUrl;
	}

	public final DoctorInfo getDoctor() {
		return mDoctor;
	}

	public final int getId() {
		return mId;
	}

	public final String getSubscribeInfo() {
		return mSubscribeInfo;
	}

	public final HealthTip getTip() {
		return mTip;
	}

	public final String getTipListUrl() {
		return mTipListUrl;
	}

	public final String getTitle() {
		return mTitle;
	}

	public final String getType() {
		return mType;
	}

	public final boolean isJianFei() {
		return ProgramConstants.TYPE_JIANFEI.equals(mType);
	}

	public final boolean isSubscribe() {
		return isSubscribe;
	}

	public final boolean isYuer() {
		return ProgramConstants.TYPE_YUER.equals(mType);
	}

	public final void setId(int id) {
		this.mId = id;
	}

	public final void setSubscribe(boolean isSubscribe) {
		this.isSubscribe = isSubscribe;
	}

	public final void setTip(HealthTip tip) {
		this.mTip = tip;
	}

	public final void setTitle(String title) {
		this.mTitle = title;
	}

	public final void setType(String type) {
		this.mType = type;
	}
}

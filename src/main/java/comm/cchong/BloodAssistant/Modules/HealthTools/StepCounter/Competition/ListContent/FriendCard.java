/*
 * One friend's card as stored in JSON: the friend's info, web_success and shared flags, and a list
 * of daily PK results that CardSet appends to, oldest first.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public final class FriendCard extends JSONableObject {

	@JSONDict(key = "friend_info")
	private FriendInfo mFriendInfo;
	
	@JSONDict(key = "web_success")
	public boolean mSuccess = true;
	
	@JSONDict(key = "shared")
	public boolean mShared = false;
	
	@JSONDict(key = "pk_results")
	private ArrayList<PkResult> mPKResults = new ArrayList<PkResult>();

	public final FriendInfo getFriendInfo() {
		// Created on first access, so callers never receive null.
		if (mFriendInfo == null) {
			mFriendInfo = new FriendInfo();
		}
		return mFriendInfo;
	}

	public final PkResult getLastPKResult() {
		int s = mPKResults.size();
		// Returns null when there are no results yet; otherwise returns the most recently appended
		// result.
		return (s == 0) ? null : mPKResults.get(s - 1);
	}

	public final ArrayList<PkResult> getPKResults() {
		return mPKResults;
	}

	public final void setFriendInfo(FriendInfo card_user) {
		mFriendInfo = card_user;
	}

	public final void setPKResults(ArrayList<PkResult> list) {
		mPKResults = list;
	}
}

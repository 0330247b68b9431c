/*
 * Holds one day's head-to-head record from the pedometer PK API, mapped by @JSONDict keys.
 * DetailCard and DetailLoadCallback build the pager's list from these records. They match mDate
 * against today's server-format date to pick the page to show.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class PkResult extends JSONableObject {

	/** (String)API字段：date */
	@JSONDict(key = "date")
	public String mDate;
	
	/** (int)API: steps of user */
	@JSONDict(key = "step0")
	public int mStepMe;
	
	/** (int)API: steps of friend */
	@JSONDict(key = "step1")
	public int mStepFriend;

	/** (String)API字段：留言 */
	@JSONDict(key = "msg")
	public String mMessage;

	/** (String)API字段：图片 */
	@JSONDict(key = "img")
	public String mImage;

	/** (int)API: result，比赛结果 */
	@JSONDict(key = "yesterday")
	public int mResult;

	/** (boolean)API: wake */
	@JSONDict(key = "wake")
	public boolean mAwake = false;
	
	public final String getDate() {
		return mDate;
	}

	public final String getImage(){
		return mImage;
	}
	
	public final String getMessage(){
		return mMessage;
	}
	
	public final int getResult(){
		return mResult;
	}
	
	public final int getStepFriend(){
		return mStepFriend;
	}

	public final int getStepMe(){
		return mStepMe;
	}

	public final boolean isAwake() {
		return mAwake;
	}

	public final void setAwake(boolean a) {
		mAwake = a;
	}

	public final void setDate(String date) {
		mDate = date;
	}

	public final void setImage(String str){
		mImage = str;
	}
	
	public final void setMessage(String str){
		mMessage = str;
	}
	
	public final void setResult(int str){
		mResult = str;
	}
	
	public final void setStepFriend(int str){
		mStepFriend = str;
	}
	
	public final void setStepMe(int str){
		mStepMe = str;
	}
	
}

/*
 * Holds one friend's data as read from the pedometer competition API, each field mapped by its
 * @JSONDict key. This includes the friend's union id, name, portrait and image links, message,
 * total steps and a frozen flag. DetailCard reads the union id to build the PK request and the
 * step count to seed today's result, and DetailLoadCallback resets the frozen flag from the
 * server's awake field.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class FriendInfo extends JSONableObject {

	/** (String)API字段：unionId */
	@JSONDict(key = "union_id")
	protected String mUnionId = "";

	/** (String)API字段：昵称 */
	@JSONDict(key = "nick_name")
	protected String mFriendName = "";

	/** (String)API字段：头像 */
	@JSONDict(key = "figure")
	protected String mPortrait = "";

	/** (String)API字段：头部 */
	@JSONDict(key = "image")
	protected String mImage = "";

	/** (String)API字段：留言 */
	@JSONDict(key = "msg")
	protected String mMessage = "";

	/** (int)API字段：总步数 */
	@JSONDict(key = "step")
	protected int mStepCounts;

	/** (boolean)API字段：是否休眠 */
	@JSONDict(key = "frozen")
	protected boolean mFrozen;

	public final String getFriendName(){
		return mFriendName;
	}
	
	public final String getImage(){
		return mImage;
	}
	
	public final String getMessage(){
		return mMessage;
	}
	
	public final String getPortrait(){
		return mPortrait;
	}
	
	public final int getStepCounts(){
		return mStepCounts;
	}
	
	public final String getUnionId(){
		return mUnionId;
	}

	public final boolean isFrozen(){
		return mFrozen;
	}
	
	public final void setFriendName(String str){
		mFriendName = str;
	}

	public final void setFrozen(boolean frozen){
		mFrozen = frozen;
	}
	

	public final void setPortrait(String str){
		mPortrait = str;
	}
	
	public final void setStepCounts(int count){
		mStepCounts = count;
	}
	
	public final void setUnionId(String str){
		mUnionId = str;
	}

}

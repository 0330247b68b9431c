/*
 * Represents one pedia entry from a consult result. @JSONDict binds the id, message, title, URL
 * and favourite flag, and the doctor list is parsed by hand. fromJSONObject lets the base class
 * fill the annotated fields first, then rebuilds the doctor list from the "doctors" array, with
 * one DoctorInfo per element. As a ResultItem it can act as the seed that ListResult clones.
 */
package comm.cchong.BloodAssistant.consult2;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.BloodAssistant.message.DoctorInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PediaEntry extends ResultItem {

	private static final long serialVersionUID = 3162568164211275407L;
	@JSONDict(key = "id")
	private String mPediaId;
	@JSONDict(defValue = "",key = "msg")
	private String mMessage;
	@JSONDict(defValue = "",key = "title")
	private String mTitle;
	@JSONDict(defValue = "",key = "url")
	private String mURL;
	@JSONDict(key = "is_favor")
	private boolean mIsFavored;
	private ArrayList<DoctorInfo> mDoctorList;
	
	public PediaEntry()
	{
		mDoctorList = new ArrayList<DoctorInfo>();
	}
	
	@Override
	public PediaEntry fromJSONObject(JSONObject obj) {
		super.fromJSONObject(obj);
		
		// Clearing first means a missing "doctors" array leaves the list empty instead of keeping
		// earlier doctors.
		mDoctorList.clear();
		
		JSONArray arr = obj.optJSONArray("doctors");
		if (arr != null)
		{
			for (int i=0;i<arr.length();++i)
			{
				JSONObject subObj = arr.optJSONObject(i);
				DoctorInfo item = new DoctorInfo();
				
				item.fromJSONObject(subObj);
				mDoctorList.add(item);
				
			}
		}
		return this;
	}

	/**
	 * Returns the list itself, not a copy, so changes made by callers show up in this entry.
	 */
	public ArrayList<DoctorInfo> getDoctorList() {
		return mDoctorList;
	}

	public String getMessage() {
		return mMessage;
	}

	public String getPediaId() {
		return mPediaId;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getURL() {
		return mURL;
	}

	public boolean isIsFavored() {
		return mIsFavored;
	}

	public void setDoctorList(ArrayList<DoctorInfo> mDoctorList) {
		this.mDoctorList = mDoctorList;
	}

	public void setIsFavored(boolean mIsFavor) {
		this.mIsFavored = mIsFavor;
	}

	public void setMessage(String mMessage) {
		this.mMessage = mMessage;
	}

	public void setPediaId(String mPediaId) {
		this.mPediaId = mPediaId;
	}

	public void setTitle(String mTitle) {
		this.mTitle = mTitle;
	}
	
	
}

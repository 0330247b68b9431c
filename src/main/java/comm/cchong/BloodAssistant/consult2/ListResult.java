/*
 * Parses a JSON object whose "result" array holds items, making one item per element by cloning a
 * seed ResultItem and filling the clone from that element. setSeed must be called before
 * fromJSONObject meets a non-empty array, since the seed is the only source of item instances.
 */
package comm.cchong.BloodAssistant.consult2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ListResult<T  extends ResultItem> extends BaseResult {

	private static final long serialVersionUID = 3335464556257790490L;
	private ArrayList<T> mSubResultList;
	private ResultItem mSeed;

	public ListResult()
	{
		mSubResultList = new ArrayList<T>();
	}

	@SuppressWarnings("unchecked")
	@Override
	public ListResult fromJSONObject(JSONObject obj) {
		super.fromJSONObject(obj);
		
		// Clearing first makes a repeated parse replace the list rather than append to it.
		mSubResultList.clear();
		
		final JSONArray arr = obj.optJSONArray("result");
		for (int i=0;arr != null && i<arr.length();++i)
		{
			final JSONObject subObj = arr.optJSONObject(i);
			
			ResultItem item = null;
			try {
				// A failed clone skips this element instead of stopping the whole parse.
				item = (ResultItem) mSeed.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
				continue;
			}
			
			item.fromJSONObject(subObj);
				
			mSubResultList.add((T) item);
		}

		return this;
	}

	public List<T> getSubResultList() {
		return mSubResultList;
	}
	
	public void setSeed(ResultItem seed)
	{
		this.mSeed = seed;
	}
}

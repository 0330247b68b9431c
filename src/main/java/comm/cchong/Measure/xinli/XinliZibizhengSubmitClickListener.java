/*
 * Scores the quiz on submit. It adds up the value of every selected choice in the fragment's
 * mArrayList, caps the total at 100 and stores it. If mCb is set, it sends mCb a normal or
 * abnormal label. When mbShowResult is true it opens XinliZibizhengResultActivity with the total.
 */
package comm.cchong.Measure.xinli;

import android.content.Intent;
import android.view.View;

import comm.cchong.BreathRatePro.R;

final class XinliZibizhengSubmitClickListener implements View.OnClickListener
{
	final XinliZibizhengFragment fragment;
	
	XinliZibizhengSubmitClickListener(XinliZibizhengFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View arg0)
	{
		int sum = 0;

		for (int i = 0; i < fragment.mArrayList.size(); i++)
		{
			if (fragment.mArrayList.get(i).selected) {
				XinliChoice c = fragment.mArrayList.get(i);
				sum += c.value;
			}
		}
		
		// For example, selected values 40, 35 and 30 add up to 105, which is stored and shown as
		// 100.
		if (sum > 100)
			sum = 100;
		
        // The total is stored before the callback and the result screen, so it is saved even when
        // mCb is null and mbShowResult is false.
        fragment.storeData(sum);

		if (fragment.mCb != null)
		{
			// 增加积分			
            fragment.mCb.addScore(3);  
            
            String result;
            
            // A total of 31 gets the cc_data_normal label, while 32 or more gets
            // cc_data_disnormal.
            if (sum <= 31)  // 阳性判断
            {
        		result = fragment.getResources().getString(R.string.cc_data_normal);
            }
            else
            {
        		result = fragment.getResources().getString(R.string.cc_data_disnormal);
            }
	
            // Only the label text is sent, not the number; a listener such as
            // XinliZibiDirectMeasureCallback closes its activity on it.
            fragment.mCb.syncResult(0, 0, result);
            
		}

		
		if(fragment.mbShowResult)
		{
			Intent intent = new Intent(fragment.getActivity(), XinliZibizhengResultActivity.class); 
	
			intent.putExtra("value", sum);       
			fragment.startActivity(intent);
		}
	}
}

/*
 * Click handler for the first altitude button. When the button shows "重新获取" it clears mGPSDone so
 * readings flow again. Otherwise an empty mGaodu1 gets a wait toast, and a filled one is locked
 * and the button relabelled.
 */
package comm.cchong.Measure.stature;

import android.view.View;
import android.widget.Toast;

final class Height1ClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(View v)
    {
    	String aa = owner.mGaodu1.getText().toString();
    	
    	if("重新获取".equals(owner.mButton1.getText().toString())){
    		owner.mGPSDone = false;
    	}else{
    		if(aa==null||"".equals(aa)){
    			Toast.makeText(owner.getActivity(),"请等待获取海拔", Toast.LENGTH_LONG).show();
    		}else{
    			// Once mGPSDone is true, LocationUpdateListener stops changing mGaodu1 and
    			// mGaodu2.
    			owner.mGPSDone = true;
    			owner.mButton1.setText("重新获取");
    		}
    	}
    	
    	
    }

	Height1ClickListener(StatureFragment fragment) {
		owner = fragment;
	}

	final StatureFragment owner;
}

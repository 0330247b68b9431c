/*
 * Click handler for the second altitude button. An empty mGaodu2 shows a wait toast. A filled one
 * sets the shared mGPSDone lock, disables this button and puts the "重新获取" label on the first
 * button.
 */
package comm.cchong.Measure.stature;

import android.view.View;
import android.widget.Toast;

final class Height2ClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(View v)
    {
    	String aa = owner.mGaodu2.getText().toString();
    	
    	if("重新获取".equals(aa)){
    		owner.mGPSDone = false;
    	}else{
    		if(aa==null||"".equals(aa)){
    			Toast.makeText(owner.getActivity(),"请等待获取海拔", Toast.LENGTH_LONG).show();
    		}else{
    			owner.mGPSDone = true;
    			owner.mButton2.setEnabled(false);
    			owner.mButton1.setText("重新获取");
    		}
    	}
    	
    	
    }

	Height2ClickListener(StatureFragment fragment) {
		owner = fragment;
	}

	final StatureFragment owner;
}

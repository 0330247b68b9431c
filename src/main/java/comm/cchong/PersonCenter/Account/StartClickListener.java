/*
 * Runs the BMI calculation when the start button is tapped. It first saves height and weight as
 * hand-entered records, dated from activity.mDate or, failing that, the current time. It then
 * sends age and sex to the server with ShowResultRunnable as the callback. After that it either
 * shows a message that ages under 6 are not supported, or computes, shows and saves the BMI. For
 * ages over 18 it also appends an ideal weight.
 */
package comm.cchong.PersonCenter.Account;

import android.text.TextUtils;
import android.view.View;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;
import comm.cchong.DataRecorder.bmi.BmiUtils;
import comm.cchong.PersonCenter.api.ModifyAgeSexRequest;
import comm.cchong.account.AccountInfo;

import java.util.Calendar;

final class StartClickListener implements View.OnClickListener {
	final BmiCalActivity activity;

	StartClickListener(BmiCalActivity bmiCalActivity) {
		this.activity = bmiCalActivity;
	}

	@Override
	public final void onClick(View v) {
		Calendar cal = Calendar.getInstance();
		// An empty date, or one with fewer than three dash-separated parts, leaves the calendar at
		// the current moment.
		if(!TextUtils.isEmpty(activity.mDate)) {
			String[] dates = activity.mDate.split("-");
			if(dates.length >= 3)
			{
				// Only year, month and day are replaced; the time of day keeps the current values.
				cal.set(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]), Integer.parseInt(dates[2]));
			}
		}
		DataWriter.writeDataWithExtra(activity, "stature", ""+activity.mHeight, "type:hand;", cal);
		DataWriter.writeDataWithExtra(activity, "weight", ""+activity.mWeight, "type:hand;", cal);
		
		 // Sync to internet server
		ShowResultRunnable callback = new ShowResultRunnable(StartClickListener.this, activity);
		AccountInfo info = BloodApp.getInstance().getCCUser();
		String gender = "";
		if(activity.mbMale)
			gender = "male";
		else
			gender = "female";
		ModifyAgeSexRequest req = new ModifyAgeSexRequest(
				info.Username, info.Password,
				""+activity.mAge, gender, 
				callback);
		
		RequestScheduler sch = new RequestScheduler(activity);
		sch.sendOperation(req);
		
		// Ages under 6 skip BMI entirely, but the height, weight and server records above have
		// already been sent.
		if(activity.mAge < 6) {
			activity.mBMIValue.setVisibility(View.GONE);
			activity.mBMIContent.setVisibility(View.VISIBLE);
			activity.mBMIContent.setText(activity.getString(R.string.bmi_calc_no_support_six));
		}
		else {
			// Converts centimetres to metres, e.g. 175 becomes 1.75.
			float NewHeight = activity.mHeight/100.0f;
			// A zero height or weight skips the calculation, which avoids dividing by zero; the
			// previous BMI text is left as it was.
			if(activity.mWeight > 0 && activity.mHeight > 0) {
				// BMI is weight over height squared, rounded to two decimals: 70 kg at 1.75 m
				// gives 22.857…, times 100 rounds to 2286, which becomes 22.86.
				activity.mBmi = Math.round(activity.mWeight/(NewHeight*NewHeight)*100.0f)/100.0f;
	    		activity.mBMIValue.setVisibility(View.VISIBLE);
	    		activity.mBMIContent.setVisibility(View.VISIBLE);
	    		activity.mBMIValue.setText(activity.mBmi+"");
	    		DataWriter.writeDataWithExtra(
	    				activity, 
	    				"bmi", 
	    				""+activity.mBmi, 
	    				"type:hand;", cal);
	    		
	    		float perfect = 0;
	    		String perfectDis = "";
	    		// The ideal weight is only added for ages strictly over 18, so ages 6 to 18 get
	    		// the BMI text alone.
	    		if(activity.mAge > 18) {
		    		if(activity.mbMale) {
		    			// Ideal weight is height squared times 22.8 for males, rounded to two
		    			// decimals: at 1.80 m this is 3.24 × 22.8 = 73.872, which becomes 73.87
		    			// kg.
		    			perfect = Math.round(NewHeight*NewHeight*22.8*100);
		    			perfect /= 100.0f;
		    			perfectDis = "\n"+ activity.getString(R.string.bmi_calc_your_perfect)+perfect+ activity.getString(R.string.cc_data_kg);
		    		}
		    		else {
		    			// Females use a factor of 19.2 instead; at 1.80 m this gives 3.24 × 19.2 =
		    			// 62.208, which becomes 62.21 kg.
		    			perfect = Math.round(NewHeight*NewHeight*19.2*100);
		    			perfect /= 100.0f;
		    			perfectDis ="\n"+ activity.getString(R.string.bmi_calc_your_perfect) +perfect+ activity.getString(R.string.cc_data_kg);
		    		}
	    		}
	    		
	    		activity.mBMIContent.setText(BmiUtils.getBMIResult(activity, activity.mBmi, activity.mbMale, activity.mAge)+perfectDis);
			}
		}
	}
}

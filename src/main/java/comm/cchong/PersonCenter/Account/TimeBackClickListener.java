/*
 * Handles the server's reply with the user's weight and puts it into the BMI screen's weight
 * picker. If today's local "weight" record is non-empty and carries a larger tick than the
 * server's, the local value replaces the server one. The kilogram suffix and any decimals are
 * stripped, and the remaining integer goes to mWeightGallery and mWeight. Exceptions are printed
 * and swallowed, so bad data leaves the picker unchanged.
 */
package comm.cchong.PersonCenter.Account;

import android.text.TextUtils;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.DataRecorder.item.RecordData;
import comm.cchong.PersonCenter.UserPage.SimpleResult;

final class TimeBackClickListener implements OperationCallback {
	final BmiCalActivity activity;

	TimeBackClickListener(BmiCalActivity bmiCalActivity) {
		this.activity = bmiCalActivity;
	}

	@Override
	public final void operationExecutedFailed(ApiRequest apirequest, Exception e) {

	}

	@Override
	public final void operationExecutedSuccess(ApiRequest apirequest, RequestResult result) { 
		try {
			SimpleResult  res = (SimpleResult)(result.getData());
			String value = res.value;

			// the local record of today wins if it is newer than the server's
			RecordData data =  activity.helper.getTijianItemByDay(
					DataWriter.getCurrentDate(), 
					"weight");
			// If either tick is not a valid long, parseLong throws and the whole update is
			// abandoned in the catch block.
			if(!TextUtils.isEmpty(data.getValue_multilang(activity)) && Long.parseLong(data.getTick()) > Long.parseLong(res.tick)) {
				value = data.getValue_multilang(activity);
			}

			value = value.replace("公斤", "");

			// Fractions are dropped rather than rounded, so "68.9" becomes 68; a leading dot is
			// left in place and makes parseInt fail.
			int index = value.indexOf(".");
			if(index > 0) {
				value = value.substring(0, index);
			}

			// The name reads age, but the value is the parsed weight in whole kilograms.
			int age = Integer.parseInt(value);
			activity.mWeightGallery.setCurrentValue(age);
			activity.mWeight = age;
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
}

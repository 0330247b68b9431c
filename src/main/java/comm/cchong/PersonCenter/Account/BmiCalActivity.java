/*
 * Shows age, height and weight galleries and gender buttons as inputs for a BMI result, with the
 * result views hidden at first. On create it seeds values from defaults, from the account's sex
 * and age, and from today's local height and weight records. On each resume it asks the server for
 * weight and height. Gallery listeners and the start button are bound to this activity, and either
 * gender button hides any shown BMI result.
 */
package comm.cchong.PersonCenter.Account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BloodAssistant.coin.HealthDataHelper;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.View.ValueGallery;
import comm.cchong.DataRecorder.item.RecordData;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.PersonCenter.UserPage.SimpleRequest;
import comm.cchong.account.AccountInfo;

@ContentView(id = R.layout.activity_bmi_calc)
public class BmiCalActivity extends CCSupportNetworkActivity
{
	@ViewBinding(id = R.id.activity_ehr_fillprofile_p1_valuegallery_age)
	ValueGallery mAgeGallery;

	@ViewBinding(id = R.id.activity_ehr_fillprofile_p1_valuegallery_height)
	ValueGallery mHeightGallery;

	@ViewBinding(id = R.id.activity_ehr_fillprofile_p1_valuegallery_weight)
	ValueGallery mWeightGallery;

	@ViewBinding(id = R.id.activity_ehr_fillprofile_p1_btn_female, click = "onBtnFemaleClicked")
	Button mBtnFemale;

	@ViewBinding(id = R.id.activity_ehr_fillprofile_p1_btn_male, click = "onBtnMaleClicked")
	Button mBtnMale;

	/**
	 * Read from the intent under key h12; empty when the caller passes nothing.
	 */
	@IntentArgs(key = "h12")
	String mDate = "";

	boolean mbMale;

	int mAge = 0;
	int mHeight = 0;
	int mWeight = 0;
	float mBmi = 0.0f;

	/**
	 * BMI value and description views; hidden on create and again after every gender change.
	 */
	@ViewBinding(id = R.id.bmi_info)
	TextView mBMIValue;

	@ViewBinding(id = R.id.bmi_content)
	TextView mBMIContent;

	HealthDataHelper helper;

	/**
	 * Requests the stored stature value for a signed-in user, with the reply routed to a
	 * MaskClickListener bound to this activity; an empty username sends nothing.
	 */
	private void getUserHeightFromServer()
	{
		AccountInfo mUser = BloodApp.getInstance().getCCUser();
		if (!TextUtils.isEmpty(mUser.Username))
		{
			final String REQUEST_URL = "http://www.health-server.example/api/do_userpage.php?Action=getDataItem&username=" + mUser.Username + "&type=" + "stature";

			SimpleRequest urlRequest = new SimpleRequest(REQUEST_URL, new MaskClickListener(this));
			getScheduler().sendOperation(urlRequest);
		}
	}

	/**
	 * Same request for weight, answered through a TimeBackClickListener.
	 */
	private void getUserWeightFromServer()
	{
		AccountInfo mUser = BloodApp.getInstance().getCCUser();
		if (!TextUtils.isEmpty(mUser.Username))
		{
			final String REQUEST_URL = "http://www.health-server.example/api/do_userpage.php?Action=getDataItem&username=" + mUser.Username + "&type=" + "weight";

			SimpleRequest urlRequest = new SimpleRequest(REQUEST_URL, new TimeBackClickListener(this));
			getScheduler().sendOperation(urlRequest);
		}
	}

	/**
	 * Changing sex hides the BMI views, so a result worked out for the earlier selection does not
	 * stay on screen.
	 */
	protected void onBtnFemaleClicked(View view)
	{
		mBtnFemale.setBackgroundResource(R.drawable.btn_bkg_circle_female);
		mBtnMale.setBackgroundResource(R.drawable.btn_bkg_circle_gray);
		mbMale = false;
		mBMIValue.setVisibility(View.INVISIBLE);
		mBMIContent.setVisibility(View.INVISIBLE);
	}

	protected void onBtnMaleClicked(View view)
	{
		mBtnMale.setBackgroundResource(R.drawable.btn_bkg_circle_male);
		mBtnFemale.setBackgroundResource(R.drawable.btn_bkg_circle_gray);
		mbMale = true;
		mBMIValue.setVisibility(View.INVISIBLE);
		mBMIContent.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState)
	{
		super.onContinueCreate(savedInstanceState);

		setTitle(R.string.bmi_calc_info);

		// Defaults are female, age 60, height 170 and weight 65, with the BMI views hidden until a
		// result is shown.
		mbMale = false;
		mAge = 60;
		mHeight = 170;
		mWeight = 65;

		mBMIValue.setVisibility(View.INVISIBLE);
		mBMIContent.setVisibility(View.INVISIBLE);

		helper = DataWriter.getInstance(this);

		AccountInfo user = BloodApp.getInstance().getCCUser();

		// Only the exact strings male or female change the selection; any other value keeps the
		// female default.
		String curSex = user.Sex;
		if ("male".equals(curSex))
		{
			mBtnMale.setBackgroundResource(R.drawable.btn_bkg_circle_male);
			mBtnFemale.setBackgroundResource(R.drawable.btn_bkg_circle_gray);
			mbMale = true;
		} else if ("female".equals(curSex))
		{
			mBtnFemale.setBackgroundResource(R.drawable.btn_bkg_circle_female);
			mBtnMale.setBackgroundResource(R.drawable.btn_bkg_circle_gray);
			mbMale = false;
		}

		// An age of 0 or below keeps the default 60.
		if (user.Age > 0)
		{
			mAge = user.Age;
		}
		mAgeGallery.setCurrentValue(mAge);

		RecordData data = helper.getTijianItemByDay(DataWriter.getCurrentDate(), "stature");
		// The emptiness check uses the localized text, but the number is parsed from getValue().
		// The centimetre suffix is removed and the text from the first dot onward is dropped, so
		// 170.4 becomes 170; Integer.parseInt throws NumberFormatException on anything that is not
		// then a plain integer.
		if (!TextUtils.isEmpty(data.getValue_multilang(this)))
		{
			String curHei = data.getValue();
			curHei = curHei.replace("厘米", "");

			int index = curHei.indexOf(".");
			if (index > 0)
			{
				curHei = curHei.substring(0, index);
			}
			int height = Integer.parseInt(curHei);

			mHeightGallery.setCurrentValue(height);
			mHeight = height;
		}

		// Weight follows the same steps with the kilogram suffix, so 64.9 becomes 64.
		data = helper.getTijianItemByDay(DataWriter.getCurrentDate(), "weight");
		if (!TextUtils.isEmpty(data.getValue_multilang(this)))
		{
			String curWeight = data.getValue();
			curWeight = curWeight.replace("公斤", "");

			int index = curWeight.indexOf(".");
			if (index > 0)
			{
				curWeight = curWeight.substring(0, index);
			}
			int weight = Integer.parseInt(curWeight);
			mWeightGallery.setCurrentValue(weight);
			mWeight = weight;
		}

		mAgeGallery.setOnValueChangedListener(new AgeChangeListener(this));
		mHeightGallery.setOnValueChangedListener(new BmiHeightChangeListener(this));
		mWeightGallery.setOnValueChangedListener(new BmiWeightChangeListener(this));

		// The button under this id gets a StartClickListener bound to this activity.
		View saveButton = findViewById(R.id.modifypassword_button_save);
		saveButton.setOnClickListener(new StartClickListener(this));
	}

	/**
	 * Every resume sends the weight request and then the height request, one pair per resume.
	 */
	@Override
	public void onResume()
	{
		super.onResume();

		getUserWeightFromServer();
		getUserHeightFromServer();
	}

}

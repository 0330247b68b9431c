/*
 * Lets the signed-in user edit profile and body data: sex, age, height and weight on value
 * galleries, plus nickname and photo. On create it seeds the galleries from defaults, from the
 * stored account and from today's locally recorded height and weight. On every resume it refreshes
 * the header views from the current account and asks the server for weight and height. Nickname
 * and photo changes go out as blocking requests built from the account's username and password,
 * while a newly picked photo is first scaled and then handed to an upload thread. The gender
 * buttons and gallery listeners keep mbMale, mAge, mHeight and mWeight in step with the screen.
 */
package comm.cchong.PersonCenter.Account;

import android.content.Intent;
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
import comm.cchong.Common.Dialog.ChoosePhotoDialogFragment;
import comm.cchong.Common.Utility.BitmapUtil;
import comm.cchong.Common.Utility.StringUtils;
import comm.cchong.Common.View.ValueGallery;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.DataRecorder.item.RecordData;
import comm.cchong.G7Annotation.Annotation.ClickResponder;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.api.ModifyNicknameRequest;
import comm.cchong.PersonCenter.api.ModifyPhotoRequest;
import comm.cchong.PersonCenter.UserPage.SimpleRequest;
import comm.cchong.account.AccountInfo;

@ContentView(id = R.layout.activity_add_detail_info)
public class AddDetailInfoActivity extends CCSupportNetworkActivity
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
	 * True when male is selected; onContinueCreate sets it to true before applying the account's
	 * sex, and afterwards only the two gender buttons change it.
	 */
	boolean mbMale;

	/**
	 * Body values currently shown on the galleries; they are 0 only until onContinueCreate writes
	 * the defaults 60, 170 and 65 or the account and record values.
	 */
	int mAge = 0;
	int mHeight = 0;
	int mWeight = 0;

	@ViewBinding(id = R.id.mytask_iv_photo)
	WebImageView photoView;

	@ViewBinding(id = R.id.mytask_tv_name)
	TextView nameView;

	@ViewBinding(id = R.id.mytask_tv_phone_num)
	private TextView phoneNumView;

	@ViewBinding(id = R.id.mytask_btn_goto_bind)
	private TextView gotoBindBtn;

	/**
	 * Fragment tag passed to showDialog when the photo chooser opens.
	 */
	private static final String CHOOSE_PHOTO_DIALOG_TAG = "choos_photo_dialog";
	/**
	 * Local health-data store, obtained in onContinueCreate and used there to read today's height
	 * and weight records.
	 */
	HealthDataHelper helper;

	/**
	 * Asks the server for the user's stored value of type stature, with the reply going to a
	 * HeightLoadHandler bound to this activity; an empty username sends nothing, so a signed-out
	 * user keeps the local or default height.
	 */
	private void getUserHeightFromServer()
	{
		AccountInfo mUser = BloodApp.getInstance().getCCUser();
		if (!TextUtils.isEmpty(mUser.Username))
		{
			final String REQUEST_URL = "http://www.health-server.example/api/do_userpage.php?Action=getDataItem&username=" + mUser.Username + "&type=" + "stature";

			SimpleRequest urlRequest = new SimpleRequest(REQUEST_URL, new HeightLoadHandler(this));
			getScheduler().sendOperation(urlRequest);
		}
	}

	/**
	 * Same request as the height fetch but with type weight, answered through a WeightLoadHandler;
	 * also skipped for an empty username.
	 */
	private void getUserWeightFromServer()
	{
		AccountInfo mUser = BloodApp.getInstance().getCCUser();
		if (!TextUtils.isEmpty(mUser.Username))
		{
			final String REQUEST_URL = "http://www.health-server.example/api/do_userpage.php?Action=getDataItem&username=" + mUser.Username + "&type=" + "weight";

			SimpleRequest urlRequest = new SimpleRequest(REQUEST_URL, new WeightLoadHandler(this));
			getScheduler().sendOperation(urlRequest);
		}
	}

	/**
	 * Binds the picked-photo callback to this activity before the dialog is shown.
	 */
	private void initChoosePhotoDialog(ChoosePhotoDialogFragment diagFragment)
	{
		diagFragment.setPhotoCompletedCallback(new PhotoPickListener(this));
	}

	/**
	 * Rebuilds the header from the current account on each call and then starts the weight and
	 * height fetches, so every call sends two requests.
	 */
	private void initUserInfo()
	{
		AccountInfo mUser = BloodApp.getInstance().getCCUser();
		// A stored photo is loaded by URL after AccountInfo.getUsablePhoto adapts it; without one,
		// a default image chosen from the username is shown.
		if (!TextUtils.isEmpty(mUser.Photo))
		{
			photoView.setImageURL(AccountInfo.getUsablePhoto(mUser.Photo), this);
		} else
		{
			photoView.setImageResource(AccountInfo.getDefaultUserPhoto(mUser.Username));
		}
		if (!TextUtils.isEmpty(mUser.Nickname))
		{
			nameView.setText(mUser.Nickname);
		} else
		{ // 不能为null
			nameView.setText("");
		}

		if (!TextUtils.isEmpty(mUser.Username))
		{
			// Usernames beginning with weibo, qq or weixin get a fixed label naming that login
			// instead of the raw username; an empty username leaves the view as it was.
			if (mUser.Username.startsWith("weibo"))
			{
				phoneNumView.setText("微博登陆用户");
			} else if (mUser.Username.startsWith("qq"))
			{
				phoneNumView.setText("QQ登陆用户");
			} else if (mUser.Username.startsWith("weixin"))
			{
				phoneNumView.setText("微信登陆用户");
			} else
			{
				phoneNumView.setText(mUser.Username);
			}
		}

		if (TextUtils.isEmpty(mUser.Type))
		{ // 登录状态不是第三方登录 不显示绑定
			gotoBindBtn.setVisibility(View.GONE);
		}
		getUserWeightFromServer();
		getUserHeightFromServer();
	}

	/**
	 * Sends the nickname change as a blocking operation with a progress message, using the stored
	 * username and password; the handler receives this activity and the new name.
	 */
	final void modifyName(String newName)
	{
		SetNameResponseHandler handler = new SetNameResponseHandler(this, this, newName);
		AccountInfo user = BloodApp.getInstance().getCCUser();

		ModifyNicknameRequest request = new ModifyNicknameRequest(user.Username, user.Password, newName, handler);
		getScheduler().sendBlockOperation(this, request, getString(R.string.mytask_modifying_name));
	}

	/**
	 * Same pattern as modifyName for the photo value, with its own handler and progress text.
	 */
	final void modifyPhoto(String newPhoto)
	{
		PhotoUpdateResponseHandler handler = new PhotoUpdateResponseHandler(this, this, newPhoto);
		AccountInfo user = BloodApp.getInstance().getCCUser();

		ModifyPhotoRequest request = new ModifyPhotoRequest(user.Username, user.Password, newPhoto, handler);
		getScheduler().sendBlockOperation(this, request, getString(R.string.mytask_modifying_photo));
	}

	/**
	 * A signed-out user, meaning an empty username, is sent to the login screen instead of the
	 * name dialog.
	 */
	@ClickResponder(id = R.id.mytask_rlyt_set_name)
	private void onSetNameClicked(View v)
	{
		AccountInfo user = BloodApp.getInstance().getCCUser();
		if (TextUtils.isEmpty(user.Username))
		{
			Intent i = new Intent(this, CChongLoginActivity40.class);
			i.putExtra("j8", false);
			startActivity(i);
		} else
		{
			NameInputDialog dialog = new NameInputDialog(this);
			showDialog(dialog, "set_name");
		}
	}

	/**
	 * Does nothing for accounts without a Type, the same accounts for which initUserInfo hides the
	 * bind button.
	 */
	@ClickResponder(id = R.id.mytask_rlyt_bind_mobile)
	private void onBindMobileClicked(View v)
	{
		AccountInfo user = BloodApp.getInstance().getCCUser();
		if (!TextUtils.isEmpty(user.Type))
		{
			NV.o(this, BindPhoneActivity.class);
		}
	}

	/**
	 * Signed-out users go to login; otherwise the chooser opens with crop enabled and 100, 100
	 * passed as its size, after initChoosePhotoDialog has set its callback.
	 */
	@ClickResponder(id = R.id.mytask_rlyt_set_photo)
	private void onPhotoClicked(View v)
	{
		AccountInfo user = BloodApp.getInstance().getCCUser();
		if (TextUtils.isEmpty(user.Username))
		{
			Intent i = new Intent(this, CChongLoginActivity40.class);
			i.putExtra("j8", false);
			startActivity(i);
		} else
		{
			ChoosePhotoDialogFragment diagFragment = ChoosePhotoDialogFragment.getNewInstance();
			initChoosePhotoDialog(diagFragment);
			diagFragment.setNeedCrop(true, 100, 100);
			showDialog(diagFragment, CHOOSE_PHOTO_DIALOG_TAG);
		}
	}

	/**
	 * Path of the scaled image to upload; it is assigned just before the upload thread starts.
	 */
	String mUploadFilePath = "";

	/**
	 * Scales the picked file with a 200 by 200 target. When scaling returns an empty path, nothing
	 * is shown or uploaded; otherwise the path is stored first, then the progress dialog appears
	 * and the thread starts.
	 */
	final void uploadAndModifyPhoto(String fileName)
	{
		// 图片缩放
		String tmpPath = BitmapUtil.scaleImageTo(fileName, 200, 200);
		if (!StringUtils.isEmpty(tmpPath))
		{
			mUploadFilePath = tmpPath;

			showProgressDialog(getString(R.string.uploading_hint));

			UploadPhotoFile();
		}
	}

	/**
	 * Starts a new PhotoUploadThread on each call; in this class it is called from
	 * uploadAndModifyPhoto after mUploadFilePath is set.
	 */
	public void UploadPhotoFile()
	{
		new PhotoUploadThread(this).start();
	}

	/**
	 * Each gender button marks itself selected, turns the other gray and then records the choice
	 * in mbMale.
	 */
	protected void onBtnFemaleClicked(View view)
	{
		mBtnFemale.setBackgroundResource(R.drawable.btn_bkg_circle_female);
		mBtnMale.setBackgroundResource(R.drawable.btn_bkg_circle_gray);
		mbMale = false;
	}

	protected void onBtnMaleClicked(View view)
	{
		mBtnMale.setBackgroundResource(R.drawable.btn_bkg_circle_male);
		mBtnFemale.setBackgroundResource(R.drawable.btn_bkg_circle_gray);
		mbMale = true;
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState)
	{
		super.onContinueCreate(savedInstanceState);

		setTitle(R.string.add_detail_info);

		// Defaults used when the account or records lack data: male, age 60, height 170, weight
		// 65.
		mbMale = true;
		mAge = 60;
		mHeight = 170;
		mWeight = 65;

		helper = DataWriter.getInstance(this);

		AccountInfo user = BloodApp.getInstance().getCCUser();

		String curSex = user.Sex;
		// Only the exact strings male and female change the selection; any other value, null
		// included, keeps mbMale true and leaves the button backgrounds as the layout defines
		// them.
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

		// An age of 0 or below counts as unknown and keeps the default 60.
		if (user.Age > 0)
		{
			mAge = user.Age;
		}
		mAgeGallery.setCurrentValue(mAge);

		// Today's local height record overrides the default when its display text is non-empty.
		// The unit suffix is removed and the text from the first dot onward is dropped, so 172.5
		// with the suffix becomes 172. A dot in first position is not cut, and Integer.parseInt
		// throws NumberFormatException on any text that is not a plain integer.
		RecordData data = helper.getTijianItemByDay(DataWriter.getCurrentDate(), "stature");
		if (!TextUtils.isEmpty(data.getValue_multilang(this)))
		{
			String curHei = data.getValue_multilang(this);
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

		// Weight is read the same way with its own unit suffix, so 65.8 becomes 65.
		data = helper.getTijianItemByDay(DataWriter.getCurrentDate(), "weight");
		if (!TextUtils.isEmpty(data.getValue_multilang(this)))
		{
			String curWeight = data.getValue_multilang(this);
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

		// Listeners are set only after the initial values have been applied to the galleries.
		mAgeGallery.setOnValueChangedListener(new AgeSelectListener(this));

		mHeightGallery.setOnValueChangedListener(new HeightChangeListener(this));
		mWeightGallery.setOnValueChangedListener(new WeightChangeListener(this));

		View saveButton = findViewById(R.id.modifypassword_button_save);
		saveButton.setOnClickListener(new SaveBodyDataListener(this));
	}

	/**
	 * Calls initUserInfo on every resume, so the header refresh and both server fetches repeat
	 * whenever the user returns here, for example from the login screen.
	 */
	@Override
	public void onResume()
	{
		super.onResume();

		initUserInfo();
	}
}

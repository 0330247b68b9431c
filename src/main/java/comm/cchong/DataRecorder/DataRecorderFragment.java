/*
 * Shows a month calendar and, for the selected day, a scrolling list of health readings. Each row
 * is filled from HealthDataHelper and has a CheckBox that is checked when the day has a stored
 * value. Setup runs in onViewCreated through initView, which looks up every view, obtains the
 * helper and attaches one listener object per button and per row; the helper and views must be set
 * before any update method runs. onResume and the calendar's day-change callback both call
 * updateListData, which reruns every row update for mCalender.getSelectDate(). The add methods
 * read the text a row currently shows, strip its units to prefill an input dialog, and fall back
 * to a fixed default when the row is blank.
 */
package comm.cchong.DataRecorder;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennonex.cardioface.camera.views.WaveView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerManager;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BloodAssistant.coin.HealthDataHelper;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseFragment.CCCheckFragment;
import comm.cchong.Common.Utility.SNSUtils.CChongShareDialog;
import comm.cchong.Common.Utility.SNSUtils.SinaWeiboShare;
import comm.cchong.Common.Utility.SNSUtils.WeiboShareCallback;
import comm.cchong.DataRecorder.item.RecordData;
import comm.cchong.DataRecorder.DataRecorderUtils;

import java.util.ArrayList;

/**
 * Implements CalenderCallback so the calendar view, registered through setCallfuc in initView, can
 * report month changes, day selection changes and size restores back to this fragment.
 */
public class DataRecorderFragment extends CCCheckFragment implements CalenderCallback
{
	private ImageView mPreMonthImg;
	private ImageView mNextMonthImg;
	private TextView 	mTodayBtn;
	private View 		mGrapViewBtn;
	
	private ExpandScrollView  mScrollView;
	private TextView mDayMessage;
	private View mPullBtn;
	
	private View 	mStatureAdd;
	private TextView mStatureTxt;
	/**
	 * Root view handed to initView; it is used only for the two optional header views looked up
	 * inside the try block there.
	 */
	View mRootView;
	/**
	 * Calendar whose selected date drives every row lookup and every dialog title; it is set in
	 * initView and read by all update and add methods.
	 */
	CalenderViewWithoutLayout mCalender;
	/**
	 * Animates mCalender's height from from to to over time milliseconds by writing each animated
	 * int into its layout params. For example, from 200 to 600 over 500 ms passes through
	 * intermediate heights every frame and ends at exactly 600.
	 */
	final void ResizeCalenderView(int from,int to,final int time)
	{
		ValueAnimator anim = ValueAnimator.ofInt(from,to);
		anim.addUpdateListener(new AnimatorUpdateListener(){  
	        @Override  
	        public void onAnimationUpdate(ValueAnimator animation)  
	        {  
	            ViewGroup.LayoutParams para = mCalender.getLayoutParams();
	    		// getAnimatedValue returns an Object; the Integer cast matches the ofInt animator
	    		// built above.
	    		para.height = (Integer) animation.getAnimatedValue();
	    		// setLayoutParams is called again on every frame, because changing the height
	    		// field alone does not trigger a new layout.
	    		mCalender.setLayoutParams(para);
	        }  
	    }); 
		anim.setDuration(time);
		anim.start();
	}
	
	@Override
	public void restoreNormalSize()
	{
		// Called by the calendar through CalenderCallback. It grows the calendar back from its
		// compact height hint to its full height hint over half a second.
		ResizeCalenderView(mCalender.heightHintLow(),mCalender.heightHint(),500);
	}
	
	/**
	 * Picks the share path from the app's region flag. Users flagged as China get the in-app share
	 * dialog configured for four platforms; everyone else gets a plain-text ACTION_SEND chooser.
	 */
	protected void gotoShareApp(View button)
	{
		if (BloodApp.getInstance().isChinaUser())
		{
			CChongShareDialog shareDlg = new CChongShareDialog();
			shareDlg.setData(getActivity());
			
			// Each platform receives the same promotional text and default image. The Weibo entry
			// below appends a hashtag and passes the callback field, so its results come back
			// through DataRecorderWeiboCallback.
			shareDlg.setWeixinPlatform("", "我发现了一个很有用的手机App「体检宝」，无需外设，直接用手机测量血压、心率、血氧、视力、情绪，快来试一下吧。",getResources().getString(R.string.cc_share_default_image), getResources().getString(R.string.cc_share_default_url_share_cn));
			shareDlg.setFriendsPlatform("我发现了一个很有用的手机App「体检宝」，无需外设，直接用手机测量血压、心率、血氧、视力、情绪，快来试一下吧。", "",getResources().getString(R.string.cc_share_default_image), getResources().getString(R.string.cc_share_default_url_share_cn));
			shareDlg.setWeiboPlatform("我发现了一个很有用的手机App「体检宝」，无需外设，直接用手机测量血压、心率、血氧、视力、情绪，快来试一下吧。"+"#体检宝-用手机做体检#", "",callback);
			shareDlg.setQZonePlatform("我发现了一个很有用的手机App「体检宝」，无需外设，直接用手机测量血压、心率、血氧、视力、情绪，快来试一下吧。", "", getResources().getString(R.string.cc_share_default_image), getResources().getString(R.string.cc_share_default_url), getResources().getString(R.string.cc_share_default_image));
			
			// The dialog is shown under the tag "DAUshare" through the base fragment's showDialog.
			showDialog(shareDlg, "DAUshare");
		}
		else
		{
			Intent mailIntent = new Intent(android.content.Intent.ACTION_SEND);
			mailIntent.setType("text/plain");
			// With FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET, the launched share target is removed from
			// the task when the task is reset from the launcher.
			mailIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			
			final String mailContent = "Suggest an application [iCare Health Monitor], without peripherals, direct measurement of blood pressure, heart rate, blood oxygen, vision using a mobile phone, please try it."
					+ "#iCare Health Monitor#\r\n" + "Download link: http://www.health-share.example/share_en.php";
			mailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "share iCare Health Monitor");
			mailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
					mailContent);
			
			// Wrapping the intent in createChooser makes the system show its app picker every time
			// instead of reusing a default handler.
			startActivity(Intent.createChooser(mailIntent, "share iCare Health Monitor"));
		}
	}
	 
	/********************************所有视图句柄*********************************/
	private CheckBox	mCheckView1,mCheckView2,mCheckView3,mCheckView4,mCheckView5,mCheckView6,mCheckView7,mCheckView8,mCheckView9,mCheckView10;
	/**
	 * Each CheckBox mirrors one row: the update methods check it when the selected day has a
	 * stored value and uncheck it otherwise, and they only ever write its state.
	 */
	private CheckBox    mCheckView12,mCheckView13,mCheckView14,mCheckView40;
	private CheckBox 	mCheckViewBreathRate,mCheckViewTemperature;
	private CheckBox	mCheckView11;
	private CheckBox    mCheckViewBmi,mCheckViewEmo,mCheckView41;
	/**
	 * The enabled and disabled input panels are alternatives; calenderSelectDayChange makes
	 * exactly one of them visible.
	 */
	private View mInputEnable;
	private View mInputDisable;
	
	/**
	 * Per-row buttons. The update methods show the date-dependent ones, such as mVisonValueAdd2,
	 * mEmoAdd and mBreathRateMeasure, only when selectCmpToday() returns 0, and hide them
	 * otherwise.
	 */
	private View 	mVisonValueAdd;
	private View 	mVisonValueAdd2;
	private View 	mHeartRateAdd;
	private View 	mHeartRateAdd2;
	private View 	mTemperatureAdd;
	private View 	mBreathRateAdd;
	private View 	mBreathRateMeasure;
	private View 	mBreathRateMeasure2;
	private View 	mListenAdd;
	private View 	mListenAdd2;
	private View 	mBloodPressureAdd;
	private View 	mBloodPressureAdd2;
	private View 	mLungsBreathAdd;
	private View 	mLungsBreathAdd2;
	private View	mOxygenAdd;
	private View	mOxygenAdd2;
	private View	mKKKAdd;
	private View	mWaveAdd;
	private View	mXinliKangyaAdd;
	private View	mXinliKangyaAdd2;
	private View	mXinliZibiAdd,mXinliYiyuAdd;
	private View	mEmoAdd;
	
	private View 	 mVisonSemangAdd;
	private View 	 mVisonSeruoAdd;
	private View 	 mWeightAdd;
	private View	 mBmiAdd;
	
	/**
	 * Value labels written by the update methods. Several add methods later parse this text back,
	 * so any unit suffix appended here must be the same one those methods strip.
	 */
	TextView mVisonValueTxt;
	/**
	 * The Semang, Seruo, Zibi and Yiyu rows each have two option labels. The text of each label is
	 * compared with the stored value to mark which option was chosen.
	 */
	TextView mVisonSemangTxt;
	TextView mVisonSemangTxt2;
	TextView mVisonSeruoTxt;
	TextView mVisonSeruoTxt2;
	TextView mListenTxt;
	TextView mBloodPressureTxt;
	private TextView mHeartRateTxt;
	private TextView mLungsBreathTxt;
	private TextView mOxygenTxt;
	private TextView mXinliKangyaTxt;
	TextView mXinliZibiTxt;
	TextView mXinliZibiTxt2;
	private TextView mEmoText;
	/**
	 * Drawn only when the selected day has a stored wave string; otherwise it is set to GONE.
	 */
	private WaveView mWaveView;
	
	TextView mXinliYiyuTxt;
	TextView mXinliYiyuTxt2;
	private TextView mStepNumer;
	private TextView mTemperatureTxt;
	private TextView mBreathRateTxt,mBmiTxt;
	private TextView mKKKTxt;
	
	private TextView mWeightTxt;
	private View  	 mBacktoTodayBtn;
	/**
	 * Record store obtained from DataWriter in initView. It stays null until then, so no update
	 * method may run before initView.
	 */
	private HealthDataHelper helper;
	/**
	 * Passed to the Weibo entry of the share dialog in gotoShareApp.
	 */
	private WeiboShareCallback callback = new DataRecorderWeiboCallback(this);
    protected SinaWeiboShare mWeiboPlatform;
	/***********************更新各个列表内容********************************/
	final void updateStatureData()
	{
		// Looks up the selected day's stature through the localized value accessor. A non-empty
		// value is shown with its unit and checks mCheckView12; a null or empty value clears the
		// label.
		String statureStr = helper.getTijianItemByDay(mCalender.getSelectDate(), "stature").getValue_multilang(getActivity());
		if((statureStr!=null)&&!statureStr.isEmpty())
		{
			// addStatureData strips this same unit again when it prefills its dialog.
			String text = statureStr+RecordData.getUnit(getActivity(), "stature");
			mStatureTxt.setText(text);
			mCheckView12.setChecked(true);
		}
		else
		{
			mStatureTxt.setText("");
			mCheckView12.setChecked(false);
		}
	}
	
	final void updateWeightData()
	{
		// Same pattern as stature, using the weight key and mCheckView13; addWeightData later
		// removes the unit appended here.
		String weightStr = helper.getTijianItemByDay(mCalender.getSelectDate(), "weight").getValue_multilang(getActivity());
		if((weightStr!=null)&&!weightStr.isEmpty())
		{
			String text = weightStr+RecordData.getUnit(getActivity(), "weight");
			mWeightTxt.setText(text);
			mCheckView13.setChecked(true);
		}
		else
		{
			mCheckView13.setChecked(false);
			mWeightTxt.setText("");
		}
	}
	/**
	 * Reads the selected day's step total from the shared PedometerManager rather than from the
	 * helper. A zero or negative count is treated as no data, so a day with 0 steps shows an empty
	 * label and an unchecked box.
	 */
	private void updateStepInfo()
	{
		PedometerManager manager = PedometerManager.sharedInstance();
		int step = manager.getDailyData(mCalender.getSelectDate(), getActivity()).getStep();
		if(step>0)
		{
			mCheckView14.setChecked(true);
			mStepNumer.setText(step+getString(R.string.cc_data_stepcounter));
		}
		else
		{
			mCheckView14.setChecked(false);
			mStepNumer.setText("");
		}
	}
	/**
	 * Prefers a stored bmi value. Only when none exists is one derived from the same day's weight
	 * and stature, so a stored value wins even if weight or stature were recorded differently
	 * afterwards.
	 */
	private void updateBmiData()
	{
		String bmiStr = helper.getTijianItemByDay(mCalender.getSelectDate(), "bmi").getValue();
		if(!TextUtils.isEmpty(bmiStr))
		{
			mBmiTxt.setText(bmiStr);
			mCheckViewBmi.setChecked(true);
		}
		else
		{
			String weightStr = helper.getTijianItemByDay(mCalender.getSelectDate(), "weight").getValue_multilang(getActivity());
			String statureStr = helper.getTijianItemByDay(mCalender.getSelectDate(), "stature").getValue_multilang(getActivity());
			// Both inputs are needed; if either is missing, the row is cleared and unchecked.
			if((!TextUtils.isEmpty(weightStr))&&(!TextUtils.isEmpty(statureStr)))
			{
				mCheckViewBmi.setChecked(true);
				// Float.parseFloat requires plain numeric text from the localized accessor;
				// anything else throws NumberFormatException.
				float weight = Float.parseFloat(weightStr);
				// Dividing by 100 turns the centimetre figure, the unit addStatureData strips,
				// into metres.
				float stature = Float.parseFloat(statureStr)/100f;
				float bmi = 0;
				if((weight>0)&&(stature>0))
				{
					// Rounds to two decimals. Weight 70 and stature 175 give
					// 70/(1.75*1.75)=22.857…; times 100 that rounds to 2286, and dividing by 100
					// gives 22.86. A zero or negative input leaves bmi at 0, which is shown as
					// "0.0".
					bmi = Math.round((weight/(stature*stature))*100)/100f;
				}
				mBmiTxt.setText(String.valueOf(bmi));
			}
			else
			{
				mCheckViewBmi.setChecked(false); 
				mBmiTxt.setText("");
			}
		}
	}
	
	private void updateEmoData()
	{
		// The stored emo value is a semicolon-separated list. Only its first field is turned into
		// display text, through DataRecorderUtils.getStrBy_rc.
		String rc = helper.getTijianItemByDay(mCalender.getSelectDate(), "emo").getValue();
		
		if(!TextUtils.isEmpty(rc))
		{
			String[] data = rc.split(";");
			// String.split drops trailing empty strings, so a value such as ";;" yields an empty
			// array and takes the empty branch even though the raw value was not empty.
			if(data.length>0)
			{
				String rcStr = DataRecorderUtils.getStrBy_rc(getActivity(), data[0]);
				mEmoText.setText(rcStr);
				mCheckViewEmo.setChecked(true);
			}
			else
			{
				mEmoText.setText("");
				mCheckViewEmo.setChecked(false);
			}
		}
		else
		{
			mEmoText.setText("");
			mCheckViewEmo.setChecked(false);
		}
		
		// mEmoAdd is shown only when selectCmpToday() returns 0; most of the row updates below end
		// with the same rule for their own buttons.
		int result = mCalender.selectCmpToday();
		if(result==0)
		{
			mEmoAdd.setVisibility(View.VISIBLE);
		}else{
			mEmoAdd.setVisibility(View.GONE);
		}
	}
	
	final void updateVisonValueData()
	{
		// The value is shown with no unit suffix, because addVisonValueData later parses this
		// label directly with Float.parseFloat.
		String visonValueStr = helper.getTijianItemByDay(mCalender.getSelectDate(), "visionValue").getValue();
		
		if((visonValueStr!=null)&&!visonValueStr.isEmpty())
		{
			mVisonValueTxt.setText(visonValueStr);
			mCheckView1.setChecked(true);
		}
		else
		{
			mVisonValueTxt.setText("");
			mCheckView1.setChecked(false);
		}
		
		int result = mCalender.selectCmpToday();
		if(result==0)
		{
			mVisonValueAdd2.setVisibility(View.VISIBLE);
		}else{
			mVisonValueAdd2.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Marks which of two fixed option labels matches the stored localized value. The matching
	 * label is disabled, the other is enabled, and the CheckBox is checked. With no match,
	 * including when nothing is stored, both labels are enabled and the box is unchecked.
	 */
	final void updateVisonSemangData()
	{
		String valueVisonSemang = helper.getTijianItemByDay(mCalender.getSelectDate(), "visionSemang").getValue_multilang(getActivity());
		
		// The comparison uses the labels' current text, so it only matches when they hold the same
		// localized strings the store returns.
		String semang1 = mVisonSemangTxt.getText().toString();
		String semang2 = mVisonSemangTxt2.getText().toString();
		if(semang1.equals(valueVisonSemang))
		{
			mVisonSemangTxt.setEnabled(false);
			mVisonSemangTxt2.setEnabled(true);
			mCheckView2.setChecked(true);
		}else if(semang2.equals(valueVisonSemang)){
			mVisonSemangTxt2.setEnabled(false);
			mVisonSemangTxt.setEnabled(true);
			mCheckView2.setChecked(true);
		}
		else{
			mVisonSemangTxt.setEnabled(true);
			mVisonSemangTxt2.setEnabled(true);
			mCheckView2.setChecked(false);
		}
		
		int result = mCalender.selectCmpToday();
		if(result==0)
		{
			mVisonSemangAdd.setVisibility(View.VISIBLE);
		}else{
			mVisonSemangAdd.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Same two-option marking as updateVisonSemangData. The lookup key is spelled "visonSeruo" and
	 * must match the key the record was saved under.
	 */
	final void updateVisonSeruoData()
	{
		String valueVisonSeruo = helper.getTijianItemByDay(mCalender.getSelectDate(), "visonSeruo").getValue_multilang(getActivity());
		
		String seruo1 = mVisonSeruoTxt.getText().toString();
		String seruo2 = mVisonSeruoTxt2.getText().toString();
		
		if(seruo1.equals(valueVisonSeruo))
		{
			mVisonSeruoTxt.setEnabled(false);
			mVisonSeruoTxt2.setEnabled(true);
			mCheckView3.setChecked(true);
		}else if(seruo2.equals(valueVisonSeruo)){
			mVisonSeruoTxt2.setEnabled(false);
			mVisonSeruoTxt.setEnabled(true);
			mCheckView3.setChecked(true);
		}
		else{
			mVisonSeruoTxt.setEnabled(true);
			mVisonSeruoTxt2.setEnabled(true);
			mCheckView3.setChecked(false);
		}
		
		int result = mCalender.selectCmpToday();
		if(result==0)
		{
			mVisonSeruoAdd.setVisibility(View.VISIBLE);
		}else{
			mVisonSeruoAdd.setVisibility(View.GONE);
		}
	}
	
	/**
	 * The value is shown with its unit appended. addListenData strips that unit and reads the rest
	 * as low~high, falling back to defaults for any other form.
	 */
	final void updateListenData()
	{
		String listenStr = helper.getTijianItemByDay(mCalender.getSelectDate(), "listen").getValue();
		
		if(!listenStr.isEmpty())
		{
			mListenTxt.setText(listenStr+RecordData.getUnit(getActivity(), "listen"));
			mCheckView4.setChecked(true);
		}
		else
		{
			mListenTxt.setText("");
			mCheckView4.setChecked(false);
		}
		
		int result = mCalender.selectCmpToday();
		if(result==0)
		{
			mListenAdd2.setVisibility(View.VISIBLE);
		}else{
			mListenAdd2.setVisibility(View.GONE);
		}
	}
	
	/**
	 * The value is shown with its unit. addBloodPressureData strips that unit and expects a pair
	 * separated by "/".
	 */
	final void updateBloodPressureData()
	{
		String bloodPressure = helper.getTijianItemByDay(mCalender.getSelectDate(), "bloodPressure").getValue_multilang(getActivity());
		
		if((bloodPressure!=null)&&!bloodPressure.isEmpty())
		{
			mBloodPressureTxt.setText(bloodPressure+RecordData.getUnit(getActivity(), "bloodPressure"));
			mCheckView5.setChecked(true);
		}
		else
		{
			mBloodPressureTxt.setText("");
			mCheckView5.setChecked(false);
		}
		
		int result = mCalender.selectCmpToday();
		if(result==0)
		{
			mBloodPressureAdd2.setVisibility(View.VISIBLE);
		}else{
			mBloodPressureAdd2.setVisibility(View.GONE);
		}
	}
	
	/**
	 * The plain stored value is shown with the heart-rate unit and checks mCheckView6.
	 * addHeartRateData removes that unit again.
	 */
	final void updateHeartRateData()
	{
		String heartRateStr = helper.getTijianItemByDay(mCalender.getSelectDate(), "heartRate").getValue();
		
		if((heartRateStr!=null)&&!heartRateStr.isEmpty())
		{
			mHeartRateTxt.setText(heartRateStr+RecordData.getUnit(getActivity(), "heartRate"));
			mCheckView6.setChecked(true);
		}
		else
		{
			mHeartRateTxt.setText("");
			mCheckView6.setChecked(false);
		}
		int result = mCalender.selectCmpToday();
		if(result==0)
		{
			mHeartRateAdd2.setVisibility(View.VISIBLE);
		}else{
			mHeartRateAdd2.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Shown exactly as stored, with no unit, so addLungsBreathData only needs to remove spaces.
	 */
	final void updateLungsBreathData()
	{
		String lungsBreathStr = helper.getTijianItemByDay(mCalender.getSelectDate(), "lungsBreath").getValue();
		
		if((lungsBreathStr!=null)&&!lungsBreathStr.isEmpty())
		{
			mLungsBreathTxt.setText(lungsBreathStr);
			mCheckView7.setChecked(true);
		}
		else
		{
			mLungsBreathTxt.setText("");
			mCheckView7.setChecked(false);
		}
		int result = mCalender.selectCmpToday();
		if(result==0)
		{
			mLungsBreathAdd2.setVisibility(View.VISIBLE);
		}else{
			mLungsBreathAdd2.setVisibility(View.GONE);
		}
	}
	
	/**
	 * The value is shown with the oxygen unit and checks mCheckView8.
	 */
	final void updateOxygenData()
	{
		String Oxygen = helper.getTijianItemByDay(mCalender.getSelectDate(), "oxygen").getValue();
		
		if((Oxygen!=null)&&!Oxygen.isEmpty())
		{
			mOxygenTxt.setText(Oxygen+RecordData.getUnit(getActivity(), "oxygen"));
			mCheckView8.setChecked(true);
		}
		else
		{
			mCheckView8.setChecked(false);
			mOxygenTxt.setText("");
		}
		int result = mCalender.selectCmpToday();
		if(result==0)
		{
			mOxygenAdd2.setVisibility(View.VISIBLE);
		}else{
			mOxygenAdd2.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Shown as stored, with no unit, against mCheckView40; mKKKAdd follows the same date rule as
	 * the other rows.
	 */
	private void updateKKKData()
	{
		String kkk = helper.getTijianItemByDay(mCalender.getSelectDate(), "kkk").getValue();	
		if((kkk!=null)&&!kkk.isEmpty())
		{
			mKKKTxt.setText(kkk);
			mCheckView40.setChecked(true);
		}
		else
		{
			mKKKTxt.setText("");
			mCheckView40.setChecked(false);
		}
		
		int result = mCalender.selectCmpToday();
		if(result==0)
		{
			mKKKAdd.setVisibility(View.VISIBLE);
		}else{
			mKKKAdd.setVisibility(View.GONE);
		}
	}
	
	/**
	 * The stored wave is a bracketed, comma-separated list. The brackets are removed and the
	 * pieces are passed to WaveView as strings.
	 */
	private void updateWaveData()
	{
		String wave = helper.getTijianItemByDay(mCalender.getSelectDate(), "wave").getValue();	
		if(!TextUtils.isEmpty(wave))
		{
			String waveStr 	   = wave.replace("[", "");
			String wavestrArray= waveStr.replace("]", "");
			// "[3,5,4]" becomes "3,5,4" and then the list 3, 5, 4. No trimming is done, so any
			// spaces after commas stay in the items.
			String[] strArray = wavestrArray.split(",");
			
			ArrayList<String> recordwavelist = new ArrayList<String>();
			for(int i=0;i<strArray.length;i++)
			{
				recordwavelist.add(strArray[i]);
			}
			
			// The view is made visible before being redrawn, because an earlier selection may have
			// set it to GONE.
			mWaveView.setVisibility(View.VISIBLE);
			mWaveView.reset();
			mWaveView.updateVisualizer(recordwavelist);
			
			mCheckView41.setChecked(true);
		}
		else
		{
			mWaveView.setVisibility(View.GONE);
			mCheckView41.setChecked(false);
		}
		
		int result = mCalender.selectCmpToday();
		if(result==0)
		{
			mWaveAdd.setVisibility(View.VISIBLE);
		}else{
			mWaveAdd.setVisibility(View.GONE);
		}
	}
	/**
	 * Unlike most rows, this update changes no button visibility, so mTemperatureAdd stays as laid
	 * out for every date.
	 */
	final void updateTemperatureData()
	{
		String str = helper.getTijianItemByDay(mCalender.getSelectDate(), "temperature").getValue_multilang(getActivity());
		if((str!=null)&&!str.isEmpty())
		{
			mTemperatureTxt.setText(str+RecordData.getUnit(getActivity(), "temperature"));
			mCheckViewTemperature.setChecked(true);
		}
		else
		{
			mCheckViewTemperature.setChecked(false);
			mTemperatureTxt.setText("");
		}
	}
	
	final void updateBreathRateData()
	{
		String str = helper.getTijianItemByDay(mCalender.getSelectDate(), "breathRate").getValue();
		if((str!=null)&&!str.isEmpty())
		{
			mBreathRateTxt.setText(str+RecordData.getUnit(getActivity(), "breathRate"));
			mCheckViewBreathRate.setChecked(true);
		}
		else
		{
			mCheckViewBreathRate.setChecked(false);
			mBreathRateTxt.setText("");
		}
		// Both breath-rate measure buttons share one date rule: shown only when selectCmpToday()
		// returns 0.
		int result = mCalender.selectCmpToday();
		if(result==0)
		{
			mBreathRateMeasure.setVisibility(View.VISIBLE);
			mBreathRateMeasure2.setVisibility(View.VISIBLE);
		}else{
			mBreathRateMeasure.setVisibility(View.GONE);
			mBreathRateMeasure2.setVisibility(View.GONE);
		}
	}
	
	final void updateXinliKangyaData()
	{
		// Shown as stored against mCheckView9. addXinliKangyaData later removes only spaces from
		// this label.
		String kangya = helper.getTijianItemByDay(mCalender.getSelectDate(), "xinliKangya").getValue();
		if((kangya!=null)&&!kangya.isEmpty())
		{
			mXinliKangyaTxt.setText(kangya);
			mCheckView9.setChecked(true);
		}
		else
		{
			mXinliKangyaTxt.setText("");
			mCheckView9.setChecked(false);
		}
		int result = mCalender.selectCmpToday();
		if(result==0)
		{
			mXinliKangyaAdd2.setVisibility(View.VISIBLE);
		}else{
			mXinliKangyaAdd2.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Same two-option marking as the vision rows, keyed "xinliZibi" and mirrored by mCheckView11.
	 */
	private void updateXinliZiData()
	{
		String valueXinliZi = helper.getTijianItemByDay(mCalender.getSelectDate(), "xinliZibi").getValue_multilang(getActivity());
		
		String xinli1 = mXinliZibiTxt.getText().toString();
		String xinli2 = mXinliZibiTxt2.getText().toString();
		
		if(xinli1.equals(valueXinliZi))
		{
			mXinliZibiTxt.setEnabled(false);
			mXinliZibiTxt2.setEnabled(true);
			mCheckView11.setChecked(true);
		}
		else if(xinli2.equals(valueXinliZi))
		{
			mXinliZibiTxt2.setEnabled(false);
			mXinliZibiTxt.setEnabled(true);
			mCheckView11.setChecked(true);
		}else{
			mXinliZibiTxt.setEnabled(true);
			mXinliZibiTxt2.setEnabled(true);
			mCheckView11.setChecked(false);
		}
		int result = mCalender.selectCmpToday();
		if(result==0)
		{
			mXinliZibiAdd.setVisibility(View.VISIBLE);
		}else{
			mXinliZibiAdd.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Same two-option marking, keyed "xinliYiyu" and mirrored by mCheckView10.
	 */
	private void updateXinliYiyuData()
	{
		String valueXinliYiyu = helper.getTijianItemByDay(mCalender.getSelectDate(), "xinliYiyu").getValue_multilang(getActivity());
		
		String yiyu1 = mXinliYiyuTxt.getText().toString();
		String yiyu2 = mXinliYiyuTxt2.getText().toString();
		if(yiyu1.equals(valueXinliYiyu))
		{
			mXinliYiyuTxt.setEnabled(false);
			mXinliYiyuTxt2.setEnabled(true);
			mCheckView10.setChecked(true);
		}
		else if(yiyu2.equals(valueXinliYiyu))
		{
			mXinliYiyuTxt2.setEnabled(false);
			mXinliYiyuTxt.setEnabled(true);
			mCheckView10.setChecked(true);
		}else{
			mXinliYiyuTxt.setEnabled(true);
			mXinliYiyuTxt2.setEnabled(true);
			mCheckView10.setChecked(false);
		}
		int result = mCalender.selectCmpToday();
		if(result==0)
		{
			mXinliYiyuAdd.setVisibility(View.VISIBLE);
		}else{
			mXinliYiyuAdd.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Reruns every row update for mCalender's selected date. No update reads another row's label;
	 * BMI is derived from stored values, not from the stature and weight labels filled just before
	 * it.
	 */
	public void updateListData()
	{
		updateStatureData();
		updateWeightData();
		updateTemperatureData();
		updateBreathRateData();
		
		updateVisonValueData();
		updateVisonSemangData();
		updateVisonSeruoData();
		updateListenData();
		updateBloodPressureData();
		updateHeartRateData();
		updateLungsBreathData();
		updateKKKData();
		updateOxygenData();
		updateXinliKangyaData();
		updateXinliYiyuData();
		updateXinliZiData();
		updateStepInfo();
		updateBmiData();
		updateEmoData();
		updateWaveData();
	}
	
	// Input dialogs: the current value is prefilled, or a default when nothing is recorded
	final void addBloodPressureData()
	{
		// Recovers the shown reading by deleting spaces, "mmHg" and the localized unit, so "120/80
		// mmHg" becomes "120/80".
		String valueStr = mBloodPressureTxt.getText().toString().replace(" ", "").replace("mmHg", "").replace(RecordData.getUnit(getActivity(), "bloodPressure"), "");
		String[] values;
		int first;
		int second;
		// The split runs only when the text is non-empty. Any result other than exactly two parts,
		// such as a blank row, uses 115 over 75.
		if(!TextUtils.isEmpty(valueStr)&&(values = valueStr.split("/")).length==2)
		{
			// Parsing as a float and casting truncates, so "120.6" becomes 120.
			first = (int) Float.parseFloat(values[0]);
			second = (int) Float.parseFloat(values[1]);
		}
		else
		{
			first = 115;
			second = 75;
		}
		// The dialog title is the localized label with its unit, then a dash and the selected date
		// from getSelectDate2.
		new BloodPressureInputDialog(this, getActivity(), first, second, getBloodPressTitle()+" - "+mCalender.getSelectDate2()).show();
	}
	
	final void addBreathRateData()
	{
		String text = mBreathRateTxt.getText().toString();
		// Removes spaces, "bpm" and the localized unit, so "18 bpm" prefills "18"; a blank row
		// prefills "16". The two fixed strings before the value are passed to the dialog
		// unchanged.
		String value = !TextUtils.isEmpty(text)
				? text.replace(" ", "").replace("bpm", "").replace(RecordData.getUnit(getActivity(), "breathRate"), "") : "16";
		new BreathRateInputDialog(this, getActivity(), "99", "00", value, getAddBreathTitle()+" - "+mCalender.getSelectDate2()).show();
	}
	
	final void addHeartRateData()
	{
		String text = mHeartRateTxt.getText().toString();
		// Strips the same way as breath rate; a blank row prefills "75".
		String value = !TextUtils.isEmpty(text)&&text.contains("")
				? text.replace(" ", "").replace("bpm", "").replace(RecordData.getUnit(getActivity(), "heartRate"), "") : "75";
		new HeartRateInputDialog(this, getActivity(), "299", "000", value, getHeartRateTitle()+" - "+mCalender.getSelectDate2()).show();
	}
	
	final void addListenData()
	{
		// "20~20000Hz" becomes "20~20000" and splits into 20 and 20000.
		String valueStr = mListenTxt.getText().toString().replace("Hz", "").replace(RecordData.getUnit(getActivity(), "listen"), "");
		String[] values;
		int low;
		int high;
		if(!TextUtils.isEmpty(valueStr)&&(values = valueStr.split("~")).length==2)
		{
			low = (int) Float.parseFloat(values[0]);
			high = (int) Float.parseFloat(values[1]);
		}
		else
		{
			// Blank or malformed text falls back to the same 20 to 20000 range.
			low = 20;
			high = 20000;
		}
		new ListenInputDialog(this, getActivity(), low, high, getListenTitle()+" - "+mCalender.getSelectDate2()).show();
	}
	
	final void addLungsBreathData()
	{
		String text = mLungsBreathTxt.getText().toString();
		// Only spaces are removed, since the lungs row has no unit; a blank row prefills "2000".
		String value = !TextUtils.isEmpty(text)&&text.contains("") ? text.replace(" ", "") : "2000";
		new LungsBreathInputDialog(this, getActivity(), "9999", "0000", value,
				getString(R.string.cc_data_lungsbreath)+" - "+mCalender.getSelectDate2()).show();
	}
	
	final void addOxygenData()
	{
		String text = mOxygenTxt.getText().toString();
		// Removes spaces and "%", so "97 %" prefills "97"; a blank row prefills "94".
		String value = !TextUtils.isEmpty(text)&&text.contains("") ? text.replace(" ", "").replace("%", "") : "94";
		new OxygenInputDialog(this, getActivity(), "199", "000", value, getOxygenTitle()+" - "+mCalender.getSelectDate2()).show();
	}
	
	final void addStatureData()
	{
		String text = mStatureTxt.getText().toString();
		// Removes both the fixed unit text and the localized centimetre string; a blank row
		// prefills "170.0".
		String value = !TextUtils.isEmpty(text) ? text.replace("厘米", "").replace(getString(R.string.cc_data_cm), "") : "170.0";
		new StatureInputDialog(this, getActivity(), "299.9", "000.0", value, getAddStatureTitle()+" - "+mCalender.getSelectDate2()).show();
	}
	
	final void addTemperatureData()
	{
		String text = mTemperatureTxt.getText().toString();
		// Removes both the fixed unit text and the localized degree string; a blank row prefills
		// "37.2".
		String value = !TextUtils.isEmpty(text) ? text.replace("摄氏度", "").replace(getString(R.string.cc_data_degree), "") : "37.2";
		new TemperatureInputDialog(this, getActivity(), "49.9", "00.0", value, getAddTemperatureTitle()+" - "+mCalender.getSelectDate2()).show();
	}
	
	final void addVisonValueData()
	{
		String text = mVisonValueTxt.getText().toString();
		// Clamps the prefill to the range 0.01 to 2.00 before display: a blank row gives "1.50",
		// "2.5" gives "2.00" and "0.005" gives "0.01".
		if(TextUtils.isEmpty(text))
		{
			text = "1.50";
		}
		else if(Float.parseFloat(text)>2.0)
		{
			text = "2.00";
		}
		else if(Float.parseFloat(text)<0.01)
		{
			text = "0.01";
		}
		// Pads short text with one zero, so "0.8" becomes "0.80"; text of four or more characters
		// is kept as is.
		String value = text.length()<4 ? text+"0" : text;
		new VisionValueInputDialog(this, getActivity(), "2.99", "0.00", value,
				getString(R.string.cc_data_vision_value)+" - "+mCalender.getSelectDate2()).show();
	}
	
	final void addWeightData()
	{
		String text = mWeightTxt.getText().toString();
		// Removes both unit spellings; a blank row prefills "050.0".
		String value = !TextUtils.isEmpty(text) ? text.replace("公斤", "").replace(getString(R.string.cc_data_kg), "") : "050.0";
		new WeightInputDialog(this, getActivity(), "299.9", "000.0", value, getAddWeightTitle()+" - "+mCalender.getSelectDate2()).show();
	}
	
	final void addXinliKangyaData()
	{
		String text = mXinliKangyaTxt.getText().toString();
		// Only spaces are removed; a blank row prefills "80".
		String value = !TextUtils.isEmpty(text)&&text.contains("") ? text.replace(" ", "") : "80";
		new XinliKangyaInputDialog(this, getActivity(), "199", "000", value,
				getString(R.string.cc_data_xinli_kangya)+" - "+mCalender.getSelectDate2()).show();
	}
	
	/**
	 * Each title getter joins a localized label with its unit in parentheses. The add methods then
	 * append the selected date after a dash.
	 */
	private String getAddBreathTitle()
	{
		return getString(R.string.cc_data_breathrate)+"("+RecordData.getUnit(getActivity(), "breathRate")+")";
	}
	
	private String getAddStatureTitle()
	{
		return getString(R.string.cc_data_height)+"("+RecordData.getUnit(getActivity(), "stature")+")";
	}
	
	private String getAddTemperatureTitle()
	{
		return getString(R.string.cc_data_temperature)+"("+RecordData.getUnit(getActivity(), "temperature")+")";
	}
	
	private String getAddWeightTitle()
	{
		return getString(R.string.cc_data_weight)+"("+RecordData.getUnit(getActivity(), "weight")+")";
	}
	
	private String getBloodPressTitle()
	{
		return getString(R.string.cc_data_bloodpress)+"("+RecordData.getUnit(getActivity(), "bloodPressure")+")";
	}
	
	private String getHeartRateTitle()
	{
		return getString(R.string.cc_data_heartrate)+"("+RecordData.getUnit(getActivity(), "heartRate")+")";
	}
	
	private String getListenTitle()
	{
		return getString(R.string.cc_data_listen)+"("+RecordData.getUnit(getActivity(), "listen")+")";
	}
	
	private String getOxygenTitle()
	{
		return getString(R.string.cc_data_oxygen)+"("+RecordData.getUnit(getActivity(), "oxygen")+")";
	}
	
	/*****************************日历操作**********************************/
	@Override
	public void calenderMonthChange()
	{
		// Only the info text is refreshed on a month change; the rows keep showing the selected
		// day.
		mDayMessage.setText(mCalender.getInfoTxt());
	}

	@Override
	public void calenderSelectDayChange()
	{
		// A positive selectCmpToday() result swaps in the disabled panel and leaves the rows
		// untouched. Zero or negative shows the input panel and refreshes every row for the new
		// date.
		if(mCalender.selectCmpToday()>0)
		{
			mInputEnable.setVisibility(View.GONE);
			mInputDisable.setVisibility(View.VISIBLE);
		}
		else
		{
			mInputEnable.setVisibility(View.VISIBLE);
			updateListData();
			mInputDisable.setVisibility(View.GONE);
		}	
	}

	@Override
	protected void initView(View view)
	{
		// super.initView runs first, so the base-class setup is done before the lookups below.
		super.initView(view);
		mRootView = view;
		// Any exception while wiring the two optional header views is caught and ignored, so a
		// missing msg or chunjie view does not stop the rest of setup.
		try
		{
			// Only China-flagged users get a click handler on msg; everyone else has the view
			// hidden.
			if (BloodApp.getInstance().isChinaUser())
			{
				mRootView.findViewById(R.id.msg).setOnClickListener(new OpenUrlListener(this, "http://www.health-store.example/store/index_zh.php"));
			}
			else
			{
				mRootView.findViewById(R.id.msg).setVisibility(View.GONE);
			}
			mRootView.findViewById(R.id.chunjie).setOnClickListener(
					new ChunjieClickListener(this));

		}
		catch (Exception e)
		{
		}
		
		
		// These lookups use the base fragment's findViewById. Each view must exist in
		// fragment_data_recorder, or the listener calls below throw NullPointerException outside
		// the try block.
		mTodayBtn 	  = (TextView) findViewById(R.id.today_btn);
		mCalender	  = (CalenderViewWithoutLayout) findViewById(R.id.calender);
		mPreMonthImg  = (ImageView) findViewById(R.id.left_img);
		mNextMonthImg = (ImageView) findViewById(R.id.right_img);
		mDayMessage   = (TextView) findViewById(R.id.day_message);
		mPullBtn   = findViewById(R.id.pull_botton);
		mScrollView   = (ExpandScrollView) findViewById(R.id.scroll_list);
		mGrapViewBtn  = findViewById(R.id.img_btn_tongji);
		
		mPreMonthImg.setOnClickListener(new CalenderMoveLeftListener(this));
		mNextMonthImg.setOnClickListener(new CalenderMoveRightListener(this));

		// Registering this fragment as the calendar's callback is what routes month changes, day
		// changes and size restores into the methods above.
		mCalender.setCallfuc(this);
		mPullBtn.setOnClickListener(new CalenderToggleListener(this));
		mScrollView.setExpandListener(new CalenderExpandListener(this));
		mTodayBtn.setOnClickListener(new TodayClickListener(this));
		mGrapViewBtn.setOnClickListener(new GraphClickListener(this));

		// Row views for stature and weight; the parents of the edit buttons receive separate row
		// listeners further down.
		mStatureTxt		 		 = (TextView) findViewById(R.id.stature_value_txt);
		mStatureAdd			 	 = findViewById(R.id.edit_stature);
		mWeightTxt		 		 = (TextView) findViewById(R.id.weight_value_txt);
		mWeightAdd			 	 = findViewById(R.id.edit_weight);
		
		//视力表
		mVisonValueTxt = (TextView)findViewById(R.id.eyes_value_txt);
		mVisonValueAdd = findViewById(R.id.edit_vision_value);
		mVisonValueAdd2 = findViewById(R.id.add_vision_value2);
		
		mVisonSemangTxt		 	 = (TextView) findViewById(R.id.eyes_semang_txt);
		mVisonSemangTxt2		 	 = (TextView) findViewById(R.id.eyes_semang_txt_2);
		mVisonSemangAdd		 = findViewById(R.id.add_vision_semang);
		mVisonSeruoTxt		 	 = (TextView) findViewById(R.id.eyes_seruo_txt);
		mVisonSeruoTxt2		 	 = (TextView) findViewById(R.id.eyes_seruo_txt_2);
		mVisonSeruoAdd		 = findViewById(R.id.add_vision_seruo);
		
		//听力表
		mListenTxt		 		= (TextView) findViewById(R.id.listen_value_txt_2);
		mListenAdd			    = findViewById(R.id.edit_listen_value);
		mListenAdd2			    = findViewById(R.id.add_listen);
		//血压表
		mBloodPressureTxt		= (TextView) findViewById(R.id.icon_blood_measure_value_txt_2);
		mBloodPressureAdd		= findViewById(R.id.edit_blood_pressure);
		mBloodPressureAdd2		= findViewById(R.id.add_blood_pressure2);
		//心率表
		mHeartRateTxt		    = (TextView) findViewById(R.id.icon_heart_rate_value_txt_2);
		mHeartRateAdd		    = findViewById(R.id.add_heart_rate);
		mHeartRateAdd2		    = findViewById(R.id.add_heart_rate2);
		//肺活量
		mLungsBreathTxt         = (TextView)findViewById(R.id.icon_lungs_breathe_value_txt_2); 
		mLungsBreathAdd         = findViewById(R.id.add_lungs_breath);
		mLungsBreathAdd2        = findViewById(R.id.add_lungs_breath2);
		
		mKKKTxt					= (TextView)findViewById(R.id.kkk_value_txt);
		mKKKAdd					= findViewById(R.id.add_kkk);
		
		mOxygenTxt              = (TextView)findViewById(R.id.icon_oxygen_value_txt_2); 
		mOxygenAdd              = findViewById(R.id.add_oxygen);
		mOxygenAdd2             = findViewById(R.id.add_oxygen2);
		//心理康雅表
		mXinliKangyaTxt		    = (TextView) findViewById(R.id.icon_kangya_value_txt_2);
		mXinliKangyaAdd	        = findViewById(R.id.edit_kangya);
		mXinliKangyaAdd2        = findViewById(R.id.add_kangya);
		//心理自闭、抑郁症
		mXinliYiyuTxt        = (TextView)findViewById(R.id.xinli_yiyu_txt);
		mXinliYiyuTxt2       = (TextView)findViewById(R.id.xinli_yiyu_txt_2);
		mXinliYiyuAdd		 = findViewById(R.id.add_yiyu);
		mXinliZibiTxt        = (TextView)findViewById(R.id.xinli_zibi_txt);
		mXinliZibiTxt2       = (TextView)findViewById(R.id.xinli_zibi_txt_2);
		mXinliZibiAdd		 = findViewById(R.id.add_zibi);
		
		
		//摄氏度
		mTemperatureTxt         = (TextView)findViewById(R.id.temperature_value_txt);
		mTemperatureAdd         = findViewById(R.id.edit_temperature);
		//呼吸率
		mBreathRateTxt         = (TextView)findViewById(R.id.breath_rate_value_txt);
		mBreathRateAdd         = findViewById(R.id.add_breath_rate);

		mBreathRateMeasure     = findViewById(R.id.breath_rate_measure_1);
		mBreathRateMeasure2    = findViewById(R.id.breath_rate_measure_2);
		//BMI
		mBmiTxt           = (TextView)findViewById(R.id.icon_bmi_txt_2);
		mBmiAdd           = findViewById(R.id.edit_bmi);
		//emo
		mEmoText           = (TextView) findViewById(R.id.cc_value_emo);
		mEmoAdd			   = findViewById(R.id.add_emo);
		
		/******************check view*************************************/
		mCheckView1 = (CheckBox) findViewById(R.id.cc_head_1);
		mCheckView2 = (CheckBox) findViewById(R.id.cc_head_2);
		mCheckView3 = (CheckBox) findViewById(R.id.cc_head_3);
		mCheckView4 = (CheckBox) findViewById(R.id.cc_head_4);
		mCheckView5 = (CheckBox) findViewById(R.id.cc_head_5);
		mCheckView6 = (CheckBox) findViewById(R.id.cc_head_6);
		mCheckView7 = (CheckBox) findViewById(R.id.cc_head_7);
		mCheckView8 = (CheckBox) findViewById(R.id.cc_head_8);
		mCheckView9 = (CheckBox) findViewById(R.id.cc_head_9);
		mCheckView10 = (CheckBox) findViewById(R.id.cc_head_10);
		
		mCheckView11 = (CheckBox) findViewById(R.id.cc_head_11);
		mCheckView12 = (CheckBox) findViewById(R.id.cc_head_12);
		mCheckView13 = (CheckBox) findViewById(R.id.cc_head_13);
		mCheckView14 = (CheckBox) findViewById(R.id.cc_head_14);
		mCheckView40 = (CheckBox) findViewById(R.id.cc_head_40);
		mCheckView41 = (CheckBox) findViewById(R.id.cc_head_41);
		mCheckViewTemperature = (CheckBox) findViewById(R.id.cc_head_temperature);
		mCheckViewBreathRate  = (CheckBox) findViewById(R.id.cc_head_breath_rate);
		mCheckViewBmi			= (CheckBox) findViewById(R.id.cc_head_bmi);
		mCheckViewEmo			= (CheckBox) findViewById(R.id.cc_head_emo);
		
		mStepNumer				= (TextView) findViewById(R.id.icon_step_value_txt_2);
		mWaveView				= (WaveView) findViewById(R.id.wave_view);
		mWaveAdd				= findViewById(R.id.add_wave);
		
		mBacktoTodayBtn = findViewById(R.id.back_to_today);
		mInputEnable  = findViewById(R.id.input_enable);
		mInputDisable = findViewById(R.id.input_disable);
		
		// The helper must be set before any update method runs; onResume's updateListData relies
		// on initView having already run from onViewCreated.
		helper = DataWriter.getInstance(getActivity());
		
		// Each button and its parent row get separate listener objects that receive this fragment.
		// The parent cast assumes every button sits directly inside a View container.
		mStatureAdd.setOnClickListener(new StatureEditListener(this));
		((View)mStatureAdd.getParent()).setOnClickListener(new StatureRowListener(this));
		
		mWeightAdd.setOnClickListener(new WeightEditListener(this));
		((View)mWeightAdd.getParent()).setOnClickListener(new WeightRowListener(this));
		
		//视力
		mVisonValueAdd.setOnClickListener(new VisionValueEditListener(this));
		mVisonValueAdd2.setOnClickListener(new VisionValueAddListener(this));
		((View)mVisonValueAdd.getParent()).setOnClickListener(new VisionValueRowListener(this));
		
		mVisonSemangAdd.setOnClickListener(new VisionSemangAddListener(this));
		mVisonSemangTxt.setOnClickListener(new VisionSemangTxtListener(this));
		mVisonSemangTxt2.setOnClickListener(new VisionSemangTxt2Listener(this));
		((View)mVisonSemangTxt2.getParent()).setOnClickListener(new VisionSemangRowListener(this));
		
		mVisonSeruoAdd.setOnClickListener(new VisionSeruoAddListener(this));
		mVisonSeruoTxt.setOnClickListener(new VisionSeruoTxtListener(this));
		mVisonSeruoTxt2.setOnClickListener(new VisionSeruoTxt2Listener(this));
		((View)mVisonSeruoTxt2.getParent()).setOnClickListener(new VisionSeruoRowListener(this));
		
		//听力
		mListenAdd.setOnClickListener(new ListenEditListener(this));
		mListenAdd2.setOnClickListener(new ListenAddListener(this));
		((View)mListenAdd2.getParent()).setOnClickListener(new ListenRowListener(this));
		
		//血压
		mBloodPressureAdd.setOnClickListener(new BloodPressureEditListener(this));
		// Outside the China region, the second blood pressure button is hidden instead of wired.
		if (BloodApp.getInstance().isChinaUser())
			findViewById(R.id.add_blood_pressure).setOnClickListener(new BloodPressureAddListener(this));
		else
			findViewById(R.id.add_blood_pressure).setVisibility(View.GONE);
		mBloodPressureAdd2.setOnClickListener(new BloodPressureAdd2Listener(this));
		((View)mBloodPressureAdd2.getParent()).setOnClickListener(new BloodPressureRowListener(this));
		
		//心率
		mHeartRateAdd.setOnClickListener(new HeartRateEditListener(this));
		mHeartRateAdd2.setOnClickListener(new HeartRateAdd2Listener(this));
		((View)mHeartRateAdd2.getParent()).setOnClickListener(new HeartRateHistoryListener(this));
		
		//肺活量
		mLungsBreathAdd.setOnClickListener(new AddLungsBreathListener(this));
		mLungsBreathAdd2.setOnClickListener(new LungsBreathMeasureListener(this));
		((View)mLungsBreathAdd2.getParent()).setOnClickListener(new LungsBreathHistoryListener(this));
		
		//血氧
		mOxygenAdd.setOnClickListener(new AddOxygenListener(this));
		mOxygenAdd2.setOnClickListener(new OxygenMeasureListener(this));
		((View)mOxygenAdd2.getParent()).setOnClickListener(new OxygenHistoryListener(this));
		
		// The kkk row's button and its parent row use separate listeners, like the other measured
		// rows.
		mKKKAdd.setOnClickListener(new BloodWaveListener(this));
		((View)mKKKAdd.getParent()).setOnClickListener(new BloodHistoryListener(this));
		
		//wave
		mWaveAdd.setOnClickListener(new PpgWaveListener(this));
		((View)mWaveView.getParent()).setOnClickListener(new WaveListListener(this));
		
		//心理康雅表
		mXinliKangyaAdd.setOnClickListener(new AddXinliKangyaListener(this));
		mXinliKangyaAdd2.setOnClickListener(new XinliKangyaMeasureListener(this));
		((View)mXinliKangyaAdd2.getParent()).setOnClickListener(new XinliKangyaHistoryListener(this));
		
		//心理自闭、抑郁
		mXinliYiyuAdd.setOnClickListener(new XinliYiyuMeasureListener(this));
		mXinliZibiAdd.setOnClickListener(new XinliZibiMeasureListener(this));
		//正常
		mXinliYiyuTxt.setOnClickListener(new XinliYiyuNormalListener(this));
		mXinliYiyuTxt2.setOnClickListener(new XinliYiyuAbnormalListener(this));
		((View)mXinliYiyuTxt2.getParent()).setOnClickListener(new XinliYiyuHistoryListener(this));
		
		mXinliZibiTxt.setOnClickListener(new XinliZibiNormalListener(this));
		mXinliZibiTxt2.setOnClickListener(new XinliZibiAbnormalListener(this));
		((View)mXinliZibiTxt2.getParent()).setOnClickListener(new XinliZibiHistoryListener(this));
		
		//摄氏度测量
		mTemperatureAdd.setOnClickListener(new AddTemperatureListener(this));
		((View)mTemperatureAdd.getParent()).setOnClickListener(new TemperatureHistoryListener(this));
		//呼吸率
		mBreathRateAdd.setOnClickListener(new AddBreathRateListener(this));
		mBreathRateMeasure.setOnClickListener(new BreathRateMeasureListener(this));
		mBreathRateMeasure2.setOnClickListener(new BreathRateMeasure2Listener(this));
		((View)mBreathRateMeasure2.getParent()).setOnClickListener(new BreathRateHistoryListener(this));
		
		((View)mStepNumer.getParent()).setOnClickListener(new StepCounterHistoryListener(this));
		//BMI
		mBmiAdd.setOnClickListener(new BmiCalcListener(this));
		((View)mBmiAdd.getParent()).setOnClickListener(new BmiRowListener(this));
		
		// Wired like the other buttons; what it does is defined by BackToTodayListener.
		mBacktoTodayBtn.setOnClickListener(new BackToTodayListener(this));
		//心情Emo
		mEmoAdd.setOnClickListener(new EmoAddListener(this));
		((View)mEmoAdd.getParent()).setOnClickListener(new EmoRowListener(this));
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);


		// Inflated with a null parent; the view returned by the super call is ignored.
		return inflater.inflate(R.layout.fragment_data_recorder, null);
	}
	
	public void showFlash()
	{
		// Posts the scroll to the main looper with a 10 ms delay. The scroll to the top therefore
		// runs on a later turn of the main thread, after the synchronous row refresh in onResume
		// has finished.
		Handler flashHandler = new Handler(this.getActivity().getMainLooper());
		flashHandler.postDelayed(new Runnable(){

			@Override
			public void run() {
				mScrollView.scrollTo(0, 0);
			}
			
		}, 10);
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// Rows are refreshed on every resume, so values changed while the fragment was paused are
		// shown; showFlash then returns the list to the top.
		updateListData();
		showFlash();
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		
		// Sets the full calendar height directly, without animation, each time the fragment
		// starts.
		ViewGroup.LayoutParams para = mCalender.getLayoutParams();
		para.height = mCalender.heightHint();
		mCalender.setLayoutParams(para);
		
		// The info text is refreshed here as well, so it is current before any month-change
		// callback arrives.
		mDayMessage.setText(mCalender.getInfoTxt());
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// initView runs here, once the view exists and before onStart and onResume use the fields
		// it sets.
		initView(view);
		
		view.invalidate();

	}

}

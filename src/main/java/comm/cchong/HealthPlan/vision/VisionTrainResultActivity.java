/*
 * Result screen opened at the end of an exercise: it reads the coin_num, train_type and train_id
 * extras and maps the type and id to a coin amount and a coin key. On every resume it checks
 * whether that key already holds a positive value for today's date, and shows either the gain
 * button or the two hint views. takeCoin sends an AddCoinRequest with the current account, and
 * storeGainState writes a "1" flag through DataWriter. The gain, stop and next views each get
 * their own click listener.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCDoctorActivity40;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.FullScreen;
import comm.cchong.PersonCenter.api.AddCoinRequest;
import comm.cchong.account.AccountInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

@ContentView(id=R.layout.activity_vision_train_result)
@FullScreen
public class VisionTrainResultActivity extends CCDoctorActivity40 {
	private TextView mCoinNumView2;
	private TextView mCoinNumView;
	private View mCoinGainView;
	private View mStopView;
	private View mNextView;
	private int mCoinNum;

	String mTrainType = "";
	int mTrainID;

	private TextView mCoinTitle;
	private View mViewHint2;
	private View mViewHint;

	/**
	 * Both parameters are ignored; the result comes from mTrainType and mTrainID. Vision 1 gives
	 * 2; vision 2 to 9 and listen 1 to 5 give 1; bloodpress 1 and weight 1 give 3; weight 2 gives
	 * 2; bloodpress 2 returns the coin_num extra; any other pair gives -1.
	 */
	private int getCoinNumber(String data, int i) {
		if ("vision".equals(mTrainType)) {
			if (mTrainID == 1) {
				return 2;
			} else if (mTrainID == 2) {
				return 1;
			} else if (mTrainID == 3) {
				return 1;
			} else if (mTrainID == 4) {
				return 1;
			} else if (mTrainID == 5) {
				return 1;
			} else if (mTrainID == 6) {
				return 1;
			} else if (mTrainID == 7) {
				return 1;
			} else if (mTrainID == 8) {
				return 1;
			} else if (mTrainID == 9) {
				return 1;
			}
		} else if ("listen".equals(mTrainType)) {
			if (mTrainID == 1) {
				return 1;
			} else if (mTrainID == 2) {
				return 1;
			} else if (mTrainID == 3) {
				return 1;
			} else if (mTrainID == 4) {
				return 1;
			} else if (mTrainID == 5) {
				return 1;
			}
		} else if ("bloodpress".equals(mTrainType)) {
			if (mTrainID == 1) {
				return 3;
			} else if (mTrainID == 2) {
				return mCoinNum;
			}
		} else if ("weight".equals(mTrainType)) {
			if (mTrainID == 1) {
				return 3;
			} else if (mTrainID == 2) {
				return 2;
			}
		}
		return -1;
	}

	/**
	 * Takes the same inputs as getCoinNumber and likewise ignores its parameters. It returns the
	 * key for the type and id, for example "visionCoin4" for vision id 4, or an empty string for
	 * any other pair.
	 */
	final String getCoinType(String data, int i) {
		String coinType = "";
		if ("vision".equals(mTrainType)) {
			if (mTrainID == 1) {
				coinType = "visionCoin1";
			} else if (mTrainID == 2) {
				coinType = "visionCoin2";
			} else if (mTrainID == 3) {
				coinType = "visionCoin3";
			} else if (mTrainID == 4) {
				coinType = "visionCoin4";
			} else if (mTrainID == 5) {
				coinType = "visionCoin5";
			} else if (mTrainID == 6) {
				coinType = "visionCoin6";
			} else if (mTrainID == 7) {
				coinType = "visionCoin7";
			} else if (mTrainID == 8) {
				coinType = "visionCoin8";
			} else if (mTrainID == 9) {
				coinType = "visionCoin9";
			}
		} else if ("listen".equals(mTrainType)) {
			if (mTrainID == 1) {
				coinType = "listenCoin1";
			} else if (mTrainID == 2) {
				coinType = "listenCoin2";
			} else if (mTrainID == 3) {
				coinType = "listenCoin3";
			} else if (mTrainID == 4) {
				coinType = "listenCoin4";
			} else if (mTrainID == 5) {
				coinType = "listenCoin5";
			}
		} else if ("bloodpress".equals(mTrainType)) {
			if (mTrainID == 1) {
				coinType = "bloodPressCoin1";
			} else if (mTrainID == 2) {
				coinType = "bloodPressCoin2";
			}
		} else if ("weight".equals(mTrainType)) {
			if (mTrainID == 1) {
				coinType = "weightCoin1";
			} else if (mTrainID == 2) {
				coinType = "weightCoin2";
			}
		}
		return coinType;
	}

	private String getCurrentDate() {
		Date date = new Date();
		// Builds the day key in yyyy-MM-dd form from the device clock and default time zone, so
		// "today" changes at local midnight.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(date);
	}

	private boolean hasGainToday(String coinType) {
		String Value = DataWriter.getInstance(this).getTijianItemByDay(getCurrentDate(), coinType).getValue();
		// True only when today's stored value is non-empty and parses to a positive int; a value
		// that isn't numeric would throw NumberFormatException here.
		if (!TextUtils.isEmpty(Value) && Integer.parseInt(Value) > 0) {
			return true;
		}
		return false;
	}

	final void storeGainState(String data) {
		DataWriter.writeData(this, data, "1");
	}

	final void takeCoin() {
		ResultCoinTaskCallback c = new ResultCoinTaskCallback(this, this);
		AccountInfo u = BloodApp.getInstance().getCCUser();

		// The amount is sent as a string, for example "2" for vision id 1. The request runs as a
		// blocking operation that shows the taking-coin message, and ResultCoinTaskCallback
		// receives the outcome.
		AddCoinRequest req = new AddCoinRequest(u.Username, u.Password, "" + getCoinNumber(mTrainType, mTrainID), u.Coin, getCoinType(mTrainType, mTrainID), c);
		new RequestScheduler(this).sendBlockOperation(this, req, this.getString(R.string.stepcounter_taking_coin));
	}

	final void updateCoinState() {
		// This runs from onResume, so coming back to the screen re-reads today's stored state and
		// switches the views to match.
		if (hasGainToday(getCoinType(mTrainType, mTrainID))) {
			mCoinTitle.setText(getString(R.string.cc_measure_check_you_had_gained_today));
			mCoinGainView.setVisibility(View.GONE);
			mViewHint2.setVisibility(View.VISIBLE);
			mViewHint.setVisibility(View.VISIBLE);
		} else {
			mCoinTitle.setText(getString(R.string.cc_train_vision_result_you_had_gain));
			mCoinGainView.setVisibility(View.VISIBLE);
			mViewHint2.setVisibility(View.GONE);
			mViewHint.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		mCoinNumView = (TextView) findViewById(R.id.coin_num);
		mCoinNumView2 = (TextView) findViewById(R.id.coin_num_2);
		mCoinGainView = findViewById(R.id.coin_gain);
		mStopView = findViewById(R.id.btn_stop);
		mNextView = findViewById(R.id.btn_next);
		mCoinTitle = (TextView) findViewById(R.id.cc_coin_title);
		mViewHint = findViewById(R.id.cc_coin_hint);
		mViewHint2 = findViewById(R.id.cc_coin_hint2);

		// coin_num and train_id default to 1, but train_type has no default and may be null. Every
		// comparison puts the literal first, so a null type falls through to -1 and an empty key.
		mCoinNum = getIntent().getIntExtra("coin_num", 1);
		mTrainType = getIntent().getStringExtra("train_type");
		mTrainID = getIntent().getIntExtra("train_id", 1);

		// Both labels show the coin_num extra, not the amount that getCoinNumber computes.
		mCoinNumView.setText(mCoinNum + "");
		mCoinNumView2.setText(mCoinNum + "");
		mCoinGainView.setOnClickListener(new ResultCoinClickListener(this));

		mStopView.setOnClickListener(new ResultFinishClickListener(this));
		
		mNextView.setOnClickListener(new ResultTrainNavigationListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();

		updateCoinState();
	}
}

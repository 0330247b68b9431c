/*
 * Hosts one round of the color tile game. The view starts paused with touches disabled, a timer
 * value of 60 and a score of zero in the shared VisionScore.PASS. A start listener, time and pass
 * runnables on handlers, and a stop handler drive the round. storeCheckData saves the final pass
 * count as a "visonColorGame" record and shows a toast, and onDestroy clears the score and
 * messages the stop handler.
 */
package comm.cchong.Measure.vision;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseFragment.CCCheckFragment;

public class VisionColorGameFragment extends CCCheckFragment {
	/**
	 * This is the starting time value, and it is set back to 60 on each onViewCreated.
	 */
	int TIME = 60;
	private TextView time;
	private TextView pass;
	private TextView score;
	private TextView scoretext;
	TextView timetext;
	TextView passtext;
	GameDrawrect mViewGame;
	private View mLyPlay, mBtnStart;
	View mLyPause;

	private boolean ispause = false;
	boolean mbShowResult = true;

	private void initEyeImgSize() {
		WindowManager wm = (WindowManager) getActivity()
				.getSystemService(Context.WINDOW_SERVICE);

		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();

		LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The height is set to the display width in pixels, for example 1080; with the
		// match-parent width, this makes a square when the parent spans the screen.
		imageParams.height = width;

		mViewGame.setLayoutParams(imageParams);
	}

	final void storeCheckData() {

		try {
			// Any exception from writing the data or showing the toast is caught and ignored, so a
			// failed save shows no toast.
			int score = VisionScore.PASS;
			DataWriter.writeDataWithExtra(getActivity(),
					"visonColorGame", "" + score, "type:mobile;");
			Toast.makeText(
					getActivity(),
					getResources().getString(
							R.string.cc_measure_check_data_had_store),
					Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Inflating with a null root drops the layout_ attributes of the layout's root view.
		return inflater.inflate(R.layout.fragment_vision_color_game, null);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		VisionScore.PASS = 0;
		Message _message = new Message();
		handlerStop.sendMessage(_message);
	}

	public void setMbShowResult(boolean mbShowResult) {
		this.mbShowResult = mbShowResult;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		time = (TextView) findViewById(R.id.time);
		pass = (TextView) findViewById(R.id.pass);
		timetext = (TextView) findViewById(R.id.timetext);
		passtext = (TextView) findViewById(R.id.passtext);
		mViewGame = (GameDrawrect) findViewById(R.id.game_play);

		initEyeImgSize();

		mLyPlay = findViewById(R.id.cc_play_state);
		mLyPause = findViewById(R.id.cc_pause_state);

		mBtnStart = findViewById(R.id.startBtn);
		
		mLyPause.setVisibility(View.VISIBLE);

		mViewGame.setMbEnable(false);
		mViewGame.resetDrawRect();
		
		TIME = 60;
		VisionScore.PASS = 0;
		// Clears any ticks still queued on both handlers, so none of them runs against the freshly
		// reset TIME and PASS.
		timehandler.removeCallbacks(timeunnable);
		passhandler.removeCallbacks(passrunnable);

		mBtnStart.setOnClickListener(new StartClickListener(this));
	}

	// Pass
	Handler passhandler = new Handler();
	Runnable passrunnable = new PassRunnable(this);

	Handler timehandler = new Handler();
	Runnable timeunnable = new TimeRunnable(this);
	
	
	final Handler handlerStop = new StopHandler(this);
}

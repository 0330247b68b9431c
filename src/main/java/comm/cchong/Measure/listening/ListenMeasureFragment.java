/*
 * Runs a hearing-range check. The user picks a frequency with a seek bar, one-hertz steps or
 * preset jumps, plays a one-second sine tone that is built into a sample buffer and streamed
 * through a mono AudioTrack, and taps an answer button when the tone is heard. Each heard
 * frequency widens a begin/end range kept per step in three parallel arrays indexed by mState
 * (left, both, right), and updateResultView redraws the range markers for the current step.
 * initView must run before any handler, because it creates the AudioTrack, binds every view and
 * fills the preset table. getWriteData turns all three ranges into the text that storeData saves.
 */
package comm.cchong.Measure.listening;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fennonex.cardioface.ScoreResultListener;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseFragment.CCCheckFragment;

public class ListenMeasureFragment extends CCCheckFragment {
    /**
     * Bounds of the result bar's frequency axis. maxFrequency is also the frequency seek bar's
     * maximum and the wrap point for the fine forward step.
     */
    public static int minFrequency = 20;
    public static int maxFrequency = 20000;
    public double RAD = 2.0D * Math.PI;
    public float increment;
    public ImageView img;
    public int counter = 1;
    /**
     * Preset table for the back/forward jump buttons, filled in initView. Indices 0 and 26 are
     * never assigned and stay 0, so the scans skip them or never match them.
     */
    public int[] freqValues = new int[27];
    public int frequency = maxFrequency;
    public int sampleRate = 44100;
    public int seconds = 1;
    public int mState = 1; // left = 0, both = 1, right = 2;
    /**
     * Per-step heard range, indexed like mState. A slot is meaningful only once the matching
     * mbValid entry is true; until then it holds the 2000/3000 placeholder set in initView.
     */
    public int[] mResultBegin = new int[3];
    public int[] mResultEnd = new int[3];
    public boolean[] mbValid = new boolean[3];
    /**
     * Rounds to the nearest pixel. For example, 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, which is
     * 5 px. A null context yields 0 instead of throwing.
     */
    public static int dip2px(Context context, float dpValue) {
        if (context == null) {
            return 0;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Saves the three ranges under the "listen" tag with a fixed extra string, then confirms with
     * a short toast.
     */
    final void storeData() {
        DataWriter.writeDataWithExtra(getActivity(), "listen", getWriteData(), "type:mobile;");
        Toast.makeText(getActivity(), getResources().getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();
    }
    /**
     * Returns the result caption for the current step. Any mState outside 0–2 gives an empty
     * string.
     */
    public String getGuideText2ByState() {
    	if(mState == 0) {
    		return "左耳的听力范围：";
    	}else if( mState ==1) {
    		return "双耳的听力范围：";
    	}else if(mState == 2) {
    		return "右耳的听力范围：";
    	}
    	return "";
    }
    public String getGuideTextByState() {
    	if(mState == 0) {
    		return "左耳带上耳机测试";
    	}else if( mState ==1) {
    		return "双耳带上耳机测试";
    	}else if(mState == 2) {
    		return "右耳带上耳机测试";
    	}
    	return "";
    }
    /**
     * Order is both, left, right, separated by single spaces, and a range not yet marked valid
     * leaves an empty field. For example, only both marked at 1000–8000 gives "1000~8000" followed
     * by two spaces.
     */
    public String getWriteData() {
    	String res = "";
    	if(mbValid[1]) {
    		res = res + mResultBegin[1] + "~" + mResultEnd[1];
    	}
    	res = res + ' ';
    	if(mbValid[0]) {
    		res = res + mResultBegin[0] + "~" + mResultEnd[0];
    	}
    	res = res + ' ';
    	if(mbValid[2]) {
    		res = res + mResultBegin[2] + "~" + mResultEnd[2];
    	}
    	return res;
    }
    /**
     * Bytes for one second of 16-bit audio at 2 bytes per sample, doubled: 44100*1*16*2/8 =
     * 176400. One full buf write (88200 bytes) fits in it. It relies on sampleRate and seconds
     * being initialized earlier in textual order.
     */
    public int bufferSize = sampleRate * seconds * 16 * 2 /8;
    /**
     * One second of mono samples, overwritten on every playback.
     */
    public short[] buf = new short[sampleRate * seconds];
    
    /**
     * Phase of the sine in radians. It persists between calls, so consecutive tones continue the
     * waveform instead of restarting at zero.
     */
    public float angle = 0;
    public AudioTrack audioTrack = null;
    /**
     * Stops and releases any previous track before replacing it, so only one native track is held.
     * The stream is mono 16-bit PCM at sampleRate.
     */
    public void initAudioTrack() {
    	if(audioTrack != null ) {
    		audioTrack.stop();
    		audioTrack.release();
    	}
    	audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
    }
    public SineWave mSinWave;
    public TextView buttonNext;
    public Button buttonBack, buttonFback, buttonForward, buttonFforward;
    public TextView buttonPlay;
    public TextView buttonAnswer2;
    
    public TextView mRstBeginTxt, mRstEndTxt;
    public View mResultBar,mRstBkg;
    public View mRstBeginImg, mRstEndImg;
    
    public TextView mGuideTxt;
    
    public TextView textVolume;
    public TextView textFrequency;
    public SeekBar seekBarVolume;
    public SeekBar seekBarFrequency;
    public TextView mLeftTxt, mRightTxt, mBothTxt;
    public ImageView mLeftImg, mRightImg, mBothImg;
    public TextView mRstTextGuide;
    
    View mBtnCommit;
    // Volume in percent
    public int volume = 44410;
    public int play = 0;
    boolean bUpdataOnly = false;
    
    public int start = 1;
    /**
     * Maps the tapped dot or label to a step index. Re-tapping the current step returns early, so
     * its guide text and markers are not reset.
     */
    private View.OnClickListener mStepClicker =new  View.OnClickListener() {
        public void onClick(View v) {
            int i = 0;
            if(v == mLeftImg || v == mLeftTxt)
            {
                i = 0;
            } else if(v == mBothImg || v == mBothTxt) {
            	i = 1;
            } else if(v == mRightImg || v ==mRightTxt) {
            	i = 2;
            } else {
                return;
            }
            if(mState == i)    return;
            mState = i;
            updateStepChange();
        }
    };
    /**
     * Also fires from setProgress(50) in initView, which is what first sets volume and its label.
     */
    private SeekBar.OnSeekBarChangeListener seekBarChangeListener1 = new SeekBar.OnSeekBarChangeListener() {
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {     
            volume = progress;
            textVolume.setText(Integer.toString(progress) + "%");
        }     
            
        public void onStartTrackingTouch(SeekBar seekBar) {     
        }     
             
        public void onStopTrackingTouch(SeekBar seekBar) {     
        }     
    };
    /**
     * Progress is used directly as hertz (0–20000 once initView sets the max). The tone plays only
     * when the drag ends, not on every intermediate value.
     */
    private SeekBar.OnSeekBarChangeListener seekBarChangeListener2 = new SeekBar.OnSeekBarChangeListener() {
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        	frequency=progress;
        	textFrequency.setText(Integer.toString(frequency) +"Hz");
        }     
            
        public void onStartTrackingTouch(SeekBar seekBar) {     
        }     
             
        public void onStopTrackingTouch(SeekBar seekBar) {     
        	playSndByFrequency(false);
        }     
    };
    
    /**
     * Fills buf with one second of sine at the current frequency and volume and streams it. Only
     * the Play button path locks the controls and drives the wave animation.
     */
    public void playSndByFrequency(boolean isPlayButton) {
    	 // Per-sample phase step 2π·f/44100. For example, 1000 Hz gives about 0.1425 rad, so the
    	 // 44100 samples hold exactly 1000 cycles.
    	 increment = 6.283186f * frequency / 44100.0f;

         for (int i = 0; i < buf.length; i++) {
             // Peak amplitude scales with volume as a percentage. At 50, the peak is about
             // 32767*0.5 ≈ 16383.
             buf[i] = (short) (Short.MAX_VALUE * (float) Math.sin(angle) * volume / 100.0f);
       	     angle += increment;
       	     // Keeps angle within one period so the float phase does not grow and lose precision
       	     // over repeated calls.
       	     if (angle > 6.283186f) angle -= 6.283186f;
         }
         // play() is called before write so the stream track starts consuming as the samples are
         // queued. The write happens on the calling thread.
         audioTrack.play();
         audioTrack.write(buf, 0, buf.length);
         // While the tone plays, every control except the answer button is disabled, so frequency
         // and volume cannot change mid-tone and only "heard" can be tapped.
         if(isPlayButton){
        	 mSinWave.playWave();
        	 buttonBack.setEnabled(false);
        	 buttonFback.setEnabled(false);
        	 buttonForward.setEnabled(false);
        	 buttonFforward.setEnabled(false);
        	 seekBarFrequency.setEnabled(false);
        	 seekBarVolume.setEnabled(false);
        	 buttonPlay.setEnabled(false);
        	 buttonNext.setEnabled(false);
        	 mBtnCommit.setEnabled(false);
        	 buttonAnswer2.setEnabled(true);
        	 mGuideTxt.setText(getResources().getString(R.string.cc_measure_listen_if_listen_click_could));
        	 // Re-enables the controls after 2000*1+500 = 2500 ms, which covers the one-second
        	 // tone plus margin. buttonAnswer2 is not touched here.
        	 new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					 mSinWave.stopWave();
					 buttonBack.setEnabled(true);
		        	 buttonFback.setEnabled(true);
		        	 buttonForward.setEnabled(true);
		        	 buttonFforward.setEnabled(true);
		        	 seekBarFrequency.setEnabled(true);
		        	 seekBarVolume.setEnabled(true);
		        	 buttonPlay.setEnabled(true);
		        	 buttonNext.setEnabled(true);
		        	 mBtnCommit.setEnabled(true);
				}
			}, (2000*seconds + 500));
         }
    }
    
    @Override
    public void initView(View view) {
    	super.initView(view);
        mSinWave = (SineWave) findViewById(R.id.sin_wave);
        buttonFback = (Button) findViewById(R.id.buttonFback);
        buttonBack =  (Button) findViewById(R.id.buttonBack);
        buttonForward = (Button) findViewById(R.id.buttonForward);
        buttonFforward = (Button) findViewById(R.id.buttonFforward);
        buttonNext = (TextView) findViewById(R.id.buttonNext);
        buttonPlay = (TextView) findViewById(R.id.buttonPlay);
        buttonAnswer2 = (TextView) findViewById(R.id.buttonAnswer2);
  
        textVolume = (TextView) findViewById(R.id.textVolume);
        textFrequency = (TextView) findViewById(R.id.textFrequency);
    	initAudioTrack();
        seekBarVolume = (SeekBar) findViewById(R.id.seekBarVolume);
        // textVolume must already be bound here, because setting the listener before setProgress
        // makes onProgressChanged write to it.
        seekBarVolume.setOnSeekBarChangeListener(seekBarChangeListener1);
        seekBarVolume.setProgress(50);
        
        seekBarFrequency = (SeekBar) findViewById(R.id.seekBarFrequency);
        seekBarFrequency.setOnSeekBarChangeListener(seekBarChangeListener2);
        
        // The max is raised before setting progress; otherwise the SeekBar's default max of 100
        // would clamp the 20000 value.
        seekBarFrequency.setMax(maxFrequency);
        seekBarFrequency.setProgress(maxFrequency);
        
        textVolume.setText(Integer.toString(volume) + "%");
        textFrequency.setText(Integer.toString(frequency) +"Hz");
        
        mRstBeginImg = (View) findViewById(R.id.result_start_img);
        mRstEndImg = (View) findViewById(R.id.result_end_img);
        
        mRstBeginTxt = (TextView) findViewById(R.id.result_start_txt);
        mRstEndTxt = (TextView) findViewById(R.id.result_end_txt);
        
        mResultBar = (View) findViewById(R.id.result_bar);
        mRstBkg = (View) findViewById(R.id.result_bkg_red);
        
        mGuideTxt = (TextView)findViewById(R.id.guide_info);
        mLeftTxt = (TextView)findViewById(R.id.left_step_txt);
        mBothTxt = (TextView)findViewById(R.id.both_step_txt);
        mRightTxt = (TextView)findViewById(R.id.right_step_txt);
        
        mLeftImg = (ImageView)findViewById(R.id.left_step_img);
        mBothImg = (ImageView)findViewById(R.id.both_step_img);
        mRightImg = (ImageView)findViewById(R.id.right_step_img);
        
        mRstTextGuide =(TextView)findViewById(R.id.result_text);
        mBtnCommit = (View)findViewById(R.id.commit);
 
        // Presets run 20, 50, 100, 300 and 600 Hz, then 1000 to 20000 Hz in 1000 Hz steps.
        freqValues[1] = 20;
        freqValues[2] = 50;
        freqValues[3] = 100;
        freqValues[4] = 300;
        freqValues[5] = 600;
        // i from 1 to 20 fills indices 6–25, leaving index 26 at 0.
        for(int i = 1; i <= 20; i ++) {
        	freqValues[i + 5] = 1000 * i ;
        }
        mBtnCommit.setOnClickListener(new SubmitClickListener(this));
        
        buttonPlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
	            playSndByFrequency(true);
			}
		});
        buttonAnswer2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Widen the heard range of the current step to include this frequency
				if(!mbValid[mState]) {
					// The first "heard" on a step replaces the placeholder with a zero-width range
					// at this frequency. Later taps only extend it; for example, 5000 then 1000
					// gives 1000–5000.
					mResultBegin[mState] = frequency;
					mResultEnd[mState] = frequency;
					mbValid[mState] = true;
				} else {
					if(frequency < mResultBegin[mState]) mResultBegin[mState] = frequency;
					if(frequency > mResultEnd[mState]) mResultEnd[mState] = frequency;
				}
				updateResultView();
			}
		});
        buttonFback.setOnClickListener(mFbackClicker);
        buttonFforward.setOnClickListener(mFforwardClicker);
        buttonNext.setOnClickListener(mBackClicker);
        buttonBack.setOnClickListener(mBackClicker);
        buttonForward.setOnClickListener(mForwardClicker);
        
        mLeftImg.setOnClickListener(mStepClicker);
        mBothImg.setOnClickListener(mStepClicker);
        mRightImg.setOnClickListener(mStepClicker);
        
        mLeftTxt.setOnClickListener(mStepClicker);
        mBothTxt.setOnClickListener(mStepClicker);
        mRightTxt.setOnClickListener(mStepClicker);
        
        // Placeholders only, so the result bar has something to draw before any answer.
        // getWriteData ignores them while mbValid is false.
        mResultBegin[0] = 2000;
        mResultBegin[1] = 2000;
        mResultBegin[2] = 2000;
        mResultEnd[0] = 3000;
        mResultEnd[1] = 3000;
        mResultEnd[2] = 3000;
        mbValid[0] = false;
        mbValid[1] = false;
        mbValid[2] = false;
          
        
        // Warns when the media stream volume is at or below a quarter of its maximum. For example,
        // with a max of 15 the threshold is 15/4 = 3, so 3 or less shows the low-volume hint.
        final AudioManager audio = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);  
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int cur = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        
        if(cur <= max/4){
        	mGuideTxt.setText(getResources().getString(R.string.cc_measure_listen_volume_too_low));
        }else {
        	mGuideTxt.setText(getResources().getString(R.string.cc_measure_listen_click_play));
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	super.onCreateView(inflater, container, savedInstanceState);
        // The value returned by super is discarded, and the layout is inflated without a parent,
        // so its root layout params are not applied.
        return inflater.inflate(R.layout.fragment_measure_listening, null);
    }
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	// Releases the native track created in initView.
    	audioTrack.stop();
    	audioTrack.release();
    }
    @Override
    public void onResume() {
    	super.onResume();
    	// Redraws markers for the current step whenever the fragment returns to the foreground.
    	updateResultView();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    	super.onViewCreated(view, savedInstanceState);
    	initView(view);
    	view.invalidate();
    }
    
    ScoreResultListener mCb = null;
    boolean mbShowResult = false;
    public void setCb(ScoreResultListener cb) {
    	mCb = cb;
    }
    public void setMbShowResult(boolean val) {
    	mbShowResult = val;
    }
    /**
     * Highlights the selected step's dot and label and greys the other two, then swaps the caption
     * and markers to that step's stored range.
     */
    public void updateStepChange() {
    	if(mState == 0) {
    		mLeftTxt.setTextColor(this.getResources().getColor(R.color.pedometer_red));
    		mLeftImg.setImageResource(R.drawable.dot_steps_finished);
    	} else {
    		mLeftTxt.setTextColor(this.getResources().getColor(R.color.light_gray));
    		mLeftImg.setImageResource(R.drawable.dot_steps_current);
    	}
    	if(mState == 1) {
    		mBothTxt.setTextColor(this.getResources().getColor(R.color.pedometer_red));
    		mBothImg.setImageResource(R.drawable.dot_steps_finished);
    	} else {
    		mBothTxt.setTextColor(this.getResources().getColor(R.color.light_gray));
    		mBothImg.setImageResource(R.drawable.dot_steps_current);
    	}
    	if(mState == 2) {
    		mRightTxt.setTextColor(this.getResources().getColor(R.color.pedometer_red));
    		mRightImg.setImageResource(R.drawable.dot_steps_finished);
    	} else {
    		mRightTxt.setTextColor(this.getResources().getColor(R.color.light_gray));
    		mRightImg.setImageResource(R.drawable.dot_steps_current);
    	}
    	mGuideTxt.setText(this.getResources().getString(R.string.cc_measure_listen_click_next_and_play));
    	
    	mRstTextGuide.setText(getGuideText2ByState());
    	updateResultView();
    }
    /**
     * Labels update at once, but the bar geometry is computed after a 100 ms delay, giving
     * mResultBar time to be laid out so its width is nonzero.
     */
    public void updateResultView() {
    	mRstBeginTxt.setText(mResultBegin[mState] + "Hz");
        mRstEndTxt.setText(mResultEnd[mState] + "Hz");
    	new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				int width = mResultBar.getWidth() ;
		        int ptStart = 0;
		        int ptEnd = 0;
		        // Linear map of 20–20000 Hz onto the bar width. For example, with a width of 1000,
		        // 2000 Hz maps to 1980/19980*1000 ≈ 99 and 3000 Hz maps to ≈ 149.
		        ptStart = (int) (width * ((mResultBegin[mState] - minFrequency) / (double) (maxFrequency - minFrequency)));
		        ptEnd = (int) (width * ((mResultEnd[mState] - minFrequency) / (double) (maxFrequency - minFrequency)));
		        // Moves the markers 8 px outward, then clamps the start at 0 and the end into [0,
		        // width]. With the values above, they land at 91 and 157.
		        ptStart -= 8;
		        if(ptStart < 0) ptStart = 0;
		        ptEnd += 8;
		        if(ptEnd < 0) ptEnd = 0;
		        if(ptEnd > width) ptEnd = width;
		        RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams)  mRstBeginImg.getLayoutParams();
		        params.leftMargin = ptStart;
		        mRstBeginImg.setLayoutParams(params);
		        
		        params = (android.widget.RelativeLayout.LayoutParams)  mRstEndImg.getLayoutParams();
		        params.leftMargin = ptEnd;
		        mRstEndImg.setLayoutParams(params);
		        
		        params = (android.widget.RelativeLayout.LayoutParams)  mRstBkg.getLayoutParams();
		        // The red background spans the padded markers plus 18 px and starts 8 px left of
		        // the start marker. Continuing the example, it is 157−91+18 = 84 px wide at margin
		        // 83.
		        params.width = ptEnd - ptStart + 18;
		        params.leftMargin = ptStart - 8;
		        mRstBkg.setLayoutParams(params);
				
			}
		}, 100);
    }
    private View.OnClickListener mFbackClicker = new View.OnClickListener() {
        public void onClick(View v) {
        	// One-hertz fine step down, then the seek bar, label and tone are refreshed.
        	frequency = frequency - 1;
        	seekBarFrequency.setProgress(frequency);
        	textFrequency.setText(Integer.toString(frequency) +"Hz");
        	playSndByFrequency(false);
        }
    };
    
    private View.OnClickListener mFforwardClicker = new View.OnClickListener() {
        public void onClick(View v) {
        	frequency = frequency + 1;
          	// Stepping past the top wraps to the bottom: 20000 + 1 = 20001 becomes 1.
          	if(frequency > maxFrequency ) frequency = frequency - maxFrequency;
        	seekBarFrequency.setProgress(frequency);
        	textFrequency.setText(Integer.toString(frequency) +"Hz");
        	playSndByFrequency(false);
        }
    };
    // Jumps to the next lower preset frequency
    private View.OnClickListener mBackClicker = new View.OnClickListener() {
        public void onClick(View v) {
        	// Scans from the highest index down for the largest nonzero preset below the current
        	// frequency. For example, 2500 lands on 2000. At or below 20 Hz nothing matches and
        	// the frequency is unchanged.
        	for(int i = freqValues.length - 1; i >= 1; i--) {
        		if(freqValues[i] > 0 && freqValues[i] < frequency) {
        			frequency = freqValues[i];
        			break;
        		}
        	}
        	seekBarFrequency.setProgress(frequency);
        	textFrequency.setText(Integer.toString(frequency) +"Hz");
        	playSndByFrequency(false);
        }
    };
    // Jumps to the next higher preset frequency
    private View.OnClickListener mForwardClicker = new View.OnClickListener() {
        public void onClick(View v) { 
        	// Takes the first preset above the current frequency. For example, 2500 goes to 3000,
        	// while at 20000 nothing is larger and the frequency stays put.
        	for(int i = 1; i < freqValues.length; i++) {
        		if(freqValues[i] > frequency) {
        			frequency = freqValues[i];
        			break;
        		}
        	}
        	seekBarFrequency.setProgress(frequency);
        	textFrequency.setText(Integer.toString(frequency) +"Hz");
        	playSndByFrequency(false);
        }
    };
	
}

/*
 * Activity for a quick workout screen, its layout set through the ContentView annotation and the
 * cover-flow view injected by ViewBinding. onContinueCreate builds five list entries, four from
 * workout strings carrying a repetition suffix such as " x8" and a last one from the completion
 * title, then hands them to an adapter on the cover flow and registers a selection listener. It
 * also schedules timeunnable on timehandler to run two seconds later. onDestroy sends an empty
 * message to handlerStop.
 */
package comm.cchong.HealthPlan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import at.technikum.mti.fancycoverflow.FancyCoverFlow;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;

import java.util.ArrayList;

@ContentView(id = R.layout.activity_fast_exe)
public class FastExeActivity extends CCSupportNetworkActivity {
	@ViewBinding(id = R.id.fancyCoverFlow)
	protected FancyCoverFlow mCoverFlow;

	ArrayList<f> mList;

	ImageView mCurrentFlashView = null;
	/**
	 * Starts at -1, outside every valid row index of mFlashIDs.
	 */
	int mCurrentID = -1;
	/**
	 * Drawable frame sets, one row per exercise in the order of the first four list entries; rows
	 * have 3, 2, 2 and 3 frames.
	 */
	final int[][] mFlashIDs = 
		{
		{ R.drawable.icon_kneeraise_0, R.drawable.icon_kneeraise_1, R.drawable.icon_kneeraise_2,  }, 
		{ R.drawable.icon_squat_0, R.drawable.icon_squat_1 },
		{ R.drawable.icon_lunge_0, R.drawable.icon_lunge_1 },
		{ R.drawable.icon_jumpingjack_0, R.drawable.icon_jumpingjack_1, R.drawable.icon_jumpingjack_2, }
		};

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		setTitle(getString(R.string.cc_train_workout_quick));

		mList = new ArrayList<f>();

		f fi0 = new f(this);
		fi0.b = true;
		fi0.a = getString(R.string.workout_kneeraise) + " x8";
		fi0.c = R.drawable.icon_question;
		mList.add(fi0);

		f fi1 = new f(this);
		fi1.b = true;
		fi1.a = getString(R.string.workout_squat) + " x6";
		fi1.c = R.drawable.icon_question;
		mList.add(fi1);

		f fi2 = new f(this);
		fi2.b = true;
		fi2.a = getString(R.string.workout_lunge) + " x6";
		fi2.c = R.drawable.icon_question;
		mList.add(fi2);

		f fi3 = new f(this);
		fi3.b = true;
		fi3.a = getString(R.string.workout_jumpingjack) + " x8";
		fi3.c = R.drawable.icon_question;
		mList.add(fi3);

		f fi4 = new f(this);
		// Only the final entry gets false here and the checkmark drawable instead of the question
		// icon.
		fi4.b = false;
		fi4.a = getString(R.string.workout_complete_title);
		fi4.c = R.drawable.icon_checkmark;
		mList.add(fi4);

		g ia = new g(this, this, mList);
		mCoverFlow.setAdapter(ia);
		mCoverFlow.setOnItemSelectedListener(new c(this));

		// First run of timeunnable comes 2000 ms after setup finishes.
		timehandler.postDelayed(timeunnable, 2000);
	}

	int mTimeIdx = 0;
	Handler timehandler = new Handler();
	Runnable timeunnable = new a_2(this);

	final Handler handlerStop = new b_2(this);

	@Override
	public void onDestroy() {
		super.onDestroy();
		// A fresh Message leaves what at its default of 0, so handlerStop receives no
		// distinguishing code.
		Message msg = new Message();
		handlerStop.sendMessage(msg);
	}

}

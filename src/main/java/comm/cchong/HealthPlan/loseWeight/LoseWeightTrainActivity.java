/*
 * Shows the weight-control task list with a count of today's unfinished tasks. onContinueCreate
 * binds the flag views and the count label and wires six entries to their click listeners.
 * onResume rechecks the tasks each time the screen comes back, so the flags update after the user
 * returns from a task. Two tasks are judged by today's DataWriter records for weightTrain1 and
 * weightTrain2, and one by today's pedometer steps.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerManager;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;

import java.text.SimpleDateFormat;
import java.util.Date;

@ContentView(id = R.layout.activity_lose_weight_train)
public class LoseWeightTrainActivity extends CCSupportNetworkActivity {
	/**
	 * These are the flags for tasks 1, 2 and 4. The third entry has no flag and is never counted.
	 */
	private View mItemFlgView1;
	private View mItemFlgView2;
	private View mItemFlgView4;

	private TextView mTaskNum;

	private boolean mInited = false;

	/**
	 * Formats today, in the default locale and time zone, as a four-digit year, month and day
	 * joined by dashes; this is the day key passed to DataWriter.
	 */
	private String getCurrentDate() {
		Date today = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String dateStr = sdf.format(today);
		return dateStr;
	}

	/**
	 * A task counts as done when today's stored value parses to a number above zero. A null,
	 * empty, zero or negative value gives false, and a non-numeric value throws
	 * NumberFormatException.
	 */
	private boolean hasDoneToday(String key) {
		String value = DataWriter.getInstance(this).getTijianItemByDay(getCurrentDate(), key).getValue();
		if (!TextUtils.isEmpty(value)) {
			int total = Integer.parseInt(value);
			if (total > 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);

		this.setTitle(this.getString(R.string.cc_weight_ctrl));

		mTaskNum = (TextView) this.findViewById(R.id.healthplan_sport_title);

		mItemFlgView1 = findViewById(R.id.train_flg_1);
		mItemFlgView2 = this.findViewById(R.id.train_flg_2);
		mItemFlgView4 = this.findViewById(R.id.train_flg_4);

		// 1
		this.findViewById(R.id.kuaisujianfei).setOnClickListener(new TrainExerciseClickListener(this));
		// 2
		this.findViewById(R.id.shuiqianjianfei).setOnClickListener(new TrainShuiqianClickListener(this));

		// 3
		this.findViewById(R.id.fengmijianfei).setOnClickListener(new TrainFengmiClickListener(this));

		// 4
		this.findViewById(R.id.yundong).setOnClickListener(new TrainPedometerClickListener(this));

		// fenxi
		this.findViewById(R.id.fenxi).setOnClickListener(new TrainHistoryClickListener(this));

		// food
		this.findViewById(R.id.food).setOnClickListener(new TrainDietClickListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();

		DataWriter mDataWriter = DataWriter.getInstance(this);

		// n counts unfinished tasks, from 0 to 3. For example, with weightTrain1 done, 3200 steps
		// and weightTrain2 not done, flags 4 and 2 show and the label reads 2. INVISIBLE keeps
		// each flag's space, so the layout does not shift.
		int n = 0;
		if (!hasDoneToday("weightTrain1")) {
			mItemFlgView1.setVisibility(View.VISIBLE);
			n++;
		} else {
			mItemFlgView1.setVisibility(View.INVISIBLE);
		}
		
		int steps=PedometerManager.sharedInstance().getDataToday().getStep();
		if(steps<5000){
			mItemFlgView4.setVisibility(View.VISIBLE);
			n++;
		}else{
			mItemFlgView4.setVisibility(View.INVISIBLE);
		}

		if (!hasDoneToday("weightTrain2")) {
			mItemFlgView2.setVisibility(View.VISIBLE);
			n++;
		} else {
			mItemFlgView2.setVisibility(View.INVISIBLE);
		}

		
		
		mTaskNum.setText(String.valueOf(n));
	}

}

/*
 * Screen for the mind plan. It shows today's task count and links to the pedometer, three training
 * screens and a diet news list. onResume recomputes the count each time the screen becomes
 * visible.
 */
package comm.cchong.HealthPlan.xinli;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BBS.News.NewsListActivity;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.PedometerActivity;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerManager;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ClickResponder;
import comm.cchong.G7Annotation.Annotation.ContentView;

/**
 * 心理计划：今日任务(步行5000步)、抗压/抑郁症/自闭症训练、饮食
 */
@ContentView(id = R.layout.activity_xinli_train)
public class XinliTrainActivity extends CCSupportNetworkActivity {
    private View mItemFlgView1;
    private TextView mTaskNum;

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(getString(R.string.cc_health_plan_xinli));
        mTaskNum = (TextView) findViewById(R.id.healthplan_sport_title);
        mItemFlgView1 = findViewById(R.id.train_flg_1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // the mind plan's task of the day is the walk, as the plan tab counts it
        int n = 0;
        // The walk task is open below 5000 steps today. For example, 3200 steps shows the flag and
        // a count of 1, while 5000 or more hides the flag (INVISIBLE keeps its space) and shows 0.
        if (PedometerManager.sharedInstance().getDataToday().getStep() < 5000) {
            mItemFlgView1.setVisibility(View.VISIBLE);
            n++;
        } else {
            mItemFlgView1.setVisibility(View.INVISIBLE);
        }
        // Only one task is checked, so the count is always 0 or 1.
        mTaskNum.setText(String.valueOf(n));
    }

    @ClickResponder(id = R.id.yundong)
    protected void onPedometer(View view) {
        open(PedometerActivity.class, "att", false);
    }

    @ClickResponder(id = R.id.kangya)
    protected void onKangya(View view) {
        open(XinliKangyaTrainActivity.class);
    }

    @ClickResponder(id = R.id.yiyuzheng)
    protected void onYiyuzheng(View view) {
        open(XinliYiyuzhengTrainActivity.class);
    }

    @ClickResponder(id = R.id.zibizheng)
    protected void onZibizheng(View view) {
        open(XinliZibizhengTrainActivity.class);
    }

    @ClickResponder(id = R.id.food)
    protected void onDiet(View view) {
        // Passes the diet title string under "d5" and the integer 6 under "z0" to the news list.
        open(NewsListActivity.class, "d5", getString(R.string.cc_train_xinli_diet), "z0", Integer.valueOf(6));
    }
}

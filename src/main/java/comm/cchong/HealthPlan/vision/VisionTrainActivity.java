/*
 * Shows the daily vision training menu and routes taps to the nine exercises, the history screen
 * and a diet page through dedicated click listener classes. onContinueCreate binds the title
 * counter and nine flag views and attaches the listeners. On every resume, hasDoneToday checks
 * each key from visionTrain1 to visionTrain9 against today's record in DataWriter. A task counts
 * as done only when its stored value parses to an integer above zero. Each undone task's flag is
 * shown and counted, so after returning from a training screen that wrote its key, the counter
 * drops by one.
 */
package comm.cchong.HealthPlan.vision;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;

import java.text.SimpleDateFormat;
import java.util.Date;

@ContentView(id = R.layout.activity_vision_train)
public class VisionTrainActivity extends CCSupportNetworkActivity{

    private TextView mTaskNum;
    private View mItemFlgView1;
    private View mItemFlgView2;
    private View mItemFlgView3;
    private View mItemFlgView4;
    private View mItemFlgView5;
    private View mItemFlgView6;
    private View mItemFlgView7;
    private View mItemFlgView8;
    private View mItemFlgView9;

    private boolean mInited = false;


    /**
     * Converts dp to pixels and rounds half up. For example, 15 dp at density 1.5 gives 22.5 + 0.5
     * = 23.0, which becomes 23.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Formats the current time as year-month-day using the device's default time zone and locale.
     * This is the day key passed to DataWriter, so a task done before midnight no longer counts
     * after it.
     */
    private String getCurrentDate() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * An empty or null value means not done. A value of "0" or any negative number also means not
     * done, and "1" means done. Text that is not an integer makes parseInt throw
     * NumberFormatException, which propagates out of onResume.
     */
    private boolean hasDoneToday(final String name) {
        String value = DataWriter.getInstance(this).getTijianItemByDay(getCurrentDate(), name).getValue();
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        if (Integer.parseInt(value) > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(getString(R.string.cc_health_plan_vision));
        mTaskNum = (TextView) this.findViewById(R.id.healthplan_sport_title);
        mItemFlgView1 = findViewById(R.id.train_flg_1);
        mItemFlgView2 = findViewById(R.id.train_flg_2);
        mItemFlgView3 = findViewById(R.id.train_flg_3);
        mItemFlgView4 = findViewById(R.id.train_flg_4);
        mItemFlgView5 = findViewById(R.id.train_flg_5);
        mItemFlgView6 = findViewById(R.id.train_flg_6);
        mItemFlgView7 = findViewById(R.id.train_flg_7);
        mItemFlgView8 = findViewById(R.id.train_flg_8);
        mItemFlgView9 = findViewById(R.id.train_flg_9);

        //运动类
        this.findViewById(R.id.random_move).setOnClickListener(new OpenRandomBallClick(this));
        this.findViewById(R.id.up_down).setOnClickListener(new OpenUpDownBallClick(this));
        this.findViewById(R.id.left_right).setOnClickListener(new OpenLeftRightBallClick(this));
        this.findViewById(R.id.two_object).setOnClickListener(new OpenTwoObjectClick(this));
        this.findViewById(R.id.circle_focus).setOnClickListener(new OpenFocusClick(this));

        this.findViewById(R.id.blind_move).setOnClickListener(new OpenBlindMoveClick(this));
        this.findViewById(R.id.zayan).setOnClickListener(new OpenZayanClick(this));
        this.findViewById(R.id.close_two_eye).setOnClickListener(new OpenCloseTwoEyeClick(this));
        this.findViewById(R.id.yanbaojiancao).setOnClickListener(new OpenExericeClick(this));

        this.findViewById(R.id.fenxi).setOnClickListener(new OpenHistoryClick(this));
        this.findViewById(R.id.food).setOnClickListener(new OpenDietNewsClick(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        int itemNum = 0;
        DataWriter dw = DataWriter.getInstance(this);
        if(!this.hasDoneToday("visionTrain1")){
            itemNum++;
            mItemFlgView1.setVisibility(View.VISIBLE);
        }
        else{
            mItemFlgView1.setVisibility(View.INVISIBLE);
        }

        if(!this.hasDoneToday("visionTrain2")){
            itemNum++;
            mItemFlgView2.setVisibility(View.VISIBLE);
        }
        else{
            mItemFlgView2.setVisibility(View.INVISIBLE);
        }

        if(!this.hasDoneToday("visionTrain3")){
            itemNum++;
            mItemFlgView3.setVisibility(View.VISIBLE);
        }
        else{
            mItemFlgView3.setVisibility(View.INVISIBLE);
        }

        if(!this.hasDoneToday("visionTrain4")){
            itemNum++;
            mItemFlgView4.setVisibility(View.VISIBLE);
        }
        else{
            mItemFlgView4.setVisibility(View.INVISIBLE);
        }

        if(!this.hasDoneToday("visionTrain5")){
            itemNum++;
            mItemFlgView5.setVisibility(View.VISIBLE);
        }
        else{
            mItemFlgView5.setVisibility(View.INVISIBLE);
        }

        if(!this.hasDoneToday("visionTrain6")){
            itemNum++;
            mItemFlgView6.setVisibility(View.VISIBLE);
        }
        else{
            mItemFlgView6.setVisibility(View.INVISIBLE);
        }

        if(!this.hasDoneToday("visionTrain7")){
            itemNum++;
            mItemFlgView7.setVisibility(View.VISIBLE);
        }
        else{
            mItemFlgView7.setVisibility(View.INVISIBLE);
        }

        if(!this.hasDoneToday("visionTrain8")){
            itemNum++;
            mItemFlgView8.setVisibility(View.VISIBLE);
        }
        else{
            mItemFlgView8.setVisibility(View.INVISIBLE);
        }

        if(!this.hasDoneToday("visionTrain9")){
            itemNum++;
            mItemFlgView9.setVisibility(View.VISIBLE);
        }
        else{
            mItemFlgView9.setVisibility(View.INVISIBLE);
        }
        // Concatenating with an empty string turns the count, which ranges from 0 to 9, into text.
        mTaskNum.setText(""+itemNum);
    }

}

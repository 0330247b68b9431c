/*
 * Shows the five-step hearing training menu. onContinueCreate binds the step buttons, history
 * button and diet button to their click handlers. Each time onResume runs, it checks today's
 * stored value for listenTrain1 to listenTrain5 through DataWriter, shows a flag on each step that
 * is not yet done, and writes how many steps remain into mTaskNum.
 */
package comm.cchong.HealthPlan.listen;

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

@ContentView(id = R.layout.activity_listen_train)
public class ListenTrainActivity extends CCSupportNetworkActivity {
    /**
     * These step flags are visible when the matching step is still undone today.
     */
    private View mItemFlgView1;
    private View mItemFlgView2;
    private View mItemFlgView3;
    private View mItemFlgView4;
    private View mItemFlgView5;
    /**
     * Holds the count of steps still undone today, written as text.
     */
    private TextView mTaskNum;
    private boolean mInited = false;

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds the pixel value to the nearest whole number. For
        // example, 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (0.5F + dpValue * context.getResources().getDisplayMetrics().density);
    }

    private String getCurrentDate() {
        // The date is formatted in the default time zone, so "today" follows the device clock. The
        // yyyy-MM-dd string is the day key used for lookups.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private boolean hasDoneToday(String key) {
        // Looks up the value stored under today's date for the given key.
        String value = DataWriter.getInstance(this).getTijianItemByDay(getCurrentDate(), key).getValue();
        // A step counts as done only if its value is non-empty and parses to a number above 0.
        // Null, empty and 0 all count as not done, and a non-numeric string throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(value) && Integer.parseInt(value) > 0)
            return true;
        else
            return false;
    }

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(getString(R.string.cc_health_plan_listen));
        mTaskNum = (TextView) findViewById(R.id.healthplan_sport_title);

        mItemFlgView1 = findViewById(R.id.train_flg_1);
        mItemFlgView2 = findViewById(R.id.train_flg_2);
        mItemFlgView3 = findViewById(R.id.train_flg_3);
        mItemFlgView4 = findViewById(R.id.train_flg_4);
        mItemFlgView5 = findViewById(R.id.train_flg_5);
        // The five step buttons each get their own click class, numbered 1 to 5, and those numbers
        // match the listenTrain keys checked in onResume.
        findViewById(R.id.nieerlang).setOnClickListener(new ListenTrainStep1Click(this));
        findViewById(R.id.nieerping).setOnClickListener(new ListenTrainStep2Click(this));
        findViewById(R.id.songerlang).setOnClickListener(new ListenTrainStep3Click(this));
        findViewById(R.id.ningertuo).setOnClickListener(new ListenTrainStep4Click(this));
        findViewById(R.id.laerlang).setOnClickListener(new ListenTrainStep5Click(this));
        findViewById(R.id.fenxi).setOnClickListener(new ListenHistoryClick(this));
        findViewById(R.id.food).setOnClickListener(new ListenDietClick(this));

    }

    @Override
    public void onResume() {
        // Because this runs on every return to the screen, steps finished on other screens update
        // the flags without recreating the activity.
        super.onResume();
        DataWriter.getInstance(this);
        // For example, if only steps 1 and 3 are done today, flags 2, 4 and 5 stay visible and the
        // text shows 3.
        int mCount = 0;
        if (!hasDoneToday("listenTrain1")) {
            mItemFlgView1.setVisibility(View.VISIBLE);
            mCount++;
        } else {
            // INVISIBLE rather than GONE keeps the flag's space, so the row layout does not shift.
            mItemFlgView1.setVisibility(View.INVISIBLE);
        }
        if (!hasDoneToday("listenTrain2")) {
            mItemFlgView2.setVisibility(View.VISIBLE);
            mCount++;
        } else {
            mItemFlgView2.setVisibility(View.INVISIBLE);
        }
        if (!hasDoneToday("listenTrain3")) {
            mItemFlgView3.setVisibility(View.VISIBLE);
            mCount++;
        } else {
            mItemFlgView3.setVisibility(View.INVISIBLE);
        }
        if (!hasDoneToday("listenTrain4")) {
            mItemFlgView4.setVisibility(View.VISIBLE);
            mCount++;
        } else {
            mItemFlgView4.setVisibility(View.INVISIBLE);
        }
        if (!hasDoneToday("listenTrain5")) {
            mItemFlgView5.setVisibility(View.VISIBLE);
            mCount++;
        } else {
            mItemFlgView5.setVisibility(View.INVISIBLE);
        }
        mTaskNum.setText(String.valueOf(mCount));
    }
}

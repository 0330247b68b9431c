/*
 * Hub screen whose option views each open another screen through their own listener. Each resume
 * counts how many of three daily tasks are still open: the "bloodPressTrain1" record, reaching
 * 5000 steps today according to PedometerManager, and the "bloodPressTrain2" record. A marker is
 * shown for each open task, and the total appears in mTaskNum.
 */
package comm.cchong.HealthPlan.bloodPressure;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerManager;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;

import java.text.SimpleDateFormat;
import java.util.Date;

@ContentView(id = R.layout.activity_bloodpressuare_train)
public class BloodPressureTrainActivity extends CCSupportNetworkActivity {
    private boolean mInited = false;
    private View mItemFlgView1;
    private View mItemFlgView2;
    private View mItemFlgView3;
    private TextView mTaskNum;

    /**
     * Formats today as yyyy-MM-dd using the device's default time zone; this string is the day key
     * for DataWriter lookups.
     */
    private String getCurrentDate() {
        Date nowDate = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(nowDate);
    }

    /**
     * A null or empty stored value counts as not done; otherwise the value is parsed as an int and
     * any positive number counts as done, so "1" gives true and "0" gives false, while non-numeric
     * text throws NumberFormatException.
     */
    private boolean hasDoneToday(String strKey) {
        String strValue = DataWriter.getInstance(this).getTijianItemByDay(getCurrentDate(), strKey).getValue();

        if (TextUtils.isEmpty(strValue)) {
            return false;
        }

        int nNumber = Integer.parseInt(strValue);
        return (nNumber > 0);
    }

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);

        setTitle(getString(R.string.cc_bloodpressure_ctrl));

        mTaskNum = (TextView) findViewById(R.id.healthplan_sport_title);
        mItemFlgView1 = findViewById(R.id.train_flg_1);
        mItemFlgView2 = findViewById(R.id.train_flg_2);
        mItemFlgView3 = findViewById(R.id.train_flg_3);

        findViewById(R.id.jiangyacao).setOnClickListener(new StartTrainListener(this));
        findViewById(R.id.jiangyayundong).setOnClickListener(new StartPedometerListener(this));
        findViewById(R.id.zhuyu).setOnClickListener(new StartZhuyuListener(this));
        findViewById(R.id.tea).setOnClickListener(new StartTeaListener(this));
        findViewById(R.id.fenxi).setOnClickListener(new OpenHistoryListener(this));
        findViewById(R.id.food).setOnClickListener(new OpenDietListListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        DataWriter.getInstance(this);
        // if user finished already, we don't need to display it
        int nLeftCount = 0;
        if (!hasDoneToday("bloodPressTrain1")) {
            mItemFlgView1.setVisibility(View.VISIBLE);
            nLeftCount += 1;
        } else {
            mItemFlgView1.setVisibility(View.INVISIBLE);
        }

        // Fewer than 5000 steps today keeps the walking task open; exactly 5000 counts as done.
        if (PedometerManager.sharedInstance().getDataToday().getStep() < 5000) { // sport
            mItemFlgView2.setVisibility(View.VISIBLE);
            nLeftCount += 1;
        } else {
            mItemFlgView2.setVisibility(View.INVISIBLE);
        }

        if (!hasDoneToday("bloodPressTrain2")) {
            mItemFlgView3.setVisibility(View.VISIBLE);
            nLeftCount += 1;
        } else {
            mItemFlgView3.setVisibility(View.INVISIBLE);
        }

        // Converted to a String because setText with an int would be read as a resource id.
        mTaskNum.setText(String.valueOf(nLeftCount));
    }
}

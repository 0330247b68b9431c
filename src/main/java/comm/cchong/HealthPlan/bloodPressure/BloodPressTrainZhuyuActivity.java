/*
 * Presents five rows as an accordion, where the row whose number equals mSelected is 150 dp tall
 * and every other row is 35 dp. Each row gets its own listener built with this activity, and
 * updateItemList applies the heights from mSelected. Every onResume writes the "bloodPressTrain2"
 * entry through DataWriter when hasGainCoinToday reports false for it, then refreshes the rows;
 * BloodPressureTrainActivity checks the same key for its third daily task.
 */
package comm.cchong.HealthPlan.bloodPressure;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import comm.cchong.BreathRatePro.R;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;

@ContentView(id = R.layout.activity_blood_pressuare_zuyu)
public class BloodPressTrainZhuyuActivity extends CCSupportNetworkActivity {
    private boolean mInited = false;
    private View mView1;
    private View mView2;
    private View mView3;
    private View mView4;
    private View mView5;
    /**
     * Number of the expanded row, from 1 to 5; any other value collapses all five rows to 35 dp.
     */
    int mSelected = 1;

    /**
     * Multiplies by the screen density and adds 0.5 before the int cast, so the result rounds to
     * the nearest pixel: 150 dp at density 2.75 gives 412.5 + 0.5 = 413.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);

        setTitle(getResources().getString(R.string.blood_press_zhuyu_title));

        mView1 = findViewById(R.id.home_row_1);
        mView2 = findViewById(R.id.home_row_2);
        mView3 = findViewById(R.id.home_row_3);
        mView4 = findViewById(R.id.home_row_4);
        mView5 = findViewById(R.id.home_row_5);

        mView1.setOnClickListener(new ZhuyuItemListener1(this));
        mView2.setOnClickListener(new ZhuyuItemListener2(this));
        mView3.setOnClickListener(new ZhuyuItemListener3(this));
        mView4.setOnClickListener(new ZhuyuItemListener4(this));
        mView5.setOnClickListener(new ZhuyuItemListener5(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Marks the task for today only when DataWriter says it has not been gained, so reopening
        // the screen does not write the entry again.
        if (!DataWriter.hasGainCoinToday(this, "bloodPressTrain2")) {
            DataWriter.writeData(this, "bloodPressTrain2", "1");
        }

        updateItemList();
    }

    /**
     * Each row's params object is changed and then passed back through setLayoutParams, which is
     * what makes the view lay out again at its new height.
     */
    public void updateItemList() {
        ViewGroup.LayoutParams params1 = mView1.getLayoutParams();
        if (mSelected == 1) {
            params1.height = dip2px(this, 150);
        } else {
            params1.height = dip2px(this, 35);
        }
        mView1.setLayoutParams(params1);

        ViewGroup.LayoutParams params2 = mView2.getLayoutParams();
        if (mSelected == 2) {
            params2.height = dip2px(this, 150);
        } else {
            params2.height = dip2px(this, 35);
        }
        mView2.setLayoutParams(params2);

        ViewGroup.LayoutParams params3 = mView3.getLayoutParams();
        if (mSelected == 3) {
            params3.height = dip2px(this, 150);
        } else {
            params3.height = dip2px(this, 35);
        }
        mView3.setLayoutParams(params3);

        ViewGroup.LayoutParams params4 = mView4.getLayoutParams();
        if (mSelected == 4) {
            params4.height = dip2px(this, 150);
        } else {
            params4.height = dip2px(this, 35);
        }
        mView4.setLayoutParams(params4);

        ViewGroup.LayoutParams params5 = mView5.getLayoutParams();
        if (mSelected == 5) {
            params5.height = dip2px(this, 150);
        } else {
            params5.height = dip2px(this, 35);
        }
        mView5.setLayoutParams(params5);
    }
}

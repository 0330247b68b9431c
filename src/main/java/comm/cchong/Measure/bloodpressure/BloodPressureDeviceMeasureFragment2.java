/*
 * Offers two actions for a blood-pressure device: buying one through a web page, or starting a
 * measurement. Each click listener receives this fragment, so buyBP_device is reachable by the buy
 * listener.
 */
package comm.cchong.Measure.bloodpressure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.Common.BaseFragment.CCCheckFragment;
import comm.cchong.G7Annotation.Navigator.NV;

public class BloodPressureDeviceMeasureFragment2 extends CCCheckFragment {
    private View mBuyView;
    private View mStartView;

    private View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates without a parent, so the layout's root layout parameters are not applied.
        return inflater.inflate(R.layout.fragment_measure_bloodpressue_devices2, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        view.invalidate();
    }

    final void buyBP_device() {
        String url = "http://www.shop.example/store/bp.php";
        // Users for whom isChinaUser is false get the English store page instead.
        if (!BloodApp.getInstance().isChinaUser()) {
            url = "http://www.shop.example/store/bp_en.php";
        }

        // Passes the URL under key "z5" and an empty string under key "z6".
        NV.o(this, CommonWebViewActivity40.class, "z5", url, "z6", "");
    }

    @Override
    protected void initView(View view) {
        mRootView = view;

        mBuyView = findViewById(R.id.cc_buy);
        mStartView = findViewById(R.id.cc_start);

        // Each listener is given this fragment so it can call back into it.
        mBuyView.setOnClickListener(new BuyDeviceClickListener(this));
        mStartView.setOnClickListener(new FixModeClickListener(this));
    }
}

/*
 * Dialog that checks whether step counting keeps working in the background. setData must run
 * before showing: it stores the host activity and the support flag, makes the dialog
 * non-cancelable with a fixed style and starts the named pedometer service. onCreateView binds
 * fields and click handlers, fills in the device model and OS release, and registers a screen
 * on/off receiver whose callback is tied to this dialog. When support is false, the failed state
 * is shown at once. setState saves the outcome in preferences and swaps the initial layout for the
 * success or failed one. onDestroyView unregisters the receiver.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Function.Dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.PedometerActivity;
import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Annotation.ClickResponder;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Service.SV;
import comm.cchong.G7Annotation.Utils.ClickUtils;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.G7Annotation.Utils.ViewBinder;

@SuppressLint("ValidFragment")
public class PedometerKarmaDialog extends DialogFragment {

    @ViewBinding(id = R.id.pedometer_karma_textview_vendor)
    private TextView mTextVendor;

    @ViewBinding(id = R.id.pedometer_karma_textview_system)
    private TextView mTextSystem;

    @ViewBinding(id = R.id.pedometer_karma_imageview)
    private ImageView mImage;

    @ViewBinding(id = R.id.pedometer_karma_linearlayout_init)
    private LinearLayout mLayoutInit;

    @ViewBinding(id = R.id.pedometer_karma_linearlayout_success)
    private LinearLayout mLayoutSuccess;

    @ViewBinding(id = R.id.pedometer_karma_linearlayout_failed)
    private LinearLayout mLayoutFailed;

    /**
     * Registered in onCreateView and unregistered in onDestroyView, so it lives only while the
     * view exists.
     */
    ScreenStateReceiver mBroadcastReceiver;
    private IntentFilter mIntentFilter;
    PedometerActivity mPedometerActivity;
    private boolean mSupport;
    public static final String TAG = "pedometer_karma";
    public static final String SERVICE_NAME = "pedometer";

    /**
     * The retry and exception links share one handler, and it only dismisses.
     */
    @ClickResponder(id = {R.id.pedometer_karma_text_tryagain, R.id.pedometer_karma_text_exception})
    private void startPedometer(View view) {
        dismiss();
    }
    @ClickResponder(id = R.id.pedometer_karma_text_finish)
    private void finishPedometer(View view) {
        dismiss();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setGravity(Gravity.CENTER);
        View view = inflater.inflate(R.layout.dialog_pedometer_karma, container);

        // Binding must come before the field uses below; without it those fields would still be
        // null.
        ViewBinder.bindView(view, this);
        ClickUtils.p(view, this);

        mTextVendor.setText(String.format(getString(R.string.pedometer_karma_vendor), Build.MODEL));
        mTextSystem.setText(String.format(getString(R.string.pedometer_karma_system), Build.VERSION.RELEASE));

        setupBroadcastReceiver();
        // Unsupported devices skip waiting for screen events and show the failed result straight
        // away.
        if(!mSupport) {
            setState(false);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(mBroadcastReceiver != null) {
            mPedometerActivity.unregisterReceiver(mBroadcastReceiver);
        }
    }

    private void setupBroadcastReceiver() {
        // Falls back to the host activity when setData was not called. The host must then be a
        // PedometerActivity, or the cast throws.
        if (mPedometerActivity == null) {
            mPedometerActivity = (PedometerActivity) getActivity();
        }
        mBroadcastReceiver = new ScreenStateReceiver((byte) 0);
        mBroadcastReceiver.setStateCallback(new KarmaStateCallback(this));

        mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        mIntentFilter.addAction(Intent.ACTION_SCREEN_ON);
        mPedometerActivity.registerReceiver(mBroadcastReceiver, mIntentFilter);
    }

    /**
     * Package-private and final so code in this package can report a result. Both outcomes write
     * the same preference key, so the latest call wins.
     */
    final void setState(boolean success) {
        PreferenceUtils.set(mPedometerActivity, "KEY_STEP_COUNTER_BACKGROUND_SUPPORT_NEW", success? "yes":"no");

        mImage.setImageResource(success? R.drawable.pedometer_karma_success : R.drawable.pedometer_karma_failed);
        mLayoutInit.setVisibility(View.GONE);
        mLayoutSuccess.setVisibility(success? View.VISIBLE:View.GONE);
        mLayoutFailed.setVisibility(success? View.GONE:View.VISIBLE);
    }


    public void setData(PedometerActivity pedometerActivity, boolean support) {
        mPedometerActivity = pedometerActivity;
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.cyDialogTheme_Fix_NotDim);
        mSupport = support;

        SV.startService(pedometerActivity.getApplicationContext(), SERVICE_NAME);
    }
}

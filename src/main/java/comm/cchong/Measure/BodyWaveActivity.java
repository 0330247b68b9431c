/*
 * Hosts the camera measuring fragment and sets it up from intent arguments and from the
 * calibration string stored under the "cc3" preference. When results are hidden (mbShowRst false)
 * and the mbGetEmoAuto flag is set, it also registers an emotion callback on the fragment.
 * getEmoData strips the brackets from a list-shaped string and queues it through a
 * RequestScheduler with an upload task bound to this activity.
 */
package comm.cchong.Measure;

import android.os.Bundle;
import android.text.TextUtils;

import com.fennonex.cardioface.BodyWaveFragment;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.DataRecorder.request.DataRecorderUtils;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;

@ContentView(id = R.layout.activity_fast_measure_2)
public class BodyWaveActivity extends CCSupportNetworkActivity {
    private BodyWaveFragment fragment;

    @IntentArgs(key = "showResult")
    boolean mbShowRst = true;

    @IntentArgs(key = "getEmoAuto")
    boolean mbGetEmoAuto = false;

    @IntentArgs(key = "title")
    private String mTitle = "";


    /**
     * The task is built with s before the brackets are removed, so it keeps the original text, for
     * example "[72, 75]", while the request carries "72, 75". Any exception is printed and
     * swallowed, so a failed send does nothing more here.
     */
    final
    void getEmoData(String s)
    {
        try {
            BodyWaveEmoUploadTask task = new BodyWaveEmoUploadTask(this, this, s);

            s = s.replace("[", "");
            s = s.replace("]", "");
            DataRecorderUtils req = new DataRecorderUtils(s, task);
            final RequestScheduler worker = new RequestScheduler(this);
            worker.sendOperation(req);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);

        // A missing or empty "title" argument falls back to the default title resource.
        if(TextUtils.isEmpty(mTitle))
        {
            setTitle(getResources().getString(R.string.cc_bodywave_title));
        }
        else
        {
            setTitle(mTitle);
        }

        getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.cc_cardio_base_yuanli), new NaviBackClickListener(this));

        fragment = (BodyWaveFragment)getSupportFragmentManager().findFragmentById(R.id.fragment);
        fragment.setShowResult(true);
        fragment.setCb(new BodyWaveSyncCallback(this));
        fragment.setShowResult(mbShowRst);
        // Passes the stored calibration string, or an empty string when none is stored.
        fragment.setFixStr(PreferenceUtils.get(this, "cc3", ""));

        if(!BloodApp.getInstance().isChinaUser()) {
            fragment.setFixShow(false);
        }

        // The emotion callback is attached only when both conditions hold, so a screen that shows
        // its own result never gets one.
        if(!mbShowRst && mbGetEmoAuto)
        {
            fragment.setEmoCb(new BodyWaveEmoCallback(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on resume so that a calibration saved while this screen was in the background
        // reaches the fragment.
        fragment.setFixStr(PreferenceUtils.get(this, "cc3", ""));

        if(!BloodApp.getInstance().isChinaUser()) {
            fragment.setFixShow(false);
        }
    }
}

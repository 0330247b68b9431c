/*
 * Builds the main measurement menu. initView gives each menu entry its own listener object and
 * prepares three pulsing animation sets for the wave images around the main button. onStart starts
 * wave1 and queues two delayed messages for the handler, and onStop clears the animations on all
 * three waves. gotoShareApp shows a share dialog covering several platforms to China users and a
 * plain-text send chooser to other users, and dip2px converts density-independent pixels to
 * pixels.
 */
package comm.cchong.Measure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseFragment.CCCheckFragment;
import comm.cchong.Common.Utility.SNSUtils.CChongShareDialog;
import comm.cchong.Common.Utility.SNSUtils.SinaWeiboShare;
import comm.cchong.Common.Utility.SNSUtils.WeiboShareCallback;

public class MeasureMenuFragment extends CCCheckFragment {

    View mRootView;
    View mTopView ;
	private static final int ANIMATIONEACHOFFSET = 1000 ; 
	private AnimationSet aniSet ; 
    AnimationSet aniSet2;
    AnimationSet aniSet3;
    /**
     * The handler gets this fragment and receives the delayed messages that showWaveAnimation
     * posts.
     */
    private Handler handler = new MenuAnimationHandler(MeasureMenuFragment.this);
    private ImageView wave1;
    ImageView wave2;
    ImageView wave3;
    /**
     * Handed to the Weibo entry of the share dialog in gotoShareApp.
     */
    private WeiboShareCallback callback = new MenuShareCallback(this);
    private View btn;
    protected SinaWeiboShare mWeiboPlatform;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_measure_menu_list, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initView(view);
        view.invalidate();
    }

    /**
     * Each call returns a new set, so each wave image gets its own instance. The set scales from
     * 1x to 2.5x around the view's centre while fading from opaque to almost transparent.
     */
    private AnimationSet getNewAnimationSet() {
        AnimationSet as = new AnimationSet(true);
        ScaleAnimation sa = new ScaleAnimation(1.0f, 2.5f, 1.0f, 2.5f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        sa.setDuration(3000);
        sa.setRepeatCount(-1);
        AlphaAnimation aa = new AlphaAnimation(1.0f, 0.0001F);
        aa.setRepeatCount(-1);
        
        // A duration set on an AnimationSet applies to every child, so the scale and the fade both
        // run 3000 ms and finish together.
        as.setDuration(3000);
        as.addAnimation(sa);
        as.addAnimation(aa);
        return as;
    }
    
    private void showWaveAnimation() {
        wave1.startAnimation(aniSet);
        // Only wave1 starts here; the two messages reach the handler 1000 ms and 2000 ms after it.
        handler.sendEmptyMessageDelayed(546, 1000);
        handler.sendEmptyMessageDelayed(819, 2000);
    }
    
    /**
     * Clears all three waves together, whichever of them are running.
     */
    private void cancalWaveAnimation() {
        wave1.clearAnimation();
        wave2.clearAnimation();
        wave3.clearAnimation();
    }
    
    
    /**
     * Rounds to the nearest pixel for positive input: at density 2.0, 10.3dp gives 20.6 + 0.5 =
     * 21.1, which truncates to 21.
     */
    public static int dip2px(Context context, float dpValue) {
      final float scale = context.getResources().getDisplayMetrics().density;
      return (int)(dpValue * scale + 0.5f);
    }
    
    protected void gotoShareApp(View v) {
        // China users get the share dialog; every other user gets the system send chooser in the
        // else branch.
        if (BloodApp.getInstance().isChinaUser()) {

            CChongShareDialog dlg = new CChongShareDialog();
            
            dlg.setData(getActivity());
            dlg.setWeixinPlatform("", "我发现了一个很有用的手机App「体检宝」，无需外设，直接用手机测量血压、心率、血氧、视力、情绪，快来试一下吧。", getResources().getString(R.string.cc_share_default_image),
                    getResources().getString(R.string.cc_share_default_url_share_cn));
            dlg.setFriendsPlatform("我发现了一个很有用的手机App「体检宝」，无需外设，直接用手机测量血压、心率、血氧、视力、情绪，快来试一下吧。", "",
                    getResources().getString(R.string.cc_share_default_image),
                    getResources().getString(R.string.cc_share_default_url_share_cn));
            dlg.setWeiboPlatform("我发现了一个很有用的手机App「体检宝」，无需外设，直接用手机测量血压、心率、血氧、视力、情绪，快来试一下吧。" + "#体检宝-用手机做体检#", "", callback);
            dlg.setQZonePlatform("我发现了一个很有用的手机App「体检宝」，无需外设，直接用手机测量血压、心率、血氧、视力、情绪，快来试一下吧。", "",
                    getResources().getString(R.string.cc_share_default_image), getResources().getString(R.string.cc_share_default_url),
                    getResources().getString(R.string.cc_share_default_image));
            // The string passed here is the tag the dialog is shown under.
            showDialog(dlg, "DAUshare");
        } else {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // Asks Android to clear the activity the chooser opens when this task is next reset.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

            String content = "Suggest an application [iCare Health Monitor], without peripherals, direct measurement of blood pressure, heart rate, blood oxygen, vision using a mobile phone, please try it.#iCare Health Monitor#\r\n" + "Download link: http://www.app.example/share_en.php";

            intent.putExtra(Intent.EXTRA_SUBJECT, "share iCare Health Monitor");
            intent.putExtra(Intent.EXTRA_TEXT, content);

            // createChooser shows the app picker every time, even if the user has set a default
            // for sending text.
            startActivity(Intent.createChooser(intent, "share iCare Health Monitor"));
        }
    }
    
    @Override
    protected void initView(View v) {
        super.initView(v);
        mRootView = v;

        // Any exception in this block is caught and ignored, so the listeners set after it are
        // still attached.
        try {
            if (BloodApp.getInstance().isChinaUser()) {
                mRootView.findViewById(R.id.msg).setOnClickListener(new MenuWebViewListener(this,"http://www.shop.example/store/index_zh.php"));
            } else {
                // Users who are not China users do not see this entry at all.
                mRootView.findViewById(R.id.msg).setVisibility(View.GONE);
            }
            mRootView.findViewById(R.id.chunjie).setOnClickListener(new MenuShareAppListener(this));
        } catch (Exception e) {
        }

        mRootView.findViewById(R.id.help).setOnClickListener(new MenuHeartRateBasedListener(this));
        mRootView.findViewById(R.id.measure_list_blood_pressure).setOnClickListener(new MenuBloodPressureMeasureListener(this));
        mRootView.findViewById(R.id.measure_list_heart_rate).setOnClickListener(new MenuHeartRateMeasureListener(this));
        mRootView.findViewById(R.id.measure_cardiogram).setOnClickListener(new BreathRateMeasureMenuListener(this));
        mRootView.findViewById(R.id.measure_lungs_breathe).setOnClickListener(new LungsBreatheMeasureListener(this));
        mRootView.findViewById(R.id.measure_oxygen).setOnClickListener(new OxygenMeasureListener(this));
        mRootView.findViewById(R.id.measure_eyes).setOnClickListener(new MenuEyesListener(this));
        mRootView.findViewById(R.id.measure_tingli).setOnClickListener(new MenuTingliListener(this));
        mRootView.findViewById(R.id.measure_xinli).setOnClickListener(new MenuXinliListener(this));
        mTopView = mRootView.findViewById(R.id.top);
        // Three separate sets, one per wave, so each can be started and cleared on its own.
        aniSet = getNewAnimationSet();
        aniSet2 = getNewAnimationSet();
        aniSet3 = getNewAnimationSet();
        btn = findViewById(R.id.measure_main_btn);
        wave1 = (ImageView) findViewById(R.id.wave1);
        wave2 = (ImageView) findViewById(R.id.wave2);
        wave3 = (ImageView) findViewById(R.id.wave3);
        btn.setOnClickListener(new BreathRateMenuListener(this));
    }
    

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment becomes visible again, so the pulse restarts after every
        // onStop.
        showWaveAnimation();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping clears all three waves, so the animations do not keep running while the
        // fragment is not shown.
        cancalWaveAnimation();
    }

}

/*
 * Base activity that picks the action-bar mode before the superclass onCreate runs and hands out a
 * lazily built ActionBarHelper. It mirrors title changes into that helper and checks the PIN code
 * on every resume. Subclasses override useDefaultActionBar to use their own R.id.action_bar view,
 * and needCheckPinCode to skip the PIN screen. PinCodeManager.activate in onResume and deactivate
 * in onPause bracket the time the screen is in front.
 */
package comm.cchong.Common.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.data.PinCodeManager;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseFragment.CChongLoadingFragment;
import comm.cchong.Common.View.ActionBarHelper;
import comm.cchong.G7Annotation.Activities.G7SupportActivity;

/**
 * 带自定义ActionBar、加载界面和PIN码检查的基础Activity
 */
public abstract class CCSupportActivity extends G7SupportActivity {

    private ActionBarHelper mCCActionBar = null;

    /** 检查PIN码的界面 */
    private static final String CHECK_PIN_ACTIVITY = "comm.cchong.PersonCenter.CheckPinActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // With the default bar, the custom header layout goes into the system action bar;
        // otherwise the system bar is hidden, so only the layout's own bar shows.
        if (useDefaultActionBar()) {
            getSupportActionBar().setCustomView(R.layout.cc_action_bar);
        } else {
            getSupportActionBar().hide();
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 是否使用系统的ActionBar显示自定义头部；否则布局中有自己的R.id.action_bar
     */
    protected boolean useDefaultActionBar() {
        return true;
    }

    public ActionBarHelper getCCSupportActionBar() {
        if (mCCActionBar == null) {
            if (useDefaultActionBar()) {
                mCCActionBar = new ActionBarHelper(this);
            } else {
                mCCActionBar = new ActionBarHelper(this, findViewById(R.id.action_bar));
            }
            // If the helper could not bind its views, nothing is cached and null is returned, so
            // the next call tries again; every caller must check for null.
            if (!mCCActionBar.isViewInited()) {
                mCCActionBar = null;
                return null;
            }
            // Every helper built here starts with its back button shown.
            mCCActionBar.showBackBtn(true);
        }
        return mCCActionBar;
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Before the helper can bind, this returns null and the title is not forwarded.
        ActionBarHelper actionBar = getCCSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public CChongLoadingFragment getLoadingFragment() {
        // Null when the layout has no fragment at R.id.fragment_loading.
        return (CChongLoadingFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_loading);
    }

    protected boolean needCheckPinCode() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the screen in front: coin prompts show over it
        BloodApp.topMostActivity = this;
        PinCodeManager.activate();
        // needCheckPinCode is asked first, so subclasses returning false never reach
        // PinCodeManager's check; the PIN screen is started by class-name string.
        if (needCheckPinCode() && PinCodeManager.needCheckPinCode(this)) {
            startActivity(new Intent().setClassName(this, CHECK_PIN_ACTIVITY));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        PinCodeManager.deactivate();
    }

    protected void setViewVisible(View view, boolean visible) {
        // A null view is ignored, and hiding uses GONE, so the view also gives up its layout
        // space.
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}

/*
 * Stand-in for appcompat-v7's ActionBar: a custom view shown in the platform's action bar.
 * a(int) is the obfuscated name of setCustomView(int) that the app calls.
 */
package android.support.v7.app;

import android.app.Activity;
import android.view.View;

public class ActionBar {
    private final Activity mActivity;

    ActionBar(Activity activity) {
        mActivity = activity;
    }

    public void setCustomView(int layoutResId) {
        android.app.ActionBar bar = mActivity.getActionBar();
        if (bar != null) {
            bar.setDisplayShowCustomEnabled(true);
            bar.setDisplayShowTitleEnabled(false);
            bar.setDisplayShowHomeEnabled(false);
            bar.setCustomView(layoutResId);
        }
    }

    public void a(int layoutResId) {
        setCustomView(layoutResId);
    }

    public View getCustomView() {
        android.app.ActionBar bar = mActivity.getActionBar();
        return bar == null ? null : bar.getCustomView();
    }

    public void hide() {
        android.app.ActionBar bar = mActivity.getActionBar();
        if (bar != null) {
            bar.hide();
        }
    }
}

/*
 * Stand-in for appcompat-v7's ActionBarActivity (appcompat-v7 is not served anywhere reachable).
 * Only the members the app calls; the support action bar works on the platform's action bar.
 */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class ActionBarActivity extends FragmentActivity {
    private ActionBar mSupportActionBar;

    public ActionBar getSupportActionBar() {
        if (mSupportActionBar == null) {
            mSupportActionBar = new ActionBar(this);
        }
        return mSupportActionBar;
    }
}

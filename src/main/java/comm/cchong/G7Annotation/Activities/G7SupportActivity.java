/*
 * Supplies the same annotation-driven lifecycle for ActionBarActivity subclasses: @FullScreen
 * flags, a local launch broadcast for the main activity class, a login redirect, then @ContentView
 * layout, extras parsing and receiver registration. Each setContentView overload funnels into
 * onContentViewSet for view binding and click wiring. Teardown in onDestroy unregisters the
 * receiver and flushes the HTTP response cache. The toast helpers accept an optional gravity, and
 * showDialog adds fragments with a state-loss-tolerant commit instead of DialogFragment.show.
 */
package comm.cchong.G7Annotation.Activities;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.http.HttpResponseCache;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.FullScreen;
import comm.cchong.G7Annotation.Annotation.LoginRequired;
import comm.cchong.G7Annotation.Dialog.ProgressDialogFragment;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.G7Annotation.Utils.BroadcastUtils;
import comm.cchong.G7Annotation.Utils.ClickUtils;
import comm.cchong.G7Annotation.Utils.IntentArgsParser;
import comm.cchong.G7Annotation.Utils.ReflectUtils;
import comm.cchong.G7Annotation.Utils.ViewBinder;

public abstract class G7SupportActivity extends ActionBarActivity {
    /**
     * Non-null only between a successful registration in onContinueCreate and onDestroy, which
     * unregisters it and clears the field.
     */
    protected BroadcastReceiver mBroadcastReceiver = null;

    @SuppressWarnings("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before any layout is attached, since requestWindowFeature is rejected once
        // content is set.
        FullScreen fullScreen = this.getClass().getAnnotation(FullScreen.class);
        if (fullScreen != null) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        if(this.getClass().getName().equals(NV.getMainActivityName())) {
            Intent intentBroadcast = new Intent();
            intentBroadcast.setAction("g7_user_launch");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intentBroadcast);
        }

        // A false result means this activity has already finished and handed off, so none of the
        // layout or receiver setup happens.
        if (checkPrerequisite()) {
            onContinueCreate(savedInstanceState);
        }
    }

    /**
     * On redirect the entry activity gets the incoming an_from value and a copy of every extra
     * from this activity's intent, so arguments survive the detour. Returns false in that case and
     * true otherwise.
     */
    protected boolean checkPrerequisite() {
        if (needLogin()) {
            finish();
            String from = getIntent().getStringExtra("an_from");
            Intent intentToLauch = NV.buildIntent(this, ((LoginRequired) this.getClass().getAnnotation(LoginRequired.class)).entry(), "an_from", from);
            if (getIntent().getExtras() != null) {
                intentToLauch.putExtras(getIntent().getExtras());
            }
            startActivity(intentToLauch);
            return false;
        }
        return true;
    }

    protected boolean needLogin() {
        return (this.getClass().getAnnotation(LoginRequired.class) != null) && !hasLoggedIn();
    }

    protected boolean hasLoggedIn() {
        return false;
    }

    protected void onContinueCreate(Bundle savedInstanceState) {
        // Layout choice: a nonzero id is used directly. Otherwise a non-empty idStr is looked up
        // as a layout resource name, and an unresolved name gives 0 and leaves the activity
        // without a content view.
        ContentView contentView = this.getClass().getAnnotation(ContentView.class);
        if (contentView != null) {
            int layId = contentView.id();
            if (layId == 0) {
                String layoutIdStr = contentView.idStr();
                if (!TextUtils.isEmpty(layoutIdStr)) {
                    layId = getResources().getIdentifier(layoutIdStr, "layout", getPackageName());
                }
            }
            if (layId != 0) {
                setContentView(layId);
            }
        }
        parseExtras();

        // Guards against registering twice if onContinueCreate runs again before onDestroy.
        if(mBroadcastReceiver==null) {
            Pair<BroadcastReceiver, IntentFilter> pair2Receiver = BroadcastUtils.p(this, this);
            if(pair2Receiver!=null) {
                mBroadcastReceiver = pair2Receiver.first;
                LocalBroadcastManager.getInstance(this).registerReceiver(pair2Receiver.first, pair2Receiver.second);
            }
        }
    }

    protected void open(Class<?> clazz, Object... args) {
        NV.o(this, clazz, args);
    }

    protected void openForResult(int request, Class<?> clazz, Object... args) {
        NV.or(this, request, clazz, args);
    }

    protected void parseExtras() {
        IntentArgsParser.parseIntent(this, getIntent().getExtras());
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onContentViewSet();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onContentViewSet();
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        ViewBinder.bindView(this, this);
        onContentViewSet();
    }

    /**
     * Called after each setContentView variant so binding and click wiring target the views just
     * attached.
     */
    protected void onContentViewSet() {
        ViewBinder.bindView(this, this);
        ClickUtils.p(this,this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mBroadcastReceiver!=null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }

        // Flushing on destroy pushes any buffered entries of the installed cache to storage.
        // Reflection or invocation errors are printed and do not interrupt teardown.
        if (Build.VERSION.SDK_INT >= 14) {
            HttpResponseCache installed = HttpResponseCache.getInstalled();
            if (installed != null) {
                try {
                    Class.forName("android.net.http.HttpResponseCache").getMethod("flush").invoke(installed);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only the latest toast is kept, and each new one cancels it first.
     */
    private Toast mToast;

    /**
     * A null gravity keeps the toast's default placement. Otherwise the toast is placed at that
     * gravity with zero x and y offsets.
     */
    protected void showToast(String str, int duration, Integer gravity) {
        if (mToast != null) {
            mToast.cancel();
        }

        mToast = Toast.makeText(this, str, duration);
        if (gravity != null) {
            mToast.setGravity(gravity, 0, 0);
        }
        mToast.show();
    }

    protected void showToast(String str, int duration) {
        showToast(str, duration, null);
    }

    public void showToast(int resId) {
        showToast(getString(resId), Toast.LENGTH_SHORT);
    }

    protected void showToast(int resId, int duration) {
        showToast(getString(resId), duration);
    }

    public void showToast(String str) {
        showToast(str, Toast.LENGTH_SHORT);
    }

    /**
     * Because the commit tolerates state loss, adding after onSaveInstanceState does not throw,
     * though the add may be dropped if state is later restored. If either field is missing,
     * NoSuchFieldException is printed and nothing is added.
     */
    public void showDialog(DialogFragment dialogFragment, String tag) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Mark the dialog as shown by hand so the state-loss-tolerant commit below behaves like show()
            ReflectUtils.setFieldValue(dialogFragment, "mDismissed", false);
            ReflectUtils.setFieldValue(dialogFragment, "mShownByMe", true);
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(dialogFragment, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * One tag ties showProgressDialog to dismissProgressDialog, so only one progress dialog is
     * addressable at a time.
     */
    protected static final String PROGRESS_DIALOG_TAG = "progress_dialog";

    public void showDialog(String title, String tag) {
        showDialog(new ProgressDialogFragment().setTitle(title),tag);
    }

    public void showDialog(int strId, String tag){
        showDialog(getString(strId),tag);
    }


    public void showProgressDialog(String title) {
        ProgressDialogFragment bbProgressDialogFragment = new ProgressDialogFragment();
        bbProgressDialogFragment.setTitle(title);
        showDialog(bbProgressDialogFragment, PROGRESS_DIALOG_TAG);
    }

    public void showProgressDialog() {
        showProgressDialog(null);
    }

    /**
     * Looks the fragment up by tag and does nothing if none exists; an IllegalStateException from
     * dismiss is printed rather than thrown.
     */
    public void dismissDialog(String tag){
        final FragmentManager manager = getSupportFragmentManager();
        DialogFragment dialog = (DialogFragment) manager.findFragmentByTag(tag);
        if (null != dialog) {
            try {
                dialog.dismiss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    public void dismissProgressDialog() {
        dismissDialog(PROGRESS_DIALOG_TAG);
    }
}

/*
 * Fragment base that ties the annotations into the fragment lifecycle. onAttach gets a receiver
 * and filter from BroadcastUtils and registers them locally, and onDetach unregisters them.
 * onCreate and setArguments both pass the arguments to IntentArgsParser. onCreateView inflates the
 * @ContentView layout once, passes it to ViewBinder and ClickUtils, then calls initView; the view
 * is cached in mContentView and reused, so onDestroyView detaches it from its parent. Helpers show
 * and dismiss dialogs by tag on the activity's fragment manager and show toasts.
 */
package comm.cchong.G7Annotation.Fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Dialog.ProgressDialogFragment;
import comm.cchong.G7Annotation.Utils.BroadcastUtils;
import comm.cchong.G7Annotation.Utils.ClickUtils;
import comm.cchong.G7Annotation.Utils.IntentArgsParser;
import comm.cchong.G7Annotation.Utils.ViewBinder;

/**
 * {@link android.support.v4.app.Fragment}使用，用来开发模块化的UI组件，大
   屏幕动态的UI更容易，并且可以在不同的屏幕大小中重用来获得最佳用户体验。一个Fragment代表一个用户界面或者一个
   用户界面的一部分；它有自己的生命周期，响应自己的输入事件。我们可以在一个Activity中把多个Fragment组合起来
   ，也可以在多个Activity中重用一个Fragment。可以把Fragment想象为Activity的一个模块化部分，它具有自己的生命周
   期，接收自己的输入事件，我们可以在Activity运行时动态的添加或删除Fragment。
 */
public class G7Fragment extends Fragment {

    /**
     * Sent locally every time onViewCreated runs; the intent has no extras and does not say which
     * fragment sent it.
     */
    public static final String ACTION_ON_VIEW_CREATED = "action_on_view_created";

    /**
     * 默认的布局View
     */
    protected View mContentView = null;
    
    /**
     * Broadcast的接收
     */
    protected BroadcastReceiver mBroadcastReceiver = null;
    
    //Fragment可以通过调用getActivity().getSupportFragmentManager()来获得其支持类的FragmentManager。
    public void dismissDialog(String tag) {
        // Looks in the activity's fragment manager, the same one showDialog adds to, so a tag
        // passed to showDialog finds that dialog here.
        DialogFragment df = (DialogFragment)getActivity().getSupportFragmentManager().findFragmentByTag(tag);
        if (df != null) {
            // dismiss commits a transaction and can throw IllegalStateException after the activity
            // has saved its state; the exception is logged and ignored.
            try
            {
                df.dismiss();
            }
            catch(IllegalStateException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * 查找View
     */
    public View findViewById(int id) {
        // Goes through getView, so it finds views only between onCreateView and onDestroyView,
        // while getView is non-null.
        return getView().findViewById(id);
    }
    
    public Context getAppContext() {
        return getActivity().getApplicationContext();
    }

    /**
     * 初始化
     */
    protected void initView(View contentView) {
    }
    
    @Override
    public void onAttach(Activity activity) {
    	super.onAttach(activity);
        // 初始化注解监听器
        if(mBroadcastReceiver == null)
        {
            Pair<BroadcastReceiver, IntentFilter> pairs = BroadcastUtils.p(getActivity(), this);
            // When the pair is null, no receiver is registered and mBroadcastReceiver stays null.
            if(pairs != null)
            {
                mBroadcastReceiver = pairs.first;
                LocalBroadcastManager.getInstance(activity).registerReceiver(pairs.first, pairs.second);
            }
        }
    }

    /**
     * 调用create
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        // Parsing also runs in setArguments, so the same Bundle may be parsed twice.
        parseExtras();
    }

    /**
     * 创建ContentView
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    		Bundle savedInstanceState) {
        //如果还没加载
        if (mContentView == null) {
            //ContentView注解,进行加载布局，见ContentView.java
            ContentView contentView = this.getClass().getAnnotation(ContentView.class);
            // Without the annotation, the default Fragment behaviour applies and mContentView
            // stays null, so this branch runs again on every call.
            if (contentView != null) {
                int id = contentView.id();
                // An id of 0 means unset; for example idStr "fragment_home" resolves to that
                // layout's id, and an unknown name gives 0.
                if(id == 0)
                    id = getResources().getIdentifier(contentView.idStr(), "layout", getActivity().getPackageName());
                // attachToRoot is false because the fragment manager adds the returned view to the
                // container itself.
                mContentView = inflater.inflate(id,
                        container, false);
                // 初始化注解监听器
                ViewBinder.bindView(mContentView, this);
                // Both run before initView, so subclasses get a view that has already been passed
                // through ViewBinder and ClickUtils.
                ClickUtils.p(mContentView, this);
                // 初始化View
                initView(mContentView);
            } else {
                //执行父类的调用
                return super.onCreateView(inflater, container, savedInstanceState);
            }
        }

        //返回布局界面
        return mContentView;
    }

    /**
     * 销毁视图
     */
    @Override
    public void onDestroyView() {
    	super.onDestroyView();
    	if (mContentView != null)
    	{
    		// The cached view keeps its old parent, and adding a view that already has a parent
    		// throws, so it is removed before onCreateView returns it again.
    		ViewGroup parent = (ViewGroup)mContentView.getParent();
    		parent.removeView(mContentView);
    	}
    }
    
    /**
     * 释放
     */
    @Override
    public void onDetach() {
        super.onDetach();
        //注销掉BroadcastReceiver
        if(mBroadcastReceiver != null)
        {
            // Clearing the field lets the next onAttach register a new receiver.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
    }

    /**
     * View加载后,发送ACTION_ON_VIEW_CREATED广播
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    	super.onViewCreated(view, savedInstanceState);
        // Any local receiver for ACTION_ON_VIEW_CREATED hears from every G7Fragment whose view is
        // created.
        LocalBroadcastManager.getInstance(view.getContext())
                .sendBroadcast(new Intent(ACTION_ON_VIEW_CREATED));
    }

    /**
     * 解析参数
     */
    protected void parseExtras() {
        // args is null when no arguments were set, and it is passed on unchanged.
        Bundle args = getArguments();
        //利用IntentArgs注解解析参数
        IntentArgsParser.parseIntent(this, args);
    }
    
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Parsing here lets arguments set after creation update the annotated fields immediately.
        parseExtras();
    }

    /**
     * 显示Dialog,增加tag
     */
    public void showDialog(int strId, String tag)
    {
        // Resolves the string resource and shows a ProgressDialogFragment with that text.
        showDialog(getString(strId), tag);
    }

    /**
     * 显示Dialog
     */
    public void showDialog(DialogFragment dialog, String tag) {
        try
        {
            // show commits a transaction, which throws IllegalStateException after state is saved;
            // the exception is logged and the dialog is not shown.
            dialog.show(getActivity().getSupportFragmentManager(), tag);
        }
        catch(IllegalStateException e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * 显示Dialog,增加text和tag
     */
    public void showDialog(String text, String tag) {
        // No cancel listener is set, so the user cannot cancel this progress dialog.
        showDialog(new ProgressDialogFragment().setTitle(text), tag);
    }

    /**
     * 显示Dialog,允许状态丢失
     */
    protected void showDialogAllowingStateLoss(DialogFragment dialog, String tag)
    {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(dialog, tag);
        // Avoids the exception that showDialog catches, but the dialog can be lost if the
        // activity's state is restored.
        ft.commitAllowingStateLoss();
    }
    
    /**
     * 显示Toast
     */
    public void showToast(int id) {
        // Overloads without a duration use Toast.LENGTH_SHORT.
        showToast(getString(id), Toast.LENGTH_SHORT);
    }

    /**
     * 显示Toast
     */
    protected void showToast(int id, int duration) {
        showToast(getString(id), duration);
    }

    /**
     * 显示Toast
     */
    public void showToast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    /**
     * 显示Toast
     */
    protected void showToast(String text, int duration) {
        // Needs the fragment to be attached, because the toast uses the activity as its context.
        Toast.makeText(getActivity(), text, duration).show();
    }
}

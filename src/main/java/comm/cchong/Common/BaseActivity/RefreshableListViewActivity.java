/*
 * Base activity whose list content is one Fragment supplied by the subclass and placed in the
 * layout's fragment container. The fragment is tagged with the activity's runtime class name. Each
 * subclass therefore has its own tag, and a fragment that the FragmentManager restored is reused
 * instead of being added a second time.
 */
package comm.cchong.Common.BaseActivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Annotation.ContentView;

@ContentView(id = R.layout.activity_refreshable_list_demo)
/**
 * 包含一个Fragment作为List的demo
 */
public abstract class RefreshableListViewActivity extends CCSupportNetworkActivity {

    /** 子类中需要实现该方法，并将某一业务逻辑中的Fragment设置 */
    protected abstract Fragment getFragment();

    /** 获取当前已经存在的Fragment，如果不存在，返回一个null */
    protected Fragment getExistingFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Uses the same tag lookup as onContinueCreate, so it returns the fragment added there or
        // one restored later.
        return fragmentManager.findFragmentByTag(this.getClass().getName());
    }

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);

        // Look up a Fragment already attached under this activity's class name.
        FragmentManager fragmentManager = getSupportFragmentManager();
        String targetTag = this.getClass().getName();
        Fragment targetFragment = fragmentManager.findFragmentByTag(targetTag);

        // Only add a new Fragment if none is attached yet.
        if (targetFragment == null) {
            // getFragment is called only here. It runs at most once per creation, and not at all
            // when a fragment was restored.
            targetFragment = getFragment();
            FragmentTransaction t = fragmentManager.beginTransaction();
            t.add(R.id.refreshablelist_layout_fragment_container, targetFragment, targetTag);
            t.commit();
        }
    }
}

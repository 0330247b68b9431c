/*
 * Generic host activity that shows one RemoteDataListFragment chosen at runtime. The fragment
 * class arrives in the intent under "hp13". It is instantiated by reflection and receives the
 * activity's intent extras as its arguments. onContinueCreate adds it to the container only when
 * no fragment with this activity's class-name tag exists yet. A recreated activity therefore keeps
 * the fragment the FragmentManager restored instead of adding a second copy.
 */
package comm.cchong.Common.ExActivity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.BaseFragment.RemoteDataListFragment;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;

@ContentView(id = R.layout.activity_fragment_wraper)
public class FragmentWraperActivity extends CCSupportNetworkActivity {

    @IntentArgs(key = "hp13")
    @SuppressWarnings("unchecked")
    private Class<? extends RemoteDataListFragment<?>> mFragmentClazz;

    /**
     * Set only by createFragment, so after recreation with a restored fragment it stays null and
     * getFragment returns null.
     */
    private RemoteDataListFragment<?> mFragment;

    /**
     * 根据fragment类型，创建fragment,
     * <br> 注意： 参数必须在intent中传递，数据型key="hp13", 类型为java.lang.Class类型
     * <br> fragment的参数通过Activity的Intent传递
     * @param clazz fragment类型
     * @return 返回fragment对象
     *
     * 必须是RemoteDataListFragment实现类的子类
     */
    protected RemoteDataListFragment<?> createFragment(Class<? extends RemoteDataListFragment<?>> clazz) {

        // A missing "hp13" extra ends here with an Error rather than an empty screen.
        if (clazz == null) {
            throw new IllegalAccessError("fragment class must be assigned from intent arg");
        }

        try {
            // Class.newInstance needs an accessible no-argument constructor. Otherwise the checked
            // exception is rethrown below as InstantiationError, which callers are not forced to
            // catch.
            mFragment = clazz.newInstance();
            // The whole extras bundle, including the "hp13" class entry, becomes the fragment's
            // arguments.
            mFragment.setArguments(getIntent().getExtras());
            return mFragment;
        } catch (InstantiationException e) {
            e.printStackTrace();
            throw new java.lang.InstantiationError(e.getMessage());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            throw new java.lang.InstantiationError(e.getMessage());
        }
    }

    /**
     * 获取fragment对象
     * @return null或者Fragment
     */
    protected RemoteDataListFragment<?> getFragment() {
        return mFragment;
    }


    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {

        super.onContinueCreate(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();  
		// Using the runtime class name gives each subclass its own tag.
		String fragmentTag = getClass().getName();
        if (fm.findFragmentByTag(fragmentTag) == null) {
            RemoteDataListFragment<?> fragment = (RemoteDataListFragment<?>) createFragment(mFragmentClazz);
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.refreshablelist_layout_fragment_container, fragment, fragmentTag);
            transaction.commit();
        }

    }

}

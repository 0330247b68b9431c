/*
 * Finds the application's declared activities through the package manager, caches their classes in
 * a shared queue, and starts activities from a Context, Activity or Fragment. getActivities fills
 * the queue on first use, and AN reads it when scanning for URLRegister annotations. Every o, of,
 * or and orf call goes through buildIntent, which maps the requested class to a declared one
 * before handing it and the extra arguments to IntentBuilder.
 */
package comm.cchong.G7Annotation.Navigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;

import comm.cchong.G7Annotation.Utils.IntentBuilder;
import comm.cchong.G7Annotation.Utils.LogUtils;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public class NV {
    /**
     * Holds the name of the first activity in this package whose resolved filter has ACTION_MAIN.
     * It stays null until explorePackage runs, and also when no such activity is found.
     */
    private static String sMainActivityName = null;
    
    /**
     * If the queue has not been filled yet, getRealClazz finds no match and the given class is
     * used unchanged.
     */
    public static Intent buildIntent(Context context, Class<?> clazz, Object... args) {
        return IntentBuilder.buildIntent(context, getRealClazz(clazz), args);
    }
    
    /**
     * Collects the classes of all activities declared in the application package
     * and records the name of the main activity.
     */
    public static synchronized void explorePackage(Context context) {
        try {
            sMainActivityName = getMainActivityName(context);
            // GET_ACTIVITIES is what makes the activities array get filled, and each name in it is
            // fully qualified, so Class.forName can load it directly.
            ActivityInfo[] activityInfos = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo activityInfo : activityInfos) {
                // A class that fails to load is logged and skipped, so the remaining activities
                // are still collected.
                try {// ignore those activities which cannot be loaded.
                    Class<?> activityClazz = Class.forName(activityInfo.name);
                    LogUtils.debug("clazz name in nv " + activityClazz);
                    sClazzQueue.add(activityClazz);
                } catch (Exception e) {
                    LogUtils.debug(e);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.debug(e);
        } catch (NullPointerException e) {
            // A package with no declared activities gives a null activities array; the resulting
            // NullPointerException is only logged and leaves the queue empty.
            LogUtils.debug(e);
        }
    }
    
    /**
     * getRealClazz iterates this queue without holding the class lock. The weakly consistent
     * iterator of a concurrent queue lets that iteration run while exploration adds classes,
     * without a ConcurrentModificationException.
     */
    private static final ConcurrentLinkedQueue<Class<?>> sClazzQueue = new ConcurrentLinkedQueue<Class<?>>();
    
    public static synchronized Collection<Class<?>> getActivities(Context context) {
        // Exploration runs only while the queue is empty, so a package whose activities all fail
        // to load is scanned again on every call. The live queue itself is returned to the caller.
        if (sClazzQueue.size() == 0) {
            explorePackage(context);
        }
        return sClazzQueue;
    }
    
    public static String getMainActivityName() {
        return sMainActivityName;
    }
    
    private static synchronized String getMainActivityName(Context context) {
        PackageManager pm = context.getPackageManager();
        
        Intent mainIntent = new Intent();
        mainIntent.setPackage(context.getPackageName());
        mainIntent.setAction(Intent.ACTION_MAIN);
        
        String pkgClassName = null;
        // GET_RESOLVED_FILTER makes each ResolveInfo carry its matching filter; without the flag,
        // filter would be null and the loop below would skip every entry.
        List<ResolveInfo> mActivities = pm.queryIntentActivities(mainIntent, PackageManager.GET_RESOLVED_FILTER);
        for (ResolveInfo mApp : mActivities) {
            ActivityInfo mActivityInfo = mApp.activityInfo;
            IntentFilter mIF = mApp.filter;
            if (mIF != null) {
                if (mIF.hasAction(Intent.ACTION_MAIN)) {
                    // Only the first match from this package is taken; if nothing matches, null is
                    // returned.
                    if (mActivityInfo.packageName.equals(context.getPackageName())) {
                        pkgClassName = mActivityInfo.name;
                        break;
                    }
                }
            }
        }
        
        return pkgClassName;
    }
    
    /* the class itself if declared, else its first declared direct subclass, else the class */
    private static Class<?> getRealClazz(Class<?> clazz) {
        // For example, with BaseActivity not declared and the queue holding A and then B, both
        // direct subclasses of BaseActivity, the result is A. If BaseActivity itself appears later
        // in the queue, it still wins over A. A subclass two levels down never matches.
        Class<?> subClazz = null;
        for (Class<?> each : sClazzQueue) {
            if (each.equals(clazz))
                return clazz;
            else if (subClazz == null && each.getSuperclass().equals(clazz))
                subClazz = each;
        }
        if (subClazz != null)
            return subClazz;
        
        return clazz;
    }
    
    public static void o(Context from, Class<?> clazz, Object... args) {
    	from.startActivity(buildIntent(from, clazz, args));
    }
    
    public static void o(Fragment from, Class<?> clazz, Object... args) {
    	from.startActivity(buildIntent(from.getActivity(), clazz, args));
    }
    
    public static void of(Context from, int flags, Class<?> clazz, Object... args) {
    	Intent intent = buildIntent(from, clazz, args);
    	// setFlags replaces any flags IntentBuilder may have set rather than adding to them.
    	intent.setFlags(flags);
    	from.startActivity(intent);
    }
    
    public static void of(Fragment from, int flags, Class<?> clazz, Object... args) {
    	Intent intent = buildIntent(from.getActivity(), clazz, args);
    	intent.setFlags(flags);
    	from.startActivity(intent);
    }
    
    public static void or(Activity from, int requestCode, Class<?> clazz, Object... args) {
    	from.startActivityForResult(buildIntent(from, clazz, args), requestCode);
    }
    
    /**
     * The context comes from getActivity(), but the call starts from the fragment, so the result
     * is delivered to the fragment's onActivityResult.
     */
    public static void or(Fragment from, int requestCode, Class<?> clazz, Object... args) {
    	from.startActivityForResult(buildIntent(from.getActivity(), clazz, args), requestCode);
    }
    
    public static void orf(Activity from, int requestCode, int flags, Class<?> clazz, Object... args) {
    	Intent intent = buildIntent(from, clazz, args);
    	intent.setFlags(flags);
    	from.startActivityForResult(intent, requestCode);
    }
    
    public static void orf(Fragment from, int requestCode, int flags, Class<?> clazz, Object... args) {
    	Intent intent = buildIntent(from.getActivity(), clazz, args);
    	intent.setFlags(flags);
    	from.startActivityForResult(intent, requestCode);
    }
}

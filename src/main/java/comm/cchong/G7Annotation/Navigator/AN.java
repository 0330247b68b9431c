package comm.cchong.G7Annotation.Navigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import comm.cchong.G7Annotation.Utils.LogUtils;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Centralize navigation definitions {@link URLRegister} and guide
 * different activity to open by calling the {@code o} method etc.
 * <p>
 * Calling {@code explorePackage(context)} first is preferred.
 * 
 * @see URLRegister
 */
@Deprecated
public class AN {
    /**
     * Keys are the registered urls lower-cased with the default locale. Registering the same url
     * again replaces the earlier class.
     */
    public static Map<String, Class<?>> sURLMap = new TreeMap<String, Class<?>>();
    
    /* registers the urls declared by @URLRegister on the activities of the package */
    public static void explorePackage(Context context) {
        // NV scans the package on first use. Because URLRegister is inherited, a subclass without
        // its own annotation registers under its parent's url, and whichever class comes later
        // wins.
        for (Class<?> clazz : NV.getActivities(context)) {
            URLRegister register = clazz.getAnnotation(URLRegister.class);
            if (register != null) {
                String url = register.url();
                if (!TextUtils.isEmpty(url)) {
                    r(url, clazz);
                }
            }
        }
    }
    
    private static Class<?> getClazzFromUrl(String url) {
        String normalizedUrl = normalizeUrl(url);
        if (!TextUtils.isEmpty(normalizedUrl) && sURLMap.containsKey(normalizedUrl.toLowerCase(Locale.getDefault()))) {
            return sURLMap.get(normalizedUrl);
        } else {
            return null;
        }
    }
    
    /**
     * @return the intent for the activity registered under the url, or null if there is none.
     */
    public static Intent getIntentFromURL(Context context, String url, Object... args) {
        Class<?> clazz = getClazzFromUrl(normalizeUrl(url));
        if (clazz != null && Activity.class.isAssignableFrom(clazz)) {
            return NV.buildIntent(context, clazz, args);
        }
        
        return null;
    }
    
    private static String normalizeUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            String lowerCasedUrl = url.toLowerCase(Locale.getDefault());
            URI uri;
            try {
                uri = new URI(lowerCasedUrl);
                return uri.getScheme() + "://" + uri.getHost() + uri.getPath();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        
        return null;
    }
    
    public static final String NAV_FROM = "an_from";
    
    /**
     * @param from Context who invokes this method. It should be an Activity or other context in the Activity such as Fragment.
     */
    public static void o(Context from, String url, Object... args) {
    	// An unknown url starts nothing and leaves the caller where it is.
    	Intent intent = getIntentFromURL(from, url, args);
    	if (intent == null) {
    		return;
    	}
    	from.startActivity(intent);
    }
    
    /**
     * @param from Fragment who invokes this method.
     */
    public static void o(Fragment from, String url, Object... args) {
    	Intent intent = getIntentFromURL(from.getActivity(), url, args);
    	if (intent == null) {
    		return;
    	}
    	from.startActivity(intent);
    }
    
    /**
     * @param from Context who invokes this method. It should be an Activity or other context in the Activity such as Fragment.
     */
    public static void of(Context from, String url, int flags, Object... args) {
    	Intent intent = getIntentFromURL(from, url, args);
    	if (intent == null) {
    		return;
    	}
    	// Replaces any flags the intent already carried.
    	intent.setFlags(flags);
    	from.startActivity(intent);
    }
    
    /**
     * @param from Fragment who invokes this method.
     */
    public static void of(Fragment from, String url, int flags, Object... args) {
    	Intent intent = getIntentFromURL(from.getActivity(), url, args);
    	if (intent == null) {
    		return;
    	}
    	intent.setFlags(flags);
    	from.startActivity(intent);
    }
    
    /**
     * Starts for result when {@code from} is an Activity, otherwise starts normally.
     */
    public static void or(Context from, String url, int requestCode, Object... args) {
    	Intent intent = getIntentFromURL(from, url, args);
    	if (intent == null) {
    		return;
    	}
    	if (from instanceof Activity) {
    		((Activity)from).startActivityForResult(intent, requestCode);
    	} else {
    		from.startActivity(intent);
    	}
    }
    
    /**
     * @param from Fragment who invokes this method.
     */
    public static void or(Fragment from, String url, int requestCode, Object... args) {
    	Intent intent = getIntentFromURL(from.getActivity(), url, args);
    	if (intent == null) {
    		return;
    	}
    	from.startActivityForResult(intent, requestCode);
    }
    
    /**
     * Type mismatch or url parsing errors will be ignored. 
     * @param url Absolute address, scheme included.
     * @param clazz An activity class.
     */
    public static void r(String url, Class<?> clazz) {
        if (!Activity.class.isAssignableFrom(clazz)) {
            new StringBuilder().append(clazz.getName()).append(" should be a subclass of Activity");
        } else {
            try {
                new URI(url);
                LogUtils.debug("register " + clazz + ", " + url);
                // Stored as given apart from case, so a url registered with a query or fragment
                // will not match the normalized lookup key.
                sURLMap.put(url.toLowerCase(Locale.getDefault()), clazz);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
    }
}

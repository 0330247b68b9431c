/*
 * Maps string ids to Service classes and turns an id back into an Intent for starting, stopping or
 * binding that service. explorePackage reads the services declared for the app's own package,
 * loads each class and registers those with a non-empty ServiceRegister id; r and registerURL
 * register a class directly. Ids are stored lower-cased in the default locale, and getIntentFromId
 * lower-cases the lookup the same way, so "Sync" and "sync" reach one entry. The shared static map
 * must be filled before the start, stop or bind calls, which do nothing for an unknown id.
 */
package comm.cchong.G7Annotation.Service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import comm.cchong.G7Annotation.Utils.IntentBuilder;

import java.net.URI;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class SV
{
	/**
	 * Sorted map from lower-cased id to service class, shared by all callers; registering the same
	 * id again replaces the earlier class.
	 */
	public static Map<String, Class<?>> sServiceMap = new TreeMap<String, Class<?>>();

	public static void explorePackage(Context context)
	{
		PackageManager pm = context.getPackageManager();
		ServiceInfo[] infos = null;
		try
		{
			infos = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
		}
		catch (PackageManager.NameNotFoundException ne)
		{
			ne.printStackTrace();
		}
		// services is null when the package declares no services
		if (infos != null)
		{
			for (ServiceInfo info : infos)
			{
				String clsName = info.name;
				Class<?> cls = null;
				try
				{
					// The class is loaded by its declared name; a name that cannot be loaded is
					// printed and skipped, and the loop moves on.
					cls = Class.forName(clsName);
					ServiceRegister register = (ServiceRegister)cls.getAnnotation(ServiceRegister.class);
					if (register != null)
					{
						String id = register.id();
						if (!TextUtils.isEmpty(id))
						{
							r(id, cls);
						}
					}
				}
				catch (ClassNotFoundException e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	public static void r(String id, Class<?> serviceClass)
	{
		registerURL(id, serviceClass);
	}

	public static void bindService(Context context, String id, ServiceConnection conn, Object... args)
	{
		Intent intent = getIntentFromId(context, id, args);
		if (intent != null)
		{
			context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
		}
	}

	public static void startService(Context context, String id, Object... args)
	{
		Intent intent = getIntentFromId(context, id, args);
		if (intent != null)
		{
			context.startService(intent);
		}
	}

	public static void stopService(Context context, String id)
	{
		Intent intent = getIntentFromId(context, id);
		if (intent != null)
		{
			context.stopService(intent);
		}
	}

	public static void registerURL(String url, Class<?> serviceClass)
	{
		// Classes that are not Service subclasses are never stored.
		if (!Service.class.isAssignableFrom(serviceClass))
		{
			new StringBuilder().append(serviceClass.getName()).append(" should be a subclass of Service");
		}
		else
		{
			try
			{
				// only ids that parse as a URI are registered
				new URI(url);
				// Lower-casing uses the default locale, as getIntentFromId does, so a stored id
				// and its lookup match on the same device.
				sServiceMap.put(url.toLowerCase(Locale.getDefault()), serviceClass);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	public static Intent getIntentFromId(Context context, String id, Object... args)
	{
		Intent intent = null;
		// Yields null when no class is registered under the lower-cased id; a null id throws here.
		Class<?> targetService = (Class<?>)sServiceMap.get(id.toLowerCase(Locale.getDefault()));
		if ((targetService != null) && (Service.class.isAssignableFrom(targetService)))
		{
			new StringBuilder().append("service ==> ").append(targetService.getName());
			// args alternate key and value and are passed on to IntentBuilder, e.g. ("count", 3)
			// adds one extra named "count".
			intent = IntentBuilder.buildIntent(context, targetService, args);
		}
		return intent;
	}
}

/*
 * Scans a responder's methods for BroadcastResponder annotations and builds a receiver with a
 * matching IntentFilter, leaving registration to the caller. Each annotated method is paired with
 * its whole action array for dispatch, while only non-empty action strings go into the filter.
 */
package comm.cchong.G7Annotation.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Pair;

import comm.cchong.G7Annotation.Annotation.BroadcastResponder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class BroadcastUtils
{
	/**
	 * Returns null for a null context or responder, or when no non-empty action was found; e.g.
	 * one method annotated with actions {"a", ""} gives a filter holding only "a".
	 */
	public static Pair<BroadcastReceiver, IntentFilter> p(Context context, Object responder)
	{
		if ((context == null) || (responder == null)){
			return null;
		}
		List<Method> methods = ReflectUtils.getMethods(responder.getClass());
		ArrayList<Pair<Method, String[]>> actionsMethodsPair = new ArrayList<Pair<Method, String[]>>();
		// The receiver keeps this same list, so the pairs added in the loop below reach it.
		BroadcastUtils$CYBroadcastReceiver mBroadcastReceiver = new BroadcastUtils$CYBroadcastReceiver(responder, actionsMethodsPair);
		IntentFilter mIntentFilter = new IntentFilter();
		for (Method method : methods) {
			BroadcastResponder responsder = (BroadcastResponder)method.getAnnotation(BroadcastResponder.class);
			if (responsder != null){
				String[] actions = responsder.action();
				if ((actions != null) && (actions.length > 0)) {
					actionsMethodsPair.add(new Pair(method, actions));
				}
				for (String eachAction : actions){
					if (TextUtils.isEmpty(eachAction)) {
						continue;
					}
					mIntentFilter.addAction(eachAction);
				}
			}
		}
		if (mIntentFilter.countActions() == 0) {
			return null;
		}
		return new Pair<BroadcastReceiver, IntentFilter>(mBroadcastReceiver, mIntentFilter);
	}
}

/*
 * Receives broadcasts and dispatches each one by reflection to the responder methods whose action
 * list contains the intent's action. BroadcastUtils.p hands it the same list it keeps filling, so
 * pairs added after construction are still seen.
 */
package comm.cchong.G7Annotation.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class BroadcastUtils$CYBroadcastReceiver extends BroadcastReceiver
{
	/**
	 * Each pair holds a responder method and its actions; a method listed under several actions
	 * still runs only once per broadcast.
	 */
	protected ArrayList<Pair<Method, String[]>> mMethodActionsPair;
	protected Object mResponder;

	public BroadcastUtils$CYBroadcastReceiver(Object responder, ArrayList<Pair<Method, String[]>> pairs)
	{
		this.mMethodActionsPair = pairs;
		this.mResponder = responder;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if ((this.mMethodActionsPair != null) && (this.mResponder != null))
		{
			String action = intent.getAction();
			for (Pair<Method, String[]> localPair : this.mMethodActionsPair)
			{
				String[] actions = localPair.second;
				for (String eachAction : actions)
				{
					if (!action.equals(eachAction))
						continue;
					try
					{
						localPair.first.setAccessible(true);
						// The method is called with (Context, Intent), so its parameters must
						// accept those two; an exception thrown inside it is printed and dispatch
						// goes on to the next pair.
						localPair.first.invoke(this.mResponder, new Object[] { context, intent });
					}
					catch (InvocationTargetException localInvocationTargetException)
					{
						localInvocationTargetException.printStackTrace();
					}
					catch (IllegalAccessException localIllegalAccessException)
					{
						localIllegalAccessException.printStackTrace();
					}
					// each method is invoked at most once per broadcast
					break;
				}
			}
		}
	}
}

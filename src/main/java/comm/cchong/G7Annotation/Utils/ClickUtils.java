/*
 * Wires view clicks to annotated methods: for each responder method with ClickResponder, every
 * listed numeric id and every resource-name id found under the root view gets a listener that
 * calls the method with the clicked view. The Activity and Dialog overloads start from the view
 * under a fixed id, the View overload from the given view.
 */
package comm.cchong.G7Annotation.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import comm.cchong.G7Annotation.Annotation.ClickResponder;

import java.lang.reflect.Method;
import java.util.List;

public class ClickUtils
{
	public static void p(Activity activity, Object responder)
	{
		View contentView = activity.findViewById(16908290);
		processClickEvent(contentView, responder);
	}

	public static void p(Dialog dialog, Object responder)
	{
		View contentView = dialog.findViewById(16908290);
		processClickEvent(contentView, responder);
	}

	public static void p(View view, Object responder)
	{
		processClickEvent(view, responder);
	}

	/**
	 * Ids not found under the root are skipped; setting a listener replaces any earlier one, so
	 * when two methods name the same view the one processed last wins.
	 */
	private static void addClickEvent(View contentView, int id, Object responder, Method method)
	{
		View eachView = contentView.findViewById(id);
		if (eachView != null) {
			eachView.setOnClickListener(new MethodClickListener(method, responder));
		}
	}

	/**
	 * Returns without doing anything when the root view or the responder is null.
	 */
	private static void processClickEvent(View contentView, Object responder)
	{
		if ((contentView != null) && (responder != null)) {}
		else
		{
			return;
		}
		List<Method> methods = ReflectUtils.getMethods(responder.getClass());
		for (Method eachMethod : methods) {
			ClickResponder eachClickResponder = (ClickResponder)eachMethod.getAnnotation(ClickResponder.class);
			if (eachClickResponder != null){
				for (int eachResId : eachClickResponder.id()) {
					// Id 0 counts as unset and is skipped.
					if (eachResId == 0) {
						continue;
					}
					addClickEvent(contentView, eachResId, responder, eachMethod);
				}
				for (String eachStrId : eachClickResponder.idStr()){
					if (TextUtils.isEmpty(eachStrId)) {
						continue;
					}
					// getIdentifier returns 0 for an unknown name, which is skipped below, so a
					// misspelled name binds nothing and raises no error.
					int resId = contentView.getContext().getResources().getIdentifier(eachStrId, "id", contentView.getContext().getPackageName());
					if (resId != 0) {
						addClickEvent(contentView, resId, responder, eachMethod);
					}
				}
			}
		}
	}
}

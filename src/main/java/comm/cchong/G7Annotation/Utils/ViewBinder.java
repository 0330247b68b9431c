/*
 * Fills a responder's ViewBinding-annotated fields by id. An id of 0 falls back to a resource-name
 * lookup, and fields with no usable id are skipped. View fields get the view found under the root
 * plus optional click and long-click listeners that name responder methods; platform and support
 * Fragment fields are filled from the responder's fragment manager instead of the view tree.
 */
package comm.cchong.G7Annotation.Utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import comm.cchong.G7Annotation.Annotation.ViewBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class ViewBinder
{
	/**
	 * The Activity and Dialog overloads start from the view under a fixed id.
	 */
	public static void bindView(Activity activity, Object responder)
	{
		View contentView = activity.findViewById(16908290);
		bindView(contentView, responder);
	}

	public static void bindView(Dialog dialog, Object responder)
	{
		View contentView = dialog.findViewById(16908290);
		bindView(contentView, responder);
	}

	@TargetApi(11)
	public static void bindView(View contentView, Object responder)
	{
		// Unlike ClickUtils, nothing is checked for null first, so a null responder throws here.
		List<Field> fields = ReflectUtils.getFields(responder.getClass(), false);
		for (Field eachField : fields){
			ViewBinding bindingAnnotation = (ViewBinding)eachField.getAnnotation(ViewBinding.class);
			if (bindingAnnotation == null)
			{
				continue;
			}
			int bindingAnnotationId = bindingAnnotation.id();
			if (bindingAnnotationId == 0){
				// fall back to looking the id up by its resource name
				String bindingAnnotationIdStr = bindingAnnotation.idStr();
				if (TextUtils.isEmpty(bindingAnnotationIdStr)){
					continue;
				}
				bindingAnnotationId = contentView.getContext().getResources().getIdentifier(bindingAnnotationIdStr, "id", contentView.getContext().getPackageName());
				if (bindingAnnotationId == 0){
					continue;
				}
			}
			// Field types are tested in order: View, then platform Fragment, then support
			// Fragment; fields of any other type are left untouched.
			if (View.class.isAssignableFrom(eachField.getType())){
				View foundViewById = contentView.findViewById(bindingAnnotationId);
				// A view not found under the root leaves the field unset and gets no listeners.
				if (foundViewById != null){
					try
					{
						ReflectUtils.setFieldValue(responder, eachField.getName(), foundViewById);
					}
					catch (NoSuchFieldException e)
					{
						e.printStackTrace();
					}
					catch (IllegalAccessException e)
					{
						e.printStackTrace();
					}
					catch (IllegalArgumentException e)
					{
						e.printStackTrace();
					}
				}
				if (foundViewById != null){
					String unModifiedClickName = bindingAnnotation.click();
					if (!TextUtils.isEmpty(unModifiedClickName)){
						try {
							// The named method is looked up with a single View parameter, e.g.
							// click = "onSave" needs onSave(View); if it is not found, the
							// exception is printed and no listener is set.
							Method clickMethod = ReflectUtils.getMethod(responder.getClass(), unModifiedClickName, new Class[] { View.class });
							clickMethod.setAccessible(true);
							foundViewById.setOnClickListener(new ViewClickListener(clickMethod, responder));
						}
						catch (NoSuchMethodException e) {
							e.printStackTrace();
						}
					}
				}
				if (foundViewById != null){
					String longClickName = bindingAnnotation.longClick();
					if (!TextUtils.isEmpty(longClickName)){
						try {
							Method longClickMethod = ReflectUtils.getMethod(responder.getClass(), longClickName, new Class[] { View.class });
							longClickMethod.setAccessible(true);
							foundViewById.setOnLongClickListener(new ViewLongClickListener(longClickMethod, responder));
						}
						catch (NoSuchMethodException e) {
							e.printStackTrace();
						}
					}
				}
			}else if (Build.VERSION.SDK_INT > 11 && Fragment.class.isAssignableFrom(eachField.getType())){
				Fragment newFragment = null;
				if ((responder instanceof Activity))
					newFragment =((Activity)responder).getFragmentManager().findFragmentById(bindingAnnotationId);
				else if ((responder instanceof Fragment))
					newFragment = ((Fragment)responder).getFragmentManager().findFragmentById(bindingAnnotationId);
				try {
					ReflectUtils.setFieldValue(responder, eachField.getName(), newFragment);
				}
				catch (NoSuchFieldException e) {
					e.printStackTrace();
				}
				catch (IllegalAccessException e) {
					e.printStackTrace();
				}
				catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
			}else if (android.support.v4.app.Fragment.class.isAssignableFrom(eachField.getType())){
				android.support.v4.app.Fragment supportNewFragment = null;
				if ((responder instanceof FragmentActivity)){
					supportNewFragment = ((FragmentActivity)responder).getSupportFragmentManager().findFragmentById(bindingAnnotationId);
				}
				else if ((responder instanceof android.support.v4.app.Fragment)){
					// For a support Fragment responder, getFragmentManager searches the manager
					// that holds that fragment, not its child manager.
					supportNewFragment = ((android.support.v4.app.Fragment)responder).getFragmentManager().findFragmentById(bindingAnnotationId);
				}
				try
				{
					// As in the platform branch, null is written when no fragment was found.
					ReflectUtils.setFieldValue(responder, eachField.getName(), supportNewFragment);
				}
				catch (NoSuchFieldException e)
				{
					e.printStackTrace();
				}
				catch (IllegalAccessException e)
				{
					e.printStackTrace();
				}
				catch (IllegalArgumentException e)
				{
					e.printStackTrace();
				}
			}
		}
	}
}

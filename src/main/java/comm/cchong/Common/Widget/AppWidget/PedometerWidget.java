/*
 * Shows the step counter's state on a home-screen widget. When counting is on it shows today's
 * step count, and tapping the count opens PedometerActivity. When counting is off it shows a
 * button that broadcasts PEDOMETER_WIDGET_RUN. onReceive rebuilds the view on either step-counter
 * broadcast and toggles counting on that run action. onUpdate builds the same view for system
 * update requests. All state is read from the shared PedometerManager, and each rebuild is pushed
 * to every instance through the provider's ComponentName.
 */
package comm.cchong.Common.Widget.AppWidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.util.DateUtils;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.PedometerActivity;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerManager;
import comm.cchong.BreathRatePro.R;

import java.util.Calendar;

public class PedometerWidget extends AppWidgetProvider {
	/**
	 * Action carried by the start button's broadcast PendingIntent; onReceive matches it to toggle
	 * counting.
	 */
	public static final String PEDOMETER_WIDGET_RUN = "comm.cchong.PEDOMETER_WIDGET_RUN";

	@Override
	public void onReceive(Context context, Intent intent) { // 接收广播，更新界面或切换计步状态
		String action = intent.getAction();

		// A run-state change and a step change both need a full rebuild, because button/text
		// visibility and the count both depend on the running state.
		if (action.equals("STEP_COUNTER_RUNNING_STATE_CHANGED") || action.equals("STEP_COUNTER_STEPS_CHANGED")) {
			/* 接收收到广播后新建远程视图加载布局 */
			RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_pedometer);
			// Click handlers are set on every rebuild because updateAppWidget replaces the
			// widget's whole RemoteViews description, including earlier handlers.
			remoteViews.setOnClickPendingIntent(R.id.widget_pedometer_button, PendingIntent.getBroadcast(context, 0, new Intent(PEDOMETER_WIDGET_RUN), PendingIntent.FLAG_IMMUTABLE));
			remoteViews.setOnClickPendingIntent(R.id.widget_pedometer_text, PendingIntent.getActivity(context, 0, new Intent(context, PedometerActivity.class), PendingIntent.FLAG_IMMUTABLE));
			PedometerManager pedometer = PedometerManager.sharedInstance();
			if (pedometer.isRunning(context)) {
				// Steps are looked up by today's year-month-day string, so the shown count is the
				// total for the current calendar day only.
				remoteViews.setTextViewText(R.id.widget_pedometer_text, String.valueOf(pedometer.getStep(DateUtils.getCalendarStrYMD(Calendar.getInstance()))));
				remoteViews.setViewVisibility(R.id.widget_pedometer_button, View.GONE);
				remoteViews.setViewVisibility(R.id.widget_pedometer_text, View.VISIBLE);
			} else {
				remoteViews.setViewVisibility(R.id.widget_pedometer_button, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.widget_pedometer_text, View.GONE);
			}

			// Targeting the provider's ComponentName updates all placed instances of this widget
			// in one call rather than specific widget ids.
			ComponentName componentName = new ComponentName(context, PedometerWidget.class);
			AppWidgetManager.getInstance(context).updateAppWidget(componentName, remoteViews);
		} else if (action.equals(PEDOMETER_WIDGET_RUN)) {
			// Only flips the counter's state and does not redraw; the widget changes when a later
			// state broadcast arrives or onUpdate runs.
			PedometerManager.sharedInstance().toggleRunning(context);
		} else {
			// Every other action, including the standard widget update broadcasts, goes to
			// AppWidgetProvider, which dispatches them to onUpdate and the other callbacks.
			super.onReceive(context, intent);
		}

	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		/* 建立远程视图，加载布局 */
		RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_pedometer);

        remoteViews.setOnClickPendingIntent(R.id.widget_pedometer_button, PendingIntent.getBroadcast(context, 0, new Intent(PEDOMETER_WIDGET_RUN), 0));
        remoteViews.setOnClickPendingIntent(R.id.widget_pedometer_text, PendingIntent.getActivity(context, 0, new Intent(context, PedometerActivity.class), 0));

		PedometerManager pedometer = PedometerManager.sharedInstance();
		if (pedometer.isRunning(context)) {
			remoteViews.setTextViewText(R.id.widget_pedometer_text, String.valueOf(pedometer.getStep(DateUtils.getCalendarStrYMD(Calendar.getInstance()))));
			remoteViews.setViewVisibility(R.id.widget_pedometer_button, View.GONE);
			remoteViews.setViewVisibility(R.id.widget_pedometer_text, View.VISIBLE);
		} else {
			remoteViews.setViewVisibility(R.id.widget_pedometer_button, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.widget_pedometer_text, View.GONE);
		}

		ComponentName componentName = new ComponentName(context, PedometerWidget.class);
		// appWidgetIds is not consulted; the one view is applied to every instance through the
		// ComponentName.
		appWidgetManager.updateAppWidget(componentName, remoteViews);
	}

}

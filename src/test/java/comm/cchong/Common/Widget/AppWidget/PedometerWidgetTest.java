package comm.cchong.Common.Widget.AppWidget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.android.internal.appwidget.IAppWidgetService;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.PedometerService;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.PedometerActivity;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.StepsTestBase;
import comm.cchong.BreathRatePro.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PedometerWidgetTest extends StepsTestBase {
    private View widget;

    /** Taps a view of the widget: the launcher sends its pending intent, a broadcast reaches the widget's receiver. */
    private void tap(int id) throws Exception {
        widget.findViewById(id).performClick();
        // The shadow records broadcasts but does not deliver them to the provider; the last one is
        // the tap's, passed on by hand.
        List<Intent> sent = Shadows.shadowOf(app).getBroadcastIntents();
        new PedometerWidget().onReceive(app, sent.get(sent.size() - 1));
        settle();
    }

    /** The pedometer service as the app started it: whether it keeps running. */
    private boolean serviceRuns() {
        // Services do not run here, so the start intent is replayed into a built service to see
        // whether it stops itself.
        Intent start = Shadows.shadowOf(app).getNextStartedService();
        PedometerService service = Robolectric.buildService(PedometerService.class, start).create().startCommand(0, 1).get();
        return !Shadows.shadowOf(service).isStoppedBySelf();
    }

    private void assertShows(boolean running) {
        // The step text and the resume button are never visible together.
        assertEquals(running ? View.VISIBLE : View.GONE, widget.findViewById(R.id.widget_pedometer_text).getVisibility());
        assertEquals(running ? View.GONE : View.VISIBLE, widget.findViewById(R.id.widget_pedometer_button).getVisibility());
        assertEquals(running, pedometer.isRunning(app));
    }

    /**
     * The widget updates all its instances by provider (updateAppWidget(ComponentName, ...)), which goes to the
     * system's widget service; the shadow takes only widget ids. This service hands such an update to each widget.
     */
    private static void widgetService(final AppWidgetManager manager) {
        // Every method but updateAppWidgetProvider returns null; a method with a primitive return
        // type would then throw.
        ReflectionHelpers.setField(manager, "mService", Proxy.newProxyInstance(IAppWidgetService.class.getClassLoader(),
                new Class<?>[] {IAppWidgetService.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        if (method.getName().equals("updateAppWidgetProvider")) {
                            manager.updateAppWidget(manager.getAppWidgetIds((ComponentName) args[0]), (RemoteViews) args[1]);
                        }
                        return null;
                    }
                }));
    }

    @Test
    public void showsTheStepsAndPausesOrResumesCounting() throws Exception {
        // The 42 steps exist before the widget does, so its first render must show 42.
        for (int i = 0; i < 42; i++) {
            pedometer.addRecordStep(app);
        }
        // Installed before createWidget, since creating the widget triggers the provider's update.
        widgetService(AppWidgetManager.getInstance(app));
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app));
        widget = widgets.getViewFor(widgets.createWidget(PedometerWidget.class, R.layout.widget_pedometer));
        TextView steps = (TextView) widget.findViewById(R.id.widget_pedometer_text);
        assertEquals("42", steps.getText().toString());
        // A step after creation must push an update to the widget: 43.
        pedometer.addRecordStep(app);
        settle();
        assertEquals("43", steps.getText().toString());

        // the steps open the pedometer
        steps.performClick();
        assertEquals(PedometerActivity.class.getName(),
                Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // the pause (the app's own toggle, from its screen) hides the steps; the widget's button resumes counting
        pedometer.toggleRunning(app);
        settle();
        assertShows(false);
        assertFalse(serviceRuns());
        tap(R.id.widget_pedometer_button);
        assertShows(true);
        assertTrue(serviceRuns());
        // Pausing and resuming keeps the count: still 43.
        assertEquals("43", steps.getText().toString());
    }
}

package comm.cchong.PersonCenter.link;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.xiaomi.mipush.sdk.MiPushClient;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BreathRatePro.R;
import comm.cchong.HealthPlan.PlanTestBase;
import comm.cchong.HealthPlan.listen.ListenTrainExericeActivity;
import comm.cchong.HealthPlan.vision.VisionTrainFocusActivity;
import comm.cchong.HealthPlan.xinli.XinliKangyaTrainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A push message naming an exercise plan ("exe_plan") notifies, and its notification opens that exercise. */
public class ExePlanRouteTest extends PlanTestBase {

    private static Intent pushed(String target) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Delivers the payload as a push would, with the exercise name as its target.
        MiPushClient.deliver(app, "{\"type\":100,\"target_type\":\"exe_plan\",\"target\":\"" + target + "\"}");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(49838141);
        // The intent saved in the notification's PendingIntent is what tapping the notification
        // would start.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void pushedExercisesOpenTheirScreens() throws Exception {
        // the start screen's broadcast registers the app for push
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent(BloodApp.ACTION_APP_INIT));
        // run(1) is called after the init broadcast and before any push is delivered.
        run(1);
        Intent intent = pushed("listenTrain2");
        ListenTrainExericeActivity listen = show(ListenTrainExericeActivity.class, intent);
        // The listenTrain2 target opens the listen exercise with the second listen exercise's
        // title.
        assertEquals(listen.getString(R.string.cc_train_listen_2), text(listen, R.id.cc_ball_title));
        assertEquals(XinliKangyaTrainActivity.class.getName(), pushed("kangya").getComponent().getClassName());
        assertEquals(VisionTrainFocusActivity.class.getName(),
                UrlRouter.getIntentByURL(listen, "cchong://exe_plan/visionTrain7").getComponent().getClassName());
    }
}

/*
 * Drives the mind plan hub. With 1200 steps today its one task, the walk, is still open. Each of
 * its three training rows opens a page titled after that training. The walk row starts the
 * pedometer with extra att false, and the diet row starts the news list with z0 of 6. With 5000
 * steps a fresh hub shows no open task and hides the walk's flag.
 */
package comm.cchong.HealthPlan.xinli;

import android.app.Activity;
import android.view.View;

import comm.cchong.BBS.News.NewsListActivity;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.PedometerActivity;
import comm.cchong.BreathRatePro.R;
import comm.cchong.HealthPlan.PlanTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The mind plan shows its task of the day (the walk) and opens its three trainings, the walk and the diet. */
public class XinliTrainActivityTest extends PlanTestBase {

    @Test
    public void mindPlanShowsTheWalkAndOpensItsPages() {
        // Steps are set before the hub is shown, since the open count is read when the screen is
        // built.
        steps(1200);
        XinliTrainActivity hub = show(XinliTrainActivity.class);
        assertEquals(hub.getString(R.string.cc_health_plan_xinli), hub.getTitle().toString());
        assertEquals("1", text(hub, R.id.healthplan_sport_title));
        int[] rows = {R.id.kangya, R.id.yiyuzheng, R.id.zibizheng};
        Class<?>[] pages = {XinliKangyaTrainActivity.class, XinliYiyuzhengTrainActivity.class, XinliZibizhengTrainActivity.class};
        int[] titles = {R.string.cc_train_xinli_kangya, R.string.cc_train_xinli_yiyuzheng, R.string.cc_train_xinli_zibizheng};
        for (int i = 0; i < rows.length; i++) {
            hub.findViewById(rows[i]).performClick();
            // next() builds the started page so its title can be checked against the training's
            // string.
            Activity page = next(hub, pages[i].asSubclass(Activity.class));
            assertEquals(hub.getString(titles[i]), page.getTitle().toString());
        }
        hub.findViewById(R.id.yundong).performClick();
        assertEquals(false, started(hub, PedometerActivity.class).getBooleanExtra("att", true));
        hub.findViewById(R.id.food).performClick();
        assertEquals(6, started(hub, NewsListActivity.class).getIntExtra("z0", 0));

        // The hub is shown again after the step change, so the new count is read.
        steps(5000);
        hub = show(XinliTrainActivity.class);
        assertEquals("0", text(hub, R.id.healthplan_sport_title));
        assertEquals(View.INVISIBLE, hub.findViewById(R.id.train_flg_1).getVisibility());
    }
}

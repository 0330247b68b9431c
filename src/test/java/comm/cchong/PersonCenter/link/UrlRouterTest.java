package comm.cchong.PersonCenter.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;

import comm.cchong.PersonCenter.MeTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Each kind of cchong:// link and the screen it opens. */
public class UrlRouterTest extends MeTestBase {

    private static String screen(Intent intent) {
        // The greedy pattern drops everything up to the last dot. So ".news.NewsDetailActivity"
        // and "NewsDetailActivity" both give "NewsDetailActivity", whether or not the short name
        // keeps a package part.
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void routes() {
        Context app = RuntimeEnvironment.getApplication();
        Intent news = UrlRouter.getIntentByURL(app, "cchong://news/12");
        assertEquals("NewsDetailActivity", screen(news));
        // The default 0 differs from the expected 12, so a missing "z0" extra fails here instead
        // of passing by chance.
        assertEquals(12, news.getIntExtra("z0", 0));
        Intent topic = UrlRouter.getIntentByURL(app, "cchong://topic/5");
        assertEquals("BBSDetailActivity", screen(topic));
        assertEquals(5, topic.getIntExtra("topic_id", 0));
        assertEquals("HeartRateDirectMeasureActivity", screen(UrlRouter.getIntentByURL(app, "cchong://check/heartRate")));
        assertEquals("BmiCalActivity", screen(UrlRouter.getIntentByURL(app, "cchong://check/bmi")));
        Intent list = UrlRouter.getIntentByURL(app, "cchong://view_data_list/temperature");
        assertEquals("HistoryBarChartActivity", screen(list));
        assertEquals("temperature", list.getStringExtra("type"));
        assertEquals("VisionTrainCloseTwoEyeActivity", screen(UrlRouter.getIntentByURL(app, "cchong://exe_plan/visionTrain2")));
        // data_item takes a type the same way view_data_list does, yet it is expected to give no
        // intent at all.
        assertNull(UrlRouter.getIntentByURL(app, "cchong://data_item/weight"));
        assertNull(UrlRouter.getIntentByURL(app, "cchong://news"));
        assertNull(UrlRouter.getIntentByURL(app, "http://www.example.org/news/12"));
    }
}

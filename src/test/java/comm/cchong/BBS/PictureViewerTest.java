/*
 * Checks that a picture attached to a forum reply can be opened full screen. The test stores a
 * small PNG in the backend's uploads table and a reply that names it. It then opens the topic's
 * detail activity and waits until the list has written the whole picture to the local media cache.
 * Only then does it tap the picture. The viewer it starts must show the same URL in a zoomable
 * image view and must finish when its container is tapped.
 */
package comm.cchong.BBS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import backend.BackendServer;
import comm.cchong.AppTestBase;
import comm.cchong.BloodAssistant.net.HostConfig;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.FileUtil;
import comm.cchong.Common.Widget.WebImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Base64;
import java.util.concurrent.Callable;

/** A reply's picture opens in the picture viewer, loaded from the server and zoomable. */
public class PictureViewerTest extends AppTestBase {
    /**
     * The stored upload's name carol123_walk.png is the last path segment of this address, and the
     * reply's picture field uses the same name.
     */
    private static final String PICTURE = "http://www.forum.example/api/upload/carol123_walk.png";

    @Test
    public void replyPictureOpensInTheViewer() throws Exception {
        // The 64×48 blue bitmap is compressed to PNG, whose quality argument has no effect because
        // PNG is lossless. Its bytes become the stored upload.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        final ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The upload keeps its byte count and its Base64-encoded bytes.
        server.store().add("uploads", BackendServer.json("name", "carol123_walk.png", "size", png.size(),
                "_data", Base64.getEncoder().encodeToString(png.toByteArray())));
        // Reuses the topic helper so that the reply has a topic 1 in board 1 to sit under.
        ForumTopicsTest.topic(1, "Evening walk", false, 10);
        server.store().add("bbs_replies", BackendServer.json("news_id", "1", "comment_id", 1, "comment_order", 1,
                "content", "My route", "user_id", "carol123", "Nickname", "Carol", "Photo", "",
                "comment_date", "2026-01-01 10:00:00", "at_id", "0", "picture", "carol123_walk.png", "images_full", ""));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BBSDetailActivity.class).putExtra("topic_id", 1);
        // The detail activity is built straight from a topic_id intent, without going through the
        // board list.
        final BBSDetailFragment detail = Robolectric.buildActivity(BBSDetailActivity.class, intent).setup().get().mDetailFragment;
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !Screens.items(detail.getListView(), ReplyItem.class).isEmpty();
            }
        });
        View picture = Screens.row(detail.getListView(), ReplyItem.class, 0).findViewById(R.id.gendor_topic_detail_image_wiv);
        // A reply with a picture name shows its image view.
        assertEquals(View.VISIBLE, picture.getVisibility());
        // the reader taps the picture once the list has downloaded it (loads of one picture at once share its file)
        final File cached = FileUtil.getImageFile(HostConfig.getLocalMediaFileName(PICTURE));
        // Comparing the cached file's length with the PNG's size ensures the download is complete;
        // a partly written file would be shorter.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return requestsDone() && cached.length() == png.size();
            }
        });
        picture.performClick();
        Intent open = Shadows.shadowOf(detail.getActivity()).getNextStartedActivity();
        // The viewer gets the picture address in the g8 extra.
        assertEquals(PICTURE, open.getStringExtra("g8"));

        final PictureDetailActivity viewer = Robolectric.buildActivity(PictureDetailActivity.class, open).setup().get();
        ImageView image = (ImageView) viewer.findViewById(R.id.picture_content_wiv);
        // the viewer shows the picture the list downloaded (its pixels depend on the host's decoder and memory)
        assertEquals(PICTURE, ((WebImageView) image).getImageURL());
        // The viewer's image holds a decoded bitmap, not a placeholder drawable.
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        // PhotoView's attacher draws the picture through its zoom matrix
        assertEquals(ImageView.ScaleType.MATRIX, image.getScaleType());
        // A tap on the photo container closes the viewer.
        viewer.findViewById(R.id.photo_container_image_click).performClick();
        assertTrue(viewer.isFinishing());
    }
}

/*
 * Drives the forum composer and detail screens end to end against the BackendServer store. faces
 * opens the face board and returns its first grid page. The first test checks that picked face
 * codes appear as ImageSpans and that the board's last cell deletes a whole code before the
 * cursor. The second test checks the empty-title and empty-text toasts, then builds a post from
 * text, a face and a gallery picture passed through the confirm screen. After submitting, it waits
 * for the topic and its upload in the store, then opens the topic, replies, and checks the
 * reopened detail.
 */
package comm.cchong.BBS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import comm.cchong.AppTestBase;
import comm.cchong.BreathRatePro.R;
import comm.cchong.PersonCenter.Account.ConfirmPhotoActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** A new topic with text, an emoji and a picture; a reply to it; empty posts refused. */
public class ForumPostTest extends AppTestBase {

    /** Opens the composer's face board and gives its first page. */
    private static GridView faces(BBSStartPostActivity post) {
        post.findViewById(R.id.btn_face).performClick();
        // 500 ms of clock lets the pager lay out its pages before its children are searched. The
        // first GridView child found is taken as the first page.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        for (int i = 0; i < post.vp_face.getChildCount(); i++) {
            if (post.vp_face.getChildAt(i) instanceof GridView) {
                return (GridView) post.vp_face.getChildAt(i);
            }
        }
        throw new AssertionError("no face page");
    }

    @Test
    public void faceBoardInsertsCodesAsFacesAndDeletesThemWhole() throws Exception {
        BBSStartPostActivity post = Robolectric.buildActivity(BBSStartPostActivity.class).setup().get();
        post.mEditContentView.requestFocus();
        // "[note] " is 7 characters long, so a face inserted after it starts at index 7, which is
        // what the span-start check below reads.
        post.mEditContentView.setText("[note] ");
        GridView faces = faces(post);
        // Position 0 inserts [smile] and position 18 inserts [heart], as the next assertion shows.
        faces.performItemClick(null, 0, 0);
        faces.performItemClick(null, 18, 18);
        android.text.Editable text = post.mEditContentView.getText();
        assertEquals("[note] [smile][heart]", text.toString());
        // only the set's codes are faces
        assertEquals(2, text.getSpans(0, text.length(), ImageSpan.class).length);
        assertEquals(7, text.getSpanStart(text.getSpans(0, text.length(), ImageSpan.class)[0]));
        post.mEditContentView.setSelection(text.length());
        // The delete cell is the adapter's last position, count - 1.
        int delete = faces.getAdapter().getCount() - 1;
        // With the cursor at the end, the whole 7-character "[heart]" goes, leaving "[note]
        // [smile]".
        faces.performItemClick(null, delete, delete);
        assertEquals("[note] [smile]", post.mEditContentView.getText().toString());
        post.mEditContentView.append("ok");
        post.mEditContentView.setSelection(post.mEditContentView.length());
        // With "ok" after the code, the character before the cursor is not "]", so only "k" goes,
        // leaving "[note] [smile]o".
        faces.performItemClick(null, delete, delete);
        assertEquals("[note] [smile]o", post.mEditContentView.getText().toString());
        // a code just before the cursor goes whole also with text after it; a "]" with no "[" goes alone
        post.mEditContentView.setText("[smile][heart]");
        // Position 7 lies between the two codes, so "[smile]", which ends there, goes whole while
        // "[heart]" stays.
        post.mEditContentView.setSelection(7);
        faces.performItemClick(null, delete, delete);
        assertEquals("[heart]", post.mEditContentView.getText().toString());
        // The "]" here has no "[" before it, so only that one character is deleted.
        post.mEditContentView.setText("58]");
        post.mEditContentView.setSelection(3);
        faces.performItemClick(null, delete, delete);
        assertEquals("58", post.mEditContentView.getText().toString());
    }

    @Test
    public void topicWithEmojiAndPictureThenAReplyAndEmptyPostsRefused() throws Exception {
        login("alice12");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BBSForumAcitivity.class)
                .putExtra("forum_id", 1).putExtra("forum_name", "Health talk");
        BBSForumAcitivity board = Robolectric.buildActivity(BBSForumAcitivity.class, intent).setup().get();
        // The action bar's image button starts the composer. Its intent is taken from the shadow
        // and built as the next activity.
        board.getCCSupportActionBar().getNaviImgBtn().performClick();
        final BBSStartPostActivity post = Robolectric.buildActivity(BBSStartPostActivity.class,
                Shadows.shadowOf(board).getNextStartedActivity()).setup().get();
        // The action bar's text button is the composer's submit button.
        View submit = post.getCCSupportActionBar().getNaviButton();

        // The title is checked before the content, and neither refusal posts anything.
        submit.performClick();
        assertEquals("Please enter a title.", toast());
        post.mEditTitleView.setText("Resting pulse");
        submit.performClick();
        assertEquals("Please enter some text.", toast());
        assertTrue(server.store().table("bbs_topics").isEmpty());

        // text and an emoji from the face board
        post.mEditContentView.requestFocus();
        post.mEditContentView.setText("Mine is 58 ");
        faces(post).performItemClick(null, 0, 0);
        assertEquals("Mine is 58 [smile]", post.mEditContentView.getText().toString());
        // The range 0 to 18 covers all of "Mine is 58 [smile]", so exactly one face span is
        // expected.
        assertEquals(1, post.mEditContentView.getText().getSpans(0, 18, ImageSpan.class).length);

        // a picture from the gallery, confirmed
        File picture = new File(post.getCacheDir(), "pulse.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        FileOutputStream out = new FileOutputStream(picture);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        post.findViewById(R.id.gendor_bbs_start_post_select_pic_iv).performClick();
        ShadowActivity shadow = Shadows.shadowOf(post);
        // The gallery pick is answered with the PNG's file Uri via receiveResult. The composer
        // then starts ConfirmPhotoActivity for a result, and that screen's result code and intent
        // are handed back to the composer.
        Intent gallery = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent confirmIntent = shadow.getNextStartedActivityForResult().intent;
        ConfirmPhotoActivity confirm = Robolectric.buildActivity(ConfirmPhotoActivity.class, confirmIntent).setup().get();
        confirm.findViewById(R.id.confirm).performClick();
        shadow.receiveResult(confirmIntent, Shadows.shadowOf(confirm).getResultCode(), Shadows.shadowOf(confirm).getResultIntent());
        // This frame becomes visible once the composer has accepted the confirmed picture.
        assertEquals(View.VISIBLE, post.findViewById(R.id.gendor_bbs_start_post_after_up_pic_fl).getVisibility());

        submit.performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !server.store().table("bbs_topics").isEmpty();
            }
        });
        final JSONObject topic = server.store().table("bbs_topics").get(0);
        assertEquals("Resting pulse", topic.getString("title"));
        assertEquals("Mine is 58 [smile]", topic.getString("content"));
        // The picture name starts with the poster's username followed by an underscore.
        assertTrue(topic.getString("picture").startsWith("alice12_"));
        // the topic's picture goes to the https upload.php under the name the topic holds
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return server.store().find("uploads", "name", topic.getString("picture")) != null;
            }
        });
        settle();
        // settle lets any late callback run, so a failure toast would have shown by now.
        assertFalse(ShadowToast.showedToast("Upload failed"));

        // the topic is listed, opened, and replied to
        board = Robolectric.buildActivity(BBSForumAcitivity.class, intent).setup().get();
        final BBSHomeTabFragment topics = (BBSHomeTabFragment) board.getSupportFragmentManager().findFragmentById(R.id.fragment);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !Screens.items(topics.getListView(), TopicItem.class).isEmpty();
            }
        });
        View row = Screens.row(topics.getListView(), TopicItem.class, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.bbs_content_title_pic).getVisibility());
        row.findViewById(R.id.gendor_bbs_content_whole_ll).performClick();
        BBSDetailActivity detail = Robolectric.buildActivity(BBSDetailActivity.class,
                Shadows.shadowOf(board).getNextStartedActivity()).setup().get();
        settle();
        // An empty reply is refused with the same toast as an empty topic.
        detail.findViewById(R.id.btn_send).performClick();
        assertEquals("Please enter some text.", toast());
        ((TextView) detail.findViewById(R.id.et_sendmessage)).setText("Same here");
        detail.findViewById(R.id.btn_send).performClick();
        final BBSDetailActivity replied = detail;
        // After a successful reply, the detail screen finishes itself and starts another detail
        // screen, which is then built from its started intent.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return replied.isFinishing();
            }
        });
        final BBSDetailFragment again = Robolectric.buildActivity(BBSDetailActivity.class,
                Shadows.shadowOf(detail).getNextStartedActivity()).setup().get().mDetailFragment;
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !Screens.items(again.getListView(), ReplyItem.class).isEmpty();
            }
        });
        View header = Screens.row(again.getListView(), View.class, 0);
        CharSequence content = ((TextView) header.findViewById(R.id.gendor_detail_header_content_tv)).getText();
        // The stored "[smile]" is shown as one ImageSpan, so codes are turned into faces when
        // displayed as well.
        assertEquals(1, ((Spanned) content).getSpans(0, content.length(), ImageSpan.class).length);
        View reply = Screens.row(again.getListView(), ReplyItem.class, 0);
        assertEquals("Same here", ((TextView) reply.findViewById(R.id.gendor_topic_detail_content_tv)).getText().toString());
    }
}

/*
 * Tests the question screen MineProblemDetailActivity against the test server. Each test signs in
 * first and most grant the account its free question. A test then creates a question and adds
 * pictures or replies. It checks the server's problems, uploads and patients tables as well as the
 * texts on screen. Static helpers pick a picture through the camera button's dialogs, send text,
 * ask a question of a chosen doctor type and reopen a question by id. A question past the free
 * one, or one sent to a specialist, waits for payment, and a failed picture upload keeps the
 * question from being posted.
 */
package comm.cchong.PersonCenter.AskQuestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import backend.AskApi;

import comm.cchong.AppTestBase;
import comm.cchong.BloodAssistant.data.PatientProfileManager;
import comm.cchong.BloodAssistant.consult.ChatMessage;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.DeviceInfo;
import comm.cchong.Common.account.UserSession;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

public class MineProblemDetailActivityTest extends AppTestBase {
    /**
     * The app's device id; patient rows are tied to it.
     */
    String device;

    @Before
    public void login() {
        login("13800001111");
        device = DeviceInfo.getInstance(RuntimeEnvironment.getApplication()).getDeviceId();
    }

    /** The session login (the login screen opened to log in with a name and password): the stand-in's answer for the account. */
    static void sessionLogin(String name) throws Exception {
        // Opens the login screen with the name and password as the k2 and k3 extras and k4 set to
        // true. It then waits until the session reports a signed-in user.
        final CChongLoginActivity40 screen = Robolectric.buildActivity(CChongLoginActivity40.class, new Intent()
                .putExtra("k2", name).putExtra("k3", "pw").putExtra("k4", true)).setup().get();
        waitFor(() -> UserSession.getUser(screen).isLoggedIn());
    }

    /** The stand-in's account has its free question, which the session login brings. */
    static void freeQuestion() throws Exception {
        // The flag must be on the server row before the session login, because the login reply is
        // what brings it into the app.
        server.store().find("users", "Username", "13800001111").put("_has_free", true);
        sessionLogin("13800001111");
    }

    /** A new question with patient, picture and text reaches the stand-in and reopens by its id. */
    @Test
    public void askQuestion() throws Exception {
        freeQuestion();
        // A patient row tied to this device; the screen loads it into PatientProfileManager.
        server.store().add("patients", new JSONObject().put("device_id", device).put("id", "7").put("name", "Wang Fang")
                .put("sex", "F").put("age", "52"));
        final MineProblemDetailActivity activity = Robolectric.buildActivity(MineProblemDetailActivity.class).setup().get();
        // Waits for the one loaded patient, so the patient dialog's list has it at position 0.
        waitFor(() -> PatientProfileManager.getInstance().getLocalData().size() == 1);
        activity.findViewById(R.id.myproblem_textview_patient_profile).performClick();
        Shadows.shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_view)).performItemClick(0);
        pickPicture(activity);
        send(activity, "A rash on my arm for three days");
        // Sending opens a dialog for choosing the kind of doctor; the test waits for it to appear.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.commit_free) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.commit_free).performClick();
        // The question counts as new until the server has created it and given it an id.
        waitFor(() -> !activity.isNewProblem());
        JSONObject problem = server.store().find("problems", "id", activity.getProblemId());
        assertEquals("Wang Fang", problem.getJSONObject("patient").getString("name"));
        // The first content entry holds the opening post, and its first piece is the picture,
        // named after the upload.
        JSONArray pieces = problem.getJSONArray("content").getJSONObject(0).getJSONArray("content");
        assertEquals("image", pieces.getJSONObject(0).getString("type"));
        assertEquals(server.store().table("uploads").get(0).getString("name"), pieces.getJSONObject(0).getString("file"));
        // Reopening by id loads the post back from the server.
        assertTrue(texts(open(activity.getProblemId())).contains("|A rash on my arm for three days|"));
    }

    /** Camera button, a picture type, the gallery: the picture is a small PNG made here. */
    static File pickPicture(Activity activity) throws Exception {
        activity.findViewById(R.id.myproblem_button_camara).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.image_button1).performClick();
        // The second entry of the alert dialog (index 1) starts the gallery pick.
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        File picture = new File(activity.getCacheDir(), "arm.png");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // Answers the activity's pending picture request with the PNG's file URI.
        Intent pick = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        return picture;
    }

    static void send(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.myproblem_edittext_content)).setText(text);
        activity.findViewById(R.id.myproblem_button_send).performClick();
    }

    /** Opens the question with this id, once loaded. */
    static MineProblemDetailActivity open(String id) throws Exception {
        final MineProblemDetailActivity activity = Robolectric.buildActivity(MineProblemDetailActivity.class,
                new Intent().putExtra("f1", id)).setup().get();
        // mProblemDetail is filled once the question has loaded.
        waitFor(() -> activity.mProblemDetail != null);
        return activity;
    }

    /** Asks a text question of an ordinary doctor; the screen once the stand-in answered. */
    static MineProblemDetailActivity ask(String text, int doctorType) throws Exception {
        final MineProblemDetailActivity activity = Robolectric.buildActivity(MineProblemDetailActivity.class).setup().get();
        send(activity, text);
        ShadowDialog.getLatestDialog().findViewById(doctorType).performClick();
        // mLocalPosts empties once every pending post has been handled.
        waitFor(() -> activity.mLocalPosts.isEmpty());
        return activity;
    }

    /** In the conversation the patient adds a reply, the doctor's answer shows after a refresh, assessing closes it. */
    @Test
    public void conversation() throws Exception {
        freeQuestion();
        final MineProblemDetailActivity activity = ask("My head hurts every morning", R.id.commit_free);
        String id = activity.getProblemId();
        waitFor(() -> activity.mProblemDetail != null);
        send(activity, "It started a week ago");
        // Replies append to the problem's content: the opening post plus this one make 2.
        waitFor(() -> server.store().find("problems", "id", id).getJSONArray("content").length() == 2);
        // Adds a doctor reply directly on the server; the screen sees it only after a pull
        // refresh.
        AskApi.doctorReply(server, id, "Please measure your blood pressure");
        activity.mCommonListView.getListView().startRefresh();
        waitFor(() -> activity.hasDoctorReply());
        assertTrue(texts(activity).contains("|Please measure your blood pressure|"));
        TextView assess = (TextView) activity.findViewById(R.id.myproblem_doc_header_tv_follow_or_assess);
        assertEquals(activity.getString(R.string.myproblem_assess_me), assess.getText().toString());
        assess.performClick();
        // Lets the assessment dialog appear before its first choice is clicked.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_choice_layout_buttons)).getChildAt(0).performClick();
        // Choosing closes the problem (status 3) and records choice 1 on the server.
        waitFor(() -> activity.getProblemStatus() == 3);
        assertEquals(1, server.store().find("problems", "id", id).getInt("assessment_choice"));
        assertTrue(texts(activity).contains("|" + activity.getString(R.string.problem_closed) + "|"));
        assertEquals(View.GONE, assess.getVisibility());
    }

    /** After the free question the next one is created unpaid, and the screen says so. */
    @Test
    public void questionPastTheFreeOneWaitsForPayment() throws Exception {
        freeQuestion();
        ask("My head hurts every morning", R.id.commit_free);
        MineProblemDetailActivity second = ask("And my knee hurts when I walk", R.id.commit_free);
        // The price shown is the server's configured n price.
        String pay = "Pay " + server.data().getJSONObject("ask").getJSONObject("prices").getInt("n");
        // No closing bar is required, so the line only has to start with the price text.
        assertTrue(texts(second).contains("|" + pay));
        String id = server.store().table("problems").get(1).getString("id");
        // The second problem is stored with status 1, and reopening it shows the same prompt.
        assertEquals(1, open(id).getProblemStatus());
        assertTrue(texts(open(id)).contains("|" + pay));
    }

    /** A free chance spent on a specialist: the question is created, but waits for payment; nothing can be added. */
    @Test
    public void specialistQuestionWaitsForPayment() throws Exception {
        freeQuestion();
        MineProblemDetailActivity activity = ask("Which exercise is good for my back?", R.id.commit_good_doc);
        assertTrue(texts(activity).contains("|" + activity.getString(R.string.pay_to_ask) + "|"));
        // A question awaiting payment has no send button in its layout.
        assertNull(activity.findViewById(R.id.myproblem_button_send));
        assertTrue(server.store().table("problems").get(0).getInt("price") > 0);
    }

    /** Pictures are uploaded before the question is posted: a picture that cannot be uploaded holds the question back. */
    @Test
    public void failedUploadHoldsBackTheQuestion() throws Exception {
        freeQuestion();
        final MineProblemDetailActivity activity = Robolectric.buildActivity(MineProblemDetailActivity.class).setup().get();
        // Deleting the file after picking makes its upload fail.
        pickPicture(activity).delete();
        send(activity, "A rash on my arm for three days");
        waitFor(() -> activity.mLocalPosts.isEmpty());
        // Nothing reaches the server, and the screen still holds a new question.
        assertTrue(server.store().table("problems").isEmpty());
        assertTrue(activity.isNewProblem());
        for (ChatMessage post : activity.mSyncedPosts) {
            // Each post left behind carries status 119.
            assertEquals(119, post.getStatus());
        }
    }
}

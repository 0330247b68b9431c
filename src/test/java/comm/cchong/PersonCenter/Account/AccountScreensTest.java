/*
 * Exercises the account screens end to end against the test server's store: registering, refused
 * registrations, password login, QQ and Weibo sign-in with phone binding, password reset and
 * change, profile editing with a photo upload, and the BMI calculator. Each test first signs out
 * or logs in through MeTestBase helpers, then types into fields and clicks buttons by view id. It
 * then waits on the server store, the signed-in AccountInfo, stored preferences, toasts or the
 * activity finishing. Server rows are also changed directly, to check that the screens read back
 * what the server holds.
 */
package comm.cchong.PersonCenter.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.tencent.tauth.Tencent;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Dialog.ChoosePhotoDialogFragment;
import comm.cchong.Common.View.ValueGallery;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.MainPage.MainActivity;
import comm.cchong.PersonCenter.MeTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

public class AccountScreensTest extends MeTestBase {

    /** The Me tab's register button, a new phone account, back on the Me tab: the user and the coins. */
    @Test
    public void registerByPhoneShowsUserOnMeTab() throws Exception {
        signOut();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("f0", 4)).setup();
        settle();
        click(main.get(), R.id.user_center_linear_layout_register_button);
        // next returns the RegisterActivity40 that the click started, so the typing below goes to
        // that screen.
        final Activity register = next(main.get(), RegisterActivity40.class);
        type(register, R.id.register_edittext_username, "13800001111");
        // The & in the password is checked below against the server's stored copy, so it must
        // reach the server unchanged.
        type(register, R.id.register_edittext_password, "se&cret1");
        click(register, R.id.register_checkbox_terms);
        click(register, R.id.register_button_reg);
        waitFor(() -> register.isFinishing());
        assertEquals("13800001111", BloodApp.getInstance().getCCUser().Username);
        assertEquals("se&cret1", server.store().find("users", "Username", "13800001111").getString("Password"));
        // After registering, the preference cc1 holds the new name.
        assertEquals("13800001111", PreferenceUtils.get(register, "cc1", ""));
        server.store().find("users", "Username", "13800001111").put("Coin", 25).put("Nickname", "Ann");
        // The server row is changed after sign-up. The wait below shows that pausing and resuming
        // the Me tab brings in the server's 25 coins.
        main.pause().resume();
        waitFor(() -> "25".equals(text(main.get().getWindow().getDecorView(), R.id.coin_usercenter_coin_num)));
        assertEquals(View.GONE, main.get().findViewById(R.id.user_center_linear_layout_logout).getVisibility());
    }

    /** Register's rules: a name already taken is the server's refusal; a bad phone number or unticked terms never leave the screen. */
    @Test
    public void registerRefusals() throws Exception {
        signOut();
        user("13800001111", "secret1", "Ann");
        final Activity register = open(RegisterActivity40.class, new Intent());
        type(register, R.id.register_edittext_username, "13800001111");
        type(register, R.id.register_edittext_password, "secret2");
        click(register, R.id.register_button_reg);
        // With the terms unticked, the click is refused with the terms message. The assert runs
        // without waiting, before any check that the name is taken.
        assertEquals(register.getString(R.string.register_terms_err), toast());
        click(register, R.id.register_checkbox_terms);
        click(register, R.id.register_button_reg);
        // With the terms ticked, the request reaches the server, and its refusal text is shown as
        // the toast.
        waitFor(() -> "This name is already taken.".equals(toast()));
        type(register, R.id.register_edittext_username, "12ab");
        click(register, R.id.register_button_reg);
        // 12ab fails the name check on the screen itself, so the toast is asserted without
        // waiting.
        assertEquals(register.getString(R.string.register_username_err), toast());
        assertFalse(register.isFinishing());
        assertEquals("", BloodApp.getInstance().getCCUser().Username);
    }

    /** Password login: an empty field is refused, a wrong password shows the server's error, the right one signs in with what the server stored. */
    @Test
    public void passwordLogin() throws Exception {
        signOut();
        // The extra fields on the server row are what the login must copy into the app's
        // AccountInfo below.
        user("13800002222", "secret1", "Bob").put("Coin", 7).put("Sex", "male").put("Age", 40);
        final Activity login = open(CChongLoginActivity40.class, new Intent().putExtra("j8", false));
        type(login, R.id.login_edittext_username, "13800002222");
        click(login, R.id.login_button_login);
        // With the password empty, the password hint comes back as a toast, asserted at once.
        assertEquals(login.getString(R.string.login_password_hint), toast());
        type(login, R.id.login_edittext_password, "wrong1");
        click(login, R.id.login_button_login);
        waitFor(() -> "wrong password".equals(toast()));
        assertFalse(login.isFinishing());
        type(login, R.id.login_edittext_password, "secret1");
        click(login, R.id.login_button_login);
        waitFor(() -> login.isFinishing());
        // A successful login finishes the screen with RESULT_OK, and cc2 keeps the password that
        // was typed.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(login).getResultCode());
        comm.cchong.account.AccountInfo me = BloodApp.getInstance().getCCUser();
        assertEquals("Bob", me.Nickname);
        assertEquals(7, me.Coin);
        assertEquals("male", me.Sex);
        assertEquals(40, me.Age);
        assertEquals("secret1", PreferenceUtils.get(login, "cc2", ""));
    }

    /** QQ and Weibo sign in through their SDKs (a second QQ sign-in is the same account); the QQ user binds a phone and signs in with it. */
    @Test
    public void qqAndWeiboLoginThenBindPhone() throws Exception {
        signOut();
        // setLoginIdentity gives the identity the QQ login hands back. The app user name becomes
        // qq followed by the open id, with type qq.
        Tencent.setLoginIdentity("OPENID1", "TOKEN1", "Qin", "");
        CChongLoginActivity40 login = open(CChongLoginActivity40.class, new Intent());
        click(login, R.id.login_button_show_more_login);
        click(login, R.id.login_button_qq_login);
        waitFor(() -> "qqOPENID1".equals(BloodApp.getInstance().getCCUser().Username));
        assertEquals("qq", BloodApp.getInstance().getCCUser().Type);
        // The same open id with a new token keeps the existing account. It gets TOKEN2 as its
        // password, and the users table still has one row.
        Tencent.setLoginIdentity("OPENID1", "TOKEN2", "Qin", "");
        login = open(CChongLoginActivity40.class, new Intent());
        click(login, R.id.login_button_show_more_login);
        click(login, R.id.login_button_qq_login);
        waitFor(() -> "TOKEN2".equals(BloodApp.getInstance().getCCUser().Password));
        assertEquals(1, server.store().table("users").size());

        // Binding runs as the QQ user just signed in, so Mobile lands on the qqOPENID1 row.
        final Activity bind = open(BindPhoneActivity.class, new Intent());
        type(bind, R.id.bindphone_textedit_phone, "13800003333");
        type(bind, R.id.login_edittext_password, "phone1");
        click(bind, R.id.bindphone_button_submit);
        waitFor(() -> bind.isFinishing());
        assertEquals("13800003333", server.store().find("users", "Username", "qqOPENID1").getString("Mobile"));

        // The QQ identity is cleared before the Weibo sign-in.
        Tencent.setLoginIdentity(null, null, null, null);
        Bundle weibo = new Bundle();
        weibo.putString("access_token", "WBTOKEN");
        weibo.putString("expires_in", "3600");
        weibo.putString("uid", "555");
        weibo.putString("userName", "Wei");
        // The bundle given to setAuthorizeResult carries uid 555 and userName Wei, which become
        // the user weibo555 with nickname Wei.
        com.sina.weibo.sdk.a.a.a_2.setAuthorizeResult(weibo);
        login = open(CChongLoginActivity40.class, new Intent());
        click(login, R.id.login_button_sina_login);
        // The Weibo button goes through ThirdPartyLoginActivity, which finishes once the sign-in
        // is done.
        final ThirdPartyLoginActivity third = next(login, ThirdPartyLoginActivity.class);
        waitFor(() -> third.isFinishing());
        // The authorize result is cleared again so that no later sign-in receives it.
        com.sina.weibo.sdk.a.a.a_2.setAuthorizeResult(null);
        assertEquals("weibo555", BloodApp.getInstance().getCCUser().Username);
        assertEquals("Wei", BloodApp.getInstance().getCCUser().Nickname);
    }

    /** Forgot password sends the request; change password checks the current one, then only the new one signs in. */
    @Test
    public void forgotAndChangePassword() throws Exception {
        login("13800004444", "Password", "secret1", "Nickname", "Dan");
        final Activity find = open(FindPasswordActivity.class, new Intent());
        type(find, R.id.findpass_edittext_phone, "13800004444");
        click(find, R.id.findpass_button_submit);
        waitFor(() -> find.isFinishing());
        // The reset request leaves exactly one row in password_resets.
        assertEquals(1, server.store().table("password_resets").size());

        final Activity modify = open(ModifyPasswordActivity.class, new Intent());
        type(modify, R.id.modifypassword_edittext_psw, "nope12");
        type(modify, R.id.modifypassword_edittext_new_psw, "secret2");
        type(modify, R.id.modifypassword_edittext_confirm_psw, "secret2");
        click(modify, R.id.modifypassword_button_save);
        // The wrong current password is refused at once with the not-matched toast, and the form
        // stays open for the retry below.
        assertEquals(modify.getString(R.string.modifypassword_psw_not_matched), toast());
        type(modify, R.id.modifypassword_edittext_psw, "secret1");
        click(modify, R.id.modifypassword_button_save);
        waitFor(() -> modify.isFinishing());
        // On success, cc2 holds the new password.
        assertEquals("secret2", PreferenceUtils.get(modify, "cc2", ""));

        signOut();
        final Activity login = open(CChongLoginActivity40.class, new Intent());
        type(login, R.id.login_edittext_username, "13800004444");
        type(login, R.id.login_edittext_password, "secret1");
        click(login, R.id.login_button_login);
        // After sign-out, the old password gets the server's refusal and only the new one signs
        // in.
        waitFor(() -> "wrong password".equals(toast()));
        type(login, R.id.login_edittext_password, "secret2");
        click(login, R.id.login_button_login);
        waitFor(() -> login.isFinishing());
        assertEquals("13800004444", BloodApp.getInstance().getCCUser().Username);
    }

    /** Profile: nickname, sex and age, height and weight, a photo from a file: on the stand-in, in the app and in the records. */
    @Test
    public void editProfile() throws Exception {
        login("13800005555", "Password", "secret1", "Nickname", "Eve");
        final AddDetailInfoActivity detail = open(AddDetailInfoActivity.class, new Intent());
        click(detail, R.id.mytask_rlyt_set_name);
        settle();
        // settle lets the click's dialog be added, so it can be found by its tag.
        DialogFragment nameDialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("set_name");
        type(nameDialog.getDialog(), R.id.modifyname_et, "Evelyn");
        nameDialog.getDialog().findViewById(R.id.modifyname_btn_save).performClick();
        waitFor(() -> "Evelyn".equals(server.store().find("users", "Username", "13800005555").optString("Nickname")));

        click(detail, R.id.activity_ehr_fillprofile_p1_btn_female);
        ((ValueGallery) detail.findViewById(R.id.activity_ehr_fillprofile_p1_valuegallery_age)).setCurrentValue(33);
        ((ValueGallery) detail.findViewById(R.id.activity_ehr_fillprofile_p1_valuegallery_height)).setCurrentValue(165);
        ((ValueGallery) detail.findViewById(R.id.activity_ehr_fillprofile_p1_valuegallery_weight)).setCurrentValue(58);
        // settle lets the galleries take their new values before save reads them.
        settle();
        // The save button on this screen uses the modifypassword_button_save id.
        click(detail, R.id.modifypassword_button_save);
        final JSONObject stored = server.store().find("users", "Username", "13800005555");
        waitFor(() -> stored.optInt("Age") == 33);
        assertEquals("female", stored.getString("Sex"));
        // Height and weight are recorded for today under stature and weight, and those records are
        // also on the server.
        assertEquals("165", DataWriter.getInstance(detail).getTijianItemByDay(DataWriter.getCurrentDate(), "stature").getValue());
        assertEquals("58", DataWriter.getInstance(detail).getTijianItemByDay(DataWriter.getCurrentDate(), "weight").getValue());
        // saved again later today on another phone: the profile shows the latest height and weight of today
        for (String[] newer : new String[][] {{"stature", "170"}, {"weight", "61"}}) {
            JSONObject record = server.store().find("records", "table", newer[0]);
            // Each server record gets a new value and a cc_tick 60000 greater than before, so it
            // is the later reading of the same day.
            record.put("cc_value", newer[1]).put("cc_tick", String.valueOf(record.getLong("cc_tick") + 60000));
        }
        final AddDetailInfoActivity again = open(AddDetailInfoActivity.class, new Intent());
        // A newly opened screen must pick the later values, 170 and 61, over the 165 and 58 saved
        // from this device.
        waitFor(() -> again.mHeight == 170 && again.mWeight == 61);
        // texts returns the text of the gallery's selected item, here 170 followed by a |
        // separator.
        assertEquals("170|", texts(((ValueGallery) again.findViewById(R.id.activity_ehr_fillprofile_p1_valuegallery_height)).getSelectedView()));
        assertEquals("61|", texts(((ValueGallery) again.findViewById(R.id.activity_ehr_fillprofile_p1_valuegallery_weight)).getSelectedView()));
        // and so does the BMI page
        final BmiCalActivity bmi = open(BmiCalActivity.class, new Intent());
        waitFor(() -> bmi.mHeight == 170 && bmi.mWeight == 61);
        assertEquals("61|", texts(((ValueGallery) bmi.findViewById(R.id.activity_ehr_fillprofile_p1_valuegallery_weight)).getSelectedView()));

        File photo = new File(detail.getCacheDir(), "me.png");
        FileOutputStream out = new FileOutputStream(photo);
        // A 120 by 120 PNG written to the cache directory is the photo that gets picked.
        Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        click(detail, R.id.mytask_rlyt_set_photo);
        settle();
        ChoosePhotoDialogFragment chooser = (ChoosePhotoDialogFragment) detail.getSupportFragmentManager()
                .findFragmentByTag("choos_photo_dialog");
        // The first result, code 86 with image-path, must start ConfirmPhotoActivity. The second,
        // code 256 with j4 naming the same file, leads to the upload.
        chooser.onActivityResult(86, Activity.RESULT_OK, new Intent().putExtra("image-path", photo.getPath()));
        Intent confirm = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(ConfirmPhotoActivity.class.getName(), confirm.getComponent().getClassName());
        chooser.onActivityResult(256, Activity.RESULT_OK, new Intent().putExtra("j4", photo.getPath()));
        // The upload is done once the server row's Photo is non-empty.
        waitFor(() -> stored.optString("Photo").length() > 0);
        // the file is stored under the name the user now holds (not by its place among the uploads)
        assertNotNull(server.store().find("uploads", "name", stored.getString("Photo")));
        assertEquals(stored.getString("Photo"), BloodApp.getInstance().getCCUser().Photo);
    }

    /** The BMI calculator: height and weight give the BMI and the verdict, and are recorded. */
    @Test
    public void bmiCalculator() throws Exception {
        login("13800006666", "Password", "secret1", "Nickname", "Fay");
        final BmiCalActivity bmi = open(BmiCalActivity.class, new Intent());
        ((ValueGallery) bmi.findViewById(R.id.activity_ehr_fillprofile_p1_valuegallery_age)).setCurrentValue(30);
        ((ValueGallery) bmi.findViewById(R.id.activity_ehr_fillprofile_p1_valuegallery_height)).setCurrentValue(180);
        ((ValueGallery) bmi.findViewById(R.id.activity_ehr_fillprofile_p1_valuegallery_weight)).setCurrentValue(81);
        settle();
        click(bmi, R.id.modifypassword_button_save);
        // Weight 81 and height 1.80 squared give 81 / 3.24 = 25.0. It is shown with one decimal,
        // and the same value is saved as today's bmi record.
        assertEquals("25.0", text(bmi.getWindow().getDecorView(), R.id.bmi_info));
        assertTrue(text(bmi.getWindow().getDecorView(), R.id.bmi_content).length() > 0);
        assertEquals("25.0", DataWriter.getInstance(bmi).getTijianItemByDay(DataWriter.getCurrentDate(), "bmi").getValue());
    }
}

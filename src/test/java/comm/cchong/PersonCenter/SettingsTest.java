/*
 * Tests the settings area and other screens reached from it. Covered are the push switch, the
 * units dialog, the version check with no update and with a newer version, logout, the language
 * dialog, the PIN lock, and a suggestion with a score. Several tests change backend data or static
 * PIN state before opening screens. The pin helper types one digit into each of four fields, then
 * settles.
 */
package comm.cchong.PersonCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.data.PinCodeManager;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.MainPage.MainActivity;
import comm.cchong.PersonCenter.MyTopic.MyFeedbackTopicActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

public class SettingsTest extends MeTestBase {

    /** Push switch, units, the version check ("latest"), logout. */
    @Test
    public void settings() throws Exception {
        login("13800007777", "Password", "secret1", "Nickname", "Gus");
        final SettingsActivity settings = open(SettingsActivity.class, new Intent());
        // The update row shows the "latest" string only after the version check has answered with
        // no newer version.
        waitFor(() -> settings.getString(R.string.cc_setting_curent_version_latest).equals(text(settings.getWindow().getDecorView(), R.id.user_center_text_view_update)));
        CheckedTextView push = (CheckedTextView) settings.findViewById(R.id.settings_checked_text_view_tip_push);
        // The starting state is read first because it is not fixed here, and the click must invert
        // it either way.
        boolean pushOn = push.isChecked();
        push.performClick();
        assertEquals(!pushOn, push.isChecked());

        UnitChgDialogFragment units = new UnitChgDialogFragment();
        // settle() lets the fragment transaction commit, otherwise getDialog() could still be
        // null.
        units.show(settings.getSupportFragmentManager(), "unit");
        settle();
        units.getDialog().findViewById(R.id.unit_inch).performClick();
        // Choosing the inch option switches the app to US units.
        assertTrue(BloodApp.getInstance().isUSUnit());

        // Logout clears the app user's Username, clears the saved "cc1" preference and hides the
        // logout button.
        click(settings, R.id.user_center_button_logout);
        assertEquals("", BloodApp.getInstance().getCCUser().Username);
        assertEquals("", PreferenceUtils.get(settings, "cc1", ""));
        assertEquals(View.GONE, settings.findViewById(R.id.user_center_button_logout).getVisibility());
    }

    /** Language: the Me tab's language row and its dialog. */
    @Test
    public void languageFromMeTab() throws Exception {
        signOut();
        MainActivity main = open(MainActivity.class, new Intent().putExtra("f0", 4));
        click(main, R.id.user_center_enterprise_layout);
        settle();
        android.support.v4.app.DialogFragment lang = null;
        // The language dialog may be held by a fragment's child manager or by the activity's own
        // manager, so fragments are searched first, and the activity's manager is used if none
        // holds it.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f != null && f.getChildFragmentManager().findFragmentByTag("ChgLang") != null) {
                lang = (android.support.v4.app.DialogFragment) f.getChildFragmentManager().findFragmentByTag("ChgLang");
            }
        }
        if (lang == null) {
            lang = (android.support.v4.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ChgLang");
        }
        lang.getDialog().findViewById(R.id.dialog_lang_de).performClick();
        // Choosing German stores "de" under the "lang" preference.
        assertEquals("de", PreferenceUtils.get(main, "lang", ""));
    }

    /** With a newer version in data.json the main page offers the upgrade and the settings' hand check too; both start the download. */
    @Test
    public void newerVersionOffersUpgrade() throws Exception {
        signOut();
        // The backend's version data is changed before MainActivity starts, so the startup check
        // finds 2.5.0 as both latest and forced.
        server.data().getJSONObject("version").put("latest_version", "2.5.0").put("force_version", "2.5.0");
        MainActivity main = open(MainActivity.class, new Intent());
        // The wait needs a dialog that has the right-hand button, because only that alert is the
        // upgrade offer being checked.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_alert_textview_right) != null);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("2.5.0"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_alert_textview_right).performClick();
        // Confirming starts a service with the download-start action. The application's shadow
        // records the started service.
        Intent download = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("comm.cchong.Common.Modules.CoinModule.DownloadApps.START", download.getAction());

        final SettingsActivity settings = open(SettingsActivity.class, new Intent());
        // The settings row ends with the new version and shows version_status. Tapping it starts
        // the same download service.
        waitFor(() -> text(settings.getWindow().getDecorView(), R.id.user_center_text_view_update).endsWith("2.5.0"));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.version_status).getVisibility());
        click(settings, R.id.user_center_text_view_update);
        assertEquals("comm.cchong.Common.Modules.CoinModule.DownloadApps.START",
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getAction());
    }

    /**
     * Takes one digit per box from the first four characters of pin. Fewer than four characters
     * makes substring throw, and extra characters are ignored. settle() lets the screen react to
     * the fourth digit.
     */
    static void pin(Activity activity, String pin) throws Exception {
        int[] ids = {R.id.pincode_input_1, R.id.pincode_input_2, R.id.pincode_input_3, R.id.pincode_input_4};
        for (int i = 0; i < 4; i++) {
            ((TextView) activity.findViewById(ids[i])).setText(pin.substring(i, i + 1));
        }
        settle();
    }

    /** PIN: set twice the same, then the screens ask for it, a wrong PIN is refused, the right one lets in; removed with it. */
    @Test
    public void pinGuardsTheApp() throws Exception {
        // Clears any stored PIN and the return-to-home flag in static state, so the test starts
        // with no PIN whatever earlier tests left.
        PinCodeManager.setPinCode(RuntimeEnvironment.getApplication(), null);
        PinCodeManager.setNeedReturnToHome(false);
        final Activity set = open(PinCodeActivity.class, new Intent());
        // The first entry proposes the PIN and the second confirms it. Matching entries finish the
        // screen and turn the PIN on.
        pin(set, "1234");
        pin(set, "1234");
        assertTrue(set.isFinishing());
        assertTrue(PinCodeManager.isPinCodeEnabled(set));

        // Forces the next guarded screen to ask for the PIN, so opening settings starts
        // CheckPinActivity.
        PinCodeManager.enableForceCheckPin();
        SettingsActivity settings = open(SettingsActivity.class, new Intent());
        Intent check = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(CheckPinActivity.class.getName(), check.getComponent().getClassName());
        final Activity checkPin = open(CheckPinActivity.class, check);
        // A wrong PIN keeps the check screen open and shows the pin_code_err tip.
        pin(checkPin, "9999");
        assertFalse(checkPin.isFinishing());
        assertEquals(checkPin.getString(R.string.pin_code_err), text(checkPin.getWindow().getDecorView(), R.id.pincode_tips));
        pin(checkPin, "1234");
        assertTrue(checkPin.isFinishing());
        open(SettingsActivity.class, new Intent());
        // After the right PIN, opening settings again starts no activity, so the check is not
        // asked twice.
        assertEquals(null, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // While a PIN is set, entering the current one on this screen removes it.
        final Activity remove = open(PinCodeActivity.class, new Intent());
        pin(remove, "1234");
        assertTrue(remove.isFinishing());
        assertFalse(PinCodeManager.isPinCodeEnabled(remove));
    }

    /** A suggestion with its score reaches the stand-in and shows in the feedback history. */
    @Test
    public void suggestionWithScoreAndHistory() throws Exception {
        login("13800008888", "Password", "secret1", "Nickname", "Hal");
        final SuggestionActivity suggest = open(SuggestionActivity.class, new Intent());
        click(suggest, R.id.suggestion_layout_satisfaction);
        Activity satisfaction = next(suggest, SatisfactionActivity.class);
        // The option is found by its resource name through getIdentifier. Clicking it ends
        // SatisfactionActivity with a result.
        satisfaction.findViewById(satisfaction.getResources().getIdentifier("satisfaction_layout_8", "id", satisfaction.getPackageName())).performClick();
        assertTrue(satisfaction.isFinishing());
        // Separately built activities do not pass results to each other under Robolectric, so the
        // test hands the result code and intent to the suggestion screen itself.
        Shadows.shadowOf(suggest).receiveResult(new Intent(suggest, SatisfactionActivity.class),
                Shadows.shadowOf(satisfaction).getResultCode(), Shadows.shadowOf(satisfaction).getResultIntent());
        type(suggest, R.id.suggestion_edittext_content, "Please add a dark mode.");
        // Submit is checked only after both the score and the text are in place.
        assertTrue(suggest.findViewById(R.id.suggestion_button_submit).isEnabled());
        click(suggest, R.id.suggestion_button_submit);
        waitFor(() -> server.store().table("feedback").size() == 1);
        JSONObject row = server.store().table("feedback").get(0);
        // The stored score is 8, from the satisfaction_layout_8 option, and the row belongs to the
        // signed-in user.
        assertEquals("8", row.getString("score"));
        assertEquals("13800008888", row.getString("username"));

        final Activity history = open(MyFeedbackTopicActivity.class, new Intent());
        waitFor(() -> texts(history.getWindow().getDecorView()).contains("Please add a dark mode."));
    }
}

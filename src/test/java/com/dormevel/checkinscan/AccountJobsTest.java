/*
 * Drives the landlord account flows end to end under Robolectric, through an AppDriver and its
 * stub server. The tests cover sign-in checks and success, agent sign-in, two-step sign-up with
 * the language and country pickers and the agreement links, refusal of an email the server already
 * holds, a password reset with an emailed code, and the sign-up success screen. Each test gets a
 * fresh driver and a session marked as past first launch. stop closes the driver and puts the
 * default locale back to US, so a language switch in one test does not carry into the next.
 * Helpers type into fields, read and dismiss the open dialog, and check the stored tokens.
 */
package com.dormevel.checkinscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevel.checkinscan.adapter.CountryCodeAdapter;
import com.dormevel.checkinscan.dto.UserDTO;
import com.google.firebase.messaging.FirebaseMessaging;
import com.support.checkinscan.utils.AppSession;
import com.support.checkinscan.utils.SqlHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Locale;

/** The landlord's account, from the app's start against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    static final String OWNER = "olivia@example.com", PASS = "Harbour2024";
    AppDriver d;

    @Before
    public void start() {
        d = new AppDriver();
        // With first launch marked done, launch goes straight to HomeActivity, which openSignIn
        // asserts.
        new AppSession(d.app).setFirstLaunch(false);
    }

    @After
    public void stop() {
        d.close();
        Locale.setDefault(Locale.US);
    }

    /** Launcher -> home -> Landlord: the sign-in screen. */
    void openSignIn() throws Exception {
        d.launch();
        assertTrue(d.screen(), d.current instanceof HomeActivity);
        d.click(R.id.linearLandlord);
        assertTrue(d.screen(), d.current instanceof SignInActivity);
    }

    void type(int id, String text) {
        ((EditText) d.current.findViewById(id)).setText(text);
    }

    /** The open dialog's texts; the dialog is closed. */
    String says() {
        Dialog dialog = d.dialog();
        assertNotNull(d.screen(), dialog);
        // The screen dump is taken before the dialog is dismissed. Only the part from the
        // "dialog:" marker onward is kept, so assertions see the dialog's texts and not the screen
        // behind it.
        String screen = d.screen();
        dialog.dismiss();
        return screen.substring(screen.indexOf("dialog:"));
    }

    String text(int id) {
        return d.app.getString(id);
    }

    Activity login(String email, String password) throws Exception {
        type(R.id.etEmail, email);
        type(R.id.etPassword, password);
        return d.click(R.id.linearLogin);
    }

    void assertTokensStored() {
        AppSession session = new AppSession(d.app);
        // Opens the app's database by its name and version 5, to compare its AT, RT and expires_in
        // entries with the session.
        SqlHelper db = new SqlHelper(d.app, "db_check_in_scan", null, 5);
        assertFalse(session.getToken().isEmpty());
        assertEquals(session.getToken(), db.selectExtraInfo("AT"));
        assertEquals(session.getRefresh(), db.selectExtraInfo("RT"));
        assertEquals(String.valueOf(session.getExpiresIn()), db.selectExtraInfo("expires_in"));
        // expires_in holds an absolute time in milliseconds. Requiring more than now plus
        // 3,500,000 ms means the token must run at least 3,500 seconds, nearly an hour, from now.
        assertTrue(session.getExpiresIn() > System.currentTimeMillis() + 3500_000L);
        db.close();
    }

    /** The push token Firebase holds for this device (its token store, which it keeps across tests, made anew). */
    void deviceToken(String token) throws Exception {
        // Builds a new instance of Firebase's token store on this app and puts it in the static
        // field, so the store reads the preferences written below rather than keeping the one from
        // an earlier test.
        Constructor<?> newStore = Class.forName("com.google.firebase.messaging.Store").getConstructor(Context.class);
        newStore.setAccessible(true);
        Field store = FirebaseMessaging.class.getDeclaredField("store");
        store.setAccessible(true);
        store.set(null, newStore.newInstance(d.app));
        // Writes a token record into the preferences file that the store reads. The notification
        // id asserted after sign-in must then equal this token.
        d.app.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|123456789012|*", "{\"token\":\"" + token
                + "\",\"appVersion\":\"1\",\"timestamp\":" + System.currentTimeMillis() + "}").commit();
    }

    @Test
    public void signInStoresTokensAndOpensHome() throws Exception {
        d.server.addUser(OWNER, PASS, "Olivia", "Owner");
        openSignIn();
        // Each rejected attempt leaves the sign-in screen open. says closes the dialog so the next
        // login starts with no dialog showing.
        login("", PASS);
        assertTrue(says().contains(text(R.string.please_enter_email)));
        login("olivia@", PASS);
        assertTrue(says().contains(text(R.string.please_enter_valid_email)));
        // A password of a single space is reported as missing, so the screen treats
        // whitespace-only input as empty.
        login(OWNER, " ");
        assertTrue(says().contains(text(R.string.please_enter_password)));
        // The server's own messages for a wrong password and an unknown email reach the dialog as
        // sent.
        login(OWNER, "Harbour2025");
        assertTrue(says().contains("The password is not correct"));
        login("nobody@example.com", PASS);
        assertTrue(says().contains("There is no account with this e-mail"));

        AppSession session = new AppSession(d.app);
        String server = session.getBaseUrl();
        // Points the app at a local port the stub does not serve, so the login call fails with the
        // network-error dialog. The stub's URL is restored before the successful login.
        session.setBaseUrl("http://127.0.0.1:9");
        login(OWNER, PASS);
        assertTrue(says().contains(text(R.string.network_error)));
        session.setBaseUrl(server);

        session.setIdNotification(""); // as logout leaves it
        deviceToken("device-token-1");
        // With the stored id cleared and a device token set, a successful sign-in stores the
        // Firebase token as the user's notification id.
        assertTrue(d.screen(), login(OWNER, PASS) instanceof HomeLoggedInActivity);
        assertTokensStored();
        assertEquals(OWNER, session.getUser().getEmail());
        assertEquals("device-token-1", session.getUser().getNotification_id());

        // the session lasts: the next start opens the logged-in home
        assertTrue(d.screen(), d.launch() instanceof HomeLoggedInActivity);
    }

    @Test
    public void agentSignsInToClientList() throws Exception {
        d.server.addUser("arturo@example.com", PASS, "Arturo", "Agent");
        openSignIn();
        // A user created with the agent role lands on the client list rather than the owner home,
        // both after sign-in and on the next launch.
        assertTrue(d.screen(), login("arturo@example.com", PASS) instanceof ClientListActivity);
        assertTokensStored();
        assertTrue(d.screen(), d.launch() instanceof ClientListActivity);
    }

    /** Sign-in -> create account; language, country and fields as a user sets them; terms ticked. */
    void fillSignUp(String email) throws Exception {
        openSignIn();
        d.click(R.id.linearCreateAccount);
        assertTrue(d.screen(), d.current instanceof SignUpActivity);

        Activity first = d.current;
        d.click(R.id.linearChooseLanguage);
        ((AlertDialog) d.dialog()).getListView().performItemClick(null, 1, 1); // Español: the screen restarts
        d.settle();
        assertTrue(first.isFinishing() && d.current instanceof SignUpActivity);
        // Item 1 of the picker is Español, so the session's app language becomes "es".
        assertEquals("es", new AppSession(d.app).getAppLanguage());
        assertEquals("Espa\u00f1ol", ((TextView) d.current.findViewById(R.id.tvLanguage)).getText().toString());

        d.click(R.id.country_code_layout);
        RecyclerView list = d.dialog().findViewById(R.id.list);
        int portugal = 0;
        while (!((CountryCodeAdapter) list.getAdapter()).list.get(portugal).getCode().equals("PT")) portugal++;
        list.scrollToPosition(portugal);
        // The dialog's list is measured and laid out by hand at 360 by 640, so the scrolled-to row
        // has a view holder that can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 640);
        list.findViewHolderForAdapterPosition(portugal).itemView.performClick();
        d.settle();
        // Picking a row closes the country dialog and shows that country's dialing code, +351 for
        // Portugal.
        assertNull(d.dialog());
        assertEquals("+351", ((TextView) d.current.findViewById(R.id.country_code1)).getText().toString());

        type(R.id.etName, "Olivia Ruiz");
        type(R.id.etEmail, email);
        type(R.id.etContact, "912345678");
        ((CheckBox) d.current.findViewById(R.id.cb)).setChecked(true);
    }

    /** Taps a link of the agreement texts; returns the text the screen it opens shows, and comes back. */
    String follow(int textId, int link) throws Exception {
        Activity signUp = d.current;
        TextView view = signUp.findViewById(textId);
        ((Spanned) view.getText()).getSpans(0, view.length(), ClickableSpan.class)[link].onClick(view);
        d.settle();
        assertTrue(d.screen(), d.current instanceof TermsAndConditionsActivity);
        // Takes the HTML the terms screen loaded into its WebView as the text the link opened.
        String html = shadowOf((WebView) d.current.findViewById(R.id.viewTerms)).getLastLoadDataWithBaseURL().data;
        d.click(R.id.linearBack);
        assertTrue(d.current.isFinishing());
        // Back finishes the terms screen, and the driver's current activity is set back to the
        // sign-up screen so later clicks reach it.
        d.current = signUp;
        return html;
    }

    @Test
    public void signUpInTwoStepsLandsLoggedIn() throws Exception {
        d.server.putContent("terms_and_conditions", "en", "<p>Terms of use</p>");
        d.server.putContent("privacy_policy", "en", "<p>Privacy policy</p>");
        d.server.putContent("express_consent", "en", "<p>Express consent</p>");
        String email = "new.owner@example.com";
        fillSignUp(email);
        assertEquals(View.VISIBLE, d.current.findViewById(R.id.linearExpressConsent).getVisibility());
        // The terms text carries two links, terms then privacy, and the express-consent text
        // carries one. Each link must open its own page.
        String links = follow(R.id.tvTermsAndConditions, 0) + follow(R.id.tvTermsAndConditions, 1)
                + follow(R.id.tvExpressConsent, 0);
        assertTrue(links, links.contains("Terms of use") && links.contains("Privacy policy") && links.contains("Express consent"));
        ((CheckBox) d.current.findViewById(R.id.cbExpressConsent)).setChecked(true);

        d.click(R.id.linearSignUp);
        assertTrue(d.screen(), d.current instanceof ContinueSignUpActivity);
        // The second sign-up step hides the email field, because the email comes from the first
        // step.
        assertFalse(d.screen(), d.current.findViewById(R.id.etEmail).isShown());
        // "Short1" has 6 characters, below the 8-character minimum, so it gets the
        // invalid-password message.
        type(R.id.etPassword, "Short1");
        d.click(R.id.linearLogin);
        assertTrue(says().contains(text(R.string.please_enter_valid_password)));
        // "harbourside" has 11 characters, so it passes the length check, but it has no uppercase
        // letter or digit. The rule message must name the character rules and mention 8, then
        // non-digits, then 15.
        type(R.id.etPassword, "harbourside");
        d.click(R.id.linearLogin);
        String rule = says();
        assertTrue(rule, rule.contains(text(R.string.password_required_chars)) && rule.matches("(?s).*8\\D+15.*"));
        type(R.id.etPassword, PASS);
        type(R.id.etCPassword, "Harbour2025");
        d.click(R.id.linearLogin);
        assertTrue(says().contains(text(R.string.your_confirm_pass_doesnot)));

        // a user who has withdrawn the network-state permission is asked once more, then goes on
        shadowOf(d.app).denyPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        type(R.id.etCPassword, PASS);
        // Even with the network-state permission denied, the matching passwords complete sign-up
        // and the user lands logged in.
        assertTrue(d.screen(), d.click(R.id.linearLogin) instanceof HomeLoggedInActivity);
        assertTokensStored();
        UserDTO user = new AppSession(d.app).getUser();
        assertEquals(email, user.getEmail());
        assertEquals("912345678", user.getTelephone());
        assertEquals("es", user.getLanguage());
        // A newly created account carries the phone number typed on the first step, the language
        // chosen there ("es") and no mandatory extra fields ("0").
        assertEquals("0", user.getMandatory_extra_fields());
    }

    @Test
    public void signUpRefusesAnEmailTheServerHolds() throws Exception {
        d.server.addUser(OWNER, PASS, "Olivia", "Owner");
        fillSignUp(OWNER);
        d.click(R.id.linearSignUp);
        type(R.id.etPassword, "Lighthouse7");
        type(R.id.etCPassword, "Lighthouse7");
        d.click(R.id.linearLogin);
        // The server refuses the email only after the second step, so the user stays on
        // ContinueSignUpActivity with the server's message shown.
        assertTrue(d.current instanceof ContinueSignUpActivity);
        assertTrue(says().contains("This e-mail is already registered"));
    }

    /** The words each link of an agreement text covers, in the order the screen set them. */
    String links(int textId) {
        Spanned text = (Spanned) ((TextView) d.current.findViewById(textId)).getText();
        String words = "";
        // Each span contributes the text it covers in brackets, so two links give
        // "[first][second]".
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class))
            words += "[" + text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)) + "]";
        return words;
    }

    /** Sign-up switched to Portugu\u00eas shows its agreement texts, linked on the right words. */
    @Test
    public void signUpInPortugueseLinksTheRightWords() throws Exception {
        openSignIn();
        d.click(R.id.linearCreateAccount);
        d.click(R.id.linearChooseLanguage);
        ((AlertDialog) d.dialog()).getListView().performItemClick(null, 4, 4); // Portugu\u00eas: the screen restarts
        d.settle();
        assertTrue(d.screen(), d.screen().contains("Li a vers\u00e3o atual da Pol\u00edtica de Privacidade e os Termos e Condi\u00e7\u00f5es"));
        // In Portuguese the terms link comes before the privacy link, matching the order of the
        // words in the sentence.
        assertEquals("[Termos e Condi\u00e7\u00f5es][Pol\u00edtica de Privacidade]", links(R.id.tvTermsAndConditions));
        assertEquals("[Consentimento Expresso]", links(R.id.tvExpressConsent));
    }

    @Test
    public void forgotThenResetWithTheEmailedCode() throws Exception {
        d.server.addUser(OWNER, PASS, "Olivia", "Owner");
        new AppSession(d.app).setLanguageIndex(4); // Português, as chosen at sign-up
        openSignIn();
        d.click(R.id.tvForgotPassword);
        assertTrue(d.screen(), d.current instanceof ForgotPasswordActivity);
        type(R.id.etEmail, "");
        d.click(R.id.linearLogin);
        assertTrue(says().contains(text(R.string.please_enter_email)));
        type(R.id.etEmail, "olivia@");
        d.click(R.id.linearLogin);
        assertTrue(says().contains(text(R.string.please_enter_valid_email)));
        type(R.id.etEmail, "nobody@example.com");
        d.click(R.id.linearLogin);
        assertTrue(says().contains("There is no account with this e-mail"));

        type(R.id.etEmail, OWNER);
        d.click(R.id.linearLogin);
        // sign-in takes the server's message and opens the reset form, which shows it
        assertTrue(d.screen(), d.current instanceof ResetPasswordActivity);
        assertTrue(d.screen(), d.screen().contains("We have sent a code to " + OWNER));
        // linearYes closes the message dialog, leaving the reset form ready for input.
        d.click(R.id.linearYes);
        assertNull(d.dialog());

        // Reads the code the stub server issued for this email, the same code the user would
        // receive.
        String code = d.server.lastResetCode(OWNER);
        type(R.id.etPassword, "Lighthouse7");
        type(R.id.etCPassword, "Lighthouse7");
        d.click(R.id.linearLogin);
        assertTrue(says().contains(text(R.string.please_enter_otp)));
        // Prefixing "x" makes the code wrong, so the server reports it as invalid or expired.
        type(R.id.etOTP, "x" + code);
        d.click(R.id.linearLogin);
        assertTrue(says().contains("The code is not valid or has expired"));
        type(R.id.etOTP, code);
        // A correct code changes the password and returns the user to sign-in, which shows the
        // server's confirmation.
        assertTrue(d.screen(), d.click(R.id.linearLogin) instanceof SignInActivity);
        assertTrue(says().contains("Your password has been changed"));
        // The stub no longer holds a code for this email once it has been used.
        assertNull(d.server.lastResetCode(OWNER));

        login(OWNER, PASS);
        // The old password is now rejected, and only the new one signs in.
        assertTrue(says().contains("The password is not correct"));
        assertTrue(d.screen(), login(OWNER, "Lighthouse7") instanceof HomeLoggedInActivity);
    }

    @Test
    public void signUpSuccessLeadsBackToSignIn() throws Exception {
        // Back simply finishes the success screen.
        Activity success = d.open(new Intent(d.app, SignUpSuccessActivity.class));
        d.click(R.id.linearBack);
        assertTrue(success.isFinishing());

        success = d.open(new Intent(d.app, SignUpSuccessActivity.class));
        assertTrue(d.click(R.id.linearGoToLogin) instanceof SignInActivity);
        assertTrue(success.isFinishing());
        // Go to login opens sign-in with FLAG_ACTIVITY_CLEAR_TOP and finishes the success screen.
        assertTrue((d.current.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}

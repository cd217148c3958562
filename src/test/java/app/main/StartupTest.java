/*
 * Drives the sign-in form through its views, as a user would, against the local backend. signIn
 * fills both fields and waits until any earlier failure message is gone. It then submits with the
 * keyboard's done action and waits for either the home tab or the failure message. The helpers
 * read views, on-screen texts and the default shared preferences. The tests cover a successful
 * sign-in with the first channel playing, rejected attempts, a restart that reuses the stored
 * session, and a failure message that must not come back once the form is shown again.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;
import com.sportstribal.androidtv.prod.R;
import host.AppHost;
import login.LoginFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartupTest {
    private BackendServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        // Unlike the other test classes, setUp does not sign in, so every test starts on the
        // sign-in form.
        activity = AppHost.startApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void signIn(String username, String password) {
        EditText user = activity.findViewById(R.id.username_edit);
        EditText pass = activity.findViewById(R.id.password_edit);
        user.setText(username);
        pass.setText(password);
        // Typing dismisses a message still shown from the last try.
        AppHost.runUntil(() -> !failedShown(), Duration.ofSeconds(5));
        // Sending IME_ACTION_DONE to the password field submits the form the same way the
        // on-screen keyboard does.
        pass.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The wait ends on either outcome, and 20 seconds is only an upper bound. Callers then
        // assert which outcome they expected.
        AppHost.runUntil(() -> shown(R.id.home_tab) || failedShown(), Duration.ofSeconds(20));
    }

    private boolean failedShown() {
        // The check compares against the string resource rather than literal text, so it follows
        // whatever the resources say.
        return AppHost.texts(activity).contains(activity.getString(R.string.login_failed_description));
    }

    private String lastPlayed() {
        // This returns null until the app has stored a last-played channel.
        return PreferenceManager.getDefaultSharedPreferences(activity).getString("PREF_KEY_LAST_PLAYED", null);
    }

    private boolean shown(int id) {
        View view = activity.findViewById(id);
        // A null view means it is not in the current layout at all. isShown also fails when the
        // view or any of its ancestors is hidden.
        return view != null && view.isShown();
    }

    @Test
    public void signingInLeadsToHomeWithTheFirstChannelPlaying() {
        assertTrue(shown(R.id.username_edit));
        assertFalse(shown(R.id.home_tab));

        signIn("anna", "tribal123");

        assertFalse(shown(R.id.username_edit));
        assertTrue(shown(R.id.home_tab));
        // The last-played value is written some time after home appears, so the test waits for it
        // before expecting the first channel, ch1.
        AppHost.runUntil(() -> lastPlayed() != null, Duration.ofSeconds(20));
        assertEquals("ch1", lastPlayed());
    }

    @Test
    public void anEmptyFieldAndAWrongPasswordShowTheirMessage() {
        // The second signIn first waits for the message from this attempt to be dismissed. The
        // next assertion therefore sees a new message, not the old one.
        signIn("anna", "");
        assertTrue(failedShown());

        signIn("anna", "wrong");
        assertTrue(failedShown());
        assertTrue(shown(R.id.username_edit));
        // A fresh AuthStore over the same default preferences reads what the app stored. A null
        // token shows that rejected attempts saved no session.
        assertNull(new app.auth.AuthStore(PreferenceManager.getDefaultSharedPreferences(activity),
                new com.google.gson.Gson()).getToken());
    }

    @Test
    public void aRestartWithTheStoredSessionGoesStraightToHome() {
        signIn("ben", "goal2024");
        // The first screen is finished and a new MainActivity is built. Only the session stored by
        // the sign-in can take the new screen past the form.
        activity.finish();

        Activity restarted = Robolectric.buildActivity(com.soldetor.sportstribaltv.main.MainActivity.class).setup().get();
        AppHost.runUntil(() -> restarted.findViewById(R.id.home_tab) != null, Duration.ofSeconds(20));
        assertNotNull(restarted.findViewById(R.id.home_tab));
        assertTrue(restarted.findViewById(R.id.home_tab).isShown());
        // The username field must be absent, not merely hidden, showing the form was never put up.
        assertNull(restarted.findViewById(R.id.username_edit));
    }

    @Test
    public void aFailedSignInIsNotReportedAgainWhenTheFormComesBack() {
        // The form on a screen of its own, which keeps it when the screen stops and starts again
        // (the app puts up a new form then).
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow adds the fragment at once, so its views can be found on the next lines.
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LoginFragment()).commitNow();
        // The helpers look up views through this field, so it is pointed at the new screen.
        activity = screen.get();
        signIn("anna", "wrong");
        assertTrue(failedShown());
        ((EditText) activity.findViewById(R.id.password_edit)).setText("");  // typing dismisses the message
        AppHost.runUntil(() -> !failedShown(), Duration.ofSeconds(5));
        assertFalse(failedShown());

        // Stopping and starting the screen keeps the same form. Its views must come back without
        // showing the failure that was already dismissed.
        screen.pause().stop();
        screen.start().resume();
        AppHost.run(Duration.ofSeconds(2));

        assertTrue(shown(R.id.username_edit));
        assertFalse(failedShown());
    }
}

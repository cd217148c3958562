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

import backend.BackendServer;
import com.sportstribal.androidtv.prod.R;
import host.AppHost;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        pass.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppHost.run(Duration.ofSeconds(4));
    }

    private boolean shown(int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    @Test
    public void signingInLeadsToHomeWithTheFirstChannelPlaying() {
        assertTrue(shown(R.id.username_edit));
        assertFalse(shown(R.id.home_tab));

        signIn("anna", "tribal123");

        assertFalse(shown(R.id.username_edit));
        assertTrue(shown(R.id.home_tab));
        assertEquals("ch1", PreferenceManager.getDefaultSharedPreferences(activity).getString("PREF_KEY_LAST_PLAYED", null));
    }

    @Test
    public void anEmptyFieldAndAWrongPasswordShowTheirMessage() {
        String failed = activity.getString(R.string.login_failed_description);
        signIn("anna", "");
        assertTrue(AppHost.texts(activity).contains(failed));

        signIn("anna", "wrong");
        assertTrue(AppHost.texts(activity).contains(failed));
        assertTrue(shown(R.id.username_edit));
        assertNull(new app.auth.AuthStore(PreferenceManager.getDefaultSharedPreferences(activity),
                new com.google.gson.Gson()).getToken());
    }

    @Test
    public void aRestartWithTheStoredSessionGoesStraightToHome() {
        signIn("ben", "goal2024");
        activity.finish();

        Activity restarted = Robolectric.buildActivity(com.soldetor.sportstribaltv.main.MainActivity.class).setup().get();
        AppHost.run(Duration.ofSeconds(4));
        assertNotNull(restarted.findViewById(R.id.home_tab));
        assertTrue(restarted.findViewById(R.id.home_tab).isShown());
        assertNull(restarted.findViewById(R.id.username_edit));
    }
}

/*
 * UI tests of the settings tab on a TV-sized Robolectric screen against the local server. Setup
 * starts the server and the app, signs in, lets the app run for 4 s, then focuses the settings tab
 * and runs 1 s more. Tests click entries through choose and check what opens: the guide selector,
 * the help web page with its title and focus, and the web page's back and forward buttons.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import backend.BackendServer;
import com.sportstribal.androidtv.prod.R;
import host.AppHost;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The qualifiers give a 960×540 dp landscape television screen at xhdpi.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsTest {
    private BackendServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        activity = AppHost.startApp();
        AppHost.signIn(activity, "anna", "tribal123");
        AppHost.run(Duration.ofSeconds(4));
        activity.findViewById(R.id.settings_tab).requestFocus();
        // Focusing the tab only takes effect once the app has run, so the entries are shown before
        // any test starts.
        AppHost.run(Duration.ofSeconds(1));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Asserts that the entry is shown before clicking, so that a hidden entry fails the test
     * rather than being clicked. Then runs the app for 1 s.
     */
    private void choose(int entry) {
        View view = activity.findViewById(entry);
        assertTrue(view.isShown());
        view.performClick();
        AppHost.run(Duration.ofSeconds(1));
    }

    @Test
    public void theGuideTypeEntryOpensTheGuideSelector() {
        // The selector must not exist before the entry is chosen.
        assertNull(activity.findViewById(R.id.guide_selector_recyclerview));
        choose(R.id.settings_guide_type);
        assertTrue(activity.findViewById(R.id.guide_selector_recyclerview).isShown());
    }

    @Test
    public void theHelpEntryOpensTheServersHelpPageAndBackClosesIt() {
        choose(R.id.settings_help);
        WebView page = activity.findViewById(R.id.webView);
        assertNotNull(page);
        // The expected URL is built from the port the server reports.
        assertEquals("http://127.0.0.1:" + server.port() + "/web/help", page.getUrl());
        TextView title = ((View) page.getParent()).findViewById(R.id.title);
        assertEquals(activity.getString(R.string.go_to_help), title.getText().toString());
        assertTrue(title.isShown());
        // Focus must land on the page's back button so the remote can use it at once.
        assertTrue(activity.findViewById(R.id.web_back_button).isFocused());

        // A back key press must remove the web view and return focus to the help entry it came
        // from.
        AppHost.play(activity, "back");
        assertNull(activity.findViewById(R.id.webView));
        assertTrue(activity.findViewById(R.id.settings_help).isFocused());
    }

    @Test
    public void theWebPagesButtonsMoveInItsHistory() {
        choose(R.id.settings_terms);
        WebView page = activity.findViewById(R.id.webView);
        String terms = page.getUrl();
        String followed = "http://127.0.0.1:" + server.port() + "/web/privacy";
        // The user followed a link from the terms page.
        shadowOf(page).pushEntryToHistory(terms);
        // The followed page is pushed last, so it is the current history entry when the buttons
        // are pressed.
        shadowOf(page).pushEntryToHistory(followed);

        activity.findViewById(R.id.web_back_button).performClick();
        assertEquals(terms, page.getUrl());
        activity.findViewById(R.id.web_forward_button).performClick();
        assertEquals(followed, page.getUrl());
    }
}

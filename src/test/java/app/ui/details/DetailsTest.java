/*
 * UI tests of programme details and the recording dialogs against the local server. Setup starts
 * the server and the app, signs in, and reads the saved token from preferences. The helpers get,
 * programmeAt and recordedOnServer then query the server directly as that user, to choose a
 * programme and to check recordings. Details are opened through MainScreen just as the guide opens
 * them. soon runs the app in 100 ms steps until the UI reaches the expected state. Tests check
 * which buttons a programme's timing and the channel's rights allow, and that recording and
 * deleting reach the server.
 */
package app.ui.details;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;


import app.auth.AuthStore;
import app.navigation.MainScreen;
import backend.BackendServer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.soldetor.generic.gson.adapter.EpochToDateTimeAdapter;
import com.soldetor.ott.android.library.main.model.channel.Channel;
import com.soldetor.ott.android.library.main.model.guide.GuideProgram;
import com.sportstribal.androidtv.prod.R;
import host.AppHost;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;
import org.threeten.bp.ZonedDateTime;

/** Programme details and the recording dialogs, opened as the guide opens them, against the local server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DetailsTest {
    /**
     * This Gson has the ZonedDateTime adapter, so guide times from the server parse into
     * GuideProgram.
     */
    private final Gson gson = new GsonBuilder().registerTypeAdapter(ZonedDateTime.class, new EpochToDateTimeAdapter()).create();
    private BackendServer server;
    private Activity activity;
    private String baseUrl;
    private String token;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        baseUrl = System.getProperty("app.baseUrl");
        activity = AppHost.startApp();
        AppHost.signIn(activity, "anna", "tribal123");
        AppHost.run(Duration.ofSeconds(4));
        // The token is read after the sign-in has run, through an AuthStore over the app's default
        // preferences. It is the token the direct server calls send.
        token = new AuthStore(PreferenceManager.getDefaultSharedPreferences(activity), new Gson()).getToken();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The server's answer to a GET as the signed-in user, or null when it answers an error. */
    private <T> T get(String path, TypeToken<T> type) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        // The token is sent as the Authorization header exactly as stored.
        connection.setRequestProperty("Authorization", token);
        // Any status other than 200 gives null, which recordedOnServer relies on.
        if (connection.getResponseCode() != 200) {
            return null;
        }
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream())) {
            return gson.fromJson(reader, type.getType());
        }
    }

    /** The programme on the channel at the time (epoch seconds). */
    private GuideProgram programmeAt(String channelId, long at) throws Exception {
        // With count=1 and startDate set to the time, the first entry for the channel is the
        // programme on air at that moment.
        return get("guide/upcoming?channelIds=" + channelId + "&count=1&startDate=" + at, new TypeToken<Map<String, List<GuideProgram>>>() { }).get(channelId).get(0);
    }

    private boolean recordedOnServer(GuideProgram program) throws Exception {
        // The body is parsed as a plain Object because only a 200 answer matters.
        return get("recordings/details/" + program.ID, new TypeToken<Object>() { }) != null;
    }

    private GuideProgram openDetails(String channelId) throws Exception {
        // The current time is passed in epoch seconds, the unit programmeAt sends as startDate.
        return openDetails(channelId, System.currentTimeMillis() / 1000);
    }

    /** Opens the details of the programme on at the time, as the guide does with the programme selected. */
    private GuideProgram openDetails(String channelId, long at) throws Exception {
        // The channel must be in the server's TV list, or get() throws and the test fails.
        Channel channel = get("channels/tv", new TypeToken<List<Channel>>() { }).stream()
                .filter(c -> c.ID.equals(channelId)).findFirst().get();
        GuideProgram program = programmeAt(channelId, at);
        AppHost.find(activity, MainScreen.class).showProgramDetails(channel, program);
        // Details load asynchronously, so the test waits until the programme title appears before
        // asserting on them.
        assertTrue(soon(() -> AppHost.texts(activity).contains(program.title)));
        return program;
    }

    private boolean shown(int id) {
        View view = activity.findViewById(id);
        // Null-safe, so a view that was never inflated counts as not shown.
        return view != null && view.isShown();
    }

    /** Focuses the button and presses OK on it. */
    private void press(int id) {
        activity.findViewById(id).requestFocus();
        // Focus is requested first so that the centre key, the remote's OK, lands on that button.
        AppHost.play(activity, "center");
    }

    /** Lets the app run until the check holds (at most 10 s), and answers the check. */
    private static boolean soon(BooleanSupplier check) {
        // At most 100 steps of 100 ms of app time, 10 s in all. The check is tested once more
        // after the loop and its answer returned.
        for (int i = 0; i < 100 && !check.getAsBoolean(); i++) {
            AppHost.run(Duration.ofMillis(100));
        }
        return check.getAsBoolean();
    }

    @Test
    public void aLiveProgrammeShowsItsTitleSubtextAndTheButtonsItsRightsAllow() throws Exception {
        GuideProgram program = openDetails("ch1");

        List<String> texts = AppHost.texts(activity);
        // The subtext is the channel name, a comma, and a running time ending in " min".
        assertTrue(texts.stream().anyMatch(t -> t.startsWith("Arena One, ") && t.endsWith(" min")));
        assertTrue(texts.contains(program.description));
        assertTrue(shown(R.id.watch_button));
        assertTrue(shown(R.id.restart_button));
        assertTrue(shown(R.id.record_button));
        assertTrue(shown(R.id.progress_bar));
        assertFalse(shown(R.id.delete_recording_button));
    }

    @Test
    public void aChannelWithoutRecordingRightsShowsNoRecord() throws Exception {
        openDetails("ch2");

        assertTrue(shown(R.id.watch_button));
        assertFalse(shown(R.id.record_button));
    }

    @Test
    public void aProgrammeThatHasEndedShowsNoRecordAndNoWatch() throws Exception {
        // 86,400 seconds is one day, so this opens the programme that was on air a day ago.
        openDetails("ch1", System.currentTimeMillis() / 1000 - 86_400);

        assertTrue(shown(R.id.program_available_until));
        assertFalse(shown(R.id.record_button));
        assertFalse(shown(R.id.watch_button));
        assertFalse(shown(R.id.progress_bar));
    }

    @Test
    public void watchPlaysAndDetailsOpenedLaterStayOpen() throws Exception {
        openDetails("ch1");
        press(R.id.watch_button);
        // Pressing watch starts playback, which replaces the details, so the watch button
        // disappears.
        assertTrue(soon(() -> !shown(R.id.watch_button)));

        openDetails("ch2");
        // The extra second lets any late close from the first watch run. The second details must
        // still be shown after it.
        AppHost.run(Duration.ofSeconds(1));
        assertTrue(shown(R.id.watch_button));
    }

    /** Opens the record dialog and records the programme alone; answers when the details show it recorded. */
    private boolean record() {
        press(R.id.record_button);
        assertTrue(soon(() -> shown(R.id.add_recording_button)));
        press(R.id.add_recording_button);
        // Success is judged by the delete button appearing, which the details show only once the
        // programme is recorded.
        return soon(() -> shown(R.id.delete_recording_button));
    }

    @Test
    public void recordingItAgainShowsAlreadyRecorded() throws Exception {
        GuideProgram program = openDetails("ch1");
        assertTrue(record());

        // The record dialog is opened directly for a programme that is already recorded, since the
        // details no longer offer a record button for it.
        AppHost.find(activity, MainScreen.class).showRecordDialog(program.channelID, program.ID, program.seriesID);
        assertTrue(soon(() -> shown(R.id.add_recording_button)));
        press(R.id.add_recording_button);

        String alreadyRecorded = activity.getString(R.string.program_details_error_add_recording_already_recorded);
        // The refusal is shown only as a toast, so the test polls the latest toast text.
        assertTrue(soon(() -> alreadyRecorded.equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void recordSchedulesTheProgrammeAndDeletingTheEpisodeRemovesItOnTheServer() throws Exception {
        GuideProgram program = openDetails("ch1");
        assertTrue(record());
        // The recording is confirmed on the server as well as in the UI.
        assertTrue(recordedOnServer(program));
        assertFalse(shown(R.id.add_recording_button));
        assertTrue(shown(R.id.recorded_icon));
        assertFalse(shown(R.id.record_button));

        press(R.id.delete_recording_button);
        assertTrue(soon(() -> shown(R.id.delete_episode)));
        // Deleting the single episode must bring back the record button and remove the recording
        // on the server.
        press(R.id.delete_episode);

        assertTrue(soon(() -> shown(R.id.record_button)));
        assertFalse(recordedOnServer(program));
        assertFalse(shown(R.id.delete_episode));
        assertFalse(shown(R.id.recorded_icon));
    }
}

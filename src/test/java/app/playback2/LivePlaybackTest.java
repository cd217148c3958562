/*
 * Exercises the Live tab and the player through key presses sent by AppHost.play, against the
 * local backend and EnigmaPlayer, which records play requests and can be told to refuse an asset.
 * setUp keeps the activity controller, signs in and runs the app briefly. Several tests query the
 * server with a session of their own (token, get, post, guide) to learn the expected titles and
 * positions, then compare them with the on-screen texts. Other tests read private fields through
 * ReflectionHelpers, or call the overlay's helper directly to reach cases that keys cannot reach.
 * tearDown undoes any asset refusal so that it does not carry into the next test.
 */
package app.playback2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ChannelItem;
import com.soldetor.sportstribaltv.model.StreamType;
import app.player.PlayerFragment;
import app.playback.PlaybackViewModel.PlaybackStatus;
import app.recordings.ChannelNowNextRepository;

import backend.BackendServer;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.redbeemedia.enigma.core.player.EnigmaPlayer;
import com.redbeemedia.enigma.core.playrequest.PlayRequest;
import com.soldetor.sportstribaltv.main.MainActivity;
import com.soldetor.generic.gson.adapter.EpochToDateTimeAdapter;
import com.soldetor.ott.android.library.main.model.channel.Channel;
import com.soldetor.ott.android.library.main.model.guide.GuideProgram;
import com.soldetor.ott.android.library.main.model.recordings.Recording;
import com.soldetor.sportstribaltv.model.ChannelNowNext;
import com.sportstribal.androidtv.prod.R;
import host.AppHost;
import host.TvResources;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.threeten.bp.ZonedDateTime;

/**
 * The Live tab and the player, driven by keys as on a TV, against the local server and the Enigma
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi", shadows = TvResources.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LivePlaybackTest {
    private BackendServer server;
    private String baseUrl;
    private ActivityController<MainActivity> controller;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        // get and post append paths such as "auth/login/credentialLogin" with no leading slash, so
        // this property must end with a slash.
        baseUrl = System.getProperty("app.baseUrl");
        // The controller is kept, not just the activity, because one test pauses and resumes the
        // activity through it.
        controller = AppHost.launch();
        activity = controller.get();
        AppHost.signIn(activity, "anna", "tribal123");
        AppHost.run(Duration.ofSeconds(3));
    }

    @After
    public void tearDown() {
        // This undoes refuseAsset("ch2", 29) from the error test. It runs after every test so ch2
        // always plays by default.
        EnigmaPlayer.acceptAsset("ch2");
        server.stop();
    }

    private void keys(String... keys) {
        for (String key : keys) {
            // Keys are sent one at a time, in the order given.
            AppHost.play(activity, key);
        }
    }

    private List<String> texts() {
        return AppHost.texts(activity);
    }

    private boolean shown(int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    /** From the home screen to the Live tab, as the user does: right from the Home tab. */
    private void openLiveTab() {
        // From the Home tab, one press to the right moves to the Live tab. The one-second run lets
        // the tab load its grid.
        keys("right");
        AppHost.run(Duration.ofSeconds(1));
    }

    /** The grid tile of a channel, found by its "channel, time" line. */
    private View tile(String channelName) {
        // Only the grid's current child views are scanned, so a tile that is not laid out cannot
        // be found.
        ViewGroup grid = activity.findViewById(R.id.grid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView time = grid.getChildAt(i).findViewById(R.id.program_time);
            // Matching the prefix "name, " stops one channel name from matching another that
            // merely starts with it. For example, "Arena Two, 20:00" matches "Arena Two", but a
            // search for "Arena" would need "Arena, ".
            if (time.getText().toString().startsWith(channelName + ", ")) {
                return grid.getChildAt(i);
            }
        }
        // The failure message lists every visible text, to show what the grid held instead.
        throw new AssertionError("no tile for " + channelName + " in " + texts());
    }

    private View focused() {
        return activity.getWindow().getDecorView().findFocus();
    }

    /** Down from the Live tab into the grid, then along the row to the channel's tile, and OK. */
    private void playFromLiveTab(String channelName) {
        openLiveTab();
        keys("down");
        ViewGroup grid = activity.findViewById(R.id.grid);
        // Down puts the focus on some grid tile, and the difference in child index gives the moves
        // needed. For example, focus on index 0 with Arena Two at index 1 gives steps = 1, so one
        // press right. A negative value means presses left.
        int steps = grid.indexOfChild(tile(channelName)) - grid.indexOfChild(focused());
        for (int i = 0; i < Math.abs(steps); i++) {
            keys(steps > 0 ? "right" : "left");
        }
        // If the focus was outside the grid, indexOfChild returns -1, the count is off, and this
        // assertion fails before OK is pressed.
        assertEquals(tile(channelName), focused());
        keys("enter");
        // Two seconds lets the play request reach EnigmaPlayer.
        AppHost.run(Duration.ofSeconds(2));
    }

    private LivePlaybackFragment overlay() {
        return AppHost.find(activity, LivePlaybackFragment.class);
    }

    private String get(String path, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        // The token is sent as the whole Authorization header, with no scheme in front of it.
        connection.setRequestProperty("Authorization", token);
        // HttpURLConnection throws from getInputStream on error statuses, so a refused call fails
        // the test here.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private String post(String path, String token, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        connection.setRequestMethod("POST");
        // Only the login call passes a null token, because it has no session yet.
        if (token != null) {
            connection.setRequestProperty("Authorization", token);
        }
        // Output must be enabled before the body is written. Writing the body makes this a request
        // with a body, sent as POST.
        connection.setDoOutput(true);
        connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The ZonedDateTime adapter lets the guide and catchup replies parse into GuideProgram objects
     * with their time fields.
     */
    private final Gson gson = new GsonBuilder().registerTypeAdapter(ZonedDateTime.class, new EpochToDateTimeAdapter()).create();

    /** A session of the test's own with the server, to ask it what the app should show. */
    private String token() throws Exception {
        // Each call logs in again, so every guide query uses a new session of the test's own.
        String login = post("auth/login/credentialLogin", null, "{\"username\":\"anna\",\"password\":\"tribal123\",\"applicationDetails\":{}}");
        return gson.fromJson(login, JsonObject.class).get("sessionToken").getAsString();
    }

    private Map<String, List<GuideProgram>> guide(String query) throws Exception {
        // The TypeToken keeps the generic type, so the reply parses as a map from channel ID to
        // that channel's programmes.
        return gson.fromJson(get(query, token()), new TypeToken<Map<String, List<GuideProgram>>>() { }.getType());
    }

    @Test
    public void theLiveTabListsTheTvChannelsWithTheProgrammeOnNow() throws Exception {
        openLiveTab();

        // count=1 asks for only the programme on now. Six channels are requested, but the grid
        // must hold exactly five, and ch5 is left out of the compared ids.
        Map<String, List<GuideProgram>> now = guide("guide/upcoming?count=1&channelIds=ch1,ch2,ch3,ch4,ch5,ch6");
        ViewGroup grid = activity.findViewById(R.id.grid);
        assertEquals(5, ((RecyclerView) grid).getAdapter().getItemCount());
        String[] names = {"Arena One", "Arena Two", "Courtside", "Fight Night Premium", "Motor TV"};
        String[] ids = {"ch1", "ch2", "ch3", "ch4", "ch6"};
        // names and ids are paired by index, so each tile's title is compared with the server's
        // current programme for that channel.
        for (int i = 0; i < ids.length; i++) {
            View tile = tile(names[i]);
            assertEquals(now.get(ids[i]).get(0).title, ((TextView) tile.findViewById(R.id.program_title)).getText().toString());
        }
        // The whole list of texts is searched, so the name must not appear anywhere on screen.
        assertFalse(texts().toString().contains("Tribal Radio"));
    }

    @Test
    public void selectingAChannelPlaysItsAssetFullscreen() {
        playFromLiveTab("Arena Two");

        PlayRequest request = EnigmaPlayer.lastPlayRequest();
        assertEquals("ch2", request.getPlayable().getAssetId());
        assertEquals("sportstribal", request.getSession().getBusinessUnit().getCustomerName());
        assertEquals("tribal", request.getSession().getBusinessUnit().getName());
        // The play request must carry the very token the app stored at sign-in, read through a
        // fresh AuthStore.
        assertEquals(new app.auth.AuthStore(PreferenceManager.getDefaultSharedPreferences(activity), new Gson()).getToken(),
                request.getSession().getSessionToken());
        assertFalse(shown(R.id.home_tab));
        // After playback starts, focus must sit on the player's focus_button, meaning the player
        // has taken over the keys.
        assertEquals(R.id.focus_button, focused().getId());
    }

    @Test
    public void backFromTheFullscreenPlayerReturnsToTheHomeScreen() {
        playFromLiveTab("Arena Two");

        keys("back");
        AppHost.run(Duration.ofSeconds(1));

        assertTrue(shown(R.id.home_tab));
        assertTrue(shown(R.id.grid));
        // Going back must not start a new request, so the last request is still the ch2 one.
        assertEquals("ch2", EnigmaPlayer.lastPlayRequest().getPlayable().getAssetId());
    }

    @Test
    public void thePlayPauseKeyPausesAndResumes() {
        playFromLiveTab("Arena Two");
        // Pressing OK while the player is fullscreen brings up the overlay the later assertions
        // read.
        keys("enter");

        keys("play_pause");
        // Four seconds lets the paused view appear before the check.
        AppHost.run(Duration.ofSeconds(4));
        assertTrue(shown(R.id.paused_mode));
        assertTrue(texts().contains("Continue watching"));

        keys("play_pause");
        AppHost.run(Duration.ofSeconds(4));
        assertFalse(shown(R.id.paused_mode));
        // After resuming, both the paused view and the play/pause button must be hidden again.
        assertFalse(shown(R.id.play_pause_button));
    }

    @Test
    public void theOverlayShowsTheProgrammeOnNowAndTheNext() throws Exception {
        playFromLiveTab("Arena Two");
        keys("enter");

        // count=2 returns the programme on now and the next one, in that order.
        List<GuideProgram> nowNext = guide("guide/upcoming?count=2&channelIds=ch2").get("ch2");
        List<String> texts = texts();
        assertTrue(texts.contains("You are watching Arena Two"));
        // The list of texts is passed as the message, so a failure shows what was on screen.
        assertTrue(texts.toString(), texts.contains(nowNext.get(0).title));
        assertTrue(texts.toString(), texts.contains(nowNext.get(1).title));
    }

    @Test
    public void theOverlaysChannelListZapsToAnotherChannel() {
        playFromLiveTab("Arena One");
        // The first channel's player tech is read before zapping, so the last assertion can check
        // that its view was released afterwards.
        Object presenter = ReflectionHelpers.getField(AppHost.find(activity, PlayerFragment.class), "playerHolder");
        Object firstTech = ReflectionHelpers.getField(presenter, "exoPlayerTech");
        // OK opens the overlay, down moves into its channel list, right moves to the next channel,
        // and OK zaps to it.
        keys("enter", "down", "right", "enter");
        AppHost.run(Duration.ofSeconds(2));

        assertEquals("ch2", EnigmaPlayer.lastPlayRequest().getPlayable().getAssetId());
        assertTrue(texts().contains("You are watching Arena Two"));
        assertNull("the first channel's player view is let go", ReflectionHelpers.getField(firstTech, "view"));
    }

    @Test
    public void aStreamTheServerRefusesShowsItsMessage() {
        playFromLiveTab("Arena One");
        // Three presses to the right from the first channel reach the fourth entry, which the
        // server refuses. A toast appears, and no new request is made, so the last request stays
        // ch1.
        keys("enter", "down", "right", "right", "right", "enter");
        AppHost.run(Duration.ofSeconds(2));

        assertEquals(activity.getString(R.string.program_not_available), ShadowToast.getTextOfLatestToast());
        assertEquals("ch1", EnigmaPlayer.lastPlayRequest().getPlayable().getAssetId());
    }

    @Test
    public void anEnigmaErrorShowsItsTextAndIsLoggedAsPlaybackError() {
        // EnigmaPlayer is told to refuse ch2 with code 29 before playing. The test expects the
        // error layout, the error_not_entitled text and a playback_error event carrying that code.
        EnigmaPlayer.refuseAsset("ch2", 29);
        playFromLiveTab("Arena Two");

        assertTrue(shown(R.id.error_layout));
        assertEquals(activity.getString(R.string.error_not_entitled), ((TextView) activity.findViewById(R.id.error_text)).getText().toString());
        Bundle logged = null;
        for (FirebaseAnalytics.LoggedEvent event : FirebaseAnalytics.getInstance(activity).getLoggedEvents()) {
            // The loop keeps the parameters of the last playback_error event logged.
            if (event.name.equals("playback_error")) {
                logged = event.params;
            }
        }
        assertNotNull(logged);
        assertEquals(29, logged.getInt("error_code"));
        assertEquals("ch2", logged.getString("channel_id"));
        assertEquals("NOT_ENTITLED", logged.getString("error_message"));
    }

    @Test
    public void aRecordingTheServerDoesNotHoldIsNotFound() {
        playFromLiveTab("Arena One");
        keys("enter");
        // The recording ID is one the server does not hold, with times set between three and two
        // hours ago.
        Recording gone = new Recording();
        gone.ID = "gone";
        gone.start = ZonedDateTime.now().minusHours(3);
        gone.end = ZonedDateTime.now().minusHours(2);

        LivePlaybackFragment overlay = overlay();
        // The first entry of the overlay's list supplies the channel for the play call.
        overlay.overlayHelper.play(overlay.adapter.getItem(0).channel, gone, false);

        assertEquals(PlaybackStatus.NOT_FOUND, overlay.overlayHelper.getState().getValue().status);
    }

    @Test
    public void pausingAndResumingLeavesOneObserverOfEachState() {
        playFromLiveTab("Arena One");
        keys("enter");
        // The player's error-code LiveData is read through a private field, and its observer count
        // is taken as the baseline.
        LiveData<?> errors = ((app.player.PlaybackViewModel) ReflectionHelpers.getField(
                AppHost.find(activity, PlayerFragment.class), "playerViewModel")).getErrorCode();
        int observing = observers(errors);
        for (int i = 0; i < 3; i++) {
            // Three pause and resume cycles. If each resume added an observer without removing the
            // old one, the count would rise by three.
            controller.pause().resume();
        }
        AppHost.run(Duration.ofSeconds(1));
        assertEquals(observing, observers(errors));

        int toasts = ShadowToast.shownToastCount();
        // A play with no channel and no programme must show exactly one new toast, so the error is
        // reported once and not once per extra observer.
        overlay().overlayHelper.play(null, null, false);
        AppHost.run(Duration.ofSeconds(1));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void aChannelWithOnlyTheProgrammeOnNowIsPublishedOnce() {
        Channel channel = new Channel();
        channel.ID = "ch1";
        GuideProgram onNow = new GuideProgram();
        // The repository subclass ignores its channels and always returns ch1 with only the
        // programme on now, so no next programme exists.
        ChannelNowNextRepository nowNext = new ChannelNowNextRepository(null, null, null, null, null) {
            @Override
            public LiveData<List<ChannelNowNext>> nowNextFor(LiveData<List<Channel>> channels) {
                return new MutableLiveData<>(List.of(new ChannelNowNext(channel, List.of(onNow))));
            }
        };
        app.player.PlaybackViewModel player = new app.player.PlaybackViewModel(null, nowNext);
        // The counter is kept in an array so the observer lambda can increase it.
        int[] published = {0};
        player.currentPlayInfo.observeForever(item -> published[0]++);
        player.currentPlayInfo.setValue(new ChannelItem(channel, onNow, StreamType.LIVE, null, false));
        // Up to thirty main-looper tasks are run one at a time. This gives any repeated
        // republishing a chance to show up in the count.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // The setValue itself counts as one publication, so at most one more is allowed. A value
        // of 3 or more means the item keeps being published again.
        assertTrue("published " + published[0] + " times", published[0] <= 2);
    }

    private static int observers(LiveData<?> data) {
        // mObservers is LiveData's private observer map, read by reflection to count its entries.
        return ((SafeIterableMap<?, ?>) ReflectionHelpers.getField(data, "mObservers")).size();
    }

    @Test
    public void catchupPlaybackSavesThePlayersPosition() throws Exception {
        playFromLiveTab("Arena One");
        keys("enter");
        // The guide query with from and to of P-1D returns programmes from a day earlier, and the
        // first one for ch1 is used as the catchup item.
        GuideProgram past = guide("guide?channelIds=ch1&from=P-1D&to=P-1D").get("ch1").get(0);

        LivePlaybackFragment overlay = overlay();
        overlay.overlayHelper.play(overlay.adapter.getItem(0).channel, past, false);
        // Eight seconds of playback gives the app time to report a position to the server.
        AppHost.run(Duration.ofSeconds(8));

        assertEquals(past.ID, EnigmaPlayer.lastPlayRequest().getPlayable().getAssetId());
        // The server's catchup reply for the same programme must hold a lastPosition of at least
        // 4.
        String stream = post("play/catchup/ch1/" + past.ID, token(), "");
        double position = gson.fromJson(stream, JsonObject.class).get("lastPosition").getAsDouble();
        assertTrue(stream, position >= 4);
    }
}

/*
 * Robolectric tests of the data layer against the local server. Each test gets a new DataLayer,
 * which starts the server, and stops the server afterwards. Most tests sign in through
 * DataLayer.signIn, call a repository and block on its LiveData with await. Some build a
 * repository or view model with overridden methods, so that a failure or the order of answers can
 * be fixed by the test. Helpers build bare channels and pick programme IDs out of the loaded guide
 * cache.
 */
package app.recordings;

import static app.recordings.DataLayer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import app.api.GuideApi;
import app.result.ChannelResult;
import app.tv.ChannelPermissionChecker;
import app.tv.ProgramStatusResolver;

import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.ott.android.library.main.model.auth.LoginResponse;
import com.soldetor.ott.android.library.main.model.channel.Channel;
import com.soldetor.ott.android.library.main.model.guide.GuideProgram;
import com.soldetor.ott.android.library.main.model.recordings.Recording;
import com.soldetor.sportstribaltv.api.model.PageData;
import com.soldetor.sportstribaltv.api.model.StreamDetails;
import com.soldetor.sportstribaltv.model.CacheResult;
import com.soldetor.sportstribaltv.model.ChannelNowNext;
import com.soldetor.sportstribaltv.model.ChannelEpg;
import com.soldetor.sportstribaltv.model.DeltaConfig;
import com.soldetor.sportstribaltv.model.RecordingStorage;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.Clock;
import org.threeten.bp.ZonedDateTime;

import java9.util.concurrent.CompletableFuture;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private DataLayer data;

    @Before
    public void setUp() throws Exception {
        data = new DataLayer();
    }

    @After
    public void tearDown() {
        data.server.stop();
    }

    @Test
    public void signInChecksCredentialsAndTheSessionFollows() {
        // A wrong password must come back as a 401 on the login LiveData before the real sign-in
        // is tried.
        data.userRepository.login("anna", "wrong");
        assertEquals(401, await(data.userRepository.getLoginLiveData()).code);

        data.signIn("anna", "tribal123");
        assertTrue(data.authStore.isLoggedIn());
        // The cache controller reads the AuthStore only when refreshed, so refresh is called
        // before its cache is awaited.
        data.cacheController.refresh();
        CacheResult cache = await(data.cacheController.getCache());
        assertTrue(cache.hasToken);
        assertTrue(cache.validUserSession());
    }

    @Test
    public void anExpiredTokenIsRefreshedOnceAndTheCallRetried() {
        data.signIn("ben", "goal2024");
        // Only the session token is replaced, by "expired". The real refresh token is kept so the
        // refresh interceptor can obtain a new token.
        LoginResponse expired = new LoginResponse();
        expired.sessionToken = "expired";
        expired.refreshToken = data.authStore.getRefreshToken();
        data.authStore.saveLoginResponse(expired);

        // A 200 here, together with a token that is no longer "expired", shows that the call was
        // retried after a token refresh.
        ApiResponse<List<Channel>> channels = await(data.channelRepository.loadTvChannels());
        assertEquals(200, channels.code);
        assertNotEquals("expired", data.authStore.getToken());
    }

    @Test
    public void theTvChannelListLeavesOutOtherTypes() {
        data.signIn("anna", "tribal123");
        List<Channel> channels = await(data.channelRepository.getTvChannelList());
        assertEquals("ch1", channels.get(0).ID);
        // Five is the number of TV channels the local server returns for this user. Channels of
        // other types would raise the count.
        assertEquals(5, channels.size());
    }

    @Test
    public void theGuideCoversTheWindowAndNowNextStartsWithTheProgrammeOnNow() {
        data.signIn("anna", "tribal123");
        data.guideRepository.loadGuide("ch1,ch2");
        // The check waits for ch2 because the cache can become non-null before every requested
        // channel has arrived. A plain await could return too early.
        Map<String, List<GuideProgram>> guide = await(data.guideRepository.getGuideCache(), cache -> cache.containsKey("ch2"));
        List<GuideProgram> ch1 = guide.get("ch1");
        ZonedDateTime now = ZonedDateTime.now();
        // The first programme starts more than six days ago and the last ends more than six days
        // ahead, so the window spans at least twelve days.
        assertTrue(ch1.get(0).start.isBefore(now.minusDays(6)));
        assertTrue(ch1.get(ch1.size() - 1).end.isAfter(now.plusDays(6)));
        assertTrue(guide.containsKey("ch2"));

        // nowNextFor takes LiveData, so the loaded channel list is wrapped in a MutableLiveData
        // that already holds it.
        MutableLiveData<List<Channel>> channels = new MutableLiveData<>(await(data.channelRepository.getTvChannelList()));
        // The list can be published before its now/next entries are filled, so the wait continues
        // until the first channel's list is non-empty.
        List<ChannelNowNext> nowNext = await(data.nowNextRepository.nowNextFor(channels), list -> !list.get(0).nowNext.isEmpty());
        GuideProgram current = nowNext.get(0).nowNext.get(0);
        // The first entry must be on air: it started at or before now and ends after now.
        assertFalse(current.start.isAfter(now));
        assertTrue(current.end.isAfter(now));
    }

    @Test
    public void aStreamIsGivenForAKnownChannelAndRefusedForAnUnknownOne() {
        data.signIn("anna", "tribal123");
        ApiResponse<StreamDetails> live = await(data.streamRepository.getStreamWithStartOver("ch1", false));
        assertEquals(200, live.code);
        assertNotNull(live.data.sessionToken);
        // An unknown channel ID must give a 404, not an empty stream.
        assertEquals(404, await(data.streamRepository.getStreamWithStartOver("nope", false)).code);
    }

    @Test
    public void aRecordingIsScheduledAndDeleted() {
        data.signIn("anna", "tribal123");
        // The next programme is the first in the guide that starts after now, so it can still be
        // scheduled for recording.
        GuideProgram next = await(data.guideRepository.fetchProgram("ch1", nextProgrammeOf("ch1"))).data;
        // Storage left is read before scheduling, so the test can compare it after scheduling and
        // after deleting.
        long before = await(data.recordingRepository.fetchStorage()).data.left;

        ApiResponse<Recording> scheduled = await(data.recordingRepository.fetchRecording("ch1", next.ID, false));
        assertEquals(200, scheduled.code);
        assertTrue(await(data.recordingRepository.fetchStorage()).data.left < before);

        assertTrue(await(data.recordingRepository.deleteRecording(scheduled.data.recordingID)).isSuccessful());
        // After deletion the details lookup must give a 404, and storage must return exactly to
        // the starting figure.
        assertEquals(404, await(data.recordingRepository.fetchRecordingDetails(scheduled.data.recordingID)).code);
        RecordingStorage after = await(data.recordingRepository.fetchStorage()).data;
        assertEquals(before, after.left);
    }

    @Test
    public void aCatchupPositionIsSaved() {
        data.signIn("anna", "tribal123");
        // Index 1 is taken because the guide starts more than six days in the past, so that
        // programme has already ended.
        GuideProgram past = await(data.guideRepository.fetchProgram("ch1", pastProgrammeOf("ch1"))).data;
        // savePosition returns nothing to await, so the loop below polls the stream until the
        // saved position shows up. Each await runs the looper.
        data.positionRepository.savePosition("ch1", past.ID, 90.5);
        long end = System.currentTimeMillis() + 10_000;
        Double position = null;
        // The loop starts with position null, for which equals is false, and stops at 90.5 or
        // after 10 s.
        while (!Double.valueOf(90.5).equals(position) && System.currentTimeMillis() < end) {
            position = await(data.streamRepository.getDashStream("ch1", past.ID)).data.lastPosition;
        }
        assertEquals(Double.valueOf(90.5), position);
    }

    @Test
    public void configAndHomePageAreLoaded() {
        data.signIn("anna", "tribal123");
        assertTrue(await(data.configRepository.loadConfig()).isSuccessful());
        // The help URL must point at the server the data layer was built against.
        assertTrue(data.configRepository.getHelpUrl2().startsWith(data.baseUrl));
        PageData home = await(data.pageRepository.getHomepage()).data;
        assertFalse(home.getRow().isEmpty());
    }

    @Test
    public void favouritesComeFirstAndChannelsWithoutANumberLast() {
        // Worked example: the input is one(1), none(null), two(2) and favourite(null), with
        // favourite ID "f". The expected order is favourite first despite having no number, then
        // 1, then 2, then none last.
        Channel one = channel("a", 1), none = channel("b", null), two = channel("c", 2), favourite = channel("f", null);
        assertEquals(List.of(favourite, one, two, none),
                data.channelRepository.sortChannelsByIds(List.of("f"), List.of(one, none, two, favourite)));
    }

    @Test
    public void aFailedGuideCallPublishesNoGuide() {
        // Only getUpcomingPrograms is overridden, and it returns an already-failed future. The
        // null client and factory are never reached.
        GuideApi failing = new GuideApi(null, null) {
            @Override
            public CompletableFuture<ApiResponse<Map<String, List<GuideProgram>>>> getUpcomingPrograms(
                    String channelIds, String startDate, int count, boolean flag1, boolean flag2, String session) {
                return CompletableFuture.failedFuture(new IllegalStateException("refused"));
            }
        };
        ChannelNowNextRepository nowNext = new ChannelNowNextRepository(data.clock, failing, data.session, null, data.executors);
        List<Map<String, List<GuideProgram>>> published = new ArrayList<>();
        // Every emission is collected, so the test can check both the count and the values.
        nowNext.createRefreshingGuide(List.of(channel("ch1", 1))).observeForever(published::add);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one emission, and it is null. A failed guide call publishes null, rather than
        // nothing or an empty map.
        assertEquals(Collections.singletonList(null), published);
    }

    @Test
    public void aChannelsDetailsAreThoseOfTheLastChannelChosen() {
        // Each channel ID gets one MutableLiveData that the test fills by hand, so it decides
        // which lookup answers first.
        Map<String, MutableLiveData<ChannelResult<Channel>>> lookups = new HashMap<>();
        ChannelRepository channels = new ChannelRepository(null, data.session, null) {
            @Override
            public LiveData<ChannelResult<Channel>> getChannelById(String channelId) {
                return lookups.computeIfAbsent(channelId, id -> new MutableLiveData<>());
            }
        };
        ChannelEpgViewModel details = new ChannelEpgViewModel(null, null, channels, null,
                new ChannelPermissionChecker(channels, new ProgramStatusResolver(Clock.systemDefaultZone())));
        // Observing keeps the state LiveData active, so its value is computed.
        details.getEpgState().observeForever(state -> { });
        Channel first = channel("ch1", 1), second = channel("ch2", 2);
        details.setChannelEpg(new ChannelEpg(first, null));
        // Worked example: ch1 is chosen, then ch2. Then ch2's lookup answers, and ch1's answers
        // after it. The state must still hold ch2, so the late answer for the earlier choice is
        // ignored.
        details.setChannelEpg(new ChannelEpg(second, null));
        lookups.get("ch2").setValue(ChannelResult.of(second));
        lookups.get("ch1").setValue(ChannelResult.of(first));
        assertEquals(second, details.getEpgState().getValue().channel);
    }

    @Test
    public void aChosenListsChannelsAreFetchedAgainAfterAFailure() throws Exception {
        // The selected list is stored as JSON before the view model is created, and commit writes
        // it synchronously, so the view model reads it on construction.
        data.preferences.edit().putString("FAVORITE_LIST_SELECTED", "{\"ID\":\"fav-football\",\"name\":\"Football\",\"type\":\"CHANNELS\"}").commit();
        ChannelListViewModel lists = new ChannelListViewModel(data.context, data.listApi, data.channelRepository,
                data.executors, data.clock, data.session, data.preferences, data.gson);
        List<List<Channel>> shown = new ArrayList<>();
        lists.getVisibleChannels().observeForever(shown::add);
        for (long end = System.currentTimeMillis() + 10_000; shown.isEmpty() && System.currentTimeMillis() < end; Thread.sleep(5)) {
            shadowOf(Looper.getMainLooper()).idle();  // not signed in yet: the fetch is refused
        }
        // Without a sign-in the fetch fails, and the view model publishes a single null.
        assertEquals(Collections.singletonList(null), shown);

        data.signIn("anna", "tribal123");
        // idleFor advances the looper's clock five minutes and runs the tasks due in that time.
        // This is what lets a delayed re-fetch run after the sign-in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals("ch1", await(lists.getVisibleChannels()).get(0).ID);
    }

    @Test
    public void theConfigKeepsEveryFieldThroughAParcel() {
        DeltaConfig config = new DeltaConfig();
        config.setHelpUrl("help");
        config.setChromecastID("cast");
        config.setTermsAndConditionsUrl("terms");
        config.setPrivacyUrl("privacy");
        Parcel parcel = Parcel.obtain();
        config.writeToParcel(parcel, 0);
        // The parcel must be rewound to position 0 before it is read back. The equality check
        // depends on DeltaConfig.equals comparing the fields set above.
        parcel.setDataPosition(0);
        assertEquals(config, DeltaConfig.CREATOR.createFromParcel(parcel));
    }

    /**
     * Only ID and number are set, which is all the sorting and lookup tests use.
     */
    private static Channel channel(String id, Integer number) {
        Channel channel = new Channel();
        channel.ID = id;
        channel.number = number;
        return channel;
    }

    /**
     * Loads the guide for the channel, waits until its key is in the cache, and returns the first
     * programme starting after now. It fails the test if there is none.
     */
    private String nextProgrammeOf(String channelId) {
        data.guideRepository.loadGuide(channelId);
        for (GuideProgram program : await(data.guideRepository.getGuideCache(), cache -> cache.containsKey(channelId)).get(channelId)) {
            if (program.start.isAfter(ZonedDateTime.now())) {
                return program.ID;
            }
        }
        throw new AssertionError("no programme ahead");
    }

    /**
     * Returns the ID at index 1 of the channel's guide, which lies in the past because the guide
     * starts days before now.
     */
    private String pastProgrammeOf(String channelId) {
        data.guideRepository.loadGuide(channelId);
        return await(data.guideRepository.getGuideCache(), cache -> cache.containsKey(channelId)).get(channelId).get(1).ID;
    }
}

package app.recordings;

import static app.recordings.DataLayer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.MutableLiveData;

import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.ott.android.library.main.model.auth.LoginResponse;
import com.soldetor.ott.android.library.main.model.channel.Channel;
import com.soldetor.ott.android.library.main.model.guide.GuideProgram;
import com.soldetor.ott.android.library.main.model.recordings.Recording;
import com.soldetor.sportstribaltv.api.model.PageData;
import com.soldetor.sportstribaltv.api.model.StreamDetails;
import com.soldetor.sportstribaltv.model.CacheResult;
import com.soldetor.sportstribaltv.model.ChannelNowNext;
import com.soldetor.sportstribaltv.model.RecordingStorage;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.ZonedDateTime;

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
        data.userRepository.login("anna", "wrong");
        assertEquals(401, await(data.userRepository.getLoginLiveData()).code);

        data.signIn("anna", "tribal123");
        assertTrue(data.authStore.isLoggedIn());
        data.cacheController.refresh();
        CacheResult cache = await(data.cacheController.getCache());
        assertTrue(cache.hasToken);
        assertTrue(cache.validUserSession());
    }

    @Test
    public void anExpiredTokenIsRefreshedOnceAndTheCallRetried() {
        data.signIn("ben", "goal2024");
        LoginResponse expired = new LoginResponse();
        expired.sessionToken = "expired";
        expired.refreshToken = data.authStore.getRefreshToken();
        data.authStore.saveLoginResponse(expired);

        ApiResponse<List<Channel>> channels = await(data.channelRepository.loadTvChannels());
        assertEquals(200, channels.code);
        assertNotEquals("expired", data.authStore.getToken());
    }

    @Test
    public void theTvChannelListLeavesOutOtherTypes() {
        data.signIn("anna", "tribal123");
        List<Channel> channels = await(data.channelRepository.getTvChannelList());
        assertEquals("ch1", channels.get(0).ID);
        assertEquals(5, channels.size());
    }

    @Test
    public void theGuideCoversTheWindowAndNowNextStartsWithTheProgrammeOnNow() {
        data.signIn("anna", "tribal123");
        data.guideRepository.loadGuide("ch1,ch2");
        Map<String, List<GuideProgram>> guide = await(data.guideRepository.getGuideCache(), cache -> cache.containsKey("ch2"));
        List<GuideProgram> ch1 = guide.get("ch1");
        ZonedDateTime now = ZonedDateTime.now();
        assertTrue(ch1.get(0).start.isBefore(now.minusDays(6)));
        assertTrue(ch1.get(ch1.size() - 1).end.isAfter(now.plusDays(6)));
        assertTrue(guide.containsKey("ch2"));

        MutableLiveData<List<Channel>> channels = new MutableLiveData<>(await(data.channelRepository.getTvChannelList()));
        List<ChannelNowNext> nowNext = await(data.nowNextRepository.nowNextFor(channels), list -> !list.get(0).nowNext.isEmpty());
        GuideProgram current = nowNext.get(0).nowNext.get(0);
        assertFalse(current.start.isAfter(now));
        assertTrue(current.end.isAfter(now));
    }

    @Test
    public void aStreamIsGivenForAKnownChannelAndRefusedForAnUnknownOne() {
        data.signIn("anna", "tribal123");
        ApiResponse<StreamDetails> live = await(data.streamRepository.getStreamWithStartOver("ch1", false));
        assertEquals(200, live.code);
        assertNotNull(live.data.sessionToken);
        assertEquals(404, await(data.streamRepository.getStreamWithStartOver("nope", false)).code);
    }

    @Test
    public void aRecordingIsScheduledAndDeleted() {
        data.signIn("anna", "tribal123");
        GuideProgram next = await(data.guideRepository.fetchProgram("ch1", nextProgrammeOf("ch1"))).data;
        long before = await(data.recordingRepository.fetchStorage()).data.left;

        ApiResponse<Recording> scheduled = await(data.recordingRepository.fetchRecording("ch1", next.ID, false));
        assertEquals(200, scheduled.code);
        assertTrue(await(data.recordingRepository.fetchStorage()).data.left < before);

        assertTrue(await(data.recordingRepository.pauseRecording(scheduled.data.recordingID)).isSuccessful());
        assertEquals(404, await(data.recordingRepository.fetchRecordingDetails(scheduled.data.recordingID)).code);
        RecordingStorage after = await(data.recordingRepository.fetchStorage()).data;
        assertEquals(before, after.left);
    }

    @Test
    public void aCatchupPositionIsSaved() {
        data.signIn("anna", "tribal123");
        GuideProgram past = await(data.guideRepository.fetchProgram("ch1", pastProgrammeOf("ch1"))).data;
        data.positionRepository.savePosition("ch1", past.ID, 90.5);
        long end = System.currentTimeMillis() + 10_000;
        Double position = null;
        while (!Double.valueOf(90.5).equals(position) && System.currentTimeMillis() < end) {
            position = await(data.streamRepository.getDashStream("ch1", past.ID)).data.lastPosition;
        }
        assertEquals(Double.valueOf(90.5), position);
    }

    @Test
    public void configAndHomePageAreLoaded() {
        data.signIn("anna", "tribal123");
        assertTrue(await(data.configRepository.loadConfig()).isSuccessful());
        assertTrue(data.configRepository.getHelpUrl2().startsWith(data.baseUrl));
        PageData home = await(data.pageRepository.getHomepage()).data;
        assertFalse(home.getRow().isEmpty());
    }

    private String nextProgrammeOf(String channelId) {
        data.guideRepository.loadGuide(channelId);
        for (GuideProgram program : await(data.guideRepository.getGuideCache(), cache -> cache.containsKey(channelId)).get(channelId)) {
            if (program.start.isAfter(ZonedDateTime.now())) {
                return program.ID;
            }
        }
        throw new AssertionError("no programme ahead");
    }

    private String pastProgrammeOf(String channelId) {
        data.guideRepository.loadGuide(channelId);
        return await(data.guideRepository.getGuideCache(), cache -> cache.containsKey(channelId)).get(channelId).get(1).ID;
    }
}

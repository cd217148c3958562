/*
 * Turns repository data into LiveData streams for the guide screen: the program map and the
 * channel list are combined into GuideData, a program and its channel into a ChannelEpg response,
 * and the playing item is mapped to a channel ID. It also holds the selected date and forwards
 * guide loads and mode changes to GuideRepository, whose getGuideType stream returns the mode. The
 * methods that combine or map build a new LiveData on every call, so each call starts its own
 * separate stream.
 */
package app.guide3;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MediatorLiveData;

import app.model.ChannelItem;
import app.guide4.ViewMode;
import app.livedata.CombinedLiveData;
import app.player.PlaybackViewModel;
import app.recordings.ChannelRepository;
import app.recordings.GuideRepository;

import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.ott.android.library.main.model.channel.Channel;
import com.soldetor.ott.android.library.main.model.guide.GuideProgram;
import com.soldetor.sportstribaltv.model.ChannelEpg;
import com.soldetor.sportstribaltv.model.ChannelIDEpg;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.threeten.bp.Instant;
import org.threeten.bp.ZonedDateTime;

import timber.log.Timber;

import app.result.ChannelResult;

public class GuideViewModel extends ViewModel {

    private final GuideRepository guideRepository;
    private final ChannelRepository channelRepository;
    /**
     * Read only by getChannelIdData, for its play-info stream.
     */
    private final PlaybackViewModel channelIdRepository;
    /**
     * Returned as LiveData<Instant> by getPollerData, so the poller is itself a LiveData of
     * instants.
     */
    private final EpgPoller epgPoller;

    /**
     * No sources are ever added, so only setSelectedDate changes this value.
     */
    private final MediatorLiveData<ZonedDateTime> selectedDateData = new MediatorLiveData<>();

    public GuideViewModel(GuideRepository guideRepository, ChannelRepository channelRepository, EpgPoller epgPoller, PlaybackViewModel channelIdRepository) {
        this.guideRepository = guideRepository;
        this.channelRepository = channelRepository;
        this.epgPoller = epgPoller;
        this.channelIdRepository = channelIdRepository;
    }

    /**
     * Merges a program response with its channel into a channel EPG response.
     */
    private static ApiResponse<ChannelEpg> mergeChannelEpg(
            ApiResponse<GuideProgram> epgResponse,
            ChannelResult<Channel> channelResult) {

        // A null from either side gives null, which bindEpg ignores.
        if (epgResponse == null || channelResult == null) {
            return null;
        }

        // Status fields come only from the program response; the channel result adds just the
        // Channel, or null through orElse(null).
        ApiResponse<ChannelEpg> channelEpgResponse = new ApiResponse<>();
        channelEpgResponse.time = epgResponse.time;
        channelEpgResponse.ioError = epgResponse.ioError;
        channelEpgResponse.code = epgResponse.code;
        channelEpgResponse.data = new ChannelEpg(
                (Channel) channelResult.orElse(null),
                epgResponse.data,
                null,
                ChannelIDEpg.ProgramType.GUIDE
        );
        channelEpgResponse.errorBody = epgResponse.errorBody;

        return channelEpgResponse;
    }

    /**
     * Returns the ID of the item's channel, or null.
     */
    private static String extractChannelId(ChannelItem item) {
        if (item == null || item.channel == null) {
            return null;
        }
        return item.channel.ID;
    }

    /**
     * A null channel throws NullPointerException; otherwise this is the same as
     * loadChannelEpgById.
     */
    public void loadChannelEpg(Channel channel) {
        loadChannelEpgById(channel.ID);
    }

    /**
     * Only logs and starts a load in GuideRepository; the result is not returned here.
     */
    public void loadChannelEpgById(String channelId) {
        Timber.d("Get data for channel %s", channelId);
        guideRepository.loadGuide(channelId);
    }

    /**
     * Combines the program's EPG data with its channel.
     */
    public LiveData<ApiResponse<ChannelEpg>> getChannelEpgData(String channelId, String programId) {
        // Both lookups are keyed by channelId. Each call builds a new combined stream, which is
        // why GuideFragment detaches the previous one before asking again.
        LiveData<ApiResponse<GuideProgram>> apiLiveData = guideRepository.fetchProgram(
                channelId
                , programId
        );
        LiveData<ChannelResult<Channel>> tvChannelByIdLiveData = channelRepository
                .getTvChannelById(channelId);
        return new CombinedLiveData<>(
                apiLiveData
                , tvChannelByIdLiveData
                , GuideViewModel::mergeChannelEpg
        );
    }

    /**
     * setValue must be called on the main thread, unlike the postValue calls in
     * ChannelSelectionViewModel; GuideFragment calls it from onCreateView and from an observer.
     */
    public void setSelectedDate(ZonedDateTime date) {
        selectedDateData.setValue(date);
    }

    /**
     * Stores nothing locally; the change becomes visible only when GuideRepository's getGuideType
     * stream emits it.
     */
    public void setGuideType(ViewMode guideType) {
        guideRepository.setGuideType(guideType);
    }

    /**
     * Combines program map and channels into single GuideData.
     */
    public LiveData<GuideData> getGuideData() {
        LiveData<ConcurrentHashMap<String, List<GuideProgram>>> programsMap = getProgramsMap();
        LiveData<List<Channel>> channels = getChannelsData();
        // GuideData::new receives the program map and the channel list in this order.
        return new CombinedLiveData<>(programsMap, channels, GuideData::new);
    }

    public LiveData<String> getChannelIdData() {
        // Maps each play-info value to its channel ID, or to null when there is no item or no
        // channel.
        return Transformations.map(channelIdRepository.getPlayInfoLiveData(), GuideViewModel::extractChannelId);
    }

    public LiveData<ApiResponse<Map<String, List<GuideProgram>>>> getGuideEntries() {
        return guideRepository.getGuideResponses();
    }

    public LiveData<ZonedDateTime> getSelectedDateData() {
        return selectedDateData;
    }

    public LiveData<ConcurrentHashMap<String, List<GuideProgram>>> getProgramsMap() {
        return guideRepository.getGuideCache();
    }

    public LiveData<List<Channel>> getChannelsData() {
        return channelRepository.getTvChannelsOnly();
    }

    public LiveData<ViewMode> getGuideTypeData() {
        return guideRepository.getGuideType();
    }

    public LiveData<Instant> getPollerData() {
        return epgPoller;
    }

    /**
     * The field is typed as Map, while the constructor takes the concurrent map that getGuideCache
     * provides.
     */
    public static class GuideData {
        public Map<String, List<GuideProgram>> programsByChannel;
        public List<Channel> channels;

        public GuideData(ConcurrentHashMap<String, List<GuideProgram>> programsByChannel, List<Channel> channels) {
            this.programsByChannel = programsByChannel;
            this.channels = channels;
        }
    }
}

/*
 * Builds the LiveData streams behind the TV guide: a page's channel assets paired with their
 * now/next schedules, the now/next of one channel, a size-limited page of now/next for the visible
 * channels, and the status and playback info passed through from their sources. loadChannelAssets
 * combines the TV channel list with the page's assets, maps each asset to its channel, then
 * switches to a now/next stream for those channels and pairs each schedule back with its asset.
 * Every public load call builds a new LiveData chain, and nothing is cached between calls.
 */
package app.tvguide;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.ott.android.library.main.model.channel.Channel;
import com.soldetor.ott.android.library.main.model.vod.Asset;
import com.soldetor.ott.android.library.main.model.vod.AssetType;
import com.soldetor.sportstribaltv.api.model.ChannelAsset;
import com.soldetor.sportstribaltv.api.model.ChannelAssetNowNext;
import com.soldetor.sportstribaltv.model.ChannelListContainer;
import com.soldetor.sportstribaltv.model.ChannelNowNext;

import androidx.lifecycle.Transformations;
import org.threeten.bp.Instant;
import app.livedata.CombinedLiveData;
import app.player.PlaybackViewModel;
import app.model.ChannelItem;
import app.recordings.ChannelListViewModel;
import app.recordings.ChannelNowNextRepository;
import app.recordings.ChannelRepository;
import app.recordings.PageRepository;
import app.result.ChannelResult;
import app.util.ObjectUtils;
import guide.ChannelNowNextSource;

import java.util.ArrayList;
import java.util.List;

public class ChannelGuideViewModel extends ViewModel {

    private final PageRepository assetRepository;
    private final ChannelNowNextSource statusSource;
    private final ChannelListViewModel epgRepository;

    private final PlaybackViewModel infoRepository;

    private final ChannelRepository channelApi;

    private final ChannelNowNextRepository liveDataHelper;


    public ChannelGuideViewModel(PageRepository assetRepository, ChannelNowNextSource channelRepository, ChannelListViewModel epgRepository,
                                 PlaybackViewModel infoRepository, ChannelRepository channelApi, ChannelNowNextRepository liveDataApi) {
        this.assetRepository = assetRepository;
        this.statusSource = channelRepository;
        this.epgRepository = epgRepository;
        this.infoRepository = infoRepository;
        this.channelApi = channelApi;
        this.liveDataHelper = liveDataApi;
    }

    /**
     * Linear search using ObjectUtils.areEqual; the first matching asset wins, and null means the
     * channel has no asset.
     */
    private ChannelAsset findAssetForChannel(List<ChannelAsset> assets, Channel channel) {
        for(ChannelAsset asset : assets) {
            if(ObjectUtils.areEqual(asset.channel, channel))
                return asset;
        }
        return null;
    }

    /**
     * Returns an empty list when the response carries no data. An asset whose channel id is
     * missing from the channel list is dropped, so the result can be shorter than the asset list
     * and keeps the asset order.
     */
    private static List<ChannelAsset> mapChannelAssets(List<Channel> channels, ApiResponse<List<Asset>> responseAssets) {
        List<ChannelAsset> items = new ArrayList<>();

        if (responseAssets.data != null) {
            ChannelListContainer channelList = new ChannelListContainer(channels);

            for (Asset asset : responseAssets.data) {
                // Channel assets carry their own id, other assets point to their broadcast channel
                String channelId = asset.type == AssetType.CHANNEL ? asset.ID : asset.broadcastChannelID;
                Channel channel = channelList.findById(channelId);
                if (channel != null) {
                    items.add(new ChannelAsset(channel, asset));
                }
            }
        }
        return items;
    }

    /**
     * Keeps the order of the now/next list and drops schedules whose channel has no asset. Each
     * schedule runs a full search of the assets, so the cost grows with both list sizes.
     */
    private List<ChannelAssetNowNext> combineNowNext(List<ChannelNowNext> nowNextList, List<ChannelAsset> channelAssets) {
        List<ChannelAssetNowNext> items = new ArrayList<>();

        for (ChannelNowNext nowNext : nowNextList) {
            ChannelAsset channelAsset = findAssetForChannel(channelAssets, nowNext.channel);
            if(channelAsset != null)
                items.add(new ChannelAssetNowNext(nowNext, channelAsset.asset));
        }

        return items;
    }

    /**
     * Channels are taken in asset order and wrapped, together with the assets, in LiveData whose
     * value is set straight away. The combined result can then emit as soon as nowNextFor produces
     * schedules for those channels.
     */
    private LiveData<List<ChannelAssetNowNext>> buildChannelAssets(List<ChannelAsset> channelAssets) {
        List<Channel> channels = new ArrayList<>();
        for (ChannelAsset channelAsset : channelAssets) {
            channels.add(channelAsset.channel);
        }

        MutableLiveData<List<Channel>> channelsSource = new MutableLiveData<>();
        channelsSource.setValue(channels);

        MutableLiveData<List<ChannelAsset>> channelAssetsSource = new MutableLiveData<>();
        channelAssetsSource.setValue(channelAssets);

        return new CombinedLiveData<>(
                liveDataHelper.nowNextFor(channelsSource),
                channelAssetsSource,
                this::combineNowNext
        );
    }

    /**
     * Gives an empty list when the result is empty and a one-element list otherwise.
     */
    private static List<Channel> toChannelList(ChannelResult<Channel> channel) {
        List<Channel> channels = new ArrayList<>();

        if (channel.isPresent()) {
            channels.add(channel.get());
        }
        return channels;
    }

    /**
     * When no schedule comes back, a ChannelNowNext with an empty program list is built for the
     * first channel so observers still receive the channel. The caller must pass a non-empty
     * channel list, which loadNowNext checks.
     */
    private static ChannelResult<ChannelNowNext> pickNowNext(List<Channel> channels, List<ChannelNowNext> nn) {
        if (!nn.isEmpty()) {
            return ChannelResult.of(nn.get(0));
        }
        ChannelNowNext fallback = new ChannelNowNext(channels.get(0), new ArrayList<>());
        return ChannelResult.of(fallback);
    }

    /**
     * An empty channel list gives an already-set empty result without querying now/next at all.
     */
    private LiveData<ChannelResult<ChannelNowNext>> loadNowNext(List<Channel> channels) {
        if (channels.isEmpty()) {
            return new MutableLiveData<>(ChannelResult.empty());
        }

        MutableLiveData<List<Channel>> trigger = new MutableLiveData<>(channels);

        LiveData<List<ChannelNowNext>> nowNext = liveDataHelper.nowNextFor(trigger);

        return Transformations.map(nowNext, nn -> pickNowNext(channels, nn));
    }

    /**
     * switchMap drops the previous now/next stream each time the channel list or the assets emit
     * again, so only the newest pairing is observed.
     */
    public LiveData<List<ChannelAssetNowNext>> loadChannelAssets(String assetId, String type) {
        LiveData<List<ChannelAssetNowNext>> channels = Transformations.switchMap(
                new CombinedLiveData<>(
                        channelApi.getTvChannelList(),
                        assetRepository.getAssets(assetId, type),
                        ChannelGuideViewModel::mapChannelAssets
                ),
                this::buildChannelAssets
        );

        return channels;
    }

    public LiveData<Instant> getStatus() {
        return statusSource;
    }

    public LiveData<ChannelItem> getInfo() {
        return infoRepository.getPlayInfoLiveData();
    }

    /**
     * Looks up the channel by id, turns the result into a zero- or one-element list, and switches
     * to that list's now/next; an unknown id yields an empty result.
     */
    public LiveData<ChannelResult<ChannelNowNext>> loadNowNextFor(String channelId) {
        LiveData<ChannelResult<Channel>> channel = channelApi.getTvChannelById(channelId);

        LiveData<List<Channel>> channels = Transformations.map(channel,
                ChannelGuideViewModel::toChannelList
        );
        return Transformations.switchMap(channels, this::loadNowNext);
    }

    /**
     * The now/next follows whatever channels are currently visible, limited to guidePageSize
     * entries by nowNextForLimited.
     */
    public LiveData<List<ChannelNowNext>> getNowNextPage(int guidePageSize) {
        return liveDataHelper.nowNextForLimited(
            epgRepository.getVisibleChannels(), guidePageSize
        );
    }
}

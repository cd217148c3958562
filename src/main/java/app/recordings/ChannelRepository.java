/*
 * Fetches channels through ChannelApi for the current session and exposes them as LiveData views:
 * raw responses, plain lists, lookups by ID, TV-only and visible-only lists, and a list ordered by
 * the favourite IDs from FavoriteChannelsStore. The completion callbacks number channels by
 * position when the server sent no numbers, then post the response. Each public getter maps over a
 * fresh load call, so every call sends a new request instead of sharing a cached one.
 * getChannelsLive switches on the favourite IDs: each new favourites list starts another
 * visible-TV load and orders the result with sortChannelsByIds.
 */
package app.recordings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.ott.android.library.main.model.channel.Channel;
import com.soldetor.ott.android.library.main.model.channel.ChannelType;

import app.api.ChannelApi;

import app.session.SessionProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import app.result.ChannelResult;

public class ChannelRepository {
    private final ChannelApi channelApi;
    private final SessionProvider sessionProvider;
    private final FavoriteChannelsStore favoriteChannelsStore;

    
    public ChannelRepository(ChannelApi channelApi, 
                             SessionProvider sessionProvider,
                             FavoriteChannelsStore favoriteChannelsStore) {
        this.channelApi = channelApi;
        this.sessionProvider = sessionProvider;
        this.favoriteChannelsStore = favoriteChannelsStore;
    }

    /**
     * The type filter runs first and the visibility filter second. Both build new lists, so the
     * channel list passed in is not modified.
     */
    private List<Channel> filterTvChannels(List<Channel> channels) {
        return filterVisible(filterByType(channels, ChannelType.TV));
    }

    // Numbers the channels by position when the first one has no number.
    private void assignChannelNumbers(List<Channel> channels) {
        if (channels == null || channels.isEmpty()) {
            return;
        }

        // Only the first channel is checked. If it has a number, the list is left as it is even
        // when later channels lack one. Example: numbers [null, 7, null] become [0, 1, 2], which
        // overwrites the 7.
        if (channels.get(0).number == null) {
            for (int i = 0; i < channels.size(); i++) {
                // Numbering is zero-based and changes the Channel objects inside the response
                // itself.
                channels.get(i).number = i;
            }
        }
    }

    /**
     * Uses type.equals(channel.type), so a channel with a null type is excluded. A null or empty
     * input is returned as the same object rather than copied.
     */
    private List<Channel> filterByType(List<Channel> channels, ChannelType type) {
        if (channels == null || channels.isEmpty()) {
            return channels;
        }

        List<Channel> filtered = new ArrayList<>();
        for (Channel channel : channels) {
            if (type.equals(channel.type)) {
                filtered.add(channel);
            }
        }
        return filtered;
    }

    private List<Channel> filterVisible(List<Channel> channels) {
        return com.google.common.collect.Lists.newArrayList(com.google.common.collect.Iterables.filter(channels, ChannelRepository::isChannelVisible));
    }

    /**
     * A null channel counts as hidden, while a null visible flag counts as visible. Only an
     * explicit false from getVisible hides a channel.
     */
    private static boolean isChannelVisible(Channel channel) {
        if (channel == null) {
            return false;
        }
        return channel.getVisible() == null ? true : channel.getVisible();
    }

    /**
     * Numbers are assigned before postValue, so observers receive an already numbered list. A null
     * data list is skipped by assignChannelNumbers.
     */
    private void onTvChannelsLoaded(MutableLiveData<ApiResponse<List<Channel>>> result,
                                    ApiResponse<List<Channel>> response,
                                    Throwable t) {
        if (response != null) {
            assignChannelNumbers(response.data);
        }
        result.postValue(response);
    }

    /**
     * Handles the all-channels request the same way the TV callback handles its request.
     */
    private void onAllChannelsLoaded(MutableLiveData<ApiResponse<List<Channel>>> result,
                                     ApiResponse<List<Channel>> response,
                                     Throwable t) {
        if (response != null) {
            assignChannelNumbers(response.data);
        }
        result.postValue(response);
    }

    // Channels whose ID is in the order list come first, in that order; the rest follow by number.
    private static int compareByIdOrder(List<String> order, Channel first, Channel second) {
        // indexOf returns -1 for an ID that is not in the order list and scans linearly, so each
        // comparison costs time proportional to the list size.
        int firstIndex = order.indexOf(first.ID);
        int secondIndex = order.indexOf(second.ID);

        // Example with order [b, a]: comparing a with b gives indices 1 and 0, so b sorts first. A
        // listed channel compared with an unlisted one returns -1 or 1, so listed channels always
        // lead.
        if (firstIndex >= 0 && secondIndex >= 0) {
            return Integer.compare(firstIndex, secondIndex);
        } else if (firstIndex >= 0) {
            return -1;
        } else if (secondIndex >= 0) {
            return 1;
        } else {
            // A channel without a number sorts after the numbered ones.
            if (first.number == null || second.number == null) {
                // Two unnumbered channels compare as equal. Collections.sort is stable, so such
                // channels keep their input order.
                return first.number == null ? (second.number == null ? 0 : 1) : -1;
            }
            return Integer.compare(first.number, second.number);
        }
    }

    /**
     * Returns the first channel whose ID matches. StringUtils.equals treats two nulls as equal, so
     * a null channelId matches a channel with a null ID. A null list gives an empty result.
     */
    private static ChannelResult<Channel> findChannelById(String channelId, List<Channel> channels) {
        if (channels == null) {
            return ChannelResult.empty();
        }

        for (Channel channel : channels) {
            if (StringUtils.equals(channelId, channel.ID)) {
                return ChannelResult.of(channel);
            }
        }
        return ChannelResult.empty();
    }

    /**
     * Gives an empty list when the response or its data is missing, so mapped observers receive a
     * list rather than null. Otherwise the response's own list is returned, not a copy.
     */
    private static List<Channel> extractChannels(ApiResponse<List<Channel>> response) {
        return response != null && response.data != null 
            ? response.data 
            : Collections.emptyList();
    }

    private static ChannelResult<Channel> findChannelByIdStatic(String channelId, List<Channel> channels) {
        if (channels == null) {
            return ChannelResult.empty();
        }

        for (Channel channel : channels) {
            if (StringUtils.equals(channelId, channel.ID)) {
                return ChannelResult.of(channel);
            }
        }
        return ChannelResult.empty();
    }

    private static List<Channel> extractChannelList(ApiResponse<List<Channel>> response) {
        return response != null && response.data != null 
            ? response.data 
            : Collections.emptyList();
    }

    private List<Channel> sortChannels(List<String> favoriteIds, List<Channel> allChannels) {
        return sortChannelsByIds(favoriteIds, allChannels);
    }

    /**
     * Each call starts the visible-TV pipeline again, which sends a new TV channel request, and
     * sorts every emitted list with the given favourite IDs.
     */
    private LiveData<List<Channel>> sortChannelsLive(List<String> favoriteIds) {
        return Transformations.map(
            getVisibleTvChannels(),
            allChannels -> this.sortChannels(favoriteIds, allChannels)
        );
    }

    /**
     * Compares the enum with ==, which has the same effect as equals for enums. Unlike
     * getVisibleTvChannels, hidden channels are kept.
     */
    private static List<Channel> extractTvChannels(ApiResponse<List<Channel>> response) {
        List<Channel> tvChannels = new ArrayList<>();
        if (response != null && response.data != null) {
            for (Channel channel : response.data) {
                if (channel.type == ChannelType.TV) {
                    tvChannels.add(channel);
                }
            }
        }
        return tvChannels;
    }
    /**
     * Returns a holder that stays empty until the request completes. Each call starts a separate
     * request.
     */
    public LiveData<ApiResponse<List<Channel>>> loadTvChannels() {
        MutableLiveData<ApiResponse<List<Channel>>> result = new MutableLiveData<>();
        
        String session = sessionProvider.getSession();
        channelApi.fetchTvChannels(session)
                .whenComplete((response, throwable) -> 
                    onTvChannelsLoaded(result, response, throwable)
                );
        
        return result;
    }

    public LiveData<ApiResponse<List<Channel>>> loadAllChannels() {
        MutableLiveData<ApiResponse<List<Channel>>> result = new MutableLiveData<>();
        
        String session = sessionProvider.getSession();
        channelApi.fetchAllChannels(session)
                .whenComplete((response, throwable) -> 
                    onAllChannelsLoaded(result, response, throwable)
                );
        
        return result;
    }

    /**
     * The result is always a new list, so callers can change it without affecting allChannels.
     * With no favourites or no channels, the copy keeps the input order.
     */
    public List<Channel> sortChannelsByIds(List<String> favoriteIds, List<Channel> allChannels) {
        List<Channel> sortedChannels = new ArrayList<>();

        if (allChannels != null) {
            sortedChannels.addAll(allChannels);
        }

        if (favoriteIds == null || favoriteIds.isEmpty() || allChannels == null || allChannels.isEmpty()) {
            return sortedChannels;
        }

        // The comparator captures favoriteIds, so the favourites' order sets the front of the
        // list.
        Collections.sort(sortedChannels, (first, second) -> compareByIdOrder(favoriteIds, first, second));
        return sortedChannels;
    }

    /**
     * Emits an empty ChannelResult when no TV channel has the given ID. Each call triggers its own
     * TV channel load.
     */
    public LiveData<ChannelResult<Channel>> getTvChannelById(String channelId) {
        return Transformations.map(
            getTvChannelList(),
            tvChannels -> findChannelById(channelId, tvChannels)
        );
    }

    public LiveData<List<Channel>> getTvChannelList() {
        return Transformations.map(
            loadTvChannels(),
            response -> extractChannels(response)
        );
    }

    public LiveData<ChannelResult<Channel>> getChannelById(String channelId) {
        return Transformations.map(
            getChannelList(),
            channels -> findChannelByIdStatic(channelId, channels)
        );
    }

    /**
     * Like getTvChannelList but built on fetchAllChannels, so the list is not limited to TV
     * channels by the request.
     */
    public LiveData<List<Channel>> getChannelList() {
        return Transformations.map(
            loadAllChannels(),
            response -> extractChannelList(response)
        );
    }

    /**
     * Each change to the favourites list drops the previous inner LiveData and builds a new one,
     * which sends a new TV channel request.
     */
    public LiveData<List<Channel>> getChannelsLive() {
        return Transformations.switchMap(
            favoriteChannelsStore.getFavoriteChannels(),
            favoriteIds -> sortChannelsLive(favoriteIds)
        );
    }

    /**
     * Keeps TV-type channels whether or not they are visible.
     */
    public LiveData<List<Channel>> getTvChannelsOnly() {
        return Transformations.map(
            loadTvChannels(),
            response -> extractTvChannels(response)
        );
    }

    /**
     * Keeps channels that are both TV type and visible, taken from the response of
     * fetchTvChannels.
     */
    public LiveData<List<Channel>> getVisibleTvChannels() {
        return Transformations.map(
            getTvChannelList(),
            channels -> filterTvChannels(channels)
        );
    }
}

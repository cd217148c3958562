/*
 * Supplies the channels of the selected list, and the available lists, as LiveData. The selection
 * is restored from SharedPreferences, and a switchMap on it picks the source. The all-channels
 * entry with ID "0" uses the repository's live channel list; any other list fetches its contents,
 * filtered to visible TV channels. visibleChannels relays whichever list is current, and
 * listsResult fetches the lists when first observed. Failed fetches post false to loading and
 * schedule retries after five minutes on the handler.
 */
package app.recordings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import app.api.ListApi;

import app.session.SessionProvider;

import app.config.AppConfig;

import app.executors.ExecutorProvider;

import com.google.common.collect.Iterables;
import com.sportstribal.androidtv.prod.R;
import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.ott.android.library.main.model.channel.Channel;
import com.soldetor.ott.android.library.main.model.channel.ChannelType;
import com.soldetor.ott.android.library.main.model.lists.ListContents;
import com.soldetor.ott.android.library.main.model.lists.ListItemAsset;
import com.soldetor.ott.android.library.main.model.lists.Lists;
import com.soldetor.ott.android.library.main.model.lists.TypeList;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChannelListViewModel {

    private final Context context;
    private final ListApi contentRepository;
    private final SessionProvider listRepository;
    private final ExecutorProvider configRepository;
    private final AppConfig playerRepository;
    private final ChannelRepository channelRepository;

    private final SharedPreferences sharedPreferences;
    private final Lists allChannelsList;
    private final Gson gson;

    /**
     * The no-argument Handler uses the looper of the thread that builds the view model, and both
     * five-minute retries run there.
     */
    private final Handler handler = new Handler();
    private final Runnable retryRunnable;
    private final MutableLiveData<Lists> selectedList = new MutableLiveData();
    private final LiveData<List<Channel>> channelList = new MediatorLiveData<>();
    private final MediatorLiveData<List<Channel>> visibleChannels;
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MediatorLiveData<ApiResponse<List<Lists>>> listsResult;

    public ChannelListViewModel(Context context, ListApi contentRepository, ChannelRepository channelRepository, ExecutorProvider configRepository, AppConfig playerRepository, SessionProvider listRepository, SharedPreferences sharedPreferences, Gson gson) {
        this.listsResult = new MediatorLiveData<ApiResponse<List<Lists>>>() {
            @Override
            protected void onActive() {
                super.onActive();
                // Load the lists when nothing has been loaded yet
                if (getValue() == null || ((ApiResponse) getValue()).data == null) {
                    addSource(fetchLists(), ChannelListViewModel.this.listsResult::postValue);
                }
            }
        };
        // Retrying goes through loadListsResult, which adds the new fetch as another source of
        // listsResult.
        this.retryRunnable = this::loadListsResult;
        // The cast relies on Transformations.switchMap returning a MediatorLiveData at run time.
        this.visibleChannels = (MediatorLiveData<List<Channel>>) Transformations.switchMap(this.channelList, this::loadChannels);
        this.context = context;
        this.listRepository = listRepository;
        this.channelRepository = channelRepository;
        this.configRepository = configRepository;
        this.playerRepository = playerRepository;
        this.contentRepository = contentRepository;
        this.sharedPreferences = sharedPreferences;
        this.gson = gson;
        // Entry with ID "0" meaning all channels; selectChannels recognises it by that ID alone.
        this.allChannelsList = new Lists("0", context.getResources().getString(R.string.all_channels), TypeList.CHANNELS, null);
        // With no saved selection, the all-channels entry is serialised and parsed back, so the
        // default takes the same path as a stored one.
        this.selectedList.postValue(gson.fromJson(sharedPreferences.getString("FAVORITE_LIST_SELECTED", gson.toJson(allChannelsList)), Lists.class));
        // Each new selection swaps the channel source, so updates from the previous list stop
        // reaching visibleChannels.
        LiveData<List<Channel>> channels = Transformations.switchMap(this.getSelectedList(), lists -> selectChannels(channelRepository, lists));
        this.visibleChannels.addSource(channels, list -> visibleChannels.postValue(list));
    }

    private List<Channel> filterVisible(List<Channel> channels) {
        return com.google.common.collect.Lists.newArrayList(Iterables.filter(channels, ChannelListViewModel::isVisible));
    }

    private void onChannelsLoaded(MutableLiveData<List<Channel>> channelResult, ApiResponse<ListContents> response, Throwable throwable) {
        // Results go out through postValue, which may be called from whatever thread the
        // completion runs on.
        if (response.isSuccessful()) {
            List<Channel> channels = new ArrayList<>();
            for (ListItemAsset item : response.data.getItems())
                channels.add(item.getChannel());

            // Fetched list contents are reduced to visible TV channels and then sorted; the
            // repository's all-channels list skips this step.
            channels = sortChannels(filterVisible(filterByType(channels, ChannelType.TV)));
            channelResult.postValue(channels);
            // A successful load posts true to loading; a failed one posts false and also schedules
            // the list retry.
            setLoading(true);

        } else {
            setLoading(false);
            channelResult.postValue(null);
            // The list retry does not fetch channels, so the selection is posted again to fetch them.
            handler.postDelayed(() -> selectedList.postValue(selectedList.getValue()), TimeUnit.MINUTES.toMillis(5L));
        }
    }

    private void onListsLoaded(MutableLiveData<ApiResponse<List<Lists>>> apiResponse, ApiResponse<List<Lists>> listApiResponse, Throwable throwable) {
        if (listApiResponse.isSuccessful()) {
            setLoading(true);
            apiResponse.postValue(listApiResponse);
        } else {
            setLoading(false);
        }
    }

    /**
     * Null channels are dropped and a missing flag counts as visible, e.g. flags null, true and
     * false keep the first two.
     */
    private static boolean isVisible(Channel channel) {
        if(channel == null) {
            return false;
        } else if (channel.getVisible() == null) {
            return true;
        } else {
            return channel.getVisible();
        }
    }

    private LiveData<List<Channel>> loadChannels(List<Channel> params) {
        MutableLiveData<List<Channel>> channels = new MutableLiveData<>();
        channels.postValue(sortChannels(filterVisible(filterByType(params, ChannelType.TV))));
        return channels;
    }

    private LiveData<List<Channel>> loadChannelsFor(Lists lists) {
        return fetchChannels(lists.getID());
    }

    private LiveData<List<Channel>> selectChannels(ChannelRepository channelRepository, Lists lists) {
        // Only the ID is compared, so any list saved with ID "0" shows the repository's channels.
        if (lists.getID().equals("0")) {
            return channelRepository.getChannelsLive();
        } else {
            // For any other list, its contents are fetched again whenever a selection is posted.
            return Transformations.switchMap(selectedList, this::loadChannelsFor);
        }
    }

    public List<Channel> filterByType(List<Channel> channels, ChannelType channelType) {
        // Null or empty input is returned as is, not copied; otherwise a new list keeps the order
        // of the matches.
        if (channels == null || channels.isEmpty()) {
            return channels;
        } else {
            List<Channel> channelList = new ArrayList<>();

            for (Channel channel : channels) {
                if (channelType == channel.type) {
                    channelList.add(channel);
                }
            }

            return channelList;
        }
    }

    public LiveData<List<Channel>> fetchChannels(String listId) {
        MutableLiveData<List<Channel>> channelResult = new MutableLiveData<>();
        contentRepository
                .fetchListContents(listRepository.getSession(), listId, true)
                .whenComplete((response, error) -> onChannelsLoaded(channelResult, response, error));
        // Returned before the fetch completes; it stays empty until onChannelsLoaded posts.
        return channelResult;
    }

    public LiveData<ApiResponse<List<Lists>>> fetchLists() {
        MutableLiveData<ApiResponse<List<Lists>>> listResult = new MutableLiveData<>();
        contentRepository
                .fetchLists(listRepository.getSession())
                .whenComplete((response, error) -> onListsLoaded(listResult, response, error));
        return listResult;
    }


    private static int compareByOrder(List<String> order, Channel a, Channel b) {
        // indexOf matches IDs with equals, so an ID listed twice in order takes its first
        // position.
        int indexA = order.indexOf(a.ID);
        int indexB = order.indexOf(b.ID);

        // E.g. order [c5, c2]: c2 sorts before c5, and both sort before unlisted channels, which
        // fall back to their numbers.
        if (indexA >= 0 && indexB >= 0) {
            return Integer.compare(indexA, indexB);
        } else if (indexA >= 0) {
            return -1; // Items in the order list come first
        } else if (indexB >= 0) {
            return 1;  // Items in the order list come first
        } else {
            // A channel without a number sorts after the numbered ones.
            if (a.number == null || b.number == null) {
                // E.g. numbers null and 4 give 1, putting the null one second; two nulls compare
                // equal.
                return a.number == null ? (b.number == null ? 0 : 1) : -1;
            }
            return Integer.compare(a.number, b.number);
        }
    }

    public List<Channel> sortByIds(List<String> ids, List<Channel> items) {
        List<Channel> result = new ArrayList<>();
        if (items != null) {
            result.addAll(items);
        }

        // Sorting is skipped when there are no IDs or no items, so the copy keeps its input order;
        // null items give an empty list.
        if (ids != null && !ids.isEmpty() && items != null && !items.isEmpty()) {
            Collections.sort(result, (a, b) -> compareByOrder(ids, a, b));
        }

        return result;
    }

    private void setLoading(boolean loading) {
        if (loading) {
            this.loading.postValue(true);
        } else {
            // Retry loading the lists after five minutes
            handler.postDelayed(retryRunnable, TimeUnit.MINUTES.toMillis(5L));
            this.loading.postValue(false);
        }
    }

    private List<Channel> sortChannels(List<Channel> channels) {
        // The order is empty, so sortByIds returns a copy in the input order.
        List<String> order = new ArrayList<>();
        return sortByIds(order, channels);
    }

    public LiveData<List<Channel>> getVisibleChannels() {
        return this.visibleChannels;
    }

    public LiveData<Lists> getSelectedList() {
        return this.selectedList;
    }

    public LiveData<ApiResponse<List<Lists>>> loadListsResult() {
        // Each call adds one more source to listsResult; sources from earlier calls stay attached.
        LiveData<ApiResponse<List<Lists>>> result = fetchLists();
        this.listsResult.addSource(result, (Observer<? super ApiResponse<List<Lists>>>) this.listsResult::postValue);
        return result;
    }
}

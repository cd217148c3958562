/*
 * Builds live data that pairs each channel with its upcoming guide programs and reloads that guide
 * while it is observed. nowNextForLimited switches to a new combined source for each channel list,
 * trimmed to a limit and joined with a guide from createRefreshingGuide. Each reload goes
 * startRefresh, then fetchGuideForChannels, then onGuideLoaded, which publishes the data and
 * schedules scheduleRefresh after computeRefreshDelay. scheduleRefresh moves back to the main
 * executor before runRefresh starts the next load, because addSource on a MediatorLiveData must
 * run on the main thread. One RefreshState per guide holds the pending timer so the next load and
 * onInactive can cancel it.
 */
package app.recordings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.ChannelApi;
import app.api.GuideApi;
import app.config.AppConfig;
import app.session.SessionProvider;
import app.executors.ExecutorProvider;
import app.livedata.CombinedLiveData;
import androidx.lifecycle.Transformations;

import com.soldetor.generic.apiclient.response.ApiIOError;
import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.ott.android.library.main.model.channel.Channel;
import com.soldetor.ott.android.library.main.model.guide.GuideProgram;
import com.soldetor.sportstribaltv.model.ChannelNowNext;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

import org.threeten.bp.temporal.ChronoUnit;

import timber.log.Timber;

public class ChannelNowNextRepository {
    private final GuideApi guideApi;

    /**
     * Source of the current instant, used for the request start time and for refresh delays.
     */
    private final AppConfig clock;

    /**
     * Gives the scheduled executor that times each reload and the main executor that starts it.
     */
    private final ExecutorProvider scheduler;

    /**
     * Supplies the session sent with every guide request.
     */
    private final SessionProvider executor;

    private static final long refreshMillis = TimeUnit.MINUTES.toMillis(1);

    /**
     * Floor on the delay before the next reload, and the whole delay when no guide data arrived.
     */
    private static final long cacheMillis = TimeUnit.MINUTES.toMillis(1);

    public ChannelNowNextRepository(AppConfig clock, GuideApi guideApi,
                                    SessionProvider executor, ChannelApi channelApi, ExecutorProvider scheduler) {
        this.clock = clock;
        this.guideApi = guideApi;
        this.executor = executor;
        this.scheduler = scheduler;
    }

    private static void postResponse(MutableLiveData<ApiResponse<Map<String, List<GuideProgram>>>> action, ApiResponse<Map<String, List<GuideProgram>>> guideProgramApiResponse, Throwable throwable) {
        // A call that failed without a response is handed on as a failed response with no data,
        // so the guide is reloaded after the delay for a null guide.
        if (guideProgramApiResponse == null) {
            guideProgramApiResponse = new ApiResponse<>();
            guideProgramApiResponse.ioError = new ApiIOError(ApiIOError.Type.CONNECTION_ERROR);
        }
        // postValue lets the completion callback run on any thread while observers still get the
        // value on the main thread.
        action.postValue(guideProgramApiResponse);
    }

    /**
     * Holder shared by one guide's lifecycle callbacks and its reload chain, so a new load can
     * cancel the pending timer and onInactive can stop it.
     */
    private static class RefreshState {
        ScheduledFuture<?> task;
    }

    // Reloads the guide while observed and stops the pending reload once inactive
    public LiveData<Map<String, List<GuideProgram>>>
                createRefreshingGuide(final List<Channel> channels) {
        // One state per returned guide, so separate guides never cancel each other's timers.
        RefreshState state = new RefreshState();
        return new MediatorLiveData<>() {
            @Override
            protected void onActive() {
                super.onActive();
                // Every activation starts a load at once instead of waiting for the previous
                // timer.
                startRefresh(state, this, channels);
            }

            @Override
            protected void onInactive() {
                super.onInactive();
                if (state.task != null) {
                    // Interrupts the reload if it is already running, so no timer stays pending
                    // once the guide has no observers.
                    state.task.cancel(true);
                }
            }
        };
    }

    public LiveData<List<ChannelNowNext>> nowNextFor(LiveData<List<Channel>> channelsLive) {
        // Integer.MAX_VALUE as the limit keeps every channel.
        return nowNextForLimited(channelsLive, Integer.MAX_VALUE);
    }

    public LiveData<List<ChannelNowNext>>
            nowNextForLimited(LiveData<List<Channel>> channelsLive, int num) {
        // switchMap drops the previous combined source when a new list arrives, so the old guide
        // goes inactive and its timer is cancelled.
        return Transformations.switchMap(channelsLive,
                channels -> buildNowNextLiveData(num, channels));
    }

    private LiveData<List<ChannelNowNext>>
                        buildNowNextLiveData(int num, List<Channel> channels) {
        if (channels == null) {
            // A channel list that failed to load shows no channels.
            return new MutableLiveData<>(new ArrayList<>());
        }
        MutableLiveData<List<Channel>> channelsLive = new MutableLiveData<>();
        // The list is copied and trimmed to num entries, so 10 channels with num 4 keep the first
        // four.
        List<Channel> shownChannels = new ArrayList<>(channels.size() > num ? channels.subList(0, num) : channels);
        channelsLive.setValue(shownChannels);
        // The channel list and its refreshing guide feed combineChannelsWithNowNext.
        return new CombinedLiveData<>(
                channelsLive, createRefreshingGuide(shownChannels),
                (lc, m) -> combineChannelsWithNowNext(lc, m));
    }

    /**
     * Each call returns a new LiveData that gets one value when the request completes, either the
     * API response or a connection error response.
     */
    public LiveData<ApiResponse<Map<String, List<GuideProgram>>>>
                    fetchGuideForChannels(List<Channel> channels) {
        MutableLiveData<ApiResponse<Map<String, List<GuideProgram>>>> action = new MutableLiveData<>();
        // A set drops duplicate channel ids before the request.
        Set<String> channelsToLoad = new HashSet<>();
        if (channels != null) {
            for (Channel channel : channels) {
                channelsToLoad.add(channel.ID);
            }
        }
        // A null or empty list sends null ids; ids "a" and "b" become "a,b" in whatever order the
        // set gives.
        String channelIds = channelsToLoad.isEmpty() ? null : StringUtils.join(channelsToLoad, ",");
        // Current time truncated to the minute, in seconds
        final String startDate = String.valueOf(clock.now()
                .truncatedTo(ChronoUnit.MINUTES).toEpochMilli() / 1000);
        // Requests programs three days ahead of the start time.
        int future_day = 3;
        guideApi.getUpcomingPrograms(channelIds, startDate, future_day, true, true, executor.getSession()).whenComplete(
                (response, throwable) -> postResponse(action, response, throwable));
        return action;
    }

    private void startRefresh(RefreshState state,
                MediatorLiveData<Map<String, List<GuideProgram>>> result, List<Channel> channels) {
        LiveData<ApiResponse<Map<String, List<GuideProgram>>>>
                responses = fetchGuideForChannels(channels);
        // The one-shot response reaches onGuideLoaded only while result is active.
        result.addSource(responses, (response) -> onGuideLoaded(result, responses, state, channels, response));
    }

    // Publishes the loaded guide and schedules the next load
    private void onGuideLoaded(MediatorLiveData<Map<String, List<GuideProgram>>> result,
                                                        LiveData<ApiResponse<Map<String, List<GuideProgram>>>> responses,
                                                        RefreshState state, List<Channel> channels, ApiResponse<Map<String, List<GuideProgram>>> response) {
        // The data may be null after a failed request; combineChannelsWithNowNext then gives every
        // channel no programs.
        result.postValue(response.data);
        // Detaching the finished response keeps sources from piling up on result across reloads.
        result.removeSource(responses);
        if (state.task != null) {
            // Drops an older timer without interrupting it, so only one reload stays scheduled.
            state.task.cancel(false);
        }
        long delay = computeRefreshDelay(response.data);
        // The timer runs on the scheduled executor, so it only hands the next load back to the
        // main thread.
        state.task = scheduler.scheduledExecutor().schedule(() ->
                scheduleRefresh(state, result, channels), delay, TimeUnit.MILLISECONDS);
    }

    /**
     * One entry per channel in list order; a channel missing from the map, or a null map, gets
     * null programs.
     */
    private static List<ChannelNowNext>
                    combineChannelsWithNowNext(List<Channel> channels, Map<String, List<GuideProgram>> m) {
        List<ChannelNowNext> out = new ArrayList<>();
        for (Channel channel : channels) {
            out.add(new ChannelNowNext(channel, m != null
                    ? m.get(channel.ID) : null));
        }
        return out;
    }

    private void scheduleRefresh(RefreshState atomState,
                MediatorLiveData<Map<String, List<GuideProgram>>> result, List<Channel> channels) {
        try {
            // If the main executor rejects the task, the exception is only logged and no further
            // reload is scheduled for this guide.
            scheduler.mainExecutor().execute(() -> runRefresh(atomState, result, channels));
        } catch (Exception e) {
            Timber.d("EXCEPTION %s", e);
        }
    }

    /**
     * Runs on the main executor, where startRefresh can call addSource.
     */
    private void runRefresh(RefreshState state,
                MediatorLiveData<Map<String, List<GuideProgram>>> result, List<Channel> channels) {
        startRefresh(state, result, channels);
    }

    // Time until the earliest current program ends, at least one minute
    private long computeRefreshDelay(Map<String, List<GuideProgram>> m) {
        if (m == null) {
            return cacheMillis;
        }
        ZonedDateTime endAt = computeEarliestEnd(m);
        // An earliest end 4 minutes ahead gives 240000 ms, while one 20 seconds ahead or already
        // past gives 60000 ms.
        return Math.max(clock.now().until(endAt, ChronoUnit.MILLIS), cacheMillis);
    }

    /**
     * Takes the first program of each channel as the current one and returns the earliest end
     * among them. With no programs at all it returns ten days ahead.
     */
    private ZonedDateTime computeEarliestEnd(Map<String, List<GuideProgram>> m) {
        ZonedDateTime out = ZonedDateTime.ofInstant(clock.now(), ZoneId.systemDefault())
                .plusDays(10);
        for (String channelId : m.keySet()) {
            List<GuideProgram> progs = m.get(channelId);
            if ((progs == null) || progs.isEmpty()) {
                continue;
            }
            ZonedDateTime end = progs.get(0).end;
            if (out.isAfter(end)) {
                out = end;
            }
        }
        return out;
    }
}

/*
 * Fetches stream details for live, catchup and recording playback and reports each call's progress
 * as CallState LiveData. Each getter starts an API LiveData, posts LOADING, observes the source
 * with the stored LifecycleOwner, posts the first result and removes its observer, so later
 * emissions are ignored. On success it also builds a ChannelItem and hands it to the player view
 * model through setPlayInfo, so the caller's LiveData and the player are both updated from the
 * same response.
 */
package app.playback;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.ott.android.library.main.model.Epg;
import com.soldetor.ott.android.library.main.model.channel.Channel;
import com.soldetor.sportstribaltv.api.model.StreamDetails;
import com.soldetor.sportstribaltv.model.CallState;
import com.soldetor.sportstribaltv.model.StreamType;

import app.player.PlaybackViewModel;
import app.model.ChannelItem;
import app.tv.ProgramStatusResolver;

public class StreamRepository {
    private final app.recordings.StreamRepository apiService;
    private final LifecycleOwner lifecycleOwner;
    private final ProgramStatusResolver epgFilter;
    /**
     * Player-side view model that receives the resolved stream item and, for live requests, the
     * stream type.
     */
    private final PlaybackViewModel streamEventBus;

    public StreamRepository(
            app.recordings.StreamRepository apiService,
            LifecycleOwner lifecycleOwner,
            ProgramStatusResolver epgFilter,
            PlaybackViewModel streamEventBus
    ) {
        this.apiService = apiService;
        this.lifecycleOwner = lifecycleOwner;
        this.epgFilter = epgFilter;
        this.streamEventBus = streamEventBus;
    }

    /**
     * Returns without dispatching when the built item has no stream details; every listed
     * StreamType is forwarded the same way, and a type outside the four cases is not dispatched.
     */
    private void dispatchStream(Channel channel, Epg program, StreamDetails details, StreamType type, boolean startOver) {
        ChannelItem item = new ChannelItem(channel, program, type, details, startOver);
        if (item.streamDetails == null) {
            return;
        }

        switch (type) {
            case LIVE:
            case CATCHUP:
            case RECORDING:
                this.dispatch(item);
                break;
            case UNKNOWN:
                this.dispatch(item);
                break;
        }
    }

    private void dispatch(ChannelItem item) {
        this.streamEventBus.setPlayInfo(item);
    }

    public LiveData<CallState<ApiResponse<StreamDetails>>> getCatchupStream(Channel channel, Epg program, boolean startOver) {
        // When channel or program is null the returned LiveData never gets a value, so observers
        // see neither LOADING nor a result.
        MediatorLiveData result = new MediatorLiveData<>();
        if (channel != null && program != null) {
            LiveData source = this.apiService.getDashStream(channel.ID, program.ID());
            result.postValue(new CallState<>(CallState.State.LOADING));
            // The observer only receives values while the LifecycleOwner is at least started; if
            // the owner is destroyed first the observer is removed and result keeps LOADING.
            source.observe(this.lifecycleOwner, new Observer<ApiResponse<StreamDetails>>() {
                @Override
                public void onChanged(ApiResponse<StreamDetails> details) {
                    result.postValue(new CallState<>(details));
                    if (details != null && details.isSuccessful()) {
                        StreamRepository.this.dispatchStream(channel, program, details.data, StreamType.CATCHUP, startOver);
                    }
                    // one-shot: stop listening after the first result
                    source.removeObserver(this);
                }
            });
        }
        return result;
    }

    public LiveData<CallState<ApiResponse<StreamDetails>>> getLiveStream(Channel channel, Epg program, boolean startOver) {
        // The stream type is posted before any check, even for a null channel; a startOver request
        // is reported as CATCHUP, while the item dispatched below is still tagged LIVE.
        this.streamEventBus.streamType.postValue(startOver ? StreamType.CATCHUP : StreamType.LIVE);
        MediatorLiveData result = new MediatorLiveData<>();
        // A program that is not live is dropped, so the dispatched item carries null instead of
        // that program.
        Epg filteredProgram = this.epgFilter.isLive(program) ? program : null;
        if (channel != null) {
            // Only the channel is required here; the program may be null.
            LiveData source = this.apiService.getStreamWithStartOver(channel.ID, startOver);
            result.postValue(new CallState<>(CallState.State.LOADING));
            source.observe(this.lifecycleOwner, new Observer<ApiResponse<StreamDetails>>() {
                @Override
                public void onChanged(ApiResponse<StreamDetails> details) {
                    result.postValue(new CallState<>(details));
                    if (details != null && details.isSuccessful()) {
                        StreamRepository.this.dispatchStream(channel, filteredProgram, details.data, StreamType.LIVE, startOver);
                    }
                    source.removeObserver(this);
                }
            });
        }
        return result;
    }

    public LiveData<CallState<ApiResponse<StreamDetails>>> getRecordingStream(Epg program, Channel channel, boolean startOver) {
        MediatorLiveData result = new MediatorLiveData<>();

        // Recording streams are looked up by program ID alone; the channel is only passed on to
        // the dispatched item.
        if (program != null && program.ID() != null) {
            LiveData source = this.apiService.getDashStreamById(program.ID());
            result.postValue(new CallState<>(CallState.State.LOADING));
            source.observe(this.lifecycleOwner, new Observer<ApiResponse<StreamDetails>>() {
                @Override
                public void onChanged(ApiResponse<StreamDetails> details) {
                    result.postValue(new CallState<>(details));
                    if (details != null && details.isSuccessful()) {
                        StreamRepository.this.dispatchStream(channel, program, details.data, StreamType.RECORDING, startOver);
                    }
                    source.removeObserver(this);
                }
            });
        }
        return result;
    }
}

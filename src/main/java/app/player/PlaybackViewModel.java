/*
 * Holds the player screen's observable state and turns user actions into requests for a presenter
 * to consume. Setters use postValue, so they may be called from any thread, and their values
 * arrive later on the main thread. The presenter observes the request streams and writes results
 * back into the public MediatorLiveData fields. The constructor links currentPlayInfo to a
 * now/next subscription whose results are copied back into the same ChannelItem and republished.
 * That loop runs only while currentPlayInfo has an active observer.
 */
package app.player;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.soldetor.ott.android.library.main.model.channel.Channel;
import com.soldetor.sportstribaltv.model.ChannelNowNext;
import com.soldetor.sportstribaltv.model.StreamType;

import androidx.lifecycle.Transformations;
import app.model.ChannelItem;
import app.model.PlaybackProgress;
import app.recordings.ChannelNowNextRepository;
import app.recordings.LastPlayedStore;
import app.livedata.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

public class PlaybackViewModel {
    /**
     * Values carried by the commands stream; the presenter maps each one to a player call.
     */
    public enum PlaybackCommand {
        RESUME, PAUSE, RESTART, CLOSE
    }
    /**
     * Public and mutable: the presenter writes player state, progress and play info into these
     * directly, while the setters below post to the subtitle and stream-type fields.
     */
    public final MediatorLiveData<PlayerState> playerState = new MediatorLiveData<>();
    public final MediatorLiveData<Boolean> subtitlesAvailable = new MediatorLiveData<>();
    public final MediatorLiveData<Boolean> subtitlesEnabled = new MediatorLiveData<>();
    public final MediatorLiveData<PlaybackProgress> progressState = new MediatorLiveData<>();
    // Current play info; its nowNext field is kept up to date from the now/next source.
    public final MediatorLiveData<ChannelItem> currentPlayInfo = new MediatorLiveData<>();
    public final MediatorLiveData<StreamType> streamType = new MediatorLiveData<>();

    public final MediatorLiveData<Boolean> isLive = new MediatorLiveData<>();
    private final ChannelNowNextRepository nowNextRepository;
    private final LastPlayedStore channelRepository;


    /**
     * Request streams exposed only as read-only LiveData through the getters below; the presenter
     * observes all four.
     */
    private final SingleLiveEvent<ChannelItem> playInfoRequests = new SingleLiveEvent<>();
    private final SingleLiveEvent<PlaybackCommand> commands = new SingleLiveEvent<>();
    private final SingleLiveEvent<Integer> seekRequests = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> subtitleToggles = new SingleLiveEvent<>();

    private final MediatorLiveData<Integer> errorCode = new MediatorLiveData<>();


    public PlaybackViewModel(LastPlayedStore channelRepository, ChannelNowNextRepository nowNextRepository) {
        this.channelRepository = channelRepository;
        this.nowNextRepository = nowNextRepository;

        // Listen for changes to currentPlayInfo and update nowNext correctly
        this.currentPlayInfo.addSource(createNowNextSource(currentPlayInfo), this::onNowNextUpdated);
    }


    /**
     * Merges a repository now/next list into the current ChannelItem. Only the first entry counts,
     * and only when the item is live, not a recording, and the entry's channel ID equals the
     * item's. A null or empty list, or missing play info or channel, leaves the item untouched.
     */
    private void onNowNextUpdated(List<ChannelNowNext> updated) {
        ChannelItem playInfo = currentPlayInfo.getValue();
        if (updated == null || updated.isEmpty() || playInfo == null) return;

        Channel channel = playInfo.channel;
        if (channel == null || playInfo.recording) return;

        if (
                playInfo.streamType == StreamType.LIVE &&
                        channel.ID.equals(updated.get(0).channel.ID)
        ) {
            // The programs are copied into a new ArrayList and assigned onto the same ChannelItem
            // object, so any holder of that object sees them before the post is delivered.
            playInfo.nowNext = new ArrayList<>(updated.get(0).nowNext);
            // postValue republishes asynchronously on the main thread, so observers of
            // currentPlayInfo are notified after this method returns.
            currentPlayInfo.postValue(playInfo); // update the LiveData properly
        }
    }

    /**
     * Subscribes to the repository on the first live, non-recording item; the mapped input keeps
     * following later play info. For later live items, the cached value is pushed again only when
     * the item's nowNext holds exactly one program. A non-live item or a recording removes the
     * subscription, so the next live item subscribes anew.
     * A cached first entry whose programs the item's nowNext already holds is not pushed again.
     */
    private LiveData<List<ChannelNowNext>> createNowNextSource(MediatorLiveData<ChannelItem> playInfoLiveData) {
        MediatorLiveData<List<ChannelNowNext>> nowNextSource = new MediatorLiveData<>();
        nowNextSource.addSource(playInfoLiveData, new Observer<ChannelItem>() {
            LiveData<List<ChannelNowNext>> ll;

            @Override
            public void onChanged(ChannelItem playInfo) {
                if (playInfo != null
                        && playInfo.streamType == StreamType.LIVE
                        && !playInfo.recording
                        ) {
                    if (ll == null) {
                        // The repository gets a channel list derived from play info: one channel,
                        // or an empty list when the item or its channel is null.
                        // distinctUntilChanged compares lists with equals, so a republished item
                        // with the same channel does not reach the repository again.
                        ll = nowNextRepository.nowNextFor(Transformations.distinctUntilChanged(Transformations.map(playInfoLiveData, input -> {
                            List<Channel> channels = new ArrayList<>();
                            if (input != null && input.channel != null)
                                channels.add(input.channel);
                            return channels;
                        })));

                        nowNextSource.addSource(ll, nowNextSource::setValue);
                    } else {
                        List<ChannelNowNext> listOfChannelNowNext = ll.getValue();
                        // Example: the item holds one program A and the cached first entry holds A
                        // and B. The lists differ and the size is 1, so the list is pushed. Once
                        // the item holds A and B, nothing is pushed.
                        if (listOfChannelNowNext != null
                                && listOfChannelNowNext.size() > 0
                                && !playInfo.nowNext.equals(listOfChannelNowNext.get(0).nowNext)
                                && playInfo.nowNext.size() == 1) {
                            // Play info has only a current program: take the list from this source.
                            // A list that play info already holds is not pushed again: each push
                            // republishes play info, which would come back here and push it again.
                            nowNextSource.setValue(listOfChannelNowNext);
                        }
                    }
                } else {
                    // Removing the source before clearing the reference matters: a still-attached
                    // repository source would keep forwarding emissions that no branch here
                    // controls.
                    if (ll != null) {
                        nowNextSource.removeSource(ll);
                    }
                    ll = null;
                }
            }
        });
        return nowNextSource;
    }

    public void close() {commands.postValue(PlaybackCommand.CLOSE);}

    public void setError() {
        playerState.postValue(PlayerState.ERROR);
    }


    public ChannelItem getCurrentPlayInfo() {
        return currentPlayInfo.getValue();
    }

    public void pauseCatchup() {
        streamType.postValue(StreamType.CATCHUP);
        commands.postValue(PlaybackCommand.PAUSE);
    }

    /**
     * The channel ID is stored right away, while the item reaches currentPlayInfo only when the
     * presenter handles the posted request. A null item is still posted, but nothing is stored.
     */
    public void setPlayInfo(ChannelItem chosenItem) {
        playInfoRequests.postValue(chosenItem);
        if (chosenItem != null && chosenItem.channel != null) {
            channelRepository.setLastPlayed(chosenItem.channel.ID);
        }
    }

    public void resume() {
        commands.postValue(PlaybackCommand.RESUME);
    }

    /**
     * Reads the last delivered state, so a state that is posted but not yet delivered is not seen.
     * PLAYING or BUFFERING_PLAYING switches to CATCHUP and pauses, as pauseCatchup does; any other
     * state, including null, requests RESUME.
     */
    public void togglePlayPause() {
        if(playerState.getValue() == PlayerState.PLAYING || playerState.getValue() == PlayerState.BUFFERING_PLAYING){
            streamType.postValue(StreamType.CATCHUP);
            commands.postValue(PlaybackCommand.PAUSE);
        } else{
            commands.postValue(PlaybackCommand.RESUME);
        }
    }

    public void setErrorCode(int code) {
        errorCode.postValue(code);
    }

    public void setSubtitlesAvailable(boolean available) {
        subtitlesAvailable.postValue(available);
    }

    public void setSubtitlesEnabled(boolean enabled) {
        subtitlesEnabled.postValue(enabled);
    }

    public LiveData<ChannelItem> getPlayInfoLiveData() {return currentPlayInfo;}
    public LiveData<Integer> getErrorCode() {return errorCode;}
    public LiveData<ChannelItem> getPlayInfoRequests() {return playInfoRequests;}
    public LiveData<PlaybackCommand> getCommands() {return commands;}
    public LiveData<Integer> getSeekRequests() {return seekRequests;}

    public MediatorLiveData<PlayerState> getPlayerState() {
        return playerState;
    }

    public LiveData<PlaybackProgress> getProgress() {
        return progressState;
    }


    public LiveData<Boolean> getSubtitlesAvailable() {return subtitlesAvailable;}
    public LiveData<Boolean> getSubtitlesEnabled() {return subtitlesEnabled;}

    public LiveData<Boolean> getSubtitleToggles() {return subtitleToggles;}

    /**
     * A posted toggle reaches the presenter, which saves the choice and later republishes it
     * through subtitlesEnabled.
     */
    public void setSubtitleToggle(boolean enabled) {subtitleToggles.postValue(enabled);}
}

package app.player;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.soldetor.ott.android.library.main.model.channel.Channel;
import com.soldetor.sportstribaltv.model.ChannelNowNext;
import com.soldetor.sportstribaltv.model.StreamType;

import app.livedata.LiveDataUtils;
import app.model.ChannelItem;
import app.model.PlaybackProgress;
import app.recordings.ChannelNowNextRepository;
import app.recordings.LastPlayedStore;
import app.util.SingleEvent;

import java.util.ArrayList;
import java.util.List;

public class PlaybackViewModel {
    public enum PlaybackCommand {
        RESUME, PAUSE, RESTART, CLOSE
    }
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


    private final SingleEvent<ChannelItem> playInfoRequests = new SingleEvent<>();
    private final SingleEvent<PlaybackCommand> commands = new SingleEvent<>();
    private final SingleEvent<Integer> seekRequests = new SingleEvent<>();
    private final SingleEvent<Boolean> subtitleToggles = new SingleEvent<>();
    private final SingleEvent<Integer> errorEvents = new SingleEvent<>();

    private final MediatorLiveData<Integer> errorCode = new MediatorLiveData<>();


    public PlaybackViewModel(LastPlayedStore channelRepository, ChannelNowNextRepository nowNextRepository) {
        this.channelRepository = channelRepository;
        this.nowNextRepository = nowNextRepository;

        // Listen for changes to currentPlayInfo and update nowNext correctly
        this.currentPlayInfo.addSource(createNowNextSource(currentPlayInfo), this::onNowNextUpdated);
    }


    /**
     * Only the first list element is used, and only when its channel ID matches the current live,
     * non-recording item. Its list is copied into the existing item, which is then republished.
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
            playInfo.nowNext = new ArrayList<>(updated.get(0).nowNext);
            currentPlayInfo.m(playInfo); // update the LiveData properly
        }
    }

    /**
     * Subscribes to the repository on the first live, non-recording item; the mapped input keeps
     * following later play info. For later live items, the cached value is pushed again only when
     * the item's nowNext holds exactly one program. A non-live item or a recording removes the
     * subscription, so the next live item subscribes anew.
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
                        ll = nowNextRepository.nowNextFor(LiveDataUtils.map(playInfoLiveData, input -> {
                            List<Channel> channels = new ArrayList<>();
                            if (input != null && input.channel != null)
                                channels.add(input.channel);
                            return channels;
                        }));

                        nowNextSource.addSource(ll, nowNextSource::o);
                    } else {
                        List<ChannelNowNext> listOfChannelNowNext = ll.getValue();
                        if (listOfChannelNowNext != null
                                && listOfChannelNowNext.size() > 0
                                && playInfo.nowNext.size() == 1) {
                            // Play info has only a current program: take the list from this source.
                            nowNextSource.o(listOfChannelNowNext);
                        }
                    }
                } else {
                    if (ll != null) {
                        nowNextSource.removeSource(ll);
                    }
                    ll = null;
                }
            }
        });
        return nowNextSource;
    }

    public void close() {commands.m(PlaybackCommand.CLOSE);}

    /**
     * Sets only the state; the code goes through setErrorCode.
     */
    public void setError() {
        playerState.m(PlayerState.ERROR);
    }


    public ChannelItem getCurrentPlayInfo() {
        return currentPlayInfo.getValue();
    }

    public void pauseCatchup() {
        streamType.m(StreamType.CATCHUP);
        commands.m(PlaybackCommand.PAUSE);
    }

    /**
     * The request is sent even for null; the last-played store is only updated when the item has a
     * channel.
     */
    public void setPlayInfo(ChannelItem chosenItem) {
        playInfoRequests.m(chosenItem);
        if (chosenItem != null && chosenItem.channel != null) {
            channelRepository.setLastPlayed(chosenItem.channel.ID);
        }
    }

    public void resume() {
        commands.m(PlaybackCommand.RESUME);
    }

    /**
     * PLAYING and BUFFERING_PLAYING both count as playing, and pausing also sets streamType to
     * CATCHUP. Any other state, including null, sends RESUME.
     */
    public void togglePlayPause() {
        if(playerState.getValue() == PlayerState.PLAYING || playerState.getValue() == PlayerState.BUFFERING_PLAYING){
            streamType.m(StreamType.CATCHUP);
            commands.m(PlaybackCommand.PAUSE);
        } else{
            commands.m(PlaybackCommand.RESUME);
        }
    }

    public void setErrorCode(int code) {
        errorCode.m(code);
    }

    public void setSubtitlesAvailable(boolean available) {
        subtitlesAvailable.m(available);
    }

    public void setSubtitlesEnabled(boolean enabled) {
        subtitlesEnabled.m(enabled);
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

    public void setSubtitleToggle(boolean enabled) {subtitleToggles.m(enabled);}
}

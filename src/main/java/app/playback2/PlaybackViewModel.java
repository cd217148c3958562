/*
 * Adapts a player view model for the overlay. It forwards play, resume, toggle and subtitle
 * commands to the player. It passes the player's state and subtitle LiveData through unchanged.
 * Play info is republished through a MediatorLiveData as a ChannelState.
 */
package app.playback2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import app.model.ChannelItem;
import app.player.PlayerState;
import app.recordings.ChannelNowNextRepository;
import app.tv.ChannelPermissionChecker;
import app.tv.ProgramStatusResolver;

public class PlaybackViewModel extends ViewModel {
    private final app.player.PlaybackViewModel player;

    private final ChannelPermissionChecker programRepository;

    private final ProgramStatusResolver epgRepository;

    private final app.playback.PlaybackViewModel channelRepository;

    private final ChannelNowNextRepository settings;

    /**
     * A single ChannelState is reused. Each update mutates it and sets the same object again, so
     * observers should read info when a value is delivered rather than keep the object.
     */
    private final ChannelState state = new ChannelState();

    private final MediatorLiveData<ChannelState> channelLiveData = new MediatorLiveData<>();

    public PlaybackViewModel(final app.player.PlaybackViewModel player,
            final ChannelPermissionChecker programRepository,
            final ProgramStatusResolver epgRepository,
            final app.playback.PlaybackViewModel channelRepository,
            final ChannelNowNextRepository settings) {
        this.player = player;
        this.programRepository = programRepository;
        this.epgRepository = epgRepository;
        this.channelRepository = channelRepository;
        this.settings = settings;
        // A MediatorLiveData observes its sources only while it has active observers, so postState
        // runs only while something observes getState.
        channelLiveData.addSource(player.getPlayInfoLiveData(), this::postState);
    }

    private void postState(ChannelItem info) {
        state.info = info;
        // setValue must be called on the main thread. The mediator invokes postState there when
        // the source changes.
        channelLiveData.setValue(state);
    }

    public void pause() {
        player.pauseCatchup();
    }

    public void play() {
        player.resume();
    }

    public void togglePlayPause() {
        player.togglePlayPause();
    }

    public LiveData<ChannelState> getState() {
        return channelLiveData;
    }

    public LiveData<PlayerState> getPlaybackState() {
        return player.getPlayerState();
    }

    public LiveData<Boolean> getSubtitlesAvailable() {
        return player.getSubtitlesAvailable();
    }

    public LiveData<Boolean> getSubtitlesEnabled() {
        return player.getSubtitlesEnabled();
    }

    public void setSubtitles(boolean enabled) {
        player.setSubtitleToggle(enabled);
    }

    public static class ChannelState {
        /**
         * Read directly by LivePlaybackFragment. A null value makes showChannelInfo leave its text
         * as it was.
         */
        ChannelItem info;
    }
}

/*
 * Drives an Enigma player over ExoPlayer from the shared PlaybackViewModel and feeds the player's
 * results back into it. Requests posted on the view model are observed on the lifecycle owner. A
 * play request stores the item as current play info and, when a view is attached and the presenter
 * is active, builds a new session, tech and player for it. State changes, errors and session
 * changes come back as view model values, sticky error events and a subtitle refresh run on the
 * handler. The active flag and lastState link suspend, release and resumePlayback.
 */
package app.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.video.VideoSize;
import com.redbeemedia.enigma.core.businessunit.BusinessUnit;
import com.redbeemedia.enigma.core.epg.IProgram;
import com.redbeemedia.enigma.core.error.EnigmaError;
import com.redbeemedia.enigma.core.playable.AssetPlayable;
import com.redbeemedia.enigma.core.playbacksession.IPlaybackSession;
import com.redbeemedia.enigma.core.player.EnigmaPlayer;
import com.redbeemedia.enigma.core.player.EnigmaPlayerState;
import com.redbeemedia.enigma.core.player.listener.BaseEnigmaPlayerListener;
import com.redbeemedia.enigma.core.playrequest.BasePlayResultHandler;
import com.redbeemedia.enigma.core.playrequest.PlayRequest;
import com.redbeemedia.enigma.core.session.Session;
import com.redbeemedia.enigma.core.subtitle.ISubtitleTrack;
import com.redbeemedia.enigma.core.time.Duration;
import com.redbeemedia.enigma.exoplayerintegration.ExoPlayerTech;
import com.redbeemedia.enigma.exoplayerintegration.error.ExoPlayerError;
import com.soldetor.ott.android.library.main.model.Epg;
import com.soldetor.sportstribaltv.model.StreamType;
import com.soldetor.sportstribaltv.model.event.OnPushPlaybackError;

import app.config.AppConfig;
import org.threeten.bp.Instant;
import app.model.ChannelItem;
import app.model.PlaybackProgress;
import app.playback.StreamRepository;
import app.tv.ProgramStatusResolver;
import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

import java.util.List;

public class PlayerPresenter implements Player.Listener {

    private final LifecycleOwner lifecycleOwner;
    private final AppConfig sessionSource;
    private final PlaybackViewModel viewModel;
    private final ProgramStatusResolver epgHelper;
    private final StreamRepository streamController;
    private final SharedPreferences preferences;
    private PlayerView playerView;
    private EnigmaPlayer player;
    private ExoPlayerTech exoPlayerTech;
    private IPlaybackSession playbackSession;
    /**
     * Set only by resumePlayback and cleared by release and suspend. While false, startPlayback
     * does nothing, and a session that starts late is released at once.
     */
    private boolean active;
    /**
     * Captured by suspend just before release and read by resumePlayback. It is never reset, so it
     * keeps its value until the next suspend that finds a live player.
     */
    private EnigmaPlayerState lastState;
    /**
     * The no-argument constructor binds it to the Looper of the thread that builds the presenter.
     * It is also handed to each player as its callback handler.
     */
    private final Handler handler = new Handler();

    /**
     * One instance is mutated and set again on every progress tick, so all observers receive the
     * same object.
     */
    private final PlaybackProgress progress = new PlaybackProgress();

    /**
     * Observers are registered here, so the lifecycle owner must be observable when the presenter
     * is built. Nothing plays until attachView and resumePlayback have both been called.
     */
    public PlayerPresenter(LifecycleOwner lifecycleOwner,
                           AppConfig sessionSource,
                           PlaybackViewModel viewModel,
                           ProgramStatusResolver epgHelper,
                           StreamRepository streamController,
                           SharedPreferences preferences) {
        this.lifecycleOwner = lifecycleOwner;
        this.sessionSource = sessionSource;
        this.viewModel = viewModel;
        this.epgHelper = epgHelper;
        this.streamController = streamController;
        this.preferences = preferences;

        observeViewModel();
        observeProgress();
    }

    private void observeProgress() {
        // The data-change source is observed only while progressState has an active observer, as
        // MediatorLiveData works. Each emitted Instant triggers one progress update.
        this.viewModel.progressState.addSource(sessionSource.getDataChanges(), (Instant ev) -> {
            updateProgress(ev);
        });
    }

    private void observeViewModel() {
        viewModel.getPlayInfoRequests()
                .observe(lifecycleOwner, chosenItemToPlay -> {
                    // setValue runs synchronously, so currentPlayInfo already holds the item when
                    // playback starts. Without an attached view the item is stored, but no
                    // playback begins.
                    viewModel.currentPlayInfo.setValue(chosenItemToPlay);
                    if (playerView != null) {
                        startPlayback(playerView.getContext(), chosenItemToPlay);
                    }
                });

        viewModel.getSeekRequests()
                .observe(lifecycleOwner, this::seekTo);

        viewModel.getCommands()
                .observe(lifecycleOwner, this::handleCommand);

        viewModel.getSubtitleToggles()
                .observe(lifecycleOwner, this::setSubtitlesEnabled);
    }

    /**
     * A missing key reads as disabled.
     */
    private boolean areSubtitlesEnabled() {
        return preferences.getBoolean("enable_subtitles", false);
    }

    private EnigmaPlayer createPlayer(Session session, ExoPlayerTech exoPlayerTech, Handler handler) {
        EnigmaPlayer player = new EnigmaPlayer(session.getBusinessUnit(), exoPlayerTech);
        player.setCallbackHandler(handler);
        return player;
    }

    /**
     * Uses setValue, so it must run on the main thread. Each caller here reaches it from a catch
     * around a player control call.
     */
    private void handleError(Exception e) {
        viewModel.getPlayerState().setValue(PlayerState.ERROR);
        Timber.i("player thrown unhandled exception");
        Timber.e(e);
    }

    /**
     * Posting defers the refresh until the current callback has returned, so the session and
     * player fields it reads are already updated.
     */
    private void scheduleStateUpdate() {
        handler.post(() -> updateSubtitles());
    }

    /**
     * Example: with the preference on and two tracks, the first track is selected; with the
     * preference on and no tracks, the track is left alone; with it off, the track is cleared with
     * null. Without a session or player, availability is published as false. The preference is
     * published in every case.
     */
    private void updateSubtitles() {
        boolean subtitlesEnabledPreference = areSubtitlesEnabled();
        boolean subtitlesAvailable = false;
        if (playbackSession != null && player != null) {
            List<ISubtitleTrack> subtitleTracks = playbackSession.getSubtitleTracks();
            subtitlesAvailable = subtitleTracks != null && !subtitleTracks.isEmpty();

            if (subtitlesEnabledPreference) {
                if (subtitlesAvailable) {
                    player.getControls().setSubtitleTrack(subtitleTracks.get(0));
                }
            } else {
                player.getControls().setSubtitleTrack(null);
            }

        }
        viewModel.setSubtitlesEnabled(subtitlesEnabledPreference);
        viewModel.setSubtitlesAvailable(subtitlesAvailable);
    }

    /**
     * Runs on each data-change tick, and only while a player exists. For a live item the current
     * program is looked up in the item's now/next list, and the position stays 0.
     */
    private void updateProgress(Instant event) {
        if (player != null) {

            ChannelItem channelItem = viewModel.getCurrentPlayInfo();
            if (channelItem != null && channelItem.streamType == StreamType.LIVE) {
                Epg current = epgHelper.findLiveProgram(viewModel.getCurrentPlayInfo().nowNext);
                // When a program is found and the resolver accepts it, progress takes that
                // program's duration and elapsed time. Otherwise both are 0 and the flags are set
                // to true.
                if (current != null && epgHelper.isLive(current)) {
                    viewModel.isLive.postValue(false);
                    progress.isLive = false;
                    progress.durationMs = current.durationMs();
                    progress.elapsedMs = epgHelper.getElapsedMs(current);
                } else {
                    viewModel.isLive.postValue(true);
                    progress.isLive = true;
                    progress.durationMs = 0;
                    progress.elapsedMs = 0;
                }
                progress.positionMs = 0;
            } else {
                // For non-live items the player's position is taken; duration and elapsed keep
                // their last live values.
                progress.isLive = false;
                // Position is measured from the timeline's start bound. A bound at 10:00:00 and a
                // position at 10:02:30 give 150000 ms.
                progress.positionMs = player.getTimeline().getCurrentPosition()
                        .subtract(player.getTimeline().getCurrentStartBound()).inWholeUnits(Duration.Unit.MILLISECONDS);
            }
            viewModel.progressState.setValue(progress);
        }
    }

    /**
     * Handles seek requests from the view model; a null request is ignored.
     */
    private void seekTo(Integer ms) {
        if (player != null && ms != null) {
            player.getControls().seekTo(ms);
        }
    }

    private void handleCommand(PlaybackViewModel.PlaybackCommand playbackCommand) {
        if (playbackCommand != null) {
            switch (playbackCommand) {
                case RESUME:
                    resumeIfPaused();
                    break;
                case PAUSE:
                    pausePlayback();
                    break;
                // A live item asks the stream repository for the channel's stream again at its
                // current program, with the flag true. Any other item seeks back to 0. Nothing
                // happens without play info.
                case RESTART: {
                    ChannelItem playInfo = viewModel.getPlayInfoLiveData().getValue();
                    if (playInfo != null) {
                        if (playInfo.streamType == StreamType.LIVE) {
                            streamController.getLiveStream(playInfo.channel, epgHelper.findLiveProgram(playInfo.nowNext), true);
                        } else {
                            seekToPosition(0);
                        }
                    }
                    break;
                }
                case CLOSE:
                    stopPlayback();
                    break;
            }
        }
    }

    /**
     * Must run before playback can start, since play requests start a player only when a view is
     * attached. The built-in controller is turned off here.
     */
    public void attachView(PlayerView playerView) {
        playerView.setUseController(false);
        this.playerView = playerView;
    }

    /**
     * A failure from the player becomes the ERROR state instead of propagating.
     */
    public void stopPlayback() {
        if (player != null) {
            try {
                player.getControls().stop();
            } catch (Exception e) {
                handleError(e);
            }
        }
    }

    public void setSubtitlesEnabled(boolean enabled) {
        // commit writes synchronously, so the refresh scheduled next reads the new value.
        preferences.edit().putBoolean("enable_subtitles", enabled).commit();
        scheduleStateUpdate();
    }

    /**
     * Releases the player before its tech and nulls both. A repeated call does nothing further,
     * and the next startPlayback builds fresh instances.
     */
    public void release() {
        active = false;
        if (player != null) {
            player.release();
            player = null;
        }
        if (exoPlayerTech != null) {
            exoPlayerTech.release();
            exoPlayerTech = null;
        }
    }

    /**
     * Does not touch the player. It asks the stream repository for the current item's live stream
     * at its current program, with the flag false. It is used when the player is gone or has
     * fallen behind the live window.
     */
    public void hardResume() {
        Timber.w("Hard resume");
        ChannelItem item = viewModel.getPlayInfoLiveData().getValue();
        Timber.w("Hard resume playInfo %s", String.valueOf(item));
        if (item != null) {
            streamController.getLiveStream(item.channel, epgHelper.findLiveProgram(item.nowNext), false);
        }
    }

    /**
     * Every Player.Listener override from here to suspend only calls the interface default, so
     * none of them adds behaviour.
     */
    @Override
    public void onAudioAttributesChanged(@NonNull AudioAttributes audioAttributes) {
        Player.Listener.super.onAudioAttributesChanged(audioAttributes);
    }

    @Override
    public void onAudioSessionIdChanged(int i) {
        Player.Listener.super.onAudioSessionIdChanged(i);
    }

    @Override
    public void onAvailableCommandsChanged(@NonNull Player.Commands commands) {
        Player.Listener.super.onAvailableCommandsChanged(commands);
    }

    @Override
    public void onCues(@NonNull List<Cue> list) {
        Player.Listener.super.onCues(list);
    }

    @Override
    public void onDeviceInfoChanged(@NonNull DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override
    public void onDeviceVolumeChanged(int i, boolean b) {
        Player.Listener.super.onDeviceVolumeChanged(i, b);
    }

    @Override
    public void onEvents(@NonNull Player player, @NonNull Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public void onIsLoadingChanged(boolean b) {
        Player.Listener.super.onIsLoadingChanged(b);
    }

    @Override
    public void onIsPlayingChanged(boolean b) {
        Player.Listener.super.onIsPlayingChanged(b);
    }

    @Override
    public void onLoadingChanged(boolean b) {
        Player.Listener.super.onLoadingChanged(b);
    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(long l) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(l);
    }

    @Override
    public void onMediaItemTransition(@Nullable MediaItem mediaItem, int i) {
        Player.Listener.super.onMediaItemTransition(mediaItem, i);
    }

    @Override
    public void onMediaMetadataChanged(@NonNull MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public void onMetadata(@NonNull Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean b, int i) {
        Player.Listener.super.onPlayWhenReadyChanged(b, i);
    }

    @Override
    public void onPlaybackParametersChanged(@NonNull PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onPlaybackStateChanged(int i) {
        Player.Listener.super.onPlaybackStateChanged(i);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int i) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(i);
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException e) {
        Player.Listener.super.onPlayerError(e);
    }

    @Override
    public void onPlayerErrorChanged(@Nullable PlaybackException e) {
        Player.Listener.super.onPlayerErrorChanged(e);
    }

    @Override
    public void onPlayerStateChanged(boolean b, int i) {
        Player.Listener.super.onPlayerStateChanged(b, i);
    }

    @Override
    public void onPlaylistMetadataChanged(@NonNull MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }

    @Override
    public void onPositionDiscontinuity(int i) {
        Player.Listener.super.onPositionDiscontinuity(i);
    }

    @Override
    public void onPositionDiscontinuity(@NonNull Player.PositionInfo positionInfo, @NonNull Player.PositionInfo positionInfo1, int i) {
        Player.Listener.super.onPositionDiscontinuity(positionInfo, positionInfo1, i);
    }

    @Override
    public void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public void onRepeatModeChanged(int i) {
        Player.Listener.super.onRepeatModeChanged(i);
    }

    @Override
    public void onSeekBackIncrementChanged(long l) {
        Player.Listener.super.onSeekBackIncrementChanged(l);
    }

    @Override
    public void onSeekForwardIncrementChanged(long l) {
        Player.Listener.super.onSeekForwardIncrementChanged(l);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean b) {
        Player.Listener.super.onShuffleModeEnabledChanged(b);
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean b) {
        Player.Listener.super.onSkipSilenceEnabledChanged(b);
    }

    @Override
    public void onSurfaceSizeChanged(int i, int i1) {
        Player.Listener.super.onSurfaceSizeChanged(i, i1);
    }

    @Override
    public void onTimelineChanged(@NonNull Timeline timeline, int i) {
        Player.Listener.super.onTimelineChanged(timeline, i);
    }

    @Override
    public void onTrackSelectionParametersChanged(@NonNull TrackSelectionParameters trackSelectionParameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(trackSelectionParameters);
    }

    @Override
    public void onTracksChanged(@NonNull Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
    }

    @Override
    public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    @Override
    public void onVolumeChanged(float v) {
        Player.Listener.super.onVolumeChanged(v);
    }

    /**
     * Saves the player's state before releasing it so resumePlayback can act on it. With no
     * player, lastState keeps its earlier value and only the active flag changes.
     */
    public void suspend() {
        active = false;
        if (player != null) {
            lastState = player.getState();
            release();
        }
    }

    public void pausePlayback() {
        if (player != null) {
            try {
                player.getControls().pause();
            } catch (Exception e) {
                handleError(e);
            }
        }
    }

    /**
     * Does nothing while inactive or when the item has no stream details. Otherwise any previous
     * player and tech are released first, so only one player is bound to the view. Then a new
     * session, tech and player are built for the item's asset.
     */
    public void startPlayback(Context context, ChannelItem item) {
        if (!active) {
            return;
        }
        if (item == null || item.streamDetails == null) {
            return;
        }
        Session session = new Session(item.streamDetails.getSessionToken(), new BusinessUnit(item.streamDetails.getCustomer(), item.streamDetails.getBusinessUnit()), null);

        // The old references are released but not nulled here; they are overwritten just below.
        if (this.player != null) {
            this.player.release();
        }
        if (exoPlayerTech != null) {
            exoPlayerTech.release();
        }
        exoPlayerTech = new ExoPlayerTech(context, "Example Android TV");
        exoPlayerTech.attachView(playerView);
        exoPlayerTech.hideController();
        this.player = createPlayer(session, exoPlayerTech, handler);

        AssetPlayable playable = new AssetPlayable(item.streamDetails.assetID);
        Timber.i("Asset ID %s", item.streamDetails.assetID);
        // For this request, an error marks the view model as errored, posts a sticky error event
        // flagged false and publishes the error code. A start stores the session and refreshes the
        // subtitles.
        PlayRequest playRequest = new PlayRequest(session, playable, new BasePlayResultHandler() {

            @Override
            public void onError(EnigmaError enigmaError) {
                super.onError(enigmaError);
                Timber.d("playback error:%s", enigmaError);
                viewModel.setError();

                EventBus.getDefault().postSticky(new OnPushPlaybackError(item.channel.getID(), enigmaError, false ));
                viewModel.setErrorCode(enigmaError.getErrorCode());
            }

            @Override
            public void onStarted(IPlaybackSession iPlaybackSession) {
                super.onStarted(iPlaybackSession);
                // The session is stored before the refresh is scheduled, so updateSubtitles sees
                // its subtitle tracks.
                PlayerPresenter.this.playbackSession = iPlaybackSession;
                scheduleStateUpdate();
                if(!active){
                    // Suspended before the session started
                    PlayerPresenter.this.release();
                }

            }
        });
        if(this.player != null){
            this.player.play(playRequest);

            this.player.setStickyPlayer(true);

            this.player.addListener(new BaseEnigmaPlayerListener() {

                @Override
                public void onStateChanged(EnigmaPlayerState enigmaPlayerState, EnigmaPlayerState enigmaPlayerState1) {
                    Timber.i("enigmaPlayer onStateChanged: %s %s", enigmaPlayerState, enigmaPlayerState1);

                    if (PlayerPresenter.this.viewModel == null){
                        return;
                    }

                    // Switches on the new state, the second argument. PLAYING, PAUSED, BUFFERING
                    // and IDLE are set synchronously and LOADING is posted. BUFFERING maps to
                    // BUFFERING_PLAYING, and any other state leaves the view model unchanged.
                    switch (enigmaPlayerState1) {
                        case PLAYING:
                            viewModel.getPlayerState().setValue(PlayerState.PLAYING);
                            break;
                        case PAUSED:
                            viewModel.getPlayerState().setValue(PlayerState.PAUSED);
                            break;
                        case BUFFERING:
                            viewModel.getPlayerState().setValue(PlayerState.BUFFERING_PLAYING);
                            break;
                        case IDLE:
                            viewModel.getPlayerState().setValue(PlayerState.IDLE);
                            break;
                        case LOADING:
                            if(player != null){
                                player.setStickyPlayer(true);
                            }
                            viewModel.getPlayerState().postValue(PlayerState.LOADING);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onPlaybackError(EnigmaError playerError) {
                    Timber.i("enigmaPlayer onPlaybackError: %s %d, $", playerError, playerError.getErrorCode());
                    viewModel.getPlayerState().postValue(PlayerState.ERROR);
                    viewModel.setErrorCode(playerError.getErrorCode());

                    // Unlike the request handler's onError, this path posts the error event
                    // flagged true.
                    EventBus.getDefault().postSticky(new OnPushPlaybackError(item.channel.getID(), playerError, true));

                    if (playerError instanceof ExoPlayerError) {
                        try {
                            ExoPlaybackException exoPlaybackException = (ExoPlaybackException) ((ExoPlayerError) playerError).getExoPlaybackException();
                            // Only a BehindLiveWindowException while active triggers a hard
                            // resume. getSourceException throws IllegalStateException when the
                            // error is not a source error; that case is logged and ignored.
                            if ((exoPlaybackException != null && exoPlaybackException.getSourceException() instanceof BehindLiveWindowException) && PlayerPresenter.this.active) {
                                hardResume();
                            }
                        } catch (IllegalStateException ex) {
                            Timber.i("enigmaPlayer IllegalStateException");
                        }
                    }
                }


                @Override
                public void onProgramChanged(IProgram iProgram, IProgram iProgram1) {
                    Timber.i("enigmaPlayer onProgramChanged: %s %s", iProgram, iProgram1);
                }

                @Override
                public void onPlaybackSessionChanged(IPlaybackSession iPlaybackSession, IPlaybackSession iPlaybackSession1) {
                    Timber.i("enigmaPlayer onPlaybackSessionChanged: %s %s", iPlaybackSession, iPlaybackSession1);
                    // The replacing session is stored and the subtitles refreshed, so availability
                    // follows the new session's tracks.
                    PlayerPresenter.this.playbackSession = iPlaybackSession1;
                    scheduleStateUpdate();
                }
            });
        }
    }

    /**
     * Replays the current item through startPlayback. It needs current play info with stream
     * details and an attached view, and does nothing while inactive.
     */
    public void restartPlayback() {
        if (viewModel.getCurrentPlayInfo() != null) {
            if (viewModel.getCurrentPlayInfo().streamDetails != null) {
                startPlayback(playerView.getContext(), viewModel.getCurrentPlayInfo());
            }
        }
    }

    /**
     * Example: suspend while PLAYING releases the player, so on return the player is null and
     * lastState is PLAYING, which leads to hardResume. After a suspend while PAUSED, nothing is
     * restarted. The first branch applies only when a player still exists, such as a resume
     * without a prior suspend.
     */
    public void resumePlayback() {
        active = true;
        if(exoPlayerTech != null && playerView != null){
            exoPlayerTech.attachView(playerView);
        }
        if(player != null){
            // With a live player, PLAYING or BUFFERING resumes and PAUSED pauses again. Any other
            // state, including null, rebuilds playback from the current item.
            if(EnigmaPlayerState.PLAYING == lastState || EnigmaPlayerState.BUFFERING == lastState){
                resumeIfPaused();
            }else if(EnigmaPlayerState.PAUSED == lastState){
                pausePlayback();
            }else{
                restartPlayback();
            }
        }else{
            if(lastState == EnigmaPlayerState.PLAYING || lastState == EnigmaPlayerState.BUFFERING){
                hardResume();
            }
        }

    }

    /**
     * Acts only when the view model reports PAUSED or BUFFERING_PAUSED; from PLAYING or any other
     * state nothing happens. Without a player it falls back to hardResume.
     */
    public void resumeIfPaused() {
        if (viewModel.getPlayerState().getValue() == PlayerState.PAUSED || viewModel.getPlayerState().getValue() == PlayerState.BUFFERING_PAUSED) {

            if(player != null){
                try {
                    player.getControls().start();
                } catch (Exception e) {
                    handleError(e);
                }
            }else{
                hardResume();
            }

        }
    }

    /**
     * The position is passed to the player unchanged; RESTART uses 0 here for non-live items.
     */
    public void seekToPosition(long position) {
        if (player != null) {
            try {
                player.getControls().seekTo(position);
            } catch (Exception e) {
                handleError(e);
            }
        }
    }
}

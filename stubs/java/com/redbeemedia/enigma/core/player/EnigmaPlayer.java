// Stand-in for the Red Bee Enigma player SDK (not served by any registry): only what the app calls.
package com.redbeemedia.enigma.core.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.redbeemedia.enigma.core.ads.IAdInsertionParameters;
import com.redbeemedia.enigma.core.businessunit.IBusinessUnit;
import com.redbeemedia.enigma.core.context.EnigmaRiverContext;
import com.redbeemedia.enigma.core.error.EnigmaError;
import com.redbeemedia.enigma.core.playbacksession.IPlaybackSession;
import com.redbeemedia.enigma.core.player.listener.BaseEnigmaPlayerListener;
import com.redbeemedia.enigma.core.player.timeline.ITimeline;
import com.redbeemedia.enigma.core.player.timeline.ITimelinePosition;
import com.redbeemedia.enigma.core.playrequest.PlayRequest;
import com.redbeemedia.enigma.core.subtitle.ISubtitleTrack;
import com.redbeemedia.enigma.core.time.Duration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plays nothing on screen and fetches nothing: a play request moves the player from LOADING
 * through LOADED to PLAYING and reports onStarted, and the controls move it between PLAYING,
 * PAUSED and IDLE. Every callback runs on the callback handler (the main looper's until set).
 * The timeline's position moves on with the clock while PLAYING, from 0 at the start of a stream.
 * A play request for an asset the stand-in was told to refuse (refuseAsset) goes back to IDLE and
 * ends in onError with that code.
 * Each play request gets its ad insertion parameters from the river context's factory, as the
 * SDK's does; they are kept with the request for inspection (playedRequests).
 */
public class EnigmaPlayer {
    private static final Map<String, Integer> refusedAssets = new ConcurrentHashMap<>();
    private static final List<PlayedRequest> playedRequests = new CopyOnWriteArrayList<>();

    /** Play requests for this asset fail from now on with the given error code. */
    public static void refuseAsset(String assetId, int errorCode) {
        refusedAssets.put(assetId, errorCode);
    }

    /** Play requests for this asset succeed again. */
    public static void acceptAsset(String assetId) {
        refusedAssets.remove(assetId);
    }

    /** Every play request made so far, oldest first, with its ad insertion parameters. */
    public static List<PlayedRequest> playedRequests() {
        return Collections.unmodifiableList(new ArrayList<>(playedRequests));
    }

    private final List<BaseEnigmaPlayerListener> listeners = new CopyOnWriteArrayList<>();
    private final Controls controls = new Controls();
    private Handler callbackHandler;
    private volatile EnigmaPlayerState state = EnigmaPlayerState.IDLE;
    private volatile boolean released;
    private IPlaybackSession playbackSession;
    private final Timeline timeline = new Timeline();
    private static volatile PlayRequest lastPlayRequest;

    /**
     * Both arguments are ignored in this stub, unlike the SDK's player, which drives the given
     * player implementation to play the stream.
     */
    public EnigmaPlayer(IBusinessUnit businessUnit, IPlayerImplementation playerImplementation) {
    }

    public EnigmaPlayer setCallbackHandler(Handler handler) {
        this.callbackHandler = handler;
        return this;
    }

    public void setStickyPlayer(boolean stickyPlayer) {
    }

    public boolean addListener(BaseEnigmaPlayerListener listener) {
        return listeners.add(listener);
    }

    public EnigmaPlayerState getState() {
        return state;
    }

    public Controls getControls() {
        return controls;
    }

    public ITimeline getTimeline() {
        return timeline;
    }

    /** The last play request made of any player, to see what was asked to play; null if none. */
    public static PlayRequest lastPlayRequest() {
        return lastPlayRequest;
    }

    public void play(PlayRequest request) {
        lastPlayRequest = request;
        post(() -> {
            IAdInsertionParameters ads = EnigmaRiverContext.adInsertionParameters(request);
            playedRequests.add(new PlayedRequest(request.getPlayable().getAssetId(), ads == null ? null : ads.getParameters()));
            setState(EnigmaPlayerState.LOADING);
            // The request is answered in a later callback, as after the real SDK's round trip.
            post(() -> answer(request));
        });
    }

    private void answer(PlayRequest request) {
        String assetId = request.getPlayable().getAssetId();
        Integer errorCode = refusedAssets.get(String.valueOf(assetId));
        if (errorCode != null) {
            setState(EnigmaPlayerState.IDLE);
            request.getResultHandler().onError(new EnigmaError(errorCode, "play request refused for asset " + assetId));
            return;
        }
        IPlaybackSession previous = playbackSession;
        playbackSession = new PlaybackSession(assetId);
        timeline.positionMs = 0;
        request.getResultHandler().onStarted(playbackSession);
        for (BaseEnigmaPlayerListener listener : listeners) {
            listener.onPlaybackSessionChanged(previous, playbackSession);
        }
        setState(EnigmaPlayerState.LOADED);
        setState(EnigmaPlayerState.PLAYING);
    }

    /** Nothing is reported after release; callbacks already queued are dropped. */
    public void release() {
        released = true;
        listeners.clear();
    }

    private void post(Runnable action) {
        if (callbackHandler == null) {
            callbackHandler = new Handler(Looper.getMainLooper());
        }
        callbackHandler.post(() -> {
            if (!released) {
                action.run();
            }
        });
    }

    private void setState(EnigmaPlayerState to) {
        EnigmaPlayerState from = state;
        if (from != to) {
            timeline.positionMs = timeline.positionMs();
            timeline.playingSince = to == EnigmaPlayerState.PLAYING ? SystemClock.uptimeMillis() : -1;
            state = to;
            for (BaseEnigmaPlayerListener listener : listeners) {
                listener.onStateChanged(from, to);
            }
        }
    }

    public class Controls {
        /** Plays a loaded or paused stream. */
        public void start() {
            post(() -> {
                if (playbackSession != null && state != EnigmaPlayerState.IDLE) {
                    setState(EnigmaPlayerState.PLAYING);
                }
            });
        }

        public void pause() {
            post(() -> {
                if (playbackSession != null && state != EnigmaPlayerState.IDLE) {
                    setState(EnigmaPlayerState.PAUSED);
                }
            });
        }

        /** Ends playback: the player is IDLE until the next play request. */
        public void stop() {
            post(() -> setState(EnigmaPlayerState.IDLE));
        }

        /** Buffers at the new position, then carries on in the state it was in. */
        public void seekTo(long positionMs) {
            post(() -> {
                EnigmaPlayerState before = state;
                if (before == EnigmaPlayerState.PLAYING || before == EnigmaPlayerState.PAUSED) {
                    timeline.positionMs = positionMs;
                    setState(EnigmaPlayerState.BUFFERING);
                    setState(before);
                }
            });
        }

        /** The stand-in's streams carry no subtitles (getSubtitleTracks is empty): nothing to select. */
        public void setSubtitleTrack(ISubtitleTrack track) {
        }
    }

    /** Where playback stands: positions are milliseconds from the start of the stream. */
    private static class Timeline implements ITimeline {
        long positionMs;
        long playingSince = -1;

        long positionMs() {
            return playingSince < 0 ? positionMs : positionMs + SystemClock.uptimeMillis() - playingSince;
        }

        @Override
        public ITimelinePosition getCurrentPosition() {
            return new Position(positionMs());
        }

        @Override
        public ITimelinePosition getCurrentStartBound() {
            return new Position(0);
        }
    }

    private static class Position implements ITimelinePosition {
        private final long millis;

        Position(long millis) {
            this.millis = millis;
        }

        @Override
        public Duration subtract(ITimelinePosition other) {
            return Duration.millis(millis - ((Position) other).millis);
        }
    }

    /** A started stream; the stand-in's streams carry no subtitle tracks. */
    private static class PlaybackSession implements IPlaybackSession {
        private final String assetId;
        PlaybackSession(String assetId) {
            this.assetId = assetId;
        }

        @Override
        public List<ISubtitleTrack> getSubtitleTracks() {
            return Collections.emptyList();
        }

        @Override
        public String toString() {
            return "PlaybackSession{" + assetId + "}";
        }
    }

    /** A play request as the stand-in received it. */
    public static final class PlayedRequest {
        public final String assetId;
        /** Null when the river context has no ad insertion factory. */
        public final Map<String, ?> adParameters;

        PlayedRequest(String assetId, Map<String, ?> adParameters) {
            this.assetId = assetId;
            this.adParameters = adParameters;
        }

        @Override
        public String toString() {
            return assetId + " " + adParameters;
        }
    }
}

package app.player;

/**
 * Playback states. PlayerFragment shows the spinner for LOADING and both buffering states, and
 * keeps the screen on for PLAYING and BUFFERING_PLAYING.
 */
public enum PlayerState {
    PLAYING,
    PAUSED,
    STOPPED,
    ERROR,
    IDLE,
    BUFFERING_PLAYING,
    BUFFERING_PAUSED,
    ENDED,
    UNKNOWN,
    LOADING
}

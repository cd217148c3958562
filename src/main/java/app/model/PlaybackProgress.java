/*
 * Plain mutable fields with no checks; which of them matter depends on isLive.
 */
package app.model;

/**
 * Where playback stands: for a live programme its duration and elapsed time, for a stream the
 * position. The player updates one instance and publishes it again.
 */
public class PlaybackProgress {
    public boolean isLive;
    public long durationMs;
    public int elapsedMs;
    public long positionMs;
}

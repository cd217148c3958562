/*
 * Thin pass-through to the position API: catch-up progress is keyed by channel and programme,
 * recording progress by recording id.
 */
package app.recordings;

import app.api.PositionApi;

/**
 * Reports how far catch-up and recording playback got, in seconds.
 */
public class PositionRepository {
    private final PositionApi positionApi;

    public PositionRepository(PositionApi positionApi) {
        this.positionApi = positionApi;
    }

    public void savePosition(String channelId, String programId, double position) {
        // Returns nothing, so what the API does with the report is not tracked here.
        positionApi.reportCatchupPosition(channelId, programId, position);
    }

    public void saveProgress(String recordingId, double position) {
        positionApi.reportRecordingPosition(recordingId, position);
    }
}

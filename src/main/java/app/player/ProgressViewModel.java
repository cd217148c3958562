package app.player;

import androidx.lifecycle.ViewModel;

import com.soldetor.sportstribaltv.model.StreamType;

import app.model.ChannelItem;
import app.model.PlaybackProgress;

import app.recordings.PositionRepository;

/**
 * Saves the playback position of catch-up and recording streams to PositionRepository.
 * PlayerFragment calls saveProgress on a timer, and each call reads the current item and progress
 * from the playback view model. The last stream and position written are remembered, so repeated
 * ticks with nothing new write nothing.
 */
public class ProgressViewModel extends ViewModel {
    private final PositionRepository catchupRepository;
    private final PlaybackViewModel playerViewModel;
    private String lastStreamId = null;
    /**
     * Starts at 0.0. The first write for any stream still happens, because lastStreamId starts
     * null and so differs from the new stream id.
     */
    private double lastPosition;


    public ProgressViewModel(PositionRepository catchupRepository, PlaybackViewModel playerViewModel ) {
        this.catchupRepository = catchupRepository;
        this.playerViewModel = playerViewModel;
    }

    // stores the current position (in seconds) only when stream or position changed
    public void saveProgress() {
        ChannelItem channelItem = playerViewModel.getCurrentPlayInfo();
        PlaybackProgress progress = playerViewModel.getProgress().getValue();
        // Nothing is saved without progress, an item, and a first epg with a non-null ID; that ID
        // is the key under which the position is stored.
        if( progress != null && channelItem != null && channelItem.epgs != null && !channelItem.epgs.isEmpty() && channelItem.epgs.get(0).ID() != null ) {
            if( channelItem.streamType == StreamType.CATCHUP || channelItem.streamType == StreamType.RECORDING ) {
                String streamId = channelItem.epgs.get(0).ID();
                // Converts milliseconds to seconds. Example: 65500 ms becomes 65.5.
                double position = progress.positionMs / 1000.0;
                // A paused player gives the same position each tick, for example 65.5 again on the
                // same stream, so the write is skipped.
                if( streamId != null && (!streamId.equals( lastStreamId)|| lastPosition != position)) {
                    switch (channelItem.streamType) {
                        case CATCHUP: {
                            // Catch-up positions are stored under both the channel ID and the
                            // stream ID; recordings use only the stream ID.
                            String channelId = channelItem.channel.ID;
                            catchupRepository.savePosition(channelId, streamId, position);
                            break;
                        }
                        case RECORDING: {
                            catchupRepository.saveProgress(streamId, position);
                            break;
                        }
                        default:
                            return;
                    }
                    // The remembered values are updated only after a write, so a skipped call
                    // leaves them unchanged.
                    lastPosition = position;
                    lastStreamId = streamId;
                }
            }
        }
    }

}

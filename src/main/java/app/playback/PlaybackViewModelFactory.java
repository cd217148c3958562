package app.playback;

import app.recordings.ChannelListViewModel;
import app.recordings.RecordingRepository;
import app.tv.ProgramStatusResolver;

/**
 * Each get() resolves all four providers and builds a new PlaybackViewModel, so each call gets a
 * separate state LiveData. streamApi is passed through to the view model.
 */
public final class PlaybackViewModelFactory implements y9.d_2<PlaybackViewModel> {

    private final ba.a_2<ChannelListViewModel> streamApi;

    private final ba.a_2<ProgramStatusResolver> epgFilter;

    private final ba.a_2<StreamRepository> streamRepository;

    private final ba.a_2<RecordingRepository> recordingRepository;

    public PlaybackViewModelFactory(ba.a_2<ChannelListViewModel> streamApi,
                                    ba.a_2<ProgramStatusResolver> epgFilter, ba.a_2<StreamRepository> streamRepository,
                                    ba.a_2<RecordingRepository> recordingRepository) {
        this.streamApi = streamApi;
        this.epgFilter = epgFilter;
        this.streamRepository = streamRepository;
        this.recordingRepository = recordingRepository;
    }

    @Override
    public PlaybackViewModel get() {
        return newInstance(streamApi.get(), epgFilter.get(), streamRepository.get(), recordingRepository.get());
    }

    /**
     * Only captures the providers. Resolution happens in get(), so provider errors appear there
     * and not here.
     */
    public static PlaybackViewModelFactory create(ba.a_2<ChannelListViewModel> streamApi,
                                                  ba.a_2<ProgramStatusResolver> epgFilter,
                                                  ba.a_2<StreamRepository> streamRepository,
                                                  ba.a_2<RecordingRepository> recordingRepository) {
        return new PlaybackViewModelFactory(streamApi, epgFilter, streamRepository, recordingRepository);
    }

    /**
     * Builds the view model from already-resolved dependencies, without any provider lookup.
     */
    public static PlaybackViewModel newInstance(ChannelListViewModel streamApi,
                                                ProgramStatusResolver epgFilter, StreamRepository streamRepository,
                                                RecordingRepository recordingRepository) {
        return new PlaybackViewModel(streamApi, epgFilter, streamRepository, recordingRepository);
    }
}

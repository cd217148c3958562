/*
 * Dagger factory that constructs PlaybackViewModel from four providers. get() resolves every
 * provider on each call and hands the values to newInstance, so each call builds a new view model;
 * create() just stores the providers.
 */
package app.playback;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.recordings.ChannelListViewModel;
import app.recordings.RecordingRepository;
import app.tv.ProgramStatusResolver;

public final class PlaybackViewModelFactory implements Factory<PlaybackViewModel> {

    private final Provider<ChannelListViewModel> streamApi;

    private final Provider<ProgramStatusResolver> epgFilter;

    private final Provider<StreamRepository> streamRepository;

    private final Provider<RecordingRepository> recordingRepository;

    public PlaybackViewModelFactory(Provider<ChannelListViewModel> streamApi,
                                    Provider<ProgramStatusResolver> epgFilter, Provider<StreamRepository> streamRepository,
                                    Provider<RecordingRepository> recordingRepository) {
        this.streamApi = streamApi;
        this.epgFilter = epgFilter;
        this.streamRepository = streamRepository;
        this.recordingRepository = recordingRepository;
    }

    @Override
    public PlaybackViewModel get() {
        // Resolution follows constructor order: the channel list view model, the program status
        // resolver, the stream repository, then the recording repository.
        return newInstance(streamApi.get(), epgFilter.get(), streamRepository.get(), recordingRepository.get());
    }

    /**
     * Stores the providers without calling them, so no dependency is created until get().
     */
    public static PlaybackViewModelFactory create(Provider<ChannelListViewModel> streamApi,
                                                  Provider<ProgramStatusResolver> epgFilter,
                                                  Provider<StreamRepository> streamRepository,
                                                  Provider<RecordingRepository> recordingRepository) {
        return new PlaybackViewModelFactory(streamApi, epgFilter, streamRepository, recordingRepository);
    }

    /**
     * Builds directly from resolved values; get() also goes through here.
     */
    public static PlaybackViewModel newInstance(ChannelListViewModel streamApi,
                                                ProgramStatusResolver epgFilter, StreamRepository streamRepository,
                                                RecordingRepository recordingRepository) {
        return new PlaybackViewModel(streamApi, epgFilter, streamRepository, recordingRepository);
    }
}

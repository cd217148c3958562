package app.playback;

import androidx.lifecycle.LifecycleOwner;

import app.player.PlaybackViewModel;
import app.tv.ProgramStatusResolver;

/**
 * Each get() resolves the four providers again and builds a new StreamRepository, so any sharing
 * of instances depends on how the providers scope their values.
 */
public final class StreamRepositoryFactory implements y9.d_2<StreamRepository> {
    private final ba.a_2<app.recordings.StreamRepository> apiService;

    private final ba.a_2<LifecycleOwner> lifecycleOwner;

    private final ba.a_2<ProgramStatusResolver> epgFilter;

    private final ba.a_2<PlaybackViewModel> eventBus;

    public StreamRepositoryFactory(ba.a_2<app.recordings.StreamRepository> apiService,
                                   ba.a_2<LifecycleOwner> lifecycleOwner, ba.a_2<ProgramStatusResolver> epgFilter,
                                   ba.a_2<PlaybackViewModel> eventBus) {
        this.apiService = apiService;
        this.lifecycleOwner = lifecycleOwner;
        this.epgFilter = epgFilter;
        this.eventBus = eventBus;
    }

    @Override
    public StreamRepository get() {
        return newInstance(apiService.get(), lifecycleOwner.get(), epgFilter.get(), eventBus.get());
    }

    /**
     * Only stores the providers; nothing is resolved until get() is called.
     */
    public static StreamRepositoryFactory create(
            ba.a_2<app.recordings.StreamRepository> apiService, ba.a_2<LifecycleOwner> lifecycleOwner,
            ba.a_2<ProgramStatusResolver> epgFilter, ba.a_2<PlaybackViewModel> eventBus) {
        return new StreamRepositoryFactory(apiService, lifecycleOwner, epgFilter, eventBus);
    }

    /**
     * Builds the repository directly from resolved dependencies, for callers that already have
     * them.
     */
    public static StreamRepository newInstance(app.recordings.StreamRepository apiService,
                                               LifecycleOwner lifecycleOwner, ProgramStatusResolver epgFilter,
                                               PlaybackViewModel eventBus) {
        return new StreamRepository(apiService, lifecycleOwner, epgFilter, eventBus);
    }
}

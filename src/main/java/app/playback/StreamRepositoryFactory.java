/*
 * Dagger factory for StreamRepository that holds providers for the stream API service, the
 * lifecycle owner, the program status resolver and the player view model. get() resolves all four
 * on every call and builds a new repository through newInstance; create() only captures the
 * providers.
 */
package app.playback;

import dagger.internal.Factory;
import javax.inject.Provider;

import androidx.lifecycle.LifecycleOwner;

import app.player.PlaybackViewModel;
import app.tv.ProgramStatusResolver;

public final class StreamRepositoryFactory implements Factory<StreamRepository> {
    private final Provider<app.recordings.StreamRepository> apiService;

    private final Provider<LifecycleOwner> lifecycleOwner;

    private final Provider<ProgramStatusResolver> epgFilter;

    /**
     * Supplies the player view model that the repository receives as streamEventBus.
     */
    private final Provider<PlaybackViewModel> eventBus;

    public StreamRepositoryFactory(Provider<app.recordings.StreamRepository> apiService,
                                   Provider<LifecycleOwner> lifecycleOwner, Provider<ProgramStatusResolver> epgFilter,
                                   Provider<PlaybackViewModel> eventBus) {
        this.apiService = apiService;
        this.lifecycleOwner = lifecycleOwner;
        this.epgFilter = epgFilter;
        this.eventBus = eventBus;
    }

    @Override
    public StreamRepository get() {
        // The LifecycleOwner resolved here is the one every stream request of the built repository
        // observes with.
        return newInstance(apiService.get(), lifecycleOwner.get(), epgFilter.get(), eventBus.get());
    }

    public static StreamRepositoryFactory create(
            Provider<app.recordings.StreamRepository> apiService, Provider<LifecycleOwner> lifecycleOwner,
            Provider<ProgramStatusResolver> epgFilter, Provider<PlaybackViewModel> eventBus) {
        return new StreamRepositoryFactory(apiService, lifecycleOwner, epgFilter, eventBus);
    }

    /**
     * Constructs directly from resolved values, in the same argument order as the repository
     * constructor.
     */
    public static StreamRepository newInstance(app.recordings.StreamRepository apiService,
                                               LifecycleOwner lifecycleOwner, ProgramStatusResolver epgFilter,
                                               PlaybackViewModel eventBus) {
        return new StreamRepository(apiService, lifecycleOwner, epgFilter, eventBus);
    }
}

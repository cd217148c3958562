package app.player;

import android.content.SharedPreferences;

import androidx.lifecycle.LifecycleOwner;

import app.config.AppConfig;
import app.playback.StreamRepository;
import app.tv.ProgramStatusResolver;
import ba.a_2;
import y9.d_2;

/**
 * Builds a PlayerPresenter from six injected fields. Every get() call creates a new presenter and
 * calls get() on each field again, so the dependencies are not cached here.
 */
public final class PlayerPresenterFactory implements d_2<PlayerPresenter> {
    private final a_2<LifecycleOwner> lifecycleOwnerProvider;
    private final a_2<AppConfig> sessionProvider;
    private final a_2<PlaybackViewModel> viewModelProvider;
    private final a_2<ProgramStatusResolver> programStatusResolverProvider;
    private final a_2<StreamRepository> streamControllerProvider;
    private final a_2<SharedPreferences> preferencesProvider;

    public PlayerPresenterFactory(a_2<LifecycleOwner> lifecycleOwnerProvider,
                                  a_2<AppConfig> sessionProvider,
                                  a_2<PlaybackViewModel> viewModelProvider,
                                  a_2<ProgramStatusResolver> programStatusResolverProvider,
                                  a_2<StreamRepository> streamControllerProvider,
                                  a_2<SharedPreferences> preferencesProvider) {
        this.lifecycleOwnerProvider = lifecycleOwnerProvider;
        this.sessionProvider = sessionProvider;
        this.viewModelProvider = viewModelProvider;
        this.programStatusResolverProvider = programStatusResolverProvider;
        this.streamControllerProvider = streamControllerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static PlayerPresenterFactory create(a_2<LifecycleOwner> lifecycleOwnerProvider,
                                                a_2<AppConfig> sessionProvider,
                                                a_2<PlaybackViewModel> viewModelProvider,
                                                a_2<ProgramStatusResolver> programStatusResolverProvider,
                                                a_2<StreamRepository> streamControllerProvider,
                                                a_2<SharedPreferences> preferencesProvider) {
        return new PlayerPresenterFactory(
                lifecycleOwnerProvider, sessionProvider, viewModelProvider, programStatusResolverProvider, streamControllerProvider, preferencesProvider);
    }

    /**
     * Constructs the presenter directly. Its constructor registers view-model observers right
     * away, so every instance starts observing on creation.
     */
    public static PlayerPresenter newInstance(LifecycleOwner lifecycleOwner,
                                              AppConfig sessionSource,
                                              PlaybackViewModel viewModel,
                                              ProgramStatusResolver programStatusResolver,
                                              StreamRepository streamController,
                                              SharedPreferences preferences) {
        return new PlayerPresenter(lifecycleOwner, sessionSource, viewModel, programStatusResolver, streamController, preferences);
    }

    @Override
    public PlayerPresenter get() {
        // Arguments follow the constructor order; the value from sessionProvider becomes the
        // presenter's sessionSource.
        return newInstance(lifecycleOwnerProvider.get(), sessionProvider.get(), viewModelProvider.get(), programStatusResolverProvider.get(), streamControllerProvider.get(), preferencesProvider.get());
    }
}

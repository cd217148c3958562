/*
 * Implements Dagger's Factory to build a PlayerPresenter from six providers. create only stores
 * the providers. Each get call resolves all six and builds a new presenter through newInstance, so
 * nothing is cached, and every presenter it returns registers its own view model observers as soon
 * as it is constructed.
 */
package app.player;

import android.content.SharedPreferences;

import androidx.lifecycle.LifecycleOwner;

import app.config.AppConfig;
import app.playback.StreamRepository;
import app.tv.ProgramStatusResolver;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Holds providers rather than instances, so each dependency is resolved only when get is called.
 */
public final class PlayerPresenterFactory implements Factory<PlayerPresenter> {
    private final Provider<LifecycleOwner> lifecycleOwnerProvider;
    private final Provider<AppConfig> sessionProvider;
    private final Provider<PlaybackViewModel> viewModelProvider;
    private final Provider<ProgramStatusResolver> programStatusResolverProvider;
    private final Provider<StreamRepository> streamControllerProvider;
    private final Provider<SharedPreferences> preferencesProvider;

    public PlayerPresenterFactory(Provider<LifecycleOwner> lifecycleOwnerProvider,
                                  Provider<AppConfig> sessionProvider,
                                  Provider<PlaybackViewModel> viewModelProvider,
                                  Provider<ProgramStatusResolver> programStatusResolverProvider,
                                  Provider<StreamRepository> streamControllerProvider,
                                  Provider<SharedPreferences> preferencesProvider) {
        this.lifecycleOwnerProvider = lifecycleOwnerProvider;
        this.sessionProvider = sessionProvider;
        this.viewModelProvider = viewModelProvider;
        this.programStatusResolverProvider = programStatusResolverProvider;
        this.streamControllerProvider = streamControllerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Static entry point that only wraps the providers; no provider is called here.
     */
    public static PlayerPresenterFactory create(Provider<LifecycleOwner> lifecycleOwnerProvider,
                                                Provider<AppConfig> sessionProvider,
                                                Provider<PlaybackViewModel> viewModelProvider,
                                                Provider<ProgramStatusResolver> programStatusResolverProvider,
                                                Provider<StreamRepository> streamControllerProvider,
                                                Provider<SharedPreferences> preferencesProvider) {
        return new PlayerPresenterFactory(
                lifecycleOwnerProvider, sessionProvider, viewModelProvider, programStatusResolverProvider, streamControllerProvider, preferencesProvider);
    }

    /**
     * Builds a presenter directly from ready instances, bypassing the providers. The presenter's
     * constructor starts observing the view model at once, so the lifecycle owner passed in must
     * already be usable.
     */
    public static PlayerPresenter newInstance(LifecycleOwner lifecycleOwner,
                                              AppConfig sessionSource,
                                              PlaybackViewModel viewModel,
                                              ProgramStatusResolver programStatusResolver,
                                              StreamRepository streamController,
                                              SharedPreferences preferences) {
        return new PlayerPresenter(lifecycleOwner, sessionSource, viewModel, programStatusResolver, streamController, preferences);
    }

    /**
     * Asks every provider again on each call, so whether two presenters share a view model or
     * preferences depends on how those providers are bound.
     */
    @Override
    public PlayerPresenter get() {
        return newInstance(lifecycleOwnerProvider.get(), sessionProvider.get(), viewModelProvider.get(), programStatusResolverProvider.get(), streamControllerProvider.get(), preferencesProvider.get());
    }
}

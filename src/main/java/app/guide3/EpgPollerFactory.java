/*
 * Dagger Factory for EpgPoller. get() fetches an ExecutorProvider and an AppConfig from its two
 * providers at call time and passes them to createEpgPoller, which calls the constructor. The
 * static create only wraps the two providers. Nothing is cached, so each get() returns a new
 * poller.
 */
package app.guide3;

import app.config.AppConfig;
import app.executors.ExecutorProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class EpgPollerFactory implements Factory<EpgPoller> {
    /**
     * Supplies the ExecutorProvider, the first constructor argument.
     */
    private final Provider<ExecutorProvider> contextProvider;
    /**
     * Supplies the AppConfig, the second constructor argument.
     */
    private final Provider<AppConfig> repositoryProvider;

    public EpgPollerFactory(Provider<ExecutorProvider> contextProvider, Provider<AppConfig> repositoryProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static EpgPollerFactory create(Provider<ExecutorProvider> contextProvider, Provider<AppConfig> repositoryProvider) {
        return new EpgPollerFactory(contextProvider, repositoryProvider);
    }

    public static EpgPoller createEpgPoller(ExecutorProvider executionProvider, AppConfig config) {
        return new EpgPoller(executionProvider, config);
    }

    /**
     * A new EpgPoller per call, built from values fetched now.
     */
    @Override
    public EpgPoller get() {
        return createEpgPoller(contextProvider.get(), repositoryProvider.get());
    }
}

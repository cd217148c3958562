/*
 * Dagger factory that builds ChannelNowNextRepository from five providers, taking a value from
 * each on every get(). The providers are passed to the constructor in field order whatever their
 * names: AppConfig, GuideApi, SessionProvider, ChannelApi, then ExecutorProvider.
 */
package app.recordings;

import app.api.ChannelApi;
import app.api.GuideApi;
import app.config.AppConfig;
import app.session.SessionProvider;
import app.executors.ExecutorProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ChannelNowNextRepositoryFactory implements Factory<ChannelNowNextRepository> {
  private final Provider<AppConfig> guideApiProvider;

  private final Provider<GuideApi> guideProvider;

  private final Provider<SessionProvider> executorProvider;

  private final Provider<ChannelApi> schedulerProvider;

  private final Provider<ExecutorProvider> clockProvider;

  public ChannelNowNextRepositoryFactory(Provider<AppConfig> guideApiProvider,
      Provider<GuideApi> guideProvider, Provider<SessionProvider> executorProvider,
      Provider<ChannelApi> schedulerProvider, Provider<ExecutorProvider> clockProvider) {
    this.guideApiProvider = guideApiProvider;
    this.guideProvider = guideProvider;
    this.executorProvider = executorProvider;
    this.schedulerProvider = schedulerProvider;
    this.clockProvider = clockProvider;
  }

  public static ChannelNowNextRepositoryFactory create(Provider<AppConfig> guideApiProvider,
      Provider<GuideApi> guideProvider, Provider<SessionProvider> executorProvider,
      Provider<ChannelApi> schedulerProvider, Provider<ExecutorProvider> clockProvider) {
    return new ChannelNowNextRepositoryFactory(guideApiProvider, guideProvider, executorProvider, schedulerProvider, clockProvider);
  }

  /**
   * Arguments go to the repository constructor unchanged and in the same order, so callers must
   * pass AppConfig first and ExecutorProvider last.
   */
  public static ChannelNowNextRepository newInstance(AppConfig clock, GuideApi guideApi,
      SessionProvider executor, ChannelApi channelApi, ExecutorProvider scheduler) {
    return new ChannelNowNextRepository(clock, guideApi, executor, channelApi, scheduler);
  }

  @Override
  public ChannelNowNextRepository get() {
    // Every call constructs a new repository from the current values of the five providers.
    return newInstance(guideApiProvider.get(), guideProvider.get(), executorProvider.get(), schedulerProvider.get(), clockProvider.get());
  }
}

/*
 * Builds the epg ChannelEpgViewModel for dependency injection from a provider of the repository.
 * The provider is read on each get(), so every call yields a new view model around whatever
 * repository the provider returns. newInstance serves callers that already hold the repository.
 */
package app.epg;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChannelEpgViewModel_Factory implements Factory<ChannelEpgViewModel> {
  private final Provider<app.recordings.ChannelEpgViewModel> repositoryProvider;

  public ChannelEpgViewModel_Factory(Provider<app.recordings.ChannelEpgViewModel> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static ChannelEpgViewModel_Factory create(
      Provider<app.recordings.ChannelEpgViewModel> repositoryProvider) {
    return new ChannelEpgViewModel_Factory(repositoryProvider);
  }

  public static ChannelEpgViewModel newInstance(app.recordings.ChannelEpgViewModel repository) {
    return new ChannelEpgViewModel(repository);
  }

  @Override
  public ChannelEpgViewModel get() {
    return newInstance(repositoryProvider.get());
  }
}

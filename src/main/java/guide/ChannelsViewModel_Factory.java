/*
 * Builds ChannelsViewModel instances from a now/next repository and a channel repository.
 */
package guide;

import javax.inject.Provider;

import app.recordings.ChannelNowNextRepository;
import app.recordings.ChannelRepository;

import dagger.internal.Factory;

public final class ChannelsViewModel_Factory implements Factory<ChannelsViewModel> {
  private final Provider<ChannelNowNextRepository> repositoryProvider;

  private final Provider<ChannelRepository> preferencesProvider;

  public ChannelsViewModel_Factory(Provider<ChannelNowNextRepository> repositoryProvider,
      Provider<ChannelRepository> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ChannelsViewModel get() {
    // Every get call reads both providers again and returns a new view model, so two calls never
    // share one instance.
    return newInstance(repositoryProvider.get(), preferencesProvider.get());
  }

  public static ChannelsViewModel_Factory create(
      Provider<ChannelNowNextRepository> repositoryProvider,
      Provider<ChannelRepository> preferencesProvider) {
    // create only stores the two providers; nothing is built until get or newInstance runs.
    return new ChannelsViewModel_Factory(repositoryProvider, preferencesProvider);
  }

  public static ChannelsViewModel newInstance(ChannelNowNextRepository repository,
      ChannelRepository preferences) {
    return new ChannelsViewModel(repository, preferences);
  }
}

package guide;

import injection.InstanceProvider;

import app.recordings.ChannelNowNextRepository;
import app.recordings.ChannelRepository;

import provision.InstanceFactory;

/**
 * Builds ChannelsViewModel from its two repository providers.
 */
public final class ChannelsViewModel_Factory implements InstanceFactory<ChannelsViewModel> {
  private final InstanceProvider<ChannelNowNextRepository> repositoryProvider;

  private final InstanceProvider<ChannelRepository> preferencesProvider;

  public ChannelsViewModel_Factory(InstanceProvider<ChannelNowNextRepository> repositoryProvider,
      InstanceProvider<ChannelRepository> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ChannelsViewModel get() {
    // Both providers are resolved on every call, so each get() returns a new ChannelsViewModel.
    return newInstance(repositoryProvider.get(), preferencesProvider.get());
  }

  public static ChannelsViewModel_Factory create(
      InstanceProvider<ChannelNowNextRepository> repositoryProvider,
      InstanceProvider<ChannelRepository> preferencesProvider) {
    return new ChannelsViewModel_Factory(repositoryProvider, preferencesProvider);
  }

  /**
   * Builds a view model directly from ready dependencies without going through providers.
   */
  public static ChannelsViewModel newInstance(ChannelNowNextRepository repository,
      ChannelRepository preferences) {
    return new ChannelsViewModel(repository, preferences);
  }
}

package app.epg;

import app.recordings.ChannelEpgRepository;
import factory.Factory;
import inject.Provider;

/**
 * Injection factory for ChannelEpgViewModel.
 */
public final class ChannelEpgViewModel_Factory implements Factory<ChannelEpgViewModel> {
  private final Provider<ChannelEpgRepository> repositoryProvider;

  public ChannelEpgViewModel_Factory(Provider<ChannelEpgRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static ChannelEpgViewModel_Factory create(
      Provider<ChannelEpgRepository> repositoryProvider) {
    return new ChannelEpgViewModel_Factory(repositoryProvider);
  }

  public static ChannelEpgViewModel newInstance(ChannelEpgRepository repository) {
    return new ChannelEpgViewModel(repository);
  }

  @Override
  public ChannelEpgViewModel get() {
    // Each call builds a new view model with whatever repository the provider returns at that
    // moment.
    return newInstance(repositoryProvider.get());
  }
}

package app.player;

import javax.inject.Provider;

import app.recordings.PositionRepository;

import dagger.internal.Factory;

/**
 * Builds ProgressViewModel from two providers. create only wraps the providers, and newInstance
 * calls the constructor directly. get reads both providers at the moment it is called and builds a
 * new instance every time. Because of this, PlayerFragment gets a new ProgressViewModel each time
 * its view is created.
 */
public final class ProgressViewModel_Factory implements Factory<ProgressViewModel> {
  private final Provider<PositionRepository> catchupRepositoryProvider;

  private final Provider<PlaybackViewModel> playerViewModelProvider;

  public ProgressViewModel_Factory(Provider<PositionRepository> catchupRepositoryProvider,
      Provider<PlaybackViewModel> playerViewModelProvider) {
    this.catchupRepositoryProvider = catchupRepositoryProvider;
    this.playerViewModelProvider = playerViewModelProvider;
  }

  public static ProgressViewModel_Factory create(
      Provider<PositionRepository> catchupRepositoryProvider,
      Provider<PlaybackViewModel> playerViewModelProvider) {
    return new ProgressViewModel_Factory(catchupRepositoryProvider, playerViewModelProvider);
  }

  public static ProgressViewModel newInstance(PositionRepository catchupRepository,
      PlaybackViewModel playerViewModel) {
    return new ProgressViewModel(catchupRepository, playerViewModel);
  }

  @Override
  public ProgressViewModel get() {
    // Repository first, then view model, matching the constructor's parameter order.
    return newInstance(catchupRepositoryProvider.get(), playerViewModelProvider.get());
  }
}

package app.player;

import ba.a_2;

import app.recordings.PositionRepository;

import y9.d_2;

/**
 * Each get() builds a new ProgressViewModel from both dependencies read at that moment.
 */
public final class ProgressViewModel_Factory implements d_2<ProgressViewModel> {
  private final a_2<PositionRepository> catchupRepositoryProvider;

  private final a_2<PlaybackViewModel> playerViewModelProvider;

  public ProgressViewModel_Factory(a_2<PositionRepository> catchupRepositoryProvider,
      a_2<PlaybackViewModel> playerViewModelProvider) {
    this.catchupRepositoryProvider = catchupRepositoryProvider;
    this.playerViewModelProvider = playerViewModelProvider;
  }

  public static ProgressViewModel_Factory create(
      a_2<PositionRepository> catchupRepositoryProvider,
      a_2<PlaybackViewModel> playerViewModelProvider) {
    return new ProgressViewModel_Factory(catchupRepositoryProvider, playerViewModelProvider);
  }

  /**
   * Builds the view model from already resolved dependencies, without the providers.
   */
  public static ProgressViewModel newInstance(PositionRepository catchupRepository,
      PlaybackViewModel playerViewModel) {
    return new ProgressViewModel(catchupRepository, playerViewModel);
  }

  @Override
  public ProgressViewModel get() {
    return newInstance(catchupRepositoryProvider.get(), playerViewModelProvider.get());
  }
}

package app.home;

import ba.a_2;

import app.player.PlaybackViewModel;

import app.recordings.ChannelRepository;
import app.recordings.PageRepository;

import app.tv.ProgramStatusResolver;

import y9.d_2;

/**
 * Provider that builds a new HomeViewModel on each get(), fetching all four dependencies at that
 * moment.
 */
public final class HomeViewModelFactory implements d_2<HomeViewModel> {
  private final a_2<PlaybackViewModel> contentRepositoryProvider;
  private final a_2<PageRepository> pageRepositoryProvider;
  private final a_2<ChannelRepository> configRepositoryProvider;
  private final a_2<ProgramStatusResolver> playerRepositoryProvider;

  public HomeViewModelFactory(a_2<PlaybackViewModel> contentRepositoryProvider,
      a_2<PageRepository> pageRepositoryProvider,
      a_2<ChannelRepository> configRepositoryProvider,
      a_2<ProgramStatusResolver> playerRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.playerRepositoryProvider = playerRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Every provider is queried on each call, so the view model gets whatever instances they
    // return then.
    return newInstance(contentRepositoryProvider.get(), pageRepositoryProvider.get(), configRepositoryProvider.get(), playerRepositoryProvider.get());
  }

  public static HomeViewModelFactory create(a_2<PlaybackViewModel> contentRepositoryProvider,
      a_2<PageRepository> pageRepositoryProvider,
      a_2<ChannelRepository> configRepositoryProvider,
      a_2<ProgramStatusResolver> playerRepositoryProvider) {
    return new HomeViewModelFactory(contentRepositoryProvider, pageRepositoryProvider, configRepositoryProvider, playerRepositoryProvider);
  }

  /**
   * Builds without providers; parameter order matches the HomeViewModel constructor.
   */
  public static HomeViewModel newInstance(PlaybackViewModel contentRepository,
      PageRepository pageRepository, ChannelRepository configRepository,
      ProgramStatusResolver playerRepository) {
    return new HomeViewModel(contentRepository, pageRepository, configRepository, playerRepository);
  }
}

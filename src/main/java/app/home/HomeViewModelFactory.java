/*
 * Dagger factory for HomeViewModel. get takes one instance from each of the four providers and
 * hands them to newInstance. The parameter order of newInstance matches the HomeViewModel
 * constructor, with the playback view model first and the page repository second.
 */
package app.home;

import javax.inject.Provider;

import app.player.PlaybackViewModel;

import app.recordings.ChannelRepository;
import app.recordings.PageRepository;

import app.tv.ProgramStatusResolver;

import dagger.internal.Factory;

public final class HomeViewModelFactory implements Factory<HomeViewModel> {
  private final Provider<PlaybackViewModel> contentRepositoryProvider;
  private final Provider<PageRepository> pageRepositoryProvider;
  private final Provider<ChannelRepository> configRepositoryProvider;
  private final Provider<ProgramStatusResolver> playerRepositoryProvider;

  /**
   * Stores the providers only; none is resolved until get.
   */
  public HomeViewModelFactory(Provider<PlaybackViewModel> contentRepositoryProvider,
      Provider<PageRepository> pageRepositoryProvider,
      Provider<ChannelRepository> configRepositoryProvider,
      Provider<ProgramStatusResolver> playerRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.playerRepositoryProvider = playerRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Resolves all four providers on every call, so each call builds a separate view model.
    return newInstance(contentRepositoryProvider.get(), pageRepositoryProvider.get(), configRepositoryProvider.get(), playerRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static HomeViewModelFactory create(Provider<PlaybackViewModel> contentRepositoryProvider,
      Provider<PageRepository> pageRepositoryProvider,
      Provider<ChannelRepository> configRepositoryProvider,
      Provider<ProgramStatusResolver> playerRepositoryProvider) {
    return new HomeViewModelFactory(contentRepositoryProvider, pageRepositoryProvider, configRepositoryProvider, playerRepositoryProvider);
  }

  /**
   * Builds the view model from ready instances, for callers that already hold them rather than
   * providers.
   */
  public static HomeViewModel newInstance(PlaybackViewModel contentRepository,
      PageRepository pageRepository, ChannelRepository configRepository,
      ProgramStatusResolver playerRepository) {
    return new HomeViewModel(contentRepository, pageRepository, configRepository, playerRepository);
  }
}

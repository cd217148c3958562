/*
 * Builds PlaybackViewModel instances for Dagger from five Providers. get() pulls a fresh value
 * from each provider and constructs a new view model on every call. create wraps the providers in
 * a factory. newInstance constructs directly from values the caller already holds.
 */
package app.playback2;

import javax.inject.Provider;

import app.recordings.ChannelNowNextRepository;
import app.tv.ChannelPermissionChecker;
import app.tv.ProgramStatusResolver;

import dagger.internal.Factory;

public final class PlaybackViewModel_Factory implements Factory<PlaybackViewModel>
{
  private final Provider<app.player.PlaybackViewModel> playerProvider;

  private final Provider<ChannelPermissionChecker> programRepositoryProvider;

  private final Provider<ProgramStatusResolver> epgRepositoryProvider;

  private final Provider<app.playback.PlaybackViewModel> channelRepositoryProvider;

  private final Provider<ChannelNowNextRepository> settingsProvider;

  public PlaybackViewModel_Factory(
      Provider<app.player.PlaybackViewModel> playerProvider,
      Provider<ChannelPermissionChecker> programRepositoryProvider,
      Provider<ProgramStatusResolver> epgRepositoryProvider,
      Provider<app.playback.PlaybackViewModel> channelRepositoryProvider,
      Provider<ChannelNowNextRepository> settingsProvider) {
    this.playerProvider = playerProvider;
    this.programRepositoryProvider = programRepositoryProvider;
    this.epgRepositoryProvider = epgRepositoryProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public PlaybackViewModel get() {
    // No caching happens here: every call reads each provider and returns a separate
    // PlaybackViewModel.
    return newInstance(playerProvider.get(), programRepositoryProvider.get(), epgRepositoryProvider.get(), channelRepositoryProvider.get(), settingsProvider.get());
  }

  public static PlaybackViewModel_Factory create(
      Provider<app.player.PlaybackViewModel> playerProvider,
      Provider<ChannelPermissionChecker> programRepositoryProvider,
      Provider<ProgramStatusResolver> epgRepositoryProvider,
      Provider<app.playback.PlaybackViewModel> channelRepositoryProvider,
      Provider<ChannelNowNextRepository> settingsProvider) {
    return new PlaybackViewModel_Factory(playerProvider, programRepositoryProvider, epgRepositoryProvider, channelRepositoryProvider, settingsProvider);
  }

  /**
   * Arguments must match the PlaybackViewModel constructor order: player, programRepository,
   * epgRepository, channelRepository, settings.
   */
  public static PlaybackViewModel newInstance(app.player.PlaybackViewModel player,
      ChannelPermissionChecker programRepository, ProgramStatusResolver epgRepository,
      app.playback.PlaybackViewModel channelRepository, ChannelNowNextRepository settings) {
    return new PlaybackViewModel(player, programRepository, epgRepository, channelRepository, settings);
  }
}
